/*
 * Handles the plugin's command by branching first on whether the sender is a player and then on
 * the first argument. help prints a usage banner, reload or rl rereads the configuration through
 * the shared plugin instance, and a bare command prints version and author lines. Player output
 * carries section-sign colour codes, and players need vjm.admin to reload. Console output is plain
 * text, and the console reloads with no permission check. Every path returns true, so the server
 * never follows up with the command's usage text.
 */
package vjm.diuwz.main.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import vjm.diuwz.main.vjm_2;

public class cmds implements CommandExecutor{
	/**
	 * Shared plugin instance whose reloadConfig rereads config.yml; the listeners call getConfig
	 * on each event, so they see the new values from the next join or quit.
	 */
	private vjm_2 plugin;
	
	public cmds(vjm_2 plugin){
		this.plugin = plugin;
	}
	
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		
    	// Si es un jugador \\
    	
    	 if(sender instanceof Player){
    		
       		 Player p = (Player)sender;
       		 
    		 // Only args[0] is inspected and extra words are ignored; equalsIgnoreCase means HELP
    		 // or Reload match too.
    		 if(args.length > 0){
    			 
    			 // An argument that is none of the three words sends nothing and falls through to
    			 // the final return true.
    			 if(args[0].equalsIgnoreCase("help")){

    				 p.sendMessage("§c§l[VJM] §7§m--------------------------");	
    					p.sendMessage("§c§l[VJM] §bVIPJoinMessage Command Help");
    					p.sendMessage("§c§l[VJM] §e");
    					p.sendMessage("§c§l[VJM] §7- §e/Vjm reload §7Reload configuration. (/Vjm rl)");
    					p.sendMessage("§c§l[VJM] §e");
    					p.sendMessage("§c§l[VJM] §bVersion: §74.0 §bAuthor: §7Kestrel");
    					p.sendMessage("§c§l[VJM] §7§m--------------------------");
    					return true;
    				
    			 } else if (args[0].equalsIgnoreCase("reload")){
    				 
    				// Reload from a player is gated by vjm.admin; a denied player still gets true,
    				// so only the plain denial line appears.
    				if (p.hasPermission("vjm.admin")) {
    	    			 
       	    		this.plugin.reloadConfig();
       	    		
                       p.sendMessage("§c§l[VJM] §aPlugin reloaded.");
                       
                       return true;
                       
                       } else {
                    	   
                    		p.sendMessage("§c§l[VJM] §7You do not have permission.");
                    		
                    		return true;
                       }
       	    		
    			 } else if (args[0].equalsIgnoreCase("rl")){
    			
    				// rl repeats the reload branch word for word, so a change to one must be
    				// copied to the other.
    				if (p.hasPermission("vjm.admin")){
       	    			 
       	    		   this.plugin.reloadConfig();
       	    		   
                          p.sendMessage("§c§l[VJM] §aPlugin reloaded.");
                          
                          return true;
                       
                          } else {
                        	  
                        		p.sendMessage("§c§l[VJM] §7You do not have permission.");
                        	  return true;
    				}
    			 }
    			 } else {
    		 
    				 // A bare command from a player shows version and author regardless of
    				 // permission.
    				 p.sendMessage("§c§l[VJM] §bversion: §74.0");
    				 p.sendMessage("§c§l[VJM] §bAuthor: §7Kestrel");
    				 
    					 
                          return true;
                       }
  }
    	// Si no es un jugador //
    	
    	else {
            // Non-player senders such as the console reach here and may reload with no permission
            // check.
            if(args.length > 0){
            	
                if(args[0].equalsIgnoreCase("help")){
    				 sender.sendMessage("[VJM] --------------------------");	
    					sender.sendMessage("[VJM] VIPJoinMessage Command Help");
    					sender.sendMessage("[VJM] ");
    					sender.sendMessage("[VJM] - /Vjm reload Reload configuration. (/Vjm rl)");
    					sender.sendMessage("[VJM] ");
    					sender.sendMessage("[VJM] Version: 4.0 Author: Kestrel");
    					sender.sendMessage("[VJM] --------------------------");
    					
    					return true; 
    				
    			 } else if (args[0].equalsIgnoreCase("reload")){
            		
                	this.plugin.reloadConfig();
                	
                    sender.sendMessage("[VJM] Plugin reloaded.");
                    
                    return true;
        				
        			 } else if (args[0].equalsIgnoreCase("rl")){
       	        			 
       	    		 this.plugin.reloadConfig();
       	    		 
                     sender.sendMessage("[VJM] Plugin reloaded.");
                     
                     return true;
       	    		 
                     } else {
                       // An unrecognised console argument returns silently.
                       return true;
                       }
            } else {
            
            	if(!(sender instanceof Player)){
           	 sender.sendMessage("[VJM] version: 4.0");
           	 sender.sendMessage("[VJM] Author: Kestrel");
           	 
           	 
                 return true;
              }
    	
    	// Si es un jugador \\
    		
    	else {
        	Player p = (Player)sender;
        	
	p.sendMessage("§c§l[VJM] §bversion: §74.0");
	p.sendMessage("§c§l[VJM] §bAuthor: §7Kestrel");
    	
    	
    	 
        return true;
        }
    	}
    	}
    	 // Reached when a player's argument matches none of help, reload or rl.
    	 return true;
	}
}
