/*
 * Stands in for the DTV library behind HiDtvMediaPlayer (libhi_dtvjni and the DTV service it talks
 * to: dtvInit, dtvSetup, dtvSetPlugins, dtvInvoke, dtvInvokeGinga, dtvSetVolume, dtvDisconnect),
 * as a Robolectric shadow of those natives; the library load in the static block is left to the
 * host (skipped here), and the class's single instance is still built.
 *
 * A request is the interface token "hisi.dtv.IDTVService", a command int and its arguments; the
 * reply starts with a status (0 = done). It keeps the state that the commandexecutor classes set and
 * read: the services an auto scan finds on the air below (each with a few EPG events), the channel
 * table with its lock/hide/favourite tags, the channel being played, the running recording, the
 * stored position the dish motor last went to and the int settings. A command it does not know
 * answers status 0 and nothing more.
 */
package com.huawei.dtv;

import android.os.Parcel;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Implements(HiDtvMediaPlayer.class)
public class ShadowHiDtvMediaPlayer {
    private static final String TOKEN = "hisi.dtv.IDTVService";

    /** what the antenna receives: frequency (kHz), service id, name, service type (1 TV, 2 radio) */
    private static final Object[][] AIR = {
            {306000, 101, "CCTV-1", 1}, {306000, 102, "CCTV-2", 1}, {306000, 103, "Music Radio", 2},
            {314000, 201, "City News", 1}, {314000, 202, "Sports HD", 0x19}, {314000, 203, "Story Radio", 2},
    };
    private static final int EVENTS_PER_SERVICE = 3;

    private static List<Program> programs;
    private static Map<String, Integer> intSettings;
    private static int tvRadioFilter;
    private static int playingId;
    private static int playStatus;
    private static int recordingId;
    /** the stored position the dish motor last went to; read by the tests */
    static int motorPosition;

    static {
        reset();
    }

    /** one service in the channel table */
    private static class Program {
        int id;
        int freq;
        int serviceId;
        String name;
        int serviceType;
        int lock;
        int hide;
        int fav;
        /** start (seconds since the epoch, local time) of its first EPG event */
        long epgStart;
    }

    @Resetter
    public static void reset() {
        programs = new ArrayList<>();
        intSettings = new HashMap<>();
        tvRadioFilter = 0;
        playingId = -1;
        playStatus = 0;
        recordingId = -1;
        motorPosition = 0;
    }

    @Implementation
    protected static void __staticInitializer__() {
        ReflectionHelpers.setStaticField(HiDtvMediaPlayer.class, "sInstance",
                ReflectionHelpers.callConstructor(HiDtvMediaPlayer.class));
    }

    @Implementation
    protected static void dtvInit() {
    }

    @Implementation
    protected void dtvSetup(Object weakThis) {
    }

    @Implementation
    protected void dtvSetPlugins(String uri) {
    }

    @Implementation
    protected void dtvSetVolume(float leftVolume, float rightVolume) {
    }

    @Implementation
    protected void dtvDisconnect() {
    }

    @Implementation
    protected int dtvInvokeGinga(Parcel request, Parcel reply) {
        reply.writeInt(-1);
        reply.setDataPosition(0);
        return 0;
    }

    @Implementation
    protected int dtvInvoke(Parcel request, Parcel reply) {
        request.setDataPosition(0);
        request.enforceInterface(TOKEN);
        int cmd = request.readInt();
        synchronized (ShadowHiDtvMediaPlayer.class) {
            answer(cmd, request, reply);
        }
        reply.setDataPosition(0);
        return 0;
    }

