package com.selnelor.dtv.play;

import java.util.List;

/**
 * @ingroup PWAPI
 *@details PlayerManager
 */
public abstract class PlayerManager {

    /**
     * Create player.
     *
     * @param void
     * @return a value Player.
     */
    public abstract Player createPlayer();

    /**
     * Destroy player.
     *
     * @param [input]player
     * @return a value > 0 succeed
     *         a value < 0 fail
     */
    public abstract int destroyPlayer(Player player);

    /**
     * Get players.
     * @param void
     * @return a value List<Player>
     */
    public abstract List<Player> getPlayers();

}
