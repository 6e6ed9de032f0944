/*
 * Implements the AdControl balance, enable and port settings by forwarding each getter and setter
 * to an AVCommandExecutor call that carries this control's player ID.
 */
package com.huawei.dtv.play;

import com.selnelor.dtv.play.AdControl;
import com.huawei.dtv.commandexecutor.AVCommandExecutor;

public class LocalAdControl extends AdControl {
    /**
     * Set once in the constructor and passed on every call, so the executor acts on that player.
     */
    private int mPlayerID = -1;
    private AVCommandExecutor mAVCommandExecutor = null;
    public LocalAdControl(int playerID){
        mPlayerID = playerID;
        mAVCommandExecutor = new AVCommandExecutor();           
    }

    @Override
    public int getAdBalance() {
        return mAVCommandExecutor.avGetAdBalance(mPlayerID);
    }

    @Override
    public boolean isAdEnable() {
        return mAVCommandExecutor.avIsAdEnable(mPlayerID);
    }

    @Override
    public boolean isAdToSomePort() {
        return mAVCommandExecutor.avIsAdToSomePort(mPlayerID);
    }

    @Override
    public int setAdBalance(int balance) {
        // Returns the executor's result code unchanged; balance is not range-checked here.
        return mAVCommandExecutor.avSetAdBalance(mPlayerID,balance);
    }

    @Override
    public int setAdEnable(boolean enable) {
        return mAVCommandExecutor.avSetAdEnable(mPlayerID,enable);
    }

    @Override
    public int setAdToSomePort(boolean isToPeerSome) {
        return mAVCommandExecutor.avSetAdToSomePort(mPlayerID, isToPeerSome);
    }    
}