    private static void answer(int cmd, Parcel in, Parcel out) {
        switch (cmd) {
            case 2055: { // cfgGetInt(key, default)
                String key = in.readString();
                int def = in.readInt();
                out.writeInt(0);
                out.writeInt(intSettings.getOrDefault(key, def));
                return;
            }
            case 2056: // cfgSetInt(key, value)
                intSettings.put(in.readString(), in.readInt());
                out.writeInt(0);
                return;
            case 2058: // cfgGetLang
                out.writeInt(0);
                out.writeString("eng");
                return;
            case 67122: // number of delivery systems of a network type: one cable network
                out.writeInt(0);
                out.writeInt(in.readInt() == 1 ? 1 : 0);
                return;
            case 67123: { // delivery systems: network type, first, count
                int type = in.readInt();
                boolean first = in.readInt() == 0;
                out.writeInt(0);
                out.writeInt(type == 1 && first ? 1 : 0);
                if (type == 1 && first) {
                    out.writeInt(1);
                    out.writeInt(type);
                    out.writeInt(1);
                    out.writeString("Cable");
                }
                return;
            }
            case 2311: { // date (year .. second) to seconds, both in UTC
                LocalDateTime t = LocalDateTime.of(in.readInt(), in.readInt(), in.readInt(), in.readInt(),
                        in.readInt(), in.readInt());
                out.writeInt(0);
                out.writeInt((int) t.toEpochSecond(ZoneOffset.UTC));
                return;
            }
            case 2312: { // seconds to date (year .. second), both in UTC
                LocalDateTime t = LocalDateTime.ofEpochSecond(in.readInt(), 0, ZoneOffset.UTC);
                int[] date = {0, t.getYear(), t.getMonthValue(), t.getDayOfMonth(), t.getHour(), t.getMinute(),
                        t.getSecond(), 0, 0};
                for (int v : date) {
                    out.writeInt(v);
                }
                return;
            }
            case 1356: // scan filters: FTA, TV/radio
                in.readInt();
                tvRadioFilter = in.readInt();
                out.writeInt(0);
                return;
            case 1348: // auto scan
                autoScan();
                out.writeInt(0);
                return;
            case 1572: // channel count of a group
                out.writeInt(0);
                out.writeInt(programs.size());
                return;
            case 1573: { // channel records of a group: type, position, first, count
                in.readInt();
                in.readInt();
                List<Program> page = page(in.readInt(), in.readInt());
                out.writeInt(0);
                out.writeInt(page.size());
                for (Program p : page) {
                    writeBase(out, p);
                }
                return;
            }
            case 67096: { // extended records of a group: group, first, count, language
                in.readInt();
                List<Program> page = page(in.readInt(), in.readInt());
                out.writeInt(0);
                out.writeInt(page.size());
                for (Program p : page) {
                    writeExtended(out, p);
                }
                return;
            }
            case 1541: // one channel record by id
            case 67077: { // its extended record
                Program p = byId(in.readInt());
                if (p == null) {
                    out.writeInt(-1);
                    return;
                }
                out.writeInt(0);
                if (cmd == 1541) {
                    writeBase(out, p);
                } else {
                    writeExtended(out, p);
                }
                return;
            }
            case 1542: { // the channel record of an LCN
                int lcn = in.readInt();
                Program p = byId(lcn);
                if (p == null) {
                    out.writeInt(-1);
                    return;
                }
                out.writeInt(0);
                writeBase(out, p);
                return;
            }
            case 67083: { // edit a channel: language, id, type, id, name, TSID, CA, LCN, lock, hide, fav
                in.readString();
                Program p = byId(in.readInt());
                if (p == null) {
                    out.writeInt(-1);
                    return;
                }
                in.readInt();
                in.readInt();
                p.name = in.readString();
                in.readInt();
                in.readInt();
                in.readInt();
                p.lock = in.readInt();
                p.hide = in.readInt();
                p.fav = in.readInt();
                out.writeInt(0);
                return;
            }
            case 515: { // play a channel by id
                Program p = byId(in.readInt());
                if (p == null) {
                    out.writeInt(-1);
                    return;
                }
                playingId = p.id;
                playStatus = 1;
                out.writeInt(0);
                return;
            }
            case 514: // release the play resource
                playStatus = 5;
                out.writeInt(0);
                return;
            case 532: { // play information: 0 status, 2 current channel id
                int what = in.readInt();
                out.writeInt(0);
                out.writeInt(what == 2 ? playingId : playStatus);
                return;
            }
            case 1025: // present EPG event of a channel
            case 1026: { // following EPG event
                Program p = byId(in.readInt());
                int index = p == null ? -1 : currentEventIndex(p) + (cmd == 1026 ? 1 : 0);
                if (index < 0 || index >= EVENTS_PER_SERVICE) {
                    out.writeInt(-1);
                    return;
                }
                out.writeInt(0);
                writeEvent(out, p, index);
                return;
            }
            case 769: { // start recording: channel, seconds, 0, file
                Program p = byId(in.readInt());
                in.readInt();
                in.readInt();
                if (p == null || recordingId >= 0) {
                    out.writeInt(-1);
                    return;
                }
                recordingId = p.id;
                out.writeInt(0);
                return;
            }
            case 770: // stop recording
                out.writeInt(recordingId >= 0 ? 0 : -1);
                recordingId = -1;
                return;
            case 1326: // dish motor to a stored position: tuner, position
                in.readInt();
                motorPosition = in.readInt();
                out.writeInt(0);
                return;
            case 774: // recording status: 2 running, 0 idle
                out.writeInt(0);
                out.writeInt(recordingId >= 0 ? 2 : 0);
                return;
            default:
                out.writeInt(0);
        }
    }

