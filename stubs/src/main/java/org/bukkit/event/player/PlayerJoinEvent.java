// Stand-in for the Bukkit API (not the real thing): a player comes online.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent extends PlayerEvent {
	public PlayerJoinEvent(Player player, String joinMessage) {
		super(player, joinMessage);
	}

	/**
	 * Bukkit also has getJoinMessage; here read getMessage.
	 */
	public void setJoinMessage(String joinMessage) {
		message = joinMessage;
	}
}
