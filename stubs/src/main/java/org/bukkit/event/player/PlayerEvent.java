// Stand-in for the Bukkit API (not the real thing): an event about a player, with the line the server broadcasts after it.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public abstract class PlayerEvent {
	private final Player player;
	/**
	 * Bukkit keeps this in the join and quit events, not here.
	 */
	String message;

	PlayerEvent(Player player, String message) {
		this.player = player;
		this.message = message;
	}

	public Player getPlayer() {
		return player;
	}

	/** The line broadcast once the listeners are done, or null for none. */
	public String getMessage() {
		return message;
	}
}
