package main.kjSmitten.GemEnchanting;

import static org.bukkit.enchantments.Enchantment.ARROW_DAMAGE;
import static org.bukkit.enchantments.Enchantment.DAMAGE_ALL;
import static org.bukkit.enchantments.Enchantment.DAMAGE_UNDEAD;
import static org.bukkit.enchantments.Enchantment.LOOT_BONUS_MOBS;
import static org.bukkit.enchantments.Enchantment.OXYGEN;
import static org.bukkit.enchantments.Enchantment.PROTECTION_ENVIRONMENTAL;
import static org.bukkit.enchantments.Enchantment.PROTECTION_FALL;
import static org.bukkit.enchantments.Enchantment.WATER_WORKER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Runs the plug-in from the build's classes in the stand-in server, as a server loads it, in a
 * folder of its own. The tests reach the plug-in only through the server's lines and events: its
 * classes here are the plug-in loader's, not the test's.
 */
public class GemEnchantingTest {

	/**
	 * JUnit gives each test a new empty root, so a config.yml or table state from one test never
	 * reaches the next.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * The server prints into this buffer through the PrintStream made in start; run clears it so
	 * each call returns only its own lines.
	 */
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;

	/**
	 * Starts the server, with the given listeners registered before the plug-in's, as another
	 * plug-in's would be.
	 */
	private void start(Listener... before) {
		server = new StandInServer(folder.getRoot(), new PrintStream(output, true));
		for (Listener listener : before) {
			// Registering these first, with no owning plug-in, lets a listener such as NoBreaking
			// cancel an event before the plug-in's handler sees it.
			server.registerEvents(listener, null);
		}
		// The path is relative to the working directory, so the tests expect to run from the
		// project root after the main classes are compiled.
		assertNotNull(server.loadPlugin(new File("target/classes")));
	}

	/**
	 * The tests write this file before start to set a value, and read it after start to see what
	 * the plug-in saved.
	 */
	private File config() {
		return new File(folder.getRoot(), "plugins/GemEnchanting/config.yml");
	}

	/**
	 * Carries out the lines and returns what they printed.
	 */
	private String run(String... lines) {
		output.reset();
		for (String line : lines) {
			server.handle(line);
		}
		return output.toString();
	}

	/**
	 * Places a table at (x, 64, 0) and loads it with the named gems, each given by the command.
	 */
	private void load(int x, String... gems) {
		// Gems are only given to an operator (see the gem command test), so op comes first; each
		// gem is clicked onto the table as soon as it is given, while it is in hand.
		run("op true", "place " + x + " 64 0 ENCHANTMENT_TABLE");
		for (String gem : gems) {
			run("/ge gem " + gem, "click " + x + " 64 0");
		}
	}

	private Map<Enchantment, Integer> enchantmentsInHand() {
		return server.player.getItemInHand().getEnchantments();
	}

	/**
	 * Map.equals ignores order and map class, so this HashMap compares equal to the item's
	 * LinkedHashMap: levelOne(DAMAGE_ALL, LOOT_BONUS_MOBS) is {DAMAGE_ALL=1, LOOT_BONUS_MOBS=1},
	 * and a repeated argument collapses into one entry.
	 */
	private static Map<Enchantment, Integer> levelOne(Enchantment... enchantments) {
		Map<Enchantment, Integer> levels = new HashMap<Enchantment, Integer>();
		for (Enchantment enchantment : enchantments) {
			levels.put(enchantment, 1);
		}
		return levels;
	}

	private static void assertGem(ItemStack item, Enchantment enchantment) {
		assertEquals(Material.EMERALD, item.getType());
		assertEquals(1, item.getAmount());
		// The name starts with ChatColor.RESET, the section sign and r, so a plain "Enchanted Gem"
		// would fail.
		assertEquals(ChatColor.RESET + "Enchanted Gem", item.getItemMeta().getDisplayName());
		assertEquals(levelOne(enchantment), item.getEnchantments());
	}

