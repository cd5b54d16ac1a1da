/*
 * Starts the plug-in compiled into target/classes on a Server that writes console and player lines
 * to one in-memory buffer, then types lines and compares what was printed. start builds a fresh
 * server, using the temporary folder as the plugins folder, so it must run before type, which uses
 * that server. config locates the data-folder config.yml, which edit and assertReloads rewrite on
 * disk so that a later reload or restart must reread it.
 */
package vjm.diuwz.main;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

/** Each test starts the plug-in in the stand-in server from its plugin.yml, and types lines as a user would. */
class VjmTest {
	@TempDir
	File plugins;
	/**
	 * Shared by the console and every player the server creates, so each check sees all output in
	 * the order it was printed.
	 */
	private final ByteArrayOutputStream screen = new ByteArrayOutputStream();
	private Server server;
	private int edits;

	private Path config() {
		return new File(plugins, "VJM/config.yml").toPath();
	}

	private String start() throws Exception {
		server = new Server(new PrintStream(screen, true, UTF_8));
		server.enable(new File("target/classes"), plugins);
		return type();
	}

	private String type(String... lines) {
		for (String line : lines) {
			server.type(line);
		}
		String printed = screen.toString(UTF_8);
		// Reset after reading, so each call returns only what its own lines printed.
		screen.reset();
		return printed;
	}

	private void edit(String from, String to) throws IOException {
		Files.writeString(config(), Files.readString(config()).replace(from, to));
	}

	/** Edits default.join.message on disk, then checks the reply to the line and that the next join shows the edit. */
	private void assertReloads(String line, String reply) throws IOException {
		// A new number on each call makes every written message differ from the last, so a stale
		// config cannot pass.
		String message = "edit " + ++edits;
		// The pattern cannot cross a newline, so only the first message line changes; for example,
		// the third call writes 'edit 3 %player%' and expects "edit 3 P3".
		Files.writeString(config(), Files.readString(config()).replaceFirst("message: '.*'", "message: '" + message + " %player%'"));
		assertEquals(reply, type(line));
		// The server broadcasts to the console before the players, so the plain message line comes
		// first.
		assertTrue(type("join P" + edits).startsWith(message + " P" + edits + "\n"));
	}

	@Test
	void firstStartWritesTheDefaultsAndALaterStartKeepsAnEditedFile() throws Exception {
		assertEquals("XD\n", start());
		try (InputStream defaults = getClass().getResourceAsStream("/config.yml")) {
			// Parsed values are compared because save dumps its own YAML layout; the Object cast
			// selects the Object overload of assertEquals.
			assertEquals(new Yaml().load(defaults), (Object) new Yaml().load(Files.readString(config())));
		}
		edit("enabled: true", "enabled: false");
		String edited = Files.readString(config());
		assertEquals("XD\n", start());
		assertEquals(edited, Files.readString(config()));
	}

	@Test
	void consoleCommands() throws Exception {
		start();
		String version = "[VJM] version: 4.0\n[VJM] Author: Kestrel\n";
		assertEquals(version + version, type("vjm", "vipjoinmessage"));
		assertEquals("[VJM] --------------------------\n[VJM] VIPJoinMessage Command Help\n[VJM] \n"
				+ "[VJM] - /Vjm reload Reload configuration. (/Vjm rl)\n[VJM] \n[VJM] Version: 4.0 Author: Kestrel\n"
				+ "[VJM] --------------------------\n", type("vjm help"));
		// An unknown subcommand prints nothing at all.
		assertEquals("", type("vjm foo"));
		assertReloads("vjm reload", "[VJM] Plugin reloaded.\n");
		assertReloads("vjm rl", "[VJM] Plugin reloaded.\n");
	}

	@Test
	void joinBroadcastsTheLowestPermissionsMessageElseTheDefault() throws Exception {
		start();
		// Alice holds levels 3 and 7, and level 3 wins.
		assertEquals("§6[VIP 3] §eAlice §7joined the server\n(Alice) §6[VIP 3] §eAlice §7joined the server\n",
				type("join Alice vjm.join.3 vjm.join.7"));
		// A quit permission alone leaves the default join line, sent to the console, Alice and
		// Bob.
		assertEquals("§8[§a+§8] §7Bob\n(Alice) §8[§a+§8] §7Bob\n(Bob) §8[§a+§8] §7Bob\n", type("join Bob vjm.quit.1"));
		edit("enabled: true\n    message: '&8[&a+", "enabled: false\n    message: '&8[&a+");
		type("vjm reload");
		assertEquals("", type("join Carl"));
	}

	@Test
	void quitBroadcastsTheLowestPermissionsMessageElseTheDefault() throws Exception {
		start();
		type("join Alice vjm.quit.4 vjm.quit.9 vjm.join.1", "join Bob", "join Carl");
		// Quit fires before removal, so Alice still receives her own line.
		assertEquals("§6[VIP 4] §eAlice §7left the server\n(Alice) §6[VIP 4] §eAlice §7left the server\n"
				+ "(Bob) §6[VIP 4] §eAlice §7left the server\n(Carl) §6[VIP 4] §eAlice §7left the server\n", type("quit Alice"));
		assertEquals("§8[§c-§8] §7Bob\n(Bob) §8[§c-§8] §7Bob\n(Carl) §8[§c-§8] §7Bob\n", type("quit Bob"));
		edit("enabled: true\n    message: '&8[&c-", "enabled: false\n    message: '&8[&c-");
		type("vjm reload");
		assertEquals("", type("quit Carl"));
	}

	@Test
	void onlyKestrelGetsTheGreeting() throws Exception {
		start();
		assertTrue(type("join Kestrel vjm.join.2").startsWith("(Kestrel) §c§lKestreeeeel, tienen el VJM wapo\n§6[VIP 2] §eKestrel"));
		// The lowercase name does not match.
		assertFalse(type("join kestrel").contains("Kestreeeeel"));
	}

	@Test
	void commandsFromAPlayer() throws Exception {
		start();
		type("join Ann vjm.admin", "join Eve");
		assertEquals("(Eve) §c§l[VJM] §bversion: §74.0\n(Eve) §c§l[VJM] §bAuthor: §7Kestrel\n", type("as Eve vjm"));
		assertTrue(type("as Eve vjm help").startsWith("(Eve) §c§l[VJM] §7§m---"));
		String refused = "(Eve) §c§l[VJM] §7You do not have permission.\n";
		// Eve holds no permission, while Ann, with vjm.admin, may reload.
		assertEquals(refused + refused, type("as Eve vjm reload", "as Eve vjm rl"));
		assertReloads("as Ann vjm reload", "(Ann) §c§l[VJM] §aPlugin reloaded.\n");
		assertReloads("as Ann vjm rl", "(Ann) §c§l[VJM] §aPlugin reloaded.\n");
	}
}
