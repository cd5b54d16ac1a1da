/*
 * Replaces the server's join announcement with a configurable one chosen by permission. The
 * listener tests vjm.join.1 upward in order and acts on the first permission the player holds, so
 * the lowest number wins when a player has several. It then clears the default join message and
 * broadcasts the matching string from join-messages.priorities-and-messages, with %player%
 * replaced by the name and &-codes turned into colours. Players without any tier fall to the
 * default.join settings. Config is read on each join, so a reload applies to the next player
 * without re-registering the listener.
 */
package vjm.diuwz.main.events;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import vjm.diuwz.main.vjm_2;

public class join implements Listener{
	
	/**
	 * Plugin instance used only for getConfig, read fresh on every join.
	 */
	private vjm_2 plugin;
	
	public join(vjm_2 plugin){
		this.plugin = plugin;
	}
	
	/**
	 * registerEvents finds this annotated method and calls it once per PlayerJoinEvent.
	 */
	@EventHandler
	public void JoinUser(PlayerJoinEvent e){

		// Define a "Player" como "p"
		Player p = e.getPlayer();
	
	// contentEquals is an exact, case-sensitive name match; the private greeting goes only to that
	// player and does not stop the tier chain below.
	if(p.getName().contentEquals("Kestrel")){
		
		p.sendMessage("§c§lKestreeeeel, tienen el VJM wapo");
		
	}
		
    // Each tier repeats the same three steps and differs only in the permission and config key
    // number, which must match when a tier is added or edited.
    if (p.hasPermission("vjm.join.1")){
    			
			// Nulling the event's message removes the server's own join line, so the broadcast is
			// the only announcement.
			e.setJoinMessage(null);
			
			// Example: key 1 set to "&6VIP %player% joined" and a player named Sam gives "VIP Sam
			// joined", with &6 translated to the gold colour code. The name is substituted before
			// colour translation, and the key must exist, since replace is called directly on the
			// returned string.
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.1").replace("%player%", p.getName())));
			
			
		} 
		
    	else if (p.hasPermission("vjm.join.2")){ 			    
			e.setJoinMessage(null);
			
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.2").replace("%player%", p.getName())));
			
		}

    	else if (p.hasPermission("vjm.join.3")){
			e.setJoinMessage(null);
			
			Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.3").replace("%player%", p.getName())));
			
		}	
			else if (p.hasPermission("vjm.join.4")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.4").replace("%player%", p.getName())));
				
			}

		
			else if (p.hasPermission("vjm.join.5")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.5").replace("%player%", p.getName())));
				
			}


		
			else if (p.hasPermission("vjm.join.6")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.6").replace("%player%", p.getName())));
				
			}


		
			else if (p.hasPermission("vjm.join.7")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.7").replace("%player%", p.getName())));
				
			}


		
			else if (p.hasPermission("vjm.join.8")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.8").replace("%player%", p.getName())));
				
			}


		
			else if (p.hasPermission("vjm.join.8")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.8").replace("%player%", p.getName())));
				
			}

		
			else if (p.hasPermission("vjm.join.9")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.9").replace("%player%", p.getName())));
				
			}


		
			else if (p.hasPermission("vjm.join.10")){
				// Tiers are chained else-ifs in numeric order, so vjm.join.10 is tested only after
				// 1 through 9 all fail.
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.10").replace("%player%", p.getName())));
				
			}
			else 
			if (p.hasPermission("vjm.join.11")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.11").replace("%player%", p.getName())));
				
			}

		
			else if (p.hasPermission("vjm.join.12")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.12").replace("%player%", p.getName())));
				
			}
	
		
			else if (p.hasPermission("vjm.join.13")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.13").replace("%player%", p.getName())));
				
			}

			else
			if (p.hasPermission("vjm.join.14")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.14").replace("%player%", p.getName())));
				
			}

		
			else if (p.hasPermission("vjm.join.15")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.15").replace("%player%", p.getName())));
				
			}

			else 
			if (p.hasPermission("vjm.join.16")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.16").replace("%player%", p.getName())));
				
			}

		
			else if (p.hasPermission("vjm.join.17")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.17").replace("%player%", p.getName())));
				
			}

			else
			if (p.hasPermission("vjm.join.18")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.18").replace("%player%", p.getName())));
				
			}
	
		
			else if (p.hasPermission("vjm.join.19")){
				e.setJoinMessage(null);
				
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.19").replace("%player%", p.getName())));
				
			}

		
			else if (p.hasPermission("vjm.join.20")){
				e.setJoinMessage(null);
				
				// vjm.join.20 is the last tier; a player holding none of them reaches the default
				// branch.
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("join-messages.priorities-and-messages.20").replace("%player%", p.getName())));
				
			}			
			
		else {
			
			// Para los que si entran, pero con los que no aparecen en la lista de arriba... Se mostrará esto... 
		        FileConfiguration config = plugin.getConfig();       			
				// enabled is read as a string and tested with contains, so a YAML boolean true,
				// which getString renders as the text true, or any text containing true turns the
				// default message on.
				if(config.getString("default.join.enabled").contains("true")){
				e.setJoinMessage(null);
				// Uses the same %player% substitution and colour translation as the tiers, from
				// default.join.message.
				Bukkit.broadcastMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("default.join.message").replace("%player%", p.getName())));
		} else {
				// With the default off, the join line is still cleared, so players without a tier
				// join with no announcement at all.
				e.setJoinMessage(null);
		}
	}
}
}
