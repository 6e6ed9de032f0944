/*
 * Stands in for the TV chip's native client (/system/lib/libhitvclient.so) behind HitvManager:
 * native_init, native_setup and native_invoke, with events sent back through
 * HitvManager.postEventFromNative. A Robolectric shadow of those native methods; the library load
 * in HitvManager's static block is left to the host (skipped here).
 *
 * It keeps the device state that the tvapi commands set and read: the sources and the source of
 * each window (teletext is available while the main window shows ATV), the window rectangles,
 * standby and the last wake-up, the serial number, and every setting written with a setter id and
 * read back with the getter id one above it (volume and mute per sound channel, picture values,
 * ...). Requests and replies are Parcels: the command id, then its ints; the reply holds the values
 * in the order the *Impl classes read them.
 */
package com.selnelor.android.tvapi;

import android.os.Parcel;

import com.selnelor.android.tvapi.constant.EnumSystemCmd;
import com.selnelor.android.tvapi.customer.CustomerSetImpl;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

@Implements(HitvManager.class)
public class ShadowHitvManager {
    private static final int SELECT_SOURCE = 28672;
    private static final int DESELECT_SOURCE = 28673;
    private static final int GET_CUR_SOURCE = 28674;
    private static final int SET_WINDOW_RECT = 28675;
    private static final int GET_WINDOW_RECT = 28676;
    private static final int GET_SELECT_SOURCE = 28677;
    private static final int GET_SOURCE_LIST = 28680;
    private static final int GET_AVAIL_SOURCE_LIST = 28681;
    private static final int GET_TTX_AVAILABLE = 28693;
    private static final int SUSPEND = 32772;
    private static final int RESUME = 32773;
    private static final int SET_RESUME_TIMER = 32780;
    private static final int GET_WAKEUP = 32785;
    private static final int GET_SERIAL = 0xF104;
    private static final int SET_SERIAL = 0xF105;
    private static final int GET_CSM_SERIAL = 0xF162;
    private static final int ATV_AUTO_SCAN = 24578;
    private static final int ATV_EXIT_SCAN = 24587;
    private static final int ATV_GET_PROG_LIST = 24591;
    private static final int EVT_SELECT_SOURCE_COMPLETE = 0x10007;
    private static final int EVT_SCAN_BEGIN = 0x20002;
    private static final int EVT_SCAN_FINISH = 0x20005;

    /** the analogue carriers on the air: picture carrier (kHz) and station name */
    private static final Object[][] ATV_AIR = {{49750, "CH1"}, {77250, "CH3"}, {471250, "CH21"}};

    /** ATV, DTV, AV, YPbPr, VGA, HDMI1-3 and the media (storage) source */
    private static final List<Integer> SOURCES = Arrays.asList(0, 1, 3, 6, 7, 9, 10, 11, 13);

    /**
     * getter id -> setter id, paired by the command names (CMD_..._GETX / CMD_..._SETX) of the
     * tvapi's command tables; a getter not named there pairs with the id below it
     */
    private static final Map<Integer, Integer> SETTER_OF = pairGettersWithSetters(
            EnumSystemCmd.class, CustomerSetImpl.class);

    private static int[] windowSource;
    private static Map<Integer, int[]> windowRect;
    private static boolean standby;
    private static int resumeTimer;
    private static int[] wakeup;
    private static String serialNumber;
    private static List<Object[]> atvPrograms;
    /** setter id -> the int lists written with it, latest last */
    private static Map<Integer, List<int[]>> settings;
    /** setter id -> the string written with it */
    private static Map<Integer, String> strings;

    static {
        reset();
    }

    @Resetter
    public static void reset() {
        windowSource = new int[] {13, 13};
        windowRect = new HashMap<>();
        standby = false;
        resumeTimer = 0;
        wakeup = new int[3];
        serialNumber = "";
        atvPrograms = new ArrayList<>();
        settings = new HashMap<>();
        strings = new HashMap<>();
    }

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static void native_init() {
    }

    @Implementation
    protected void native_setup(Object weakThiz) {
    }

    @Implementation
    protected int native_invoke(Parcel request, Parcel reply) {
        request.setDataPosition(0);
        int id = request.readInt();
        int ret = answer(id, request, reply);
        reply.setDataPosition(0);
        return ret;
    }