    /** every service on the air that passes the TV/radio filter enters the table, numbered from 1 */
    private static void autoScan() {
        programs.clear();
        long hour = Calendar.getInstance().getTimeInMillis() / 1000 / 3600 * 3600;
        for (Object[] s : AIR) {
            int type = (Integer) s[3];
            boolean radio = type == 2;
            if ((tvRadioFilter == 1 && radio) || (tvRadioFilter == 2 && !radio)) {
                continue;
            }
            Program p = new Program();
            p.id = programs.size() + 1;
            p.freq = (Integer) s[0];
            p.serviceId = (Integer) s[1];
            p.name = (String) s[2];
            p.serviceType = type;
            p.epgStart = hour;
            programs.add(p);
        }
    }

    private static Program byId(int id) {
        for (Program p : programs) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    private static List<Program> page(int first, int count) {
        int from = Math.min(Math.max(first, 0), programs.size());
        return new ArrayList<>(programs.subList(from, Math.min(from + count, programs.size())));
    }

    /** the record layout of PMCommandExecutor.pmGetChannelNodeByReply */
    private static void writeBase(Parcel out, Program p) {
        int[] head = {1 /* cable */, p.id};
        for (int v : head) {
            out.writeInt(v);
        }
        out.writeString(p.name);
        int[] rest = {p.freq / 1000 /* TSID */, 0 /* CA */, p.id /* LCN */, p.lock, p.hide, p.fav, 0,
                0 /* temp */, 0, 0, 0 /* status */, p.hide, p.fav, p.id /* sort */, 1 /* ONID */,
                p.serviceId, p.serviceType, 1, 1 /* EPG */, 0x100 + p.id, 0x200 + p.id, 0x300 + p.id,
                0x200 + p.id, 2 /* video type */, 3 /* audio type */, 4 /* running */};
        for (int v : rest) {
            out.writeInt(v);
        }
    }

    /** the record layout of PMCommandExecutor.pmGetChannelNodeExternByReply, one audio stream */
    private static void writeExtended(Parcel out, Program p) {
        out.writeInt(1);
        out.writeInt(p.freq / 1000);
        out.writeString(p.name);
        out.writeInt(50);
        out.writeInt(0);
        out.writeInt(0);
        out.writeInt(1);
        out.writeInt(3);
        out.writeInt(0x100 + p.id);
        out.writeInt(0);
        out.writeInt(0);
        out.writeString("eng");
        out.writeInt(0);
        out.writeInt(0);
    }

    private static int currentEventIndex(Program p) {
        long now = Calendar.getInstance().getTimeInMillis() / 1000;
        return (int) Math.floorDiv(now - p.epgStart, 3600);
    }

    /** the event layout of EPGCommandExecutor.epgInitEvent: one-hour events from epgStart */
    private static void writeEvent(Parcel out, Program p, int index) {
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis((p.epgStart + index * 3600L) * 1000);
        out.writeInt(p.id);
        out.writeInt(p.id * 100 + index);
        out.writeInt(start.get(Calendar.YEAR));
        out.writeInt(start.get(Calendar.MONTH) + 1);
        out.writeInt(start.get(Calendar.DAY_OF_MONTH));
        out.writeInt(start.get(Calendar.HOUR_OF_DAY));
        out.writeInt(start.get(Calendar.MINUTE));
        out.writeInt(start.get(Calendar.SECOND));
        out.writeInt(3600);
        out.writeInt(0);
        out.writeInt(0);
        for (int i = 0; i < 4; i++) {
            out.writeInt(0);
        }
        out.writeString(p.name + " " + (index + 1));
        out.writeInt(4);
    }
}
