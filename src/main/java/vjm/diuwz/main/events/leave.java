/*
 * Mirrors the join listener for players leaving. On each quit it walks vjm.quit.1 upward and uses
 * the first permission the player has, so lower numbers take priority. It clears the server's quit
 * message and broadcasts the matching line from quit-messages.priorities-and-messages with the
 * player's name and &-colours filled in. Anyone without a tier is handled by the default.quit
 * settings. Each quit reads the current config through the plugin, so reloads apply right away.
 */
package vjm.diuwz.main.events;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import vjm.diuwz.main.vjm_2;

public class leave implements Listener {
	
/**
 * Plugin instance kept only to reach getConfig at quit time.
 */
private vjm_2 plugin;
	
	public leave(vjm_2 plugin){
		this.plugin = plugin;
	}
	
	/**
	 * Runs once for every PlayerQuitEvent after registerEvents picks up the annotation.
	 */
	@EventHandler
	public void leaveUser(PlayerQuitEvent e){
		
		// Define a "Player" como "p"
		Player p = e.getPlayer();
		
		    // The first matching tier ends the chain; a player with both quit.1 and quit.5 gets
		    // only the quit.1 message.
		    if (p.hasPermission("vjm.quit.1")){
    			
			// Clearing the quit message suppresses the server's default leave line, so only the
			// configured broadcast is shown.
			e.setQuitMessage(null);
			
			// Example: key 1 as "&c%player% left the VIP lounge" for a player named Sam broadcasts
			// "Sam left the VIP lounge", with &c translated to the red colour code. The key has to
			// be present, because replace runs directly on getString's result.
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.1").replace("%player%", p.getName())));

		} 
		
    	else if (p.hasPermission("vjm.quit.2")){ 			    
			// Same pattern for each tier: the permission number and the config key number must
			// agree.
			e.setQuitMessage(null);
			
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.2").replace("%player%", p.getName())));

		}

    	else if (p.hasPermission("vjm.quit.3")){
			e.setQuitMessage(null);
			
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.3").replace("%player%", p.getName())));

		}	
			else if (p.hasPermission("vjm.quit.4")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.4").replace("%player%", p.getName())));

			}

		
			else if (p.hasPermission("vjm.quit.5")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.5").replace("%player%", p.getName())));

			}


		
			else if (p.hasPermission("vjm.quit.6")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.6").replace("%player%", p.getName())));

			}


		
			else if (p.hasPermission("vjm.quit.7")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.7").replace("%player%", p.getName())));

			}


		
			else if (p.hasPermission("vjm.quit.8")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.8").replace("%player%", p.getName())));

			}


		
			else if (p.hasPermission("vjm.quit.8")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.8").replace("%player%", p.getName())));

			}

		
			else if (p.hasPermission("vjm.quit.9")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.9").replace("%player%", p.getName())));

			}


		
			else if (p.hasPermission("vjm.quit.10")){
				// Numeric order, not text order, sets priority here, so quit.10 comes after
				// quit.9.
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.10").replace("%player%", p.getName())));

			}
			else 
			if (p.hasPermission("vjm.quit.11")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.11").replace("%player%", p.getName())));

			}

		
			else if (p.hasPermission("vjm.quit.12")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.12").replace("%player%", p.getName())));

			}
	
		
			else if (p.hasPermission("vjm.quit.13")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.13").replace("%player%", p.getName())));

			}

			else
			if (p.hasPermission("vjm.quit.14")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.14").replace("%player%", p.getName())));

			}

		
			else if (p.hasPermission("vjm.quit.15")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.15").replace("%player%", p.getName())));

			}

			else 
			if (p.hasPermission("vjm.quit.16")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.16").replace("%player%", p.getName())));

			}

		
			else if (p.hasPermission("vjm.quit.17")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.17").replace("%player%", p.getName())));

			}

			else
			if (p.hasPermission("vjm.quit.18")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.18").replace("%player%", p.getName())));

			}
	
		
			else if (p.hasPermission("vjm.quit.19")){
				e.setQuitMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.19").replace("%player%", p.getName())));

			}

		
			else if (p.hasPermission("vjm.quit.20")){
				e.setQuitMessage(null);
				
				// quit.20 closes the tier list; any player past it uses the default branch.
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("quit-messages.priorities-and-messages.20").replace("%player%", p.getName())));

			}
			
		else {
			
			// Para los que si entran, pero con los que no aparecen en la lista de arriba... Se mostrará esto... 
					FileConfiguration config = plugin.getConfig();       			
					// enabled is fetched as a string and checked with contains, so a YAML true,
					// which getString gives back as the text true, enables the default.
					if(config.getString("default.quit.enabled").contains("true")){
					e.setQuitMessage(null);
					// Broadcasts default.quit.message with the same name substitution and colour
					// translation as the tiers.
					Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("default.quit.message").replace("%player%", p.getName())));
			} else {
					// When the default is disabled, the quit line is still removed, so untiered
					// players leave silently.
					e.setQuitMessage(null);
		   } 
		}
}
}
