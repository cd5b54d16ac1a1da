// Stand-in for the Bukkit API (not the real thing): what runs a typed command.
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