    private static synchronized int answer(int id, Parcel request, Parcel reply) {
        switch (id) {
            case SET_SERIAL:
                serialNumber = request.readString();
                return 0;
            case GET_CSM_SERIAL:
                reply.writeString(serialNumber);
                return 0;
            case GET_SERIAL:
                reply.writeInt(serialNumber.matches("\\d{1,9}") ? Integer.parseInt(serialNumber) : 0);
                return 0;
            default:
                break;
        }
        int[] ints = readInts(request);
        if (request.dataAvail() > 0) {
            strings.put(id, request.readString());
        }
        int[] args = Arrays.copyOf(ints, Math.max(ints.length, 6));
        switch (id) {
            case SELECT_SOURCE: {
                int source = args[0];
                int window = args[1];
                if (!SOURCES.contains(source) || window < 0 || window > 1 || standby) {
                    return -1;
                }
                windowSource[window] = source;
                Parcel event = Parcel.obtain();
                event.writeInt(source);
                event.writeInt(window);
                event.writeInt(0);
                event.writeInt(0);
                event.setDataPosition(0);
                postEvent(EVT_SELECT_SOURCE_COMPLETE, source, window, event);
                return 0;
            }
            case DESELECT_SOURCE:
                return SOURCES.contains(args[0]) ? 0 : -1;
            case GET_CUR_SOURCE:
                reply.writeInt(windowSource[args[0]]);
                return 0;
            case GET_SELECT_SOURCE:
                reply.writeInt(windowSource[0]);
                return 0;
            case GET_SOURCE_LIST:
                reply.writeInt(SOURCES.size());
                for (int s : SOURCES) {
                    reply.writeInt(s);
                }
                return 0;
            case GET_AVAIL_SOURCE_LIST:
                for (int s : SOURCES) {
                    reply.writeInt(s);
                }
                return 0;
            case GET_TTX_AVAILABLE: // the analogue programs carry teletext
                reply.writeInt(windowSource[0] == 0 ? 1 : 0);
                return 0;
            case SET_WINDOW_RECT:
                if (args[2] <= 0 || args[3] <= 0) {
                    return -1;
                }
                windowRect.put(args[4], Arrays.copyOf(args, 4));
                return 0;
            case GET_WINDOW_RECT:
                for (int v : windowRect.getOrDefault(args[0], new int[4])) {
                    reply.writeInt(v);
                }
                return 0;
            case SUSPEND:
                if (standby) {
                    return -1;
                }
                standby = true;
                return 0;
            case RESUME:
                if (!standby) {
                    return -1;
                }
                standby = false;
                wakeup = new int[] {args[0], windowSource[0], resumeTimer};
                return 0;
            case SET_RESUME_TIMER:
                resumeTimer = args[0];
                return 0;
            case ATV_AUTO_SCAN:
                postEvent(EVT_SCAN_BEGIN, 0, 0, null);
                atvPrograms = new ArrayList<>(Arrays.asList(ATV_AIR));
                postEvent(EVT_SCAN_FINISH, atvPrograms.size(), 0, null);
                return 0;
            case ATV_EXIT_SCAN:
                return 0;
            case ATV_GET_PROG_LIST:
                // per program: id, frequency, offset, volume compensation, audio, MTS, colour
                // system (and original), AFT, skip, hide, lock, favourite, air, cable, active,
                // carrier frequency, name, sort index
                for (int i = 0; i < atvPrograms.size(); i++) {
                    int freq = (Integer) atvPrograms.get(i)[0];
                    int[] head = {i, freq, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 1, freq};
                    for (int v : head) {
                        reply.writeInt(v);
                    }
                    reply.writeString((String) atvPrograms.get(i)[1]);
                    reply.writeInt(i);
                }
                return 0;
            case GET_WAKEUP:
                for (int v : wakeup) {
                    reply.writeInt(v);
                }
                return 0;
            default:
                return setOrGet(id, ints, reply);
        }
    }

    /**
     * A setter stores its ints; its getter, with the same leading ints (e.g. the sound channel),
     * reads back the rest. Nothing stored reads as 0.
     */
    private static int setOrGet(int id, int[] args, Parcel reply) {
        settings.computeIfAbsent(id, k -> new ArrayList<>()).add(args);
        int setter = SETTER_OF.getOrDefault(id, id - 1);
        if (strings.containsKey(setter)) {
            reply.writeString(strings.get(setter));
            return 0;
        }
        List<int[]> written = settings.get(setter);
        if (written != null) {
            for (int i = written.size() - 1; i >= 0; i--) {
                int[] w = written.get(i);
                if (w.length > args.length && Arrays.equals(Arrays.copyOf(w, args.length), args)) {
                    for (int j = args.length; j < w.length; j++) {
                        reply.writeInt(w[j]);
                    }
                    return 0;
                }
            }
        }
        reply.writeInt(0);
        return 0;
    }

    private static Map<Integer, Integer> pairGettersWithSetters(Class<?>... tables) {
        Map<Integer, Integer> pairs = new HashMap<>();
        for (Class<?> table : tables) {
            Map<String, Integer> ids = new HashMap<>();
            for (Field f : table.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && f.getType() == int.class && f.getName().startsWith("CMD_")) {
                    f.setAccessible(true);
                    ids.put(f.getName().toUpperCase(Locale.ROOT), ReflectionHelpers.getStaticField(f));
                }
            }
            ids.forEach((name, id) -> {
                Integer set = ids.get(name.replaceFirst("_GET", "_SET"));
                if (name.contains("_GET") && set != null) {
                    pairs.put(id, set);
                }
            });
        }
        return pairs;
    }

    /** the ints of a request, up to its end or its first string */
    private static int[] readInts(Parcel p) {
        List<Integer> ints = new ArrayList<>();
        while (p.dataAvail() > 0 && !(p.dataAvail() >= 4 && stringFollows(p))) {
            ints.add(p.readInt());
        }
        return ints.stream().mapToInt(Integer::intValue).toArray();
    }

    private static boolean stringFollows(Parcel p) {
        int pos = p.dataPosition();
        try {
            p.readInt();
            return false;
        } catch (RuntimeException notAnInt) {
            return true;
        } finally {
            p.setDataPosition(pos);
        }
    }

    private static void postEvent(int what, int arg1, int arg2, Parcel obj) {
        ReflectionHelpers.callStaticMethod(HitvManager.class, "postEventFromNative",
                ClassParameter.from(Object.class, null), ClassParameter.from(int.class, what),
                ClassParameter.from(int.class, arg1), ClassParameter.from(int.class, arg2),
                ClassParameter.from(Parcel.class, obj));
    }
}
