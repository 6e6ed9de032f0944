/*
 * Feeds ControlBehavior an 11-packet configuration download as one batch of replies whose last two
 * packets come swapped, and checks the assembled bytes. replies builds the reply text; the test
 * first starts a download with downloadConfigFile, then hands the replies straight to inputData
 * with no network in between. The download listener is swapped for the test and restored
 * afterwards, because the ControlBehavior instance is shared with other tests.
 */
package com.belvira.icontrol.behavior;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.belvira.icontrol.businesslogic.udpPackageEntity;
import com.belvira.icontrol.communication.CommunicationArgs;
import com.belvira.icontrol.communication.CommunicationManager;
import com.belvira.icontrol.communication.CommunicationMessageType;
import com.belvira.icontrol.datainterface.OnDownloadConfigListener;
import com.belvira.icontrol.entities.Controller;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The configuration download (request 2001) as its replies reach ControlBehavior. Under
 * Robolectric, whose SystemProperties fastjson's Android build reads.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlBehaviorTest {

    /**
     * The replies of an 11-packet download from controller 9 (5E6F7A8B) on its download connection
     * -9, read in one go, packets in the given order, each packet's data one byte as hex.
     */
    private static CommunicationArgs replies(int... nums) {
        // Packet n carries the single byte 'A' + n - 1 as two hex digits, so packet 1 carries 41
        // and packet 11 carries 4B; joined in packet_num order the data reads ABCDEFGHIJK.
        StringBuilder text = new StringBuilder();
        for (int num : nums) {
            text.append("{\"result\":{\"version\":1,\"serial_id\":7,\"request_id\":2001,\"code\":0,")
                    .append("\"from\":\"5E6F7A8B\",\"to\":\"00\",\"packet_count\":11,\"packet_num\":").append(num)
                    .append(",\"data\":\"").append(String.format("%02X", 'A' + num - 1)).append("\" }}");
        }
        CommunicationArgs args = new CommunicationArgs();
        // The reply's id has to match the connection of the download started for controller 9, or
        // the replies would not belong to it.
        args.setId(-9);
        args.setMessageType(CommunicationMessageType.Data);
        args.setData(text.toString().getBytes());
        return args;
    }

    @Test
    public void downloadCompletesWhenTheLastTwoPacketsArriveSwapped() throws Exception {
        ControlBehavior behavior = ControlBehavior.getInstance(CommunicationManager.getInstance());
        OnDownloadConfigListener previous = behavior.getOnDownloadConfig();
        BlockingQueue<byte[]> done = new ArrayBlockingQueue<>(4);
        behavior.setOnDownloadConfig(new OnDownloadConfigListener() {
            @Override
            public void downloadComplete(byte[] bytes, String mac, String ret) {
                // Only this download: a late reply left from another test may complete too.
                if ("5E6F7A8B".equals(mac))
                    done.add(bytes);
            }

            @Override
            public void download_Lack(int packageNo, int lackPackageNO, int packageSize) {
            }

            @Override
            public void download_error(int controllerId, int index) {
            }
        });
        try {
            // The download is started first, since the replies fed in next answer it.
            behavior.downloadConfigFile(new Controller(9, "127.0.0.1", "5E6F7A8B"), 1);
            // Packet 11 arrives before packet 10; getting ABCDEFGHIJK back shows the data is put
            // in packet_num order, not arrival order.
            behavior.inputData(new udpPackageEntity(replies(1, 2, 3, 4, 5, 6, 7, 8, 9, 11, 10)));
            byte[] config = done.poll(15, TimeUnit.SECONDS);
            assertNotNull("download did not complete", config);
            assertEquals("ABCDEFGHIJK", new String(config));
        } finally {
            // Restored even when the test fails, so other tests get their own listener back.
            behavior.setOnDownloadConfig(previous);
        }
    }
}