	@Test
	public void loadsEnablesAndWritesItsConfig() throws IOException {
		start();
		assertNotNull(server.getPluginCommand("gemenchanting").getExecutor());
		assertNotNull(server.getPluginCommand("ge").getExecutor());
		// Comparing the whole file checks that the default was copied in and saved at enable, in
		// block style, with no other keys.
		assertEquals("Disable Vanilla Enchanting: false\n", new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void bothCommandNamesGiveAnOperatorTheGemWithNoReply() {
		start();
		// The second gem lands in slot 1 because its enchantment differs from the first gem's, so
		// the two aren't similar and don't stack.
		assertEquals("", run("op true", "/gemenchanting gem sharpness", "/ge gem bane_of_arthropods"));
		assertGem(server.player.getInventory().getItem(0), DAMAGE_ALL);
		assertGem(server.player.getInventory().getItem(1), Enchantment.DAMAGE_ARTHROPODS);
	}

	@Test
	public void theGemCommandAnswersMissingWordsAndGivesNothingElse() {
		start();
		assertEquals("message: Too few arguments!\n", run("op true", "/ge"));
		assertEquals("message: Specify the enchantment\nmessage: Usage: /gemenchanting gem [enchantment]\n", run("/ge gem"));
		// "mending" isn't among the Enchantment constants, and the last command comes from a
		// non-operator; the empty slot 0 shows that neither gave a gem.
		assertEquals("", run("/ge gem mending", "op false", "/ge gem sharpness"));
		assertNull(server.player.getInventory().getItem(0));
	}

	@Test
	public void leftClickingATableWithAGemLoadsIt() {
		start();
		run("op true", "/ge gem sharpness", "place 0 64 0 ENCHANTMENT_TABLE");
		// Both output lines carry the table's position, printed by Location.toString as whole
		// coordinates.
		assertEquals("effect STEP_SOUND 90 at (0, 64, 0)\nsound ENDERMAN_TELEPORT at (0, 64, 0)\n", run("click 0 64 0"));
		assertEquals(Material.AIR, server.player.getItemInHand().getType());
	}

	@Test
	public void aTableRefusesASecondGemOfAKind() {
		start();
		load(0, "sharpness");
		// No output, and the gem stays in hand: a table takes one gem of each enchantment.
		assertEquals("", run("/ge gem sharpness", "click 0 64 0"));
		assertGem(server.player.getItemInHand(), DAMAGE_ALL);
	}

	@Test
	public void leftClickingTheTableWithAnItemAppliesTheGemsAndTakesThemOff() {
		start();
		load(0, "sharpness", "looting");
		run("hold DIAMOND_SWORD", "click 0 64 0");
		assertEquals(levelOne(DAMAGE_ALL, LOOT_BONUS_MOBS), enchantmentsInHand());
		// The iron sword gets nothing, which shows that the first click took both gems off the
		// table.
		run("hold IRON_SWORD", "click 0 64 0");
		assertTrue(enchantmentsInHand().isEmpty());
	}

	@Test
	public void aGemThatDoesNotFitTheItemStaysOnTheTable() {
		start();
		load(0, "power");
		run("hold DIAMOND_SWORD", "click 0 64 0");
		assertTrue(enchantmentsInHand().isEmpty());
		// The bow gets the power gem, so the refused gem was still on the table.
		run("hold BOW", "click 0 64 0");
		assertEquals(levelOne(ARROW_DAMAGE), enchantmentsInHand());
	}

	@Test
	public void bootsAndHelmetsGetTheirOwnGemsBesidesTheArmourGems() {
		start();
		load(0, "protection", "feather_falling", "respiration", "aqua_affinity");
		run("hold DIAMOND_BOOTS", "click 0 64 0");
		assertEquals(levelOne(PROTECTION_ENVIRONMENTAL, PROTECTION_FALL), enchantmentsInHand());
		// The helmet lacks protection because the boots already took that gem; it gets only its
		// own two.
		run("hold IRON_HELMET", "click 0 64 0");
		assertEquals(levelOne(OXYGEN, WATER_WORKER), enchantmentsInHand());
	}

	@Test
	public void twoTablesKeepTheirGemsApart() {
		start();
		load(0, "sharpness");
		// A second table five blocks away, so a click at x = 5 must see only smite.
		load(5, "smite");
		run("hold DIAMOND_SWORD", "click 5 64 0");
		assertEquals(levelOne(DAMAGE_UNDEAD), enchantmentsInHand());
	}

	@Test
	public void breakingATableDiscardsItsGems() {
		start();
		load(0, "sharpness");
		// The new table at the same spot starts empty.
		run("break 0 64 0", "place 0 64 0 ENCHANTMENT_TABLE", "hold DIAMOND_SWORD", "click 0 64 0");
		assertTrue(enchantmentsInHand().isEmpty());
	}

	/**
	 * Breaks the ore 300 times in that game mode and returns how many items dropped.
	 */
	private int breakOre(String ore, String mode) {
		// Drops pile up across calls in one test, so the count is the difference from before.
		int before = server.world.drops.size();
		run("mode " + mode);
		for (int i = 0; i < 300; i++) {
			// Survival counts are only asserted to be above zero, so 300 breaks allow for a drop
			// that doesn't come on every break.
			run("place 0 0 0 " + ore, "break 0 0 0");
		}
		return server.world.drops.size() - before;
	}

	@Test
	public void oreDropsGemsOutsideCreativeMode() {
		start();
		assertEquals(0, breakOre("EMERALD_ORE", "CREATIVE") + breakOre("DIAMOND_ORE", "CREATIVE"));
		assertTrue(breakOre("EMERALD_ORE", "SURVIVAL") > 0);
		assertTrue(breakOre("DIAMOND_ORE", "SURVIVAL") > 0);
		for (Item drop : server.world.drops) {
			// The expected map is built from the drop's own first enchantment, so a drop with a
			// second enchantment fails the comparison, and one with none throws from next().
			assertGem(drop.getItemStack(), drop.getItemStack().getEnchantments().keySet().iterator().next());
		}
	}

	/**
	 * Another plug-in, such as a spawn protection, that cancels every break.
	 */
	public static class NoBreaking implements Listener {
		@EventHandler
		public void cancel(BlockBreakEvent event) {
			event.setCancelled(true);
		}
	}

	@Test
	public void aCancelledBreakDropsNoGemAndKeepsTheTableGems() {
		start(new NoBreaking());
		// Neither ore drops anything once NoBreaking has cancelled each break.
		assertEquals(0, breakOre("EMERALD_ORE", "SURVIVAL") + breakOre("DIAMOND_ORE", "SURVIVAL"));
		load(0, "sharpness");
		// The table survives the cancelled break with its sharpness gem, and the sword gets it.
		run("break 0 64 0", "hold DIAMOND_SWORD", "click 0 64 0");
		assertEquals(levelOne(DAMAGE_ALL), enchantmentsInHand());
	}

	@Test
	public void theConfigCanDisableVanillaEnchanting() throws IOException {
		config().getParentFile().mkdirs();
		Files.write(config().toPath(), "Disable Vanilla Enchanting: true\n".getBytes(StandardCharsets.UTF_8));
		start();
		assertEquals("enchanting cancelled\n", run("enchant"));
		// The file still says true, so saving at enable keeps a value that is present rather than
		// overwriting it with the default.
		assertEquals("Disable Vanilla Enchanting: true\n", new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
	}

	@Test
	public void vanillaEnchantingStaysOnByDefault() {
		start();
		assertEquals("enchanting not cancelled\n", run("enchant"));
	}
}
