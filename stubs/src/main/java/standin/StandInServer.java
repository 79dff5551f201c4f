// Stand-in for a Minecraft server, written for GemEnchanting: not the real thing. It loads the
// plug-ins in ./plugins, then takes one player's actions in one world, a line each, on standard
// input, and prints what happens.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.enchantment.PrepareItemEnchantEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.PluginClassLoader;

/**
 * The server, which is its own plug-in manager too. It runs in one folder: the plug-ins' data
 * folders are plugins/<name>/ there.
 */
public class StandInServer implements Server, PluginManager {

	private static final Logger LOG = Logger.getLogger("");

	private final File pluginsFolder;
	private final PrintStream out;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<Map.Entry<Listener, Method>> handlers = new ArrayList<Map.Entry<Listener, Method>>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	public final StandInWorld world;
	public final StandInPlayer player;

	public StandInServer(File folder, final PrintStream out) {
		pluginsFolder = new File(folder, "plugins");
		this.out = out;
		world = new StandInWorld(out);
		player = new StandInPlayer(out);
		for (Handler handler : LOG.getHandlers()) {
			LOG.removeHandler(handler);
		}
		LOG.addHandler(new Handler() {
			public void publish(LogRecord record) {
				String text = "[" + record.getLevel() + "] " + record.getMessage();
				for (Throwable thrown = record.getThrown(); thrown != null; thrown = thrown.getCause()) {
					text += ": " + thrown;
				}
				out.println(text);
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(new File("."), System.out);
		File[] jars = server.pluginsFolder.listFiles((dir, name) -> name.endsWith(".jar"));
		if (jars != null) {
			Arrays.sort(jars);
			for (File jar : jars) {
				server.loadPlugin(jar);
			}
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		String line;
		while ((line = in.readLine()) != null && server.handle(line)) {
		}
		server.disablePlugins();
	}

	/**
	 * Loads one plug-in, a jar or a folder of classes: its plugin.yml and the commands that it
	 * declares, then its main class, then onEnable. Null when that fails, which is logged.
	 */
	public JavaPlugin loadPlugin(File file) {
		try {
			PluginClassLoader loader = new PluginClassLoader(file, pluginsFolder, getClass().getClassLoader());
			for (Map.Entry<String, String> command : loader.getDescription().getCommands().entrySet()) {
				commands.put(command.getKey().toLowerCase(), new PluginCommand(command.getKey(), command.getValue()));
			}
			JavaPlugin plugin = loader.createPlugin();
			plugin.onEnable();
			plugins.add(plugin);
			return plugin;
		} catch (Exception | LinkageError e) {
			LOG.log(Level.SEVERE, "Could not load " + file, e);
			return null;
		}
	}

	public void disablePlugins() {
		for (JavaPlugin plugin : plugins) {
			plugin.onDisable();
		}
		plugins.clear();
	}

	public PluginManager getPluginManager() {
		return this;
	}

	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are searched here; Bukkit also registers handler methods that the
		// listener's own class declares with other access.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes().length == 1) {
				handlers.add(new SimpleEntry<Listener, Method>(listener, method));
			}
		}
	}

	public void callEvent(Event event) {
		// Handlers run in the order they were registered, while Bukkit orders them by their
		// EventPriority, from LOWEST to MONITOR, whatever the registration order.
		for (Map.Entry<Listener, Method> handler : handlers) {
			boolean skip = handler.getValue().getAnnotation(EventHandler.class).ignoreCancelled()
					&& event instanceof Cancellable && ((Cancellable) event).isCancelled();
			if (!skip && handler.getValue().getParameterTypes()[0].isInstance(event)) {
				try {
					handler.getValue().invoke(handler.getKey(), event);
				} catch (ReflectiveOperationException e) {
					LOG.log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.getValue(),
							e instanceof InvocationTargetException ? e.getCause() : e);
				}
			}
		}
	}

	/**
	 * Carries out one line of the player's actions, as the README lists them; false for stop.
	 */
	public boolean handle(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
			case "":
				break;
			case "stop":
				return false;
			case "op":
				if (!words[1].matches("true|false")) {
					throw new IllegalArgumentException("op takes true or false");
				}
				player.op = Boolean.parseBoolean(words[1]);
				break;
			case "mode":
				player.mode = GameMode.valueOf(words[1].toUpperCase());
				break;
			case "hold":
				player.setItemInHand(new ItemStack(material(words[1])));
				break;
			case "slot":
				if (!words[1].matches("[0-8]")) {
					throw new IllegalArgumentException("slot takes 0 to 8");
				}
				player.held = Integer.parseInt(words[1]);
				break;
			case "place":
				block(words).setType(material(words[4]));
				break;
			case "click":
				if (words[1].equals("air")) {
					callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_AIR, null));
				} else {
					callEvent(new PlayerInteractEvent(player, Action.LEFT_CLICK_BLOCK, block(words)));
				}
				break;
			case "break":
				StandInWorld.Block block = block(words);
				BlockBreakEvent event = new BlockBreakEvent(block, player);
				callEvent(event);
				// An uncancelled break only sets the block to air here; a real survival-mode break
				// also drops the block's items.
				if (!event.isCancelled()) {
					block.setType(Material.AIR);
				}
				break;
			case "enchant":
				PrepareItemEnchantEvent enchant = new PrepareItemEnchantEvent();
				callEvent(enchant);
				out.println(enchant.isCancelled() ? "enchanting cancelled" : "enchanting not cancelled");
				break;
			case "inv":
				player.printInventory();
				break;
			default:
				if (!words[0].startsWith("/")) {
					throw new IllegalArgumentException("unknown action");
				}
				command(words);
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException e) {
			out.println("Can't read \"" + line.trim() + "\": " + e.getMessage());
		}
		return true;
	}

	private static Material material(String name) {
		try {
			return Material.valueOf(name.toUpperCase());
		} catch (IllegalArgumentException e) {
			throw new IllegalArgumentException("unknown material " + name);
		}
	}

	private StandInWorld.Block block(String[] words) {
		return world.getBlockAt(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
	}

	private void command(String[] words) {
		String label = words[0].substring(1);
		PluginCommand command = getPluginCommand(label);
		if (command == null) {
			out.println("Unknown command /" + label);
			return;
		}
		try {
			command.execute(player, label, Arrays.copyOfRange(words, 1, words.length));
		} catch (RuntimeException e) {
			// A failing command is only logged; Bukkit wraps the error in a CommandException and
			// also tells the sender that an internal error occurred.
			LOG.log(Level.SEVERE, "An internal error occurred while running /" + label, e);
		}
	}
}
