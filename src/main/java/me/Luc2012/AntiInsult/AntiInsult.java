/*
 * Loads a word list from plugins/AntiInsult/blacklist.txt when the plugin is enabled, then screens
 * chat from players who lack the antiinsult.bypass permission and are not operators. A message
 * containing any listed word is cancelled, the sender is warned, and a row of asterisks is sent as
 * chat in their name instead. The list is filled in onEnable before the listener is registered, so
 * chat events see the loaded list.
 */
package me.Luc2012.AntiInsult;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class AntiInsult extends JavaPlugin implements Listener{
	ArrayList<String> blacklist = new ArrayList<String>();
	File folder = new File("plugins/AntiInsult");
	  
	  public boolean onCommand(CommandSender sender, Command cmd, String label, String [] args)
	  {
	    // Non-player senders get no reply, but true is returned either way.
	    if ((cmd.getName().equalsIgnoreCase("antiinsult")) && ((sender instanceof Player)))
	    {
	      sender.sendMessage("§eVersion: 1.1 Coded By ExampleDev") ;
	    }
		return true;
	  
	  }
	  
	  @EventHandler
	    public void onPlayerChat(AsyncPlayerChatEvent e) {
	        Player player = e.getPlayer();
			String chat;
			if (!(player.hasPermission("antiinsult.bypass")) && !(player.isOp())) {
			chat = e.getMessage();
	        for (int i = 0; i < blacklist.size(); i++) {	
	        	// Case-insensitive substring match: an entry "ab" also matches "cabin".
	        	if (chat.toLowerCase().contains(blacklist.get(i).toLowerCase())) {
	        		e.getPlayer().sendMessage("§4[AntiInsult] Stop insulting others!");
	        		e.getPlayer().chat("************");
	        		e.setCancelled(true);
	        		break;
	        	}
	        }
		}
	  }
	  
	  
	  public void onDisable()
	  {
	    System.out.println("[AntiInsult] Disabled AntiInsult.");
	  }
	  
	  public void onEnable()
	  {
		  if (!(folder.exists()))
		    {
		      folder.mkdirs();
		    }
		    // If creating the file fails, the Scanner below throws FileNotFoundException and the
		    // list stays empty, so no chat is blocked.
		    File file = new File(folder + "//blacklist.txt");
		    if (!(file.exists())) {
		      try
		      {
		        file.createNewFile();
		      }
		      catch (IOException e)
		      {
		        e.printStackTrace();
		      }
		    }
		    try
		    {
		      Scanner scanner = new Scanner(file);
		      // Scanner.next splits on whitespace, so a line such as "bad word" becomes two
		      // separate entries.
		      while (scanner.hasNext()) {
		        blacklist.add(scanner.next());
		      }
		     
		      scanner.close();
		    }
		    catch (FileNotFoundException e)
		    {
		      e.printStackTrace();
		    }
	    System.out.println("[AntiInsult] Enabled AntiInsult.");
	    Bukkit.getServer().getPluginManager().registerEvents(this, this);
	  }
}
