package com.valtelio.StaffPlugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import host.Host;

/**
 * Runs the plug-in's jobs through the host example, as the stand-in server loads it
 */
public class StaffPluginTest {

	/**
	 * The lines that the plug-in logs
	 */
	private static final List<String> LOG = new ArrayList<String>();

	/**
	 * The plug-in's logger, held so that it keeps its handler
	 */
	private static final Logger LOGGER = Logger.getLogger("Minecraft");

	/**
	 * The server's plugins folder
	 */
	@TempDir
	File dir;

	/**
	 * The messages that the players and the console receive
	 */
	private final List<String> out = new ArrayList<String>();

	/**
	 * The host that runs the plug-in
	 */
	private Host host;

	/**
	 * The plug-in, enabled
	 */
	private StaffPlugin plugin;

	/**
	 * Collects what the plug-in logs
	 */
	@BeforeAll
	static void collectLog() {
		// Added once for the class; LOG is cleared before each test instead, so handlers don't
		// pile up.
		LOGGER.addHandler(new Handler() {
			@Override
			public void publish(LogRecord record) {
				LOG.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
	}

	/**
	 * Loads and enables the plug-in
	 * @throws Exception When it can't be loaded
	 */
	@BeforeEach
	void start() throws Exception {
		LOG.clear();
		// A new Host per test gives a fresh server, player list and plug-in in a fresh temporary
		// folder.
		host = new Host(dir, out::add);
		plugin = (StaffPlugin) host.plugin;
	}

	/**
	 * @param lines The host's lines to run
	 * @return The messages that they gave
	 */
	private List<String> run(String... lines) {
		out.clear();
		for (String line : lines) {
			host.line(line);
		}
		// A copy, so the next run's clear leaves the returned list as it was.
		return new ArrayList<String>(out);
	}

	/**
	 * @param name Who receives it
	 * @param text The text after the prefix
	 * @return The message as the host prints it
	 */
	private String msg(String name, String text) {
		return "[" + name + "] " + plugin.prefix + " " + text;
	}

	/**
	 * @param name A player's name
	 * @return Whom the player sees, as "NAME sees [...]"
	 */
	private String sees(String name) {
		String look = run("look " + name).get(0);
		// Keeps the "look" line up to the first ']', e.g. "Bob sees [Eve, Carl], may fly: false,
		// ..." gives "Bob sees [Eve, Carl]".
		return look.substring(0, look.indexOf(']') + 1);
	}

	/**
	 * Enable saves and reads the config and keeps the online players, and disable runs
	 */
	@Test
	void enableReadsTheSavedConfigAndDisableRuns() {
		assertTrue(new File(dir, "StaffPlugin/config.yml").isFile());
		assertEquals("\u00a78[\u00a7cStaff\u00a78]", plugin.prefix);
		assertTrue(LOG.contains("StaffPlugin version 1.0 enabled!"));
		// Bob quits and joins again as a new Player object; wait 1 advances 20 ticks so scheduled
		// tasks run before the compare.
		run("join Bob", "wait 1", "quit Bob", "join Bob", "wait 1");
		assertEquals(host.server.getOnlinePlayers(), plugin.players);
		plugin.onDisable();
		assertTrue(LOG.contains("StaffPlugin version 1.0 disabled!"));
	}

	/**
	 * Every command has its executor, which refuses a player without its permission
	 */
	@Test
	void everyCommandRefusesAPlayerWithoutItsPermission() {
		run("join Bob");
		// Eight commands in plugin.yml; adding one changes this count.
		assertEquals(8, plugin.getDescription().getCommands().size());
		for (String command : plugin.getDescription().getCommands().keySet()) {
			// Bob holds no permission, and the permission refusal must come before any usage or
			// player check.
			assertEquals(List.of(msg("Bob", plugin.noPermission)), run("Bob /" + command + " Bob x"));
		}
	}

	/**
	 * The player-only commands refuse the console
	 */
	@Test
	void playerOnlyCommandsRefuseTheConsole() {
		run("join Bob");
		// mutechat, clearchat and reloadConfig are left out because the console may run them.
		for (String command : List.of("staff", "vanish", "report", "freeze", "staffchat")) {
			List<String> replies = run("console /" + command + " Bob x");
			assertEquals(1, replies.size());
			assertTrue(replies.get(0).startsWith("[CONSOLE] " + plugin.prefix + " You must"), replies.get(0));
		}
	}

	/**
	 * /staff gives the staff inventory and flight, then gives back the held inventory, also on quit and disable
	 */
	@Test
	void staffModeGivesTheStaffInventoryThenGivesBackTheHeldOne() {
		// Alice holds a book before /staff, so there is a held inventory to give back.
		assertEquals(List.of(msg("Alice", "You are now in staff mode!"), "Alice sees [], may fly: true, inventory: [COMPASS, BOOK]"),
				run("join Alice staff.staff", "give Alice BOOK", "Alice /staff", "look Alice"));
		assertEquals(List.of(msg("Alice", "You are no longer in staff mode!"), "Alice sees [], may fly: false, inventory: [BOOK]"),
				run("Alice /staff", "look Alice"));
		// Alice is held here because quitting takes her off the online list.
		Player alice = host.server.getOnlinePlayers().get(0);
		run("Alice /staff", "quit Alice", "join Bob staff.staff", "give Bob BOOK", "Bob /staff");
		// Quitting in staff mode gives back the held inventory: one item, the book.
		assertEquals(1, alice.getInventory().getContents().length);
		// Disable gives back Bob's book while he is online; flight stays on.
		plugin.onDisable();
		assertEquals("Bob sees [], may fly: true, inventory: [BOOK]", run("look Bob").get(0));
	}

	/**
	 * /vanish hides from players without staff.vanish, also from later joiners, until the second call
	 */
	@Test
	void vanishHidesFromNonStaffUntilCalledAgain() {
		// Alice holds "*", so staff.vanish too; Carl joins after the vanish, so only the join
		// handler hides Alice from him.
		run("join Alice *", "join Bob", "join Eve staff.vanish", "Alice /vanish", "join Carl");
		assertEquals("Bob sees [Eve, Carl]", sees("Bob"));
		assertEquals("Carl sees [Bob, Eve]", sees("Carl"));
		// Eve holds staff.vanish, so she still sees Alice.
		assertEquals("Eve sees [Alice, Bob, Carl]", sees("Eve"));
		run("Alice /vanish");
		// Names follow join order: Alice, Bob, Eve, Carl.
		assertEquals("Bob sees [Alice, Eve, Carl]", sees("Bob"));
		assertEquals("Carl sees [Alice, Bob, Eve]", sees("Carl"));
	}

	/**
	 * /report reaches the holders of staff.notify in one line, or four with complexReport
	 */
	@Test
	void reportReachesStaffInEitherFormat() {
		run("join Alice *", "join Bob", "join Dan staff.report");
		// Alice gets the notice through "*"; Dan holds only staff.report, so he gets just the
		// confirmation.
		assertEquals(List.of(msg("Alice", "Dan has reported Bob for x ray."), msg("Dan", "You have reported Bob for x ray")),
				run("Dan /report Bob x ray"));
		plugin.complex = true;
		// Clears the cooldown so the second report is not refused.
		plugin.lastReportTime.clear();
		assertEquals(List.of(msg("Alice", "New report:"), msg("Alice", "Sender: Dan"), msg("Alice", "Reported: Bob"),
				msg("Alice", "Reason: x ray"), msg("Dan", "You have reported Bob for x ray")), run("Dan /report Bob x ray"));
	}

	/**
	 * The report cooldown refuses a second report until the time has passed
	 */
	@Test
	void reportCooldownRefusesUntilTheTimeHasPassed() {
		run("join Alice *", "join Bob", "Alice /report Bob spam");
		assertEquals(List.of(msg("Alice", "You need to wait inbetween reports.")), run("Alice /report Bob spam"));
		// Backdates by exactly reportCooldown seconds, e.g. 60 gives 60 000 ms ago, so the
		// cooldown has just run out.
		plugin.lastReportTime.put("Alice", System.currentTimeMillis() - 1000L * plugin.reportCooldown);
		// Index 0 is the staff notice, which Alice receives herself through "*".
		assertEquals(msg("Alice", "You have reported Bob for spam"), run("Alice /report Bob spam").get(1));
	}

	/**
	 * /report and /freeze refuse a wrong usage, an unknown player and a report on yourself
	 */
	@Test
	void usageUnknownPlayerAndSelfReportAreRefused() {
		run("join Alice *", "join Bob");
		// "ali" finds Alice by the start of her name and "ALICE" ignoring case, so both are
		// self-reports; Carl never joined.
		assertEquals(List.of(msg("Alice", "Incorrect usage. /report [player] [reason]"), msg("Alice", "That player could not be found."),
				msg("Alice", "You may not report yourself."), msg("Alice", "You may not report yourself."),
				msg("Alice", "Incorrect usage. /freeze [player]"), msg("Alice", "That player could not be found.")),
				run("Alice /report Bob", "Alice /report Carl spam", "Alice /report ali spam", "Alice /report ALICE spam",
						"Alice /freeze", "Alice /freeze Carl"));
	}

	/**
	 * /freeze reminds, holds and shields the player, tells staff of the quit, and unfreezes
	 */
	@Test
	void freezeHoldsThePlayerUntilUnfrozen() {
		run("join Alice *", "join Bob", "join Dan", "Alice /freeze Bob");
		// wait 5 is 100 ticks; at freezeInterval 5 that is one reminder of two lines.
		assertEquals(List.of(msg("Bob", plugin.frozenMessage), msg("Bob", plugin.teamSpeakIP)), run("wait 5"));
		// Only frozen Bob is held; each cancelled hit tells the attacker why, and Dan moves and
		// hits freely.
		assertEquals(List.of("Bob was held", msg("Bob", plugin.frozenHitPlayer), "Bob hit Alice: cancelled",
				msg("Alice", plugin.hitFrozenPlayer), "Alice hit Bob: cancelled", "Dan moved", "Dan hit Alice: landed"),
				run("move Bob", "hit Bob Alice", "hit Alice Bob", "move Dan", "hit Dan Alice"));
		assertEquals(List.of(msg("Bob", "You have been unfrozen."), msg("Alice", "You have unfrozen Bob."), "Bob moved"),
				run("Alice /freeze Bob", "move Bob"));
		// Only Alice holds staff.freeze, through "*", so only she hears of the quit.
		assertEquals(List.of(msg("Alice", "You have frozen Bob."), msg("Alice", "Bob " + plugin.frozenLogOut)),
				run("Alice /freeze Bob", "quit Bob"));
	}

	/**
	 * /mutechat holds the chat of players without staff.mutechat, from a player or the console
	 */
	@Test
	void muteChatHoldsChatUntilUnmuted() {
		run("join Alice staff.mutechat", "join Bob", "Alice /mutechat");
		// Alice holds staff.mutechat, so her line reaches both; Bob's is held.
		assertEquals(List.of(msg("Bob", plugin.chatMuted), "[Alice] <Alice> hi", "[Bob] <Alice> hi"), run("Bob hi", "Alice hi"));
		// The second /mutechat, from the console, lifts the mute.
		assertEquals(List.of(msg("Alice", "CONSOLE has enabled global chat."), msg("Bob", "CONSOLE has enabled global chat."),
				"[Alice] <Bob> hi", "[Bob] <Bob> hi"), run("console /mutechat", "Bob hi"));
	}

	/**
	 * /clearchat sends every player 120 blank lines and the notice
	 */
	@Test
	void clearChatClearsEveryPlayersChat() {
		List<String> lines = run("join Alice staff.clearChat", "join Bob", "Alice /clearchat");
		// 242 is 121 lines for each player: 120 blank lines and the notice, Alice's first.
		assertEquals(242, lines.size());
		assertEquals(Collections.nCopies(120, "[Bob]  "), lines.subList(121, 241));
		assertEquals(msg("Bob", "Alice has cleared the chat."), lines.get(241));
	}

	/**
	 * /reloadConfig makes an edited config take effect, freezeInterval included
	 * @throws Exception When the config can't be edited
	 */
	@Test
	void reloadConfigAppliesTheEditedFile() throws Exception {
		run("join Alice *", "join Bob", "Alice /freeze Bob");
		Path config = dir.toPath().resolve("StaffPlugin/config.yml");
		// Edits the saved file: a new prefix and freezeInterval 2 in place of 5.
		Files.writeString(config, Files.readString(config).replace("&8[&cStaff&8]", "&a[New]").replace("freezeInterval: 5", "freezeInterval: 2"));
		assertEquals(List.of("[Alice] \u00a7a[New] Successfully reloaded the config."), run("Alice /reloadConfig"));
		// 10 s at 2 s gives five reminders of two lines; the old 5 s interval would give four
		// lines.
		assertEquals(10, run("wait 10").size());
	}

	/**
	 * /staffchat sends the chat to staff only, until it is left
	 */
	@Test
	void staffChatReachesStaffOnly() {
		run("join Alice staff.staffChat", "join Bob", "Alice /staffchat");
		// Bob lacks staff.staffChat, so he receives nothing of it.
		assertEquals(List.of("[Alice] " + plugin.staffChatPrefix + " Alice: hi"), run("Alice hi"));
		run("Alice /staffchat");
		assertEquals(List.of("[Alice] <Alice> hi", "[Bob] <Alice> hi"), run("Alice hi"));
	}
}
