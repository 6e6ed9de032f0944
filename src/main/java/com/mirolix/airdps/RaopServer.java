/*
 * Java side of a native AirPlay receiver. Native calls start and stop a server identified by a
 * long handle, and the onRecv methods are the entry points for incoming PCM audio and H.264 NAL
 * units. Each one wraps its data in a packet and queues it on a static player shared by all
 * instances.
 */
package com.mirolix.airdps;

import android.util.Log;

import com.mirolix.airdps.model.NALPacket;
import com.mirolix.airdps.model.PCMPacket;
import com.mirolix.airdps.player.AudioPlayer;
import com.mirolix.airdps.player.VideoPlayer;

public class RaopServer {

    private static final String TAG = "RaopServer";
    /**
     * Native handle of the running server; 0 means none, which startServer, getPort and stopServer
     * all check.
     */
    private long mServerId = 0;
    /**
     * Static, so every RaopServer instance feeds the same players, and they outlive any one server
     * object.
     */
    public static AudioPlayer mAudioPlayer;// pcm
    public static VideoPlayer mVideoPlayer;// h264

    private static native int disconnectClient();

    private native int getAirplayPort();

    private native int getPort(long id);

    private native void stop(long id);

    private native long start();

    public static int toDisconnectClient(){
        return disconnectClient();
    }

    public int getAirPort() {
        return getAirplayPort();
    }

    public int getPort() {
        if (mServerId != 0) {
            return getPort(mServerId);
        }
        return 0;
    }

    public void onRecvAudioData(short[] data, long pts) {
        PCMPacket packet = new PCMPacket();
        packet.data = data;
        packet.len = data.length;
        packet.pts = pts;
        if (mAudioPlayer != null) {
            mAudioPlayer.addPacket(packet);
        } else {
            Log.d(TAG, "onRecvAudioData mAudioPlayer is null ");
            mAudioPlayer = new AudioPlayer();
            mAudioPlayer.start();
        }
    }

    //nalType // 1-非IDR图像片，2-片分割A，3-片分割B，4-片分割C，5-IDR图像中的片，9-SPS  10-PPS
    public void onRecvVideoData(byte[] data, int nalType, long timestamp, long pts) {
        NALPacket packet = new NALPacket();
        packet.nalData = data;
        packet.nalType = nalType;
        packet.pts = pts;
        if (mVideoPlayer != null) {
            mVideoPlayer.addPacket(packet);
        } else {
            // Unlike audio, no player is created here, so packets are dropped until mVideoPlayer
            // is set elsewhere.
            Log.d(TAG, "onRecvVideoData mVideoPlayer is null ");
        }
    }

    public void startServer() {
        // Keeps a second call from starting another native server while a handle is live.
        if (mServerId == 0) {
            mServerId = start();
        }
    }

    public void stopServer() {
        if (mServerId != 0) {
            stop(mServerId);
        }
        // Reset even when already 0, so calling stopServer twice makes only one native stop call.
        mServerId = 0;
    }
}
