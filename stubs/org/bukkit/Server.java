// Stand-in for a Bukkit server.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;
import java.util.Scanner;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	JavaPlugin plugin;
	ArrayList<Listener> listeners = new ArrayList<>();

	/**
	 * Returns the server itself, whereas Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	class User implements Player {
		String name;
		boolean op;

		/**
		 * Ignores the permission name and answers with op status, whereas Bukkit checks the named
		 * permission.
		 */
		public boolean hasPermission(String permission) {
			return op;
		}

		public boolean isOp() {
			return op;
		}

		public void sendMessage(String message) {
			System.out.println("[to " + name + "] " + message);
		}

		public void chat(String text) {
			if (text.startsWith("/")) {
				String[] words = text.substring(1).split(" ");
				if (!plugin.onCommand(this, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
					sendMessage("/" + words[0]);
				return;
			}
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(this, text);
			try {
				// Calls each @EventHandler method with this event whatever its parameter type,
				// whereas Bukkit matches handlers by event type.
				for (Listener listener : listeners)
					for (Method method : listener.getClass().getMethods())
						if (method.isAnnotationPresent(EventHandler.class))
							method.invoke(listener, event);
			} catch (ReflectiveOperationException e) {
				throw new RuntimeException(e);
			}
			if (!event.isCancelled())
				System.out.println("<" + name + "> " + text);
		}
	}

	public static void main(String[] ops) throws Exception {
		Properties yml = new Properties();
		yml.load(Server.class.getResourceAsStream("/plugin.yml"));
		Server server = Bukkit.server = new Server();
		server.plugin = (JavaPlugin) Class.forName(yml.getProperty("main")).getConstructor().newInstance();
		server.plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] line = input.nextLine().split(": ", 2);
			User player = server.new User();
			player.name = line[0];
			player.op = Arrays.asList(ops).contains(line[0]);
			player.chat(line[1]);
		}
		server.plugin.onDisable();
	}
}
