// Stand-in for the Bukkit API (not the real thing): a command that can be typed.
package org.bukkit.command;

/**
 * Empty, unlike Bukkit's Command, which has a name and execute.
 */
public abstract class Command {
}
