/*
 * Sends Ginga commands to the DTV service as parcels through the inherited invokeGinga and turns
 * the first int of each reply into the method's result. Every method builds its request in the
 * same order: interface token, command code, then any arguments. It recycles both parcels before
 * returning. gingaInit and gingaDeinit carry no arguments, gingaDispatchKey adds a key code and a
 * press flag, and gingaSetGraphicSurface picks between a set and a clear command depending on
 * whether a surface is given.
 */
package com.huawei.dtv.commandexecutor;

import android.os.Parcel;
import android.util.Log;
import android.view.Surface;
import com.huawei.dtv.HiDtvMediaPlayer;

/**
 * Executor of Ginga related invoke()
 */
public class GingaCommandExecutor extends CommandExecutor {
    public int gingaDeinit() {
        int ret = 0;
        Parcel ginga_request = Parcel.obtain();
        Parcel ginga_reply = Parcel.obtain();
        
        ginga_request.writeInterfaceToken("hisi.dtv.IDTVService");
        // deinit command
        ginga_request.writeInt(HiDtvMediaPlayer.CMD_GINGA_DEINIT);
        invokeGinga(ginga_request, ginga_reply);
        ret = ginga_reply.readInt();
        ginga_request.recycle();
        ginga_reply.recycle();
        
        return ret;
    }
    
    public boolean gingaDispatchKey(int key, boolean press) {
        boolean ret = false;
        Parcel ginga_request = Parcel.obtain();
        
        ginga_request.writeInterfaceToken("hisi.dtv.IDTVService");
        // key dispatch command
        ginga_request.writeInt(HiDtvMediaPlayer.CMD_GINGA_DISPATCH_KEY);
        ginga_request.writeInt(key);
        // The press state travels as an int, 1 for pressed and 0 for released.
        ginga_request.writeInt(press?1:0);
        Parcel ginga_reply = Parcel.obtain();
        invokeGinga(ginga_request, ginga_reply);
        // Only a reply value of exactly 1 counts as handled; 0, negative values or 2 all give
        // false.
        ret = (ginga_reply.readInt() == 1);
        ginga_request.recycle();
        ginga_reply.recycle();
        
        return ret;
    }
    
    public int gingaInit() {
        int ret = 0;
        Parcel ginga_request = Parcel.obtain();
        Parcel ginga_reply = Parcel.obtain();
        
        ginga_request.writeInterfaceToken("hisi.dtv.IDTVService");
        // init command
        ginga_request.writeInt(HiDtvMediaPlayer.CMD_GINGA_INIT);
        invokeGinga(ginga_request, ginga_reply);
        ret = ginga_reply.readInt();
        ginga_request.recycle();
        ginga_reply.recycle();
       
        return ret;
    }
    
    public int gingaSetGraphicSurface(Surface surface) {
        int ret = 0;
        Log.d("HiDtvMediaPlayer", "SetGraphicSurface in");
        Parcel ginga_request = Parcel.obtain();
        Parcel ginga_reply = Parcel.obtain();
        ginga_request.writeInterfaceToken("hisi.dtv.IDTVService");
        // A null surface sends the clear command with no payload, so passing null is how the
        // graphic surface is released.
        if(surface != null) {
            Log.d("HiDtvMediaPlayer", "SetGraphicSurface");
            // set graphic surface command
            ginga_request.writeInt(HiDtvMediaPlayer.CMD_GINGA_SET_GRAPHIC_SURFACE);
            // The surface is flattened into the request right after the command code, with flags
            // 0.
            surface.writeToParcel(ginga_request, 0);
            invokeGinga(ginga_request, ginga_reply);
            ret = ginga_reply.readInt();
        }else {
            // release graphic surface command
            ginga_request.writeInt(HiDtvMediaPlayer.CMD_GINGA_CLEAR_GRAPHIC_SURFACE);
            invokeGinga(ginga_request, ginga_reply);
            ret = ginga_reply.readInt();
        }
        
        ginga_request.recycle();
        ginga_reply.recycle();
        
        return ret;
        
    }
}
