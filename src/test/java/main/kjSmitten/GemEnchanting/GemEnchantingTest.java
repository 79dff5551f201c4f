package main.kjSmitten.GemEnchanting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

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

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private StandInServer server;

	private void start() {
		server = new StandInServer(folder.getRoot(), new PrintStream(output, true));
		assertNotNull(server.loadPlugin(new File("target/classes")));
	}

	private File config() {
		return new File(folder.getRoot(), "plugins/GemEnchanting/config.yml");
	}

	@Test
	public void loadsEnablesAndWritesItsConfig() throws IOException {
		start();
		assertNotNull(server.getPluginCommand("gemenchanting").getExecutor());
		assertNotNull(server.getPluginCommand("ge").getExecutor());
		assertEquals("Disable Vanilla Enchanting: false\n", new String(Files.readAllBytes(config().toPath()), StandardCharsets.UTF_8));
	}
}
