package app.youtube;

import app.holder.PlayerOptions;

/**
 * Holds one PlayerOptions; the reference is fixed at construction.
 */
public final class PlayerHolder {
    public final PlayerOptions player;

    public PlayerHolder(PlayerOptions player) {
        this.player = player;
    }
}
