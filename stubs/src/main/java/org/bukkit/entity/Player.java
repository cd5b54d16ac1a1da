// Stand-in for the Bukkit API (not the real thing): an online player with a fixed set of permissions.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Set<String> permissions;
	private final PrintStream screen;

	public Player(String name, Set<String> permissions, PrintStream screen) {
		this.name = name;
		this.permissions = permissions;
		this.screen = screen;
	}

	public String getName() {
		return name;
	}

	/**
	 * Exact set lookup; Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	/** Printed with the player's name in front, so one can tell who got what. */
	public void sendMessage(String message) {
		screen.println("(" + name + ") " + message);
	}
}
