// Stand-in for the Bukkit API (not the real thing): the console or a player.
package org.bukkit.command;

/**
 * Only sendMessage; Bukkit's also has getName and permission checks.
 */
public interface CommandSender {
	void sendMessage(String message);
}
