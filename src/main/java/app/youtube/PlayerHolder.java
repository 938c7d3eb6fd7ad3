package app.youtube;

/**
 * Holds one PlayerConfig; the reference is fixed at construction.
 */
public final class PlayerHolder {
    public final PlayerConfig player;

    public PlayerHolder(PlayerConfig player) {
        this.player = player;
    }
}
