// Stand-in for the speech SDK's cloud recogniser ("asr" event manager). asr.start reads the audio
// stream named by "infile" until it ends or asr.stop, then sends the DCS request (dcs_data) with
// the audio to "decoder-server.url" (BDSHttpRequestMaker) and reports: asr.ready, asr.begin,
// asr.volume, asr.end, then asr.partial (result_type third_result, data = raw HTTP response),
// asr.finish and asr.exit; on failure asr.finish carries the error. asr.cancel aborts.
package com.baidu.speech.asr;

import com.baidu.speech.EventListener;
import com.baidu.speech.EventManager;
import com.baidu.speech.core.BDSHttpRequestMaker;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AsrEventManager implements EventManager {
    private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile Session session;

    @Override
    public void registerListener(EventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void unregisterListener(EventListener listener) {
        listeners.remove(listener);
    }

    private void fire(String name, String params, byte[] data) {
        for (EventListener listener : listeners) {
            listener.onEvent(name, params, data, 0, data == null ? 0 : data.length);
        }
    }

    @Override
    public void send(String name, String params, byte[] data, int offset, int length) {
        if ("asr.start".equals(name)) {
            Session s = new Session(params);
            session = s;
            new Thread(s, "AsrEventManager").start();
        } else if ("asr.stop".equals(name)) {
            Session s = session;
            if (s != null) {
                s.stopRequested = true;
            }
        } else if ("asr.cancel".equals(name)) {
            Session s = session;
            if (s != null && !s.done) {
                s.cancelled = true;
            } else {
                fire("asr.exit", "{}", null);
            }
        }
    }

    private class Session implements Runnable {
        private final String params;
        volatile boolean stopRequested;
        volatile boolean cancelled;
        volatile boolean done;

        Session(String params) {
            this.params = params;
        }

        private boolean checkCancel() {
            if (cancelled) {
                done = true;
                fire("asr.cancel", "{}", null);
                fire("asr.exit", "{}", null);
                return true;
            }
            return false;
        }

        @Override
        public void run() {
            JSONObject json;
            try {
                json = new JSONObject(params);
            } catch (JSONException e) {
                fire("asr.finish", "{\"error\":2,\"sub_error\":2002,\"desc\":\"bad params\"}", null);
                fire("asr.exit", "{}", null);
                return;
            }
            fire("asr.ready", "{}", null);
            ByteArrayOutputStream audio = new ByteArrayOutputStream();
            try {
                InputStream in = BDSHttpRequestMaker.resolveStream(json.optString("infile"));
                fire("asr.begin", "{}", null);
                byte[] buf = new byte[3200];
                while (in != null && !cancelled) {
                    if (stopRequested && in.available() <= 0) {
                        break;
                    }
                    int n = in.read(buf);
                    if (n < 0) {
                        break;
                    }
                    audio.write(buf, 0, n);
                    fire("asr.volume", volume(buf, n), null);
                }
            } catch (Exception e) {
                // the stream was closed by the caller: what was read is sent
            }
            if (checkCancel()) {
                return;
            }
            fire("asr.end", "{}", null);
            byte[] request = BDSHttpRequestMaker.totalData;
            if (request == null) {
                request = BDSHttpRequestMaker.getAllData(json.optString("dcs_data"));
            }
            try {
                if (request == null) {
                    throw new IOException("no request data");
                }
                byte[] response = BDSHttpRequestMaker.execute(json.optString("decoder-server.url"), request,
                        audio.toByteArray(), BDSHttpRequestMaker.asrHeaders);
                if (checkCancel()) {
                    return;
                }
                fire("asr.partial", "{\"result_type\":\"third_result\"}", response);
                done = true;
                fire("asr.finish", "{\"error\":0}", null);
            } catch (IOException e) {
                done = true;
                fire("asr.finish", "{\"error\":2,\"sub_error\":2100,\"desc\":\"" + e.getClass().getSimpleName() + "\"}", null);
            }
            fire("asr.exit", "{}", null);
        }
    }

    private static String volume(byte[] buf, int n) {
        long sum = 0;
        int samples = n / 2;
        for (int i = 0; i + 1 < n; i += 2) {
            short s = (short) ((buf[i] & 0xff) | (buf[i + 1] << 8));
            sum += (long) s * s;
        }
        double rms = samples == 0 ? 0 : Math.sqrt(sum / (double) samples);
        int percent = (int) Math.min(100, rms * 100 / 32768);
        return "{\"volume\":" + (int) rms + ",\"volume-percent\":" + percent + "}";
    }
}
