// Host example for the stand-in Bukkit server: it loads the plug-in as a server does and plays the server's part,
// one line of input at a time. It is left out of the plug-in jar.
package host;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Loads the plug-in into the stand-in server and runs lines of input against it
 */
public class Host {

	/**
	 * The server
	 */
	public final Server server;

	/**
	 * The plug-in, enabled
	 */
	public final JavaPlugin plugin;

	/**
	 * Where every message that a player or the console receives goes, as "[NAME] text"
	 */
	private final Consumer<String> out;

	/**
	 * The console, which holds every permission
	 */
	private final CommandSender console = new CommandSender() {
		@Override
		public void sendMessage(String message) {
			out.accept("[CONSOLE] " + message);
		}

		@Override
		public boolean hasPermission(String permission) {
			return true;
		}

		@Override
		public String getName() {
			return "CONSOLE";
		}
	};

	/**
	 * Makes the server, loads the plug-in that plugin.yml names and enables it
	 * @param pluginsFolder The server's plugins folder
	 * @param out Where the messages go
	 * @throws ReflectiveOperationException When the main class can't be created
	 */
	public Host(File pluginsFolder, Consumer<String> out) throws ReflectiveOperationException {
		this.out = out;
		server = new Server(pluginsFolder);
		Bukkit.setServer(server);
		plugin = (JavaPlugin) Class.forName(new PluginDescriptionFile().getMain()).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	/**
	 * Runs one line of input
	 * @param line The line, as the README lists them
	 */
	public void line(String line) {
		String[] words = line.trim().split("\\s+");
		switch (words[0]) {
		case "":
			break;
		case "join":
			Player joined = new Player(words[1], Arrays.asList(words).subList(2, words.length), out);
			server.getOnlinePlayers().add(joined);
			server.getPluginManager().callEvent(new PlayerJoinEvent(joined));
			break;
		case "quit":
			Player quitting = player(words[1]);
			server.getPluginManager().callEvent(new PlayerQuitEvent(quitting));
			server.getOnlinePlayers().remove(quitting);
			break;
		case "give":
			player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2])));
			break;
		case "move":
			PlayerMoveEvent move = new PlayerMoveEvent(player(words[1]));
			server.getPluginManager().callEvent(move);
			out.accept(words[1] + (move.isCancelled() ? " was held" : " moved"));
			break;
		case "hit":
			EntityDamageByEntityEvent hit = new EntityDamageByEntityEvent(player(words[1]), player(words[2]));
			server.getPluginManager().callEvent(hit);
			out.accept(words[1] + " hit " + words[2] + ": " + (hit.isCancelled() ? "cancelled" : "landed"));
			break;
		case "look":
			Player looking = player(words[1]);
			List<String> seen = new ArrayList<String>();
			for (Player p : server.getOnlinePlayers()) {
				if (p != looking && looking.canSee(p)) {
					seen.add(p.getName());
				}
			}
			List<String> items = new ArrayList<String>();
			for (ItemStack item : looking.getInventory().getContents()) {
				items.add(item.getType().name());
			}
			out.accept(words[1] + " sees " + seen + ", may fly: " + looking.getAllowFlight() + ", inventory: " + items);
			break;
		case "wait":
			server.tick(20 * Long.parseLong(words[1]));
			break;
		default:
			if (words.length > 1 && words[1].startsWith("/")) {
				command(words[0].equals("console") ? console : player(words[0]), words);
			} else {
				chat(player(words[0]), line.trim().substring(words[0].length()).trim());
			}
		}
	}

	/**
	 * Runs a command found by its name in plugin.yml, ignoring case
	 * @param sender Who typed it
	 * @param words The sender, the command and its arguments
	 */
	private void command(CommandSender sender, String[] words) {
		String label = words[1].substring(1);
		for (String name : plugin.getDescription().getCommands().keySet()) {
			if (name.equalsIgnoreCase(label)) {
				plugin.getCommand(name).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
				return;
			}
		}
		// An unknown command throws here, unlike a Bukkit server, which answers the sender with a
		// message.
		throw new IllegalArgumentException("Unknown command: /" + label);
	}

	/**
	 * Sends a chat message to every online player unless a listener cancels it
	 * @param p The player chatting
	 * @param text The message
	 */
	private void chat(Player p, String text) {
		// The event runs on the calling thread here; on a Bukkit server player chat usually fires
		// it off the main thread.
		AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(p, text);
		server.getPluginManager().callEvent(chat);
		if (!chat.isCancelled()) {
			for (Player p2 : server.getOnlinePlayers()) {
				p2.sendMessage("<" + p.getName() + "> " + text);
			}
		}
	}

	/**
	 * @param name A player's name, ignoring case
	 * @return The online player
	 */
	private Player player(String name) {
		for (Player p : server.getOnlinePlayers()) {
			if (p.getName().equalsIgnoreCase(name)) {
				return p;
			}
		}
		throw new IllegalArgumentException("No player " + name + " is online.");
	}

	/**
	 * Starts the plug-in with its folder under target/, runs the lines of standard input, then disables it
	 * @param args Not used
	 * @throws Exception When the plug-in can't be loaded or the input read
	 */
	public static void main(String[] args) throws Exception {
		Host host = new Host(new File("target/plugins"), System.out::println);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				host.line(line);
			} catch (RuntimeException e) {
				System.out.println("Error: " + e.getMessage());
			}
		}
		host.plugin.onDisable();
	}
}
