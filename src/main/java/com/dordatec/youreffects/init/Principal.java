/*
 * Bukkit plugin entry point: on enable it registers a PlayersJoin event listener with the server,
 * and it logs a message when enabled or disabled.
 */
package com.dordatec.youreffects.init;

import com.dordatec.youreffects.events.PlayersJoin;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Principal extends JavaPlugin {

	/**
	 * Fetched once, when the plugin object is constructed and before onEnable runs.
	 */
	public FileConfiguration config = this.getConfig();

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(new PlayersJoin(), this);

		getLogger().info("[YourEffects] Loading plugin...");

	}
	
	@Override
	public void onDisable() {
		getLogger().info("[YourEffects] Disabling plugin...");
	}
}
