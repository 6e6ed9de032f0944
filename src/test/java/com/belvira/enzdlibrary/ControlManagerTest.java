package com.belvira.enzdlibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.belvira.enzdlibrary.entity.AreaEntity;
import com.belvira.enzdlibrary.entity.ChannelEntity;
import com.belvira.enzdlibrary.entity.ConfigEntity;
import com.belvira.enzdlibrary.entity.ControlEntity;
import com.belvira.icontrol.behavior.ControlBehavior;
import com.belvira.icontrol.businesslogic.ControlBL;
import com.belvira.icontrol.communication.CommunicationManager;
import com.belvira.icontrol.datainterface.ConnectListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.roomcontrol.RoomControllerStandIn;

/**
 * Room control as the control screens use it (ControlManager), and ControlBL where no screen
 * reaches, against the room-controller stand-in on 127.0.0.1. Under Robolectric, whose
 * SystemProperties fastjson's Android build reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlManagerTest {

    static {
        // The address setting: broadcast and relay traffic goes to this machine.
        System.setProperty("belvira.host", "127.0.0.1");
    }

    /**
     * Shared by all tests: started once in startController and closed once in stopController, so
     * channel states and the silent and malformed switches set by one test carry into the next
     * unless connect resets them.
     */
    private static RoomControllerStandIn controller;
    /**
     * Replaced in connect before every test, so no test sees a manager another test used.
     */
    private ControlManager manager;

    @BeforeClass
    public static void startController() throws Exception {
        // The tests assert this controller's address 1A2B3C4D, its name, version, six channels,
        // two areas and two scenes, so they depend on what guestRoom sets up.
        controller = RoomControllerStandIn.guestRoom().start();
    }

    @AfterClass
    public static void stopController() {
        controller.close();
    }

    @Before
    public void connect() {
        // Both switches are reset first: silentControllerTimesOut and
        // malformedReplyReachesTheErrorListener turn them on, and on the shared controller any
        // later test would then time out or get an unreadable reply.
        controller.setSilent(false);
        controller.setMalformed(false);
        manager = new ControlManager();
        // InitConnection receives the one controller entity without a password before any request;
        // every helper below addresses the same controller id.
        manager.InitConnection(Collections.singletonList(entity(null)));
    }

    /** The controller as a search reports it, with the id the screens give it. */
    private static ControlEntity entity(String password) {
        // A new entity per call, so a password set for one request never reaches another; id 1
        // matches the entity InitConnection received.
        ControlEntity entity = new ControlEntity();
        entity.setID(1);
        entity.setAddress(controller.address);
        entity.setIPAddress("127.0.0.1");
        entity.setPassword(password);
        return entity;
    }

    private static <T> T take(BlockingQueue<T> queue) throws InterruptedException {
        // poll gives null after 15 seconds instead of blocking, and the assertion turns that into
        // a failure with a message rather than a hung test.
        T value = queue.poll(15, TimeUnit.SECONDS);
        assertNotNull("no answer in time", value);
        return value;
    }

    /** ControlBack(controlType, code, serialId) as one array. */
    private int[] control(ChannelEntity channel, int serialId) throws InterruptedException {
        // The callback's three values are packed as {controlType, code, serialId}, so a caller
        // picks index 0, 1 or 2.
        BlockingQueue<int[]> back = new ArrayBlockingQueue<>(4);
        // serialId comes back as the third value, which lets a test match the answer to its
        // request: control(light, 12)[2] is 12.
        manager.ControlChannel(channel, entity(null), serialId, (type, code, sid) -> back.add(new int[]{type, code, sid}));
        return take(back);
    }

    private Object connect(ControlEntity entity) throws InterruptedException {
        BlockingQueue<Object> result = new ArrayBlockingQueue<>(4);
        // Both callbacks feed the same queue, so the caller receives a ConfigEntity on success or
        // an Integer code on failure and tells them apart by type: wrongPasswordIsRefused expects
        // 3, silentControllerTimesOut 9998.
        manager.ConnectController(entity, new ConnectListener() {
            @Override
            public void ConnectSuccess(ConfigEntity config) {
                result.add(config);
            }

            @Override
            public void ConnectFail(int res) {
                result.add(res);
            }
        });
        return take(result);
    }

    /** All channel states by channel id, read through ControlBL (request 4001). */
    private static Map<Integer, ChannelEntity> states() throws InterruptedException {
        BlockingQueue<List<ChannelEntity>> result = new ArrayBlockingQueue<>(4);
        // The listener is set on the singleton before the request goes out, replacing whatever an
        // earlier call left, so the reply cannot arrive before anyone listens.
        ControlBL.getInstance().setOnGetChannelStateListener((list, from) -> result.add(list));
        ControlBL.getInstance().getAllChannelStates(Collections.singletonList(entity(null)));
        Map<Integer, ChannelEntity> byId = new HashMap<>();
        // Keyed by getRefId, the id channel(id, type) sets, so states().get(3) is the channel the
        // curtain commands address; a repeated id would keep the last entry.
        for (ChannelEntity channel : take(result)) byId.put(channel.getRefId(), channel);
        return byId;
    }

    private static ChannelEntity channel(int id, int type) {
        ChannelEntity channel = new ChannelEntity();
        channel.setRefId(id);
        channel.setType(type);
        channel.setControlType(1);
        return channel;
    }

    @Test
    public void searchFindsTheController() throws Exception {
        BlockingQueue<ControlEntity> found = new ArrayBlockingQueue<>(4);
        // Each controller found is queued; only the first one is checked.
        manager.SearchController(found::add);

        ControlEntity entity = take(found);
        assertEquals("1A2B3C4D", entity.getAddress());
        assertEquals("127.0.0.1", entity.getIPAddress());
        assertEquals("客房控制器", entity.getName());
    }

    @Test
    public void connectDownloadsTheConfiguration() throws Exception {
        // The cast holds only on success; a failure code arrives as an Integer and the
        // ClassCastException fails the test.
        ConfigEntity config = (ConfigEntity) connect(entity(null));

        assertEquals("1A2B3C4D", config.getControllers().get(0).getAddress());
        assertEquals("20261215", config.getVersion());
        List<ChannelEntity> channels = config.getChannelEntities();
        // Indices 2 and 5 below are positions in the downloaded list, not channel ids.
        assertEquals(6, channels.size());
        assertEquals("左窗帘", channels.get(2).getName());
        assertEquals(4103, channels.get(2).getType());
        assertEquals(4110, channels.get(5).getType());
        assertEquals(2, config.getArealist().size());
        assertEquals(2, config.getScenelist().size());
    }

    @Test
    public void lightCurtainAirConditionerAndFreshAirAreSetAndReadBack() throws Exception {
        ChannelEntity light = channel(1, 4097);
        light.setOpen(true);
        // Index 1 is the result code, 0 for success; the state read next shows the controller
        // stored the change.
        assertEquals("light on", 0, control(light, 11)[1]);
        assertTrue(states().get(1).isOpen());
        light.setOpen(false);
        assertEquals(12, control(light, 12)[2]);
        assertFalse(states().get(1).isOpen());

        ChannelEntity curtain = channel(3, 4103);
        curtain.setStateNum(1);
        // Index 0 is the control type, and channel() always sets 1.
        assertEquals(1, control(curtain, 13)[0]);
        assertEquals(1, states().get(3).getStateNum());
        curtain.setStateNum(2);
        control(curtain, 14);
        assertEquals(2, states().get(3).getStateNum());

        ChannelEntity airConditioner = channel(6, 4110);
        airConditioner.setStateNum(26);
        assertEquals(0, control(airConditioner, 15)[1]);
        // The setting 26 is expected as the raw state 26 + 0x20 - 16 = 42, both in the controller
        // and as the light value read back through ControlBL.
        assertEquals(26 + 0x20 - 16, controller.stateOf(6));
        assertEquals(26 + 0x20 - 16, states().get(6).getLight());

        // Channel 2 is switched as a plain on/off channel of type 4097, the same type as the
        // light.
        ChannelEntity freshAir = channel(2, 4097);
        freshAir.setOpen(true);
        assertEquals(0, control(freshAir, 16)[1]);
        assertTrue(states().get(2).isOpen());
    }

    @Test
    public void sceneAndAreaChangeTheChannelStates() throws Exception {
        BlockingQueue<int[]> back = new ArrayBlockingQueue<>(4);
        ControlBL bl = ControlBL.getInstance();
        // Scene and area answers arrive on this ControlBL-wide listener, not on a per-call
        // callback.
        bl.setControlBackListener((type, code, sid) -> back.add(new int[]{type, code, sid}));

        // Scene 1, serial id 21, answers with type 5 and code 0; afterwards light 1 is on and
        // curtain 3 is at state 1.
        bl.performSceneByJson(1, entity(null), 21);
        int[] scene = take(back);
        assertEquals(5, scene[0]);
        assertEquals(0, scene[1]);
        Map<Integer, ChannelEntity> states = states();
        assertTrue(states.get(1).isOpen());
        assertEquals(1, states.get(3).getStateNum());

        AreaEntity bedroom = new AreaEntity();
        bedroom.setAreaID(1);
        bedroom.setOpen(false);
        // Switching area 1 off answers with type 4 and turns channels 1 and 3 off; the size check
        // shows all six channels are still reported.
        bl.setAreaStateByJson(bedroom, entity(null), 0);
        assertEquals(4, take(back)[0]);
        states = states();
        assertFalse(states.get(1).isOpen());
        assertFalse(states.get(3).isOpen());
        assertEquals(6, states.size());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        // The password 000000 is refused with code 3 on connect, and again on a control command,
        // where it arrives as the callback's code.
        assertEquals(3, connect(entity("000000")));

        ChannelEntity light = channel(1, 4097);
        light.setOpen(true);
        BlockingQueue<int[]> back = new ArrayBlockingQueue<>(4);
        manager.ControlChannel(light, entity("000000"), 31, (type, code, sid) -> back.add(new int[]{type, code, sid}));
        assertEquals(3, take(back)[1]);
    }

    @Test
    public void silentControllerTimesOut() throws Exception {
        // With the controller silent, connecting fails with 9998 within take's 15 seconds.
        controller.setSilent(true);
        assertEquals(9998, connect(entity(null)));
    }

    @Test
    public void malformedReplyReachesTheErrorListener() throws Exception {
        BlockingQueue<Boolean> errors = new ArrayBlockingQueue<>(4);
        // The error listener sits on the shared ControlBehavior instance, so finally clears it;
        // otherwise any later malformed input would still post to this test's queue.
        ControlBehavior behavior = ControlBehavior.getInstance(CommunicationManager.getInstance());
        behavior.setOnErrorListener(() -> errors.add(true));
        controller.setMalformed(true);
        try {
            ChannelEntity light = channel(1, 4097);
            // The control callback is ignored: the malformed reply is expected only at the error
            // listener.
            manager.ControlChannel(light, entity(null), 41, (type, code, sid) -> { });
            assertTrue(take(errors));
        } finally {
            behavior.setOnErrorListener(null);
        }
    }
}
