/*
 * Reads fixed 8-byte frames from either a LocalSocket stream or an a_2 stream and turns wakeup
 * frames into angle strings for a MessageListener. run loops while the start flag is set,
 * collecting partial reads until a full header is in hand, then decodes it to ints through
 * CFun.byteToIntArray. Another thread stops it through setStart(false) and replaces or clears the
 * listener through setListener.
 */
package com.baidu.speech.client;

import android.net.LocalSocket;
import android.util.Log;

import com.baidu.speech.utils.CFun;
import com.etsy.net.UnixDomainSocket;
import com.etsy.net.a_2;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.SocketTimeoutException;

public class InputThread implements Runnable {

    private static final String TAG = "InputThread";
    private DataInputStream dis = null;

    private UnixDomainSocket.a_2 udsis = null;

    private String result;
    private byte[] buffer;
    /**
     * Starts true, so run loops as soon as it is executed; volatile because another thread clears
     * it.
     */
    private volatile boolean isThreadStart = true;

    public void setStart(boolean isThreadStart) {
        this.isThreadStart = isThreadStart;
    }

    /**
     * The only frame type run acts on; frames of any other type are read and discarded.
     */
    private final int DIR_WAKEUP_MSG_TYPE 	= 2;

    private final int DIR_SCAN_DATA_TYPE 	= 3;
    private final int DIR_ONESHOT_MODE_TYPE = 4;


    public void setListener(MessageListener listener) {
        Log.w(TAG, "setMessageListener=" + listener);
        this.messageListener = listener;
    }

    /**
     * When null, decoded angles are dropped rather than delivered.
     */
    private MessageListener messageListener;

    public InputThread(LocalSocket client) {
        try {
            this.dis = new DataInputStream(client.getInputStream());
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        this.udsis = null;
        buffer = new byte[256];
    }

    public InputThread(a_2 client) {
        this.udsis = client.b();
        this.dis = null;
        buffer = new byte[256];
    }

    @Override
    public void run() {
        int ret = 0;
        // Bytes of the current header received so far; each read asks only for the remainder, so a
        // frame split across reads is reassembled.
        int got = 0;
        byte[] head = new byte[8];
        int[] ptr ;

        while(isThreadStart){
            try {
                Log.w(TAG, "read msg");
                if(dis != null){
                    ret = dis.read(head, got, 8 - got);
                }else{
                    ret = udsis.read(head, got, 8 - got);
                }
                // Zero or negative means no data yet: the loop exits if stopped, and otherwise
                // waits 50 ms before polling again, keeping any partial header.
                if (ret <= 0) {
                    Log.w(TAG, "read ret <= 0 : ret = "+ret);
                    if (!isThreadStart) {
                        Log.w(TAG, "run return");
                        return;
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    got += ret;
                    if (got < 8) {
                        continue;
                    }
                    // Reset before decoding so the next read starts a new frame.
                    got = 0;
                    ptr = CFun.byteToIntArray(head);
                    int type = ptr[0];

                    if (type == DIR_WAKEUP_MSG_TYPE){

                        // For example, a value of -90 becomes 270 and is delivered as "270"; 45
                        // passes through as "45".
                        int value = ptr[1];

                        // negative angles wrap around into [0, 360)
                        if(value < 0){
                            value += 360;
                        }

                        if(value < 0){
                            value = 0 ;
                        }

                        result = String.valueOf(value);

                        Log.w(TAG, "received msg:" + result + " length:" + ret);
                        if (buffer.length != 0) {
                            if (messageListener != null){
                                messageListener.Message(result);
                            }
                        }
                    }

                }
            } catch (SocketTimeoutException e) {
                // A timeout is not fatal; the loop reads again with any partial header kept.
                Log.w(TAG, "read catch SocketTimeoutException : " + e.getMessage());
            } catch (IOException e) {
                String errorMsg = e.getMessage();
                Log.w(TAG, "read catch IOException : " + e.getMessage());
                if (errorMsg != null) {
                    // Only the message "Try again" is treated as a retry; any other IOException,
                    // or one with no message, ends the loop.
                    if (errorMsg.equals("Try again")) {
                        // nothing to do at Try again...
                        continue ;
                    }
                }
                break;
            }
        }

        Log.w(TAG, "run out");
    }
}
