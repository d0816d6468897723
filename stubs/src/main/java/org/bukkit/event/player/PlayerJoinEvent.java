/* Stand-in for the Bukkit API (not served by any registry reached here): only what YourEffects and the stand-in server call. */
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerJoinEvent {
    private final Player player;

    /**
     * Bukkit's constructor also takes the join message.
     */
    public PlayerJoinEvent(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
