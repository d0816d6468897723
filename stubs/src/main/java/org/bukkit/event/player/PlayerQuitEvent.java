/* Stand-in for the Bukkit API (not served by any registry reached here): only what YourEffects and the stand-in server call. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerQuitEvent {
    private final Player player;

    public PlayerQuitEvent(Player who, String quitMessage) {
        // Drops quitMessage; Bukkit's event keeps it for getQuitMessage.
        this.player = who;
    }

    public Player getPlayer() {
        return player;
    }
}
