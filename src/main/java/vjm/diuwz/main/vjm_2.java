/*
 * Plugin entry point. On enable it registers itself as a listener and writes the bundled
 * config.yml if none exists. It then registers the join and quit listeners and binds both command
 * names to the command handler. Each of these receives this instance for configuration access.
 */
package vjm.diuwz.main;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import vjm.diuwz.main.commands.cmds;
import vjm.diuwz.main.events.join;
import vjm.diuwz.main.events.leave;

// Main Class \\
public class vjm_2 extends JavaPlugin implements Listener{
	
	PluginDescriptionFile pdffile = getDescription();
	public String version = pdffile.getVersion();
	
	    public void onEnable(){
	    	
	    	PluginManager pm = Bukkit.getPluginManager();
			pm.registerEvents(this, this);

        // Config is prepared first so the file exists on disk before any listener or command reads
        // it.
        ConfigRegister();
        EventsRegister();
        CommandsRegister();
        
       	Bukkit.getConsoleSender().sendMessage("XD");
        
}
		
		  //// REGISTROS \\\\\
		
		    // Registro del Archivo config.yml \\  
			
			public String rutaConfig;
			
		    public void ConfigRegister(){
		    	File config = new File(getDataFolder(), "config.yml");
		    	rutaConfig = config.getPath();
		    	// An existing file is left untouched; copyDefaults marks the jar's defaults for
		    	// saving, and saveConfig writes them out once.
		    	if (!config.exists()){
		    		getConfig().options().copyDefaults(true);
		    	    saveConfig();
		    	  
	}
		    }
		    
		    // Registro de Eventos \\
		    public void EventsRegister(){
		    
		    	  PluginManager pm = getServer().getPluginManager();
		    	  pm.registerEvents(new join(this), this);
		    	  pm.registerEvents(new leave(this), this);
		    	
		}
		    
		    //Registro de Comandos \\
		    public void CommandsRegister(){
		    	
		    	// getCommand returns a command only when that name is declared in plugin.yml; each
		    	// name gets its own handler with identical behaviour.
		    	getCommand("vjm").setExecutor(new cmds(this));
		    	getCommand("vipjoinmessage").setExecutor(new cmds(this));	    	
		
	}
		
}
