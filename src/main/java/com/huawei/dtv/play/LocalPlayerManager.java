package com.huawei.dtv.play;

import android.util.Log;

import com.selnelor.dtv.play.Player;
import com.selnelor.dtv.play.PlayerManager;
import com.huawei.dtv.LocalDTV;

import java.util.ArrayList;
import java.util.List;

/**
 * LocalPlayerManager for Local Player.
 */
public class LocalPlayerManager extends PlayerManager {
    private static final String TAG = "LocalPlayerManager";
    private ArrayList<Player> mPlayerList = null;
    private LocalDTV mLocalDTV = null;
    
    /**
     * Constructor.
     * @param dtv LocalDTV
     */
    public LocalPlayerManager(LocalDTV dtv) {
        Log.v(TAG, "public LocalPlayerManager(LocalDTV localDTV)");
        mLocalDTV = dtv;
        mPlayerList = new ArrayList<Player>();
    }
    
    /**
     * Create LocalPlayer, at most two players.
     * @return LocalPlayer, or null if two players already exist
     */
    @Override
    public Player createPlayer() {
        if (null == mPlayerList) {
            mPlayerList = new ArrayList<Player>();
        }
        // This limit caps the manager at two players. Further calls return null until
        // destroyPlayer frees a slot.
        if (mPlayerList.size() < 2) {
            int newPlayerID = obtainNewPlayerID();
            Log.v(TAG, "createPlayer:newPlayerID = " + newPlayerID);
            LocalPlayer lp = new LocalPlayer(mLocalDTV, newPlayerID);
            mPlayerList.add(lp);
            return lp;
        }
        return null;
    }

    /**
     * Destroy Player.
     * @param player Player
     * @return 0 on success, -1 if not found, -2 if player is null
     */
    @Override
    public int destroyPlayer(Player player) {
        if (null != player) {
            // Removal uses equals, so only a player held in this list is found.
            boolean isOK = mPlayerList.remove(player);
            if (isOK) {
                return 0;
            } else {
                Log.v(TAG, "delete player failure,reutrn -1.");
                return -1;
            }
        } else {
            Log.v(TAG, "deletePlayer:player == null,return -2.");
        }
        return -2;
    }

    /**
     * get Player List.
     * @return List<Player> player list
     */
    @Override
    public List<Player> getPlayers() {
        // An empty list is filled lazily here, so a caller always receives at least one player.
        if (null == mPlayerList || mPlayerList.size() == 0) {
            createPlayer();
        }
        // Returns the live internal list, so changes a caller makes to it alter the manager's own
        // state.
        return mPlayerList;
    }
    
    // Returns 1 if the first player already uses ID 0, otherwise 0.
    private int obtainNewPlayerID() {
        // Only the first list entry is checked. If player 0 exists, the new ID is 1. If player 0
        // was destroyed and player 1 remains first, the new ID is 0.
        int newPlayerID = 0;
        if (mPlayerList.size() > 0 && mPlayerList.get(0) instanceof LocalPlayer
                && ((LocalPlayer)mPlayerList.get(0)).getPlayerID() == 0) {
            newPlayerID =  1;
        }
        return newPlayerID;
    }
}
