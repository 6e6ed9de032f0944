/*
 * Writes byte messages to a LocalSocket stream or an a_2 stream from its own thread. setMsg places
 * a message in a one-slot mailbox and notifies the monitor. run waits on that monitor, takes and
 * clears the slot, and writes it outside the lock. setStart(true) must come before run is
 * executed, and setStart(false) wakes a waiting run so it returns.
 */
package com.baidu.speech.client;

import android.net.LocalSocket;
import android.util.Log;

import com.etsy.net.a_2;

import java.io.DataOutputStream;
import java.io.OutputStream;

public class OutputThread implements Runnable {

    private static final String TAG = "OutputThread";
    private DataOutputStream dos = null;

    private java.io.OutputStream udsdos = null;

    /**
     * One-slot mailbox guarded by this object's monitor; a second setMsg before run takes the
     * first replaces it, so only the latest unsent message is written.
     */
    private byte[] msg;

    public OutputThread(LocalSocket client) {
        try {
            this.dos = new DataOutputStream(client.getOutputStream());
        } catch (Exception e) {

            e.printStackTrace();
        }
        this.udsdos = null;
    }

    public OutputThread(a_2 client) {
        this.udsdos = client.c();
        this.dos = null;
    }

    /**
     * Starts false, so a run executed before setStart(true) returns at once.
     */
    private volatile boolean isThreadStart;

    public boolean isThreadStart() {
        return isThreadStart;
    }

    public void setStart(boolean isThreadStart) {
        this.isThreadStart = isThreadStart;
        // Notifying under the monitor wakes a run blocked in wait, so it sees the cleared flag and
        // returns.
        if (this.isThreadStart == false) {
            synchronized (this) {
                this.notify();
            }
        }
    }

    public void setMsg(byte[] msg) {
        if (msg == null)
            return;
        Log.w(TAG, "OutputThread setMsg length:" + msg.length);

        synchronized (this) {
            this.msg = msg;
            this.notify();
        }
    }

    @Override
    public void run() {
        while (true) {
            if (!isThreadStart) {
                Log.w(TAG, "run out");
                return;
            }

            byte[] msg;
            synchronized (this) {
                // Looping around wait rechecks both the slot and the flag after every wakeup,
                // including spurious ones.
                while (this.msg == null) {
                    if (!isThreadStart) {
                        Log.w(TAG, "run return");
                        return;
                    }
                    try {
                        this.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                msg = this.msg;
                // Cleared inside the lock so the same message is not written twice; the write
                // happens outside it so setMsg is not blocked by I/O.
                this.msg = null;
            }

            Log.w(TAG, "WakeUpControl send msg length:" + msg.length);
            Log.w(TAG, "WakeUpControl send msg :" + new String(msg));

            try {
                if (dos != null) {
                    dos.write(msg);
                    dos.flush();
                } else {
                    udsdos.write(msg, 0, msg.length);
                    udsdos.flush();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            msg = null;
        }
    }
}
