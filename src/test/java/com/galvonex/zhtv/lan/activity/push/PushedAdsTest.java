/*
 * Robolectric tests of ads. They cover a timed video ad pushed by the heartbeat's "va" member, the
 * boot video handing the hotel's advertising to MediaAdvertisingBanner, that banner opened with no
 * advertising, and a pushed image ad closed by its countdown or by the heartbeat. The last test
 * covers the boot ad cached at the last login, played by the launcher while login runs. The
 * heartbeat helpers come from HeartbeatPushedScreensTest, and the main looper's clock is moved
 * with idleFor to pass each ad's time.
 */
package com.galvonex.zhtv.lan.activity.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.galvonex.zhtv.LancherActivity;
import com.galvonex.zhtv.lan.R;
import com.galvonex.zhtv.lan.activity.MediaAdvertisingBanner;
import com.galvonex.zhtv.lan.activity.PlayAdVideoActivity;
import com.galvonex.zhtv.lan.activity.dialog.AuthenticatorDialog;
import com.galvonex.zhtv.lan.app.HotelScreens;
import com.galvonex.zhtv.lan.bean.IntroduceAndHomeBean;
import com.galvonex.zhtv.lan.constants.ConstantValue;
import com.galvonex.zhtv.lan.service.HeartBeatService;
import com.galvonex.zhtv.lan.utils.SPUtils;
import com.galvonex.zhtv.lan.widget.player.ijkplayer.widget.media.IjkVideoView;
import com.youth.banner.Banner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.hotelserver.HotelServer;

/** Ads: timed video ads from the heartbeat, pushed image ads, and the boot ad kept from the last login. */
@RunWith(RobolectricTestRunner.class)
public class PushedAdsTest {
    /**
     * Fresh folder for each test, holding the server's data and store folders.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Sends key down and then key up to the activity.
     */
    private static void press(android.app.Activity activity, int key) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, key));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, key));
    }

    @Test
    public void aTimedVideoAdFromTheHeartbeatPlaysItsTimeKeepsTheKeysAndCloses() throws Exception {
        try (HotelServer server = new HotelServer(folder.newFolder("data"), folder.newFolder("store"), 0)) {
            // A video ad of 3 s, so the tip shows 3 seconds and the page should close between 3 s
            // and 4 s.
            ServiceController<HeartBeatService> service = HeartbeatPushedScreensTest.startHeartbeat(server,
                    "\"va\": {\"url\": [\"/ZHGXTV/Public/videos/spring.mp4\"], \"time\": 3}");
            Intent opened = HeartbeatPushedScreensTest.nextScreen();
            assertEquals(PlayAdVideoActivity.class.getName(), opened.getComponent().getClassName());
            PlayAdVideoActivity ad = Robolectric.buildActivity(PlayAdVideoActivity.class, opened).setup().get();

            assertEquals("广告(3秒)", ((TextView) ad.findViewById(R.id.tv_ad_tip)).getText().toString());
            // Back is pressed during the ad. After 2 s the page is still open, so back does not
            // end the ad.
            press(ad, KeyEvent.KEYCODE_BACK);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertFalse(ad.isFinishing());
            // 4 s in all is past the 3 s time, so the ad finishes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(ad.isFinishing());
            service.destroy();
        }
    }

    @Test
    public void theBootVideoEndsOnTheHotelsBootModeAfterItsTime() throws Exception {
        try (HotelServer server = HotelScreens.startServer(folder.newFolder("store"))) {
            // A boot video of 2 s that carries the server's home data as JSON, from which the next
            // page is chosen.
            Intent boot = new Intent(RuntimeEnvironment.getApplication(), PlayAdVideoActivity.class)
                    .putExtra("bootVideoAd", true).putExtra("videoAdUrl", "/ZHGXTV/Public/videos/boot.mp4")
                    .putExtra("videoAdTime", 2).putExtra("homeDataJson", server.homeData(45));
            PlayAdVideoActivity ad = Robolectric.buildActivity(PlayAdVideoActivity.class, boot).setup().get();
            assertEquals("系统启动中(2秒)", ((TextView) ad.findViewById(R.id.tv_ad_tip)).getText().toString());
            // 3 s is past the 2 s time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

            // The hotel's boot mode leads to the banner page, whose advertising extra carries 2
            // images.
            Intent next = shadowOf(ad).getNextStartedActivity();
            assertEquals(MediaAdvertisingBanner.class.getName(), next.getComponent().getClassName());
            assertEquals(2, ((IntroduceAndHomeBean.MediaAdvertising)
                    next.getSerializableExtra(ConstantValue.KEY_MEDIA_ADVERTISING)).images.size());
            assertTrue(ad.isFinishing());
        }
    }

    @Test
    public void theBannerBootModeOfAHotelWithoutAdvertisingSaysSo() {
        // the boot video passes the hotel's advertising, here absent, on to the banner
        MediaAdvertisingBanner banner = Robolectric.buildActivity(MediaAdvertisingBanner.class,
                new Intent(RuntimeEnvironment.getApplication(), MediaAdvertisingBanner.class)).setup().get();
        // Runs the tasks posted by setup, so the toast is shown before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest toast is the no-data text, and the banner stays open.
        assertEquals("没有数据！", ShadowToast.getTextOfLatestToast());
        assertFalse(banner.isFinishing());
    }

    @Test
    public void aPushedImageAdCountsDownOrClosesOnTheHeartbeatsClosePush() throws Exception {
        // Two image URLs switching every 5 s, shared by both ads below through copies of this
        // intent.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), PlayAdImageActivity.class)
                .putStringArrayListExtra("pushUrl", new ArrayList<>(Arrays.asList("/ad/1.png", "/ad/2.png")))
                .putExtra("switchingSpeed", 5);
        PlayAdImageActivity timed = Robolectric.buildActivity(PlayAdImageActivity.class,
                new Intent(push).putExtra("imageAdTime", 2)).setup().get();
        assertEquals(2, ((Banner) timed.findViewById(R.id.banner_ad)).getPageCount());
        // The countdown tip starts at the 2 s time, and 3 s later the ad has finished.
        assertEquals("(2 秒)", ((TextView) timed.findViewById(R.id.tv_ad_tip)).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(timed.isFinishing());

        // a long ad is closed by the close-push the heartbeat sends when the hotel withdraws its notice
        try (HotelServer server = new HotelServer(folder.newFolder("data"), folder.newFolder("store"), 0)) {
            ServiceController<HeartBeatService> service = HeartbeatPushedScreensTest.startHeartbeat(server,
                    "\"informs\": {\"type\": \"16\", \"title\": \"\", \"content\": \"Room 1208 calls\"}");
            // Waits for a first heartbeat, so the type-16 notice is known before the ad opens.
            HotelScreens.await(() -> server.last("ApkInterface/heartbeat") != null);
            PlayAdImageActivity longAd = Robolectric.buildActivity(PlayAdImageActivity.class,
                    new Intent(push).putExtra("imageAdTime", 600)).setup().get();
            // Withdrawing the notice makes the next heartbeat send the close-push.
            HeartbeatPushedScreensTest.heartbeat(server.dataFolder(), "\"informs\": null");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            HotelScreens.await(longAd::isFinishing);
            // Stops the service before the server closes.
            service.destroy();
        }
    }

    @Test
    public void theBootAdCachedAtTheLastLoginPlaysAtTheNextStartWhileLoginRuns() throws Exception {
        // A small file at filesDir/ZhBoot/boot.mp4, the local file the launcher's video view is
        // checked to open below.
        File cached = new File(RuntimeEnvironment.getApplication().getFilesDir(), "ZhBoot/boot.mp4");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[]{1, 2, 3});
        // The boot ad saved at the last login, with its video URL ending in boot.mp4 and a time of
        // 3 s.
        SPUtils.getInstance().put("bootAdJson",
                "{\"videoUrl\": \"/ZHGXTV/Public/videos/boot.mp4\", \"imgs\": [], \"time\": 3, \"forceTime\": -1, \"noShowTime\": 0}");
        try (HotelServer server = HotelScreens.startServer(folder.newFolder("store"))) {
            LancherActivity launcher = Robolectric.buildActivity(LancherActivity.class).setup().get();
            IjkVideoView video = launcher.findViewById(R.id.ijk_video);
            // The launcher plays the cached local file, not the server URL.
            assertEquals(Uri.fromFile(cached), video.getVideoUri());
            HotelScreens.await(video::isPlaying);
            // The progress text starts at the ad's 3 s time.
            assertEquals("3秒", ((TextView) launcher.findViewById(R.id.tv_progress)).getText().toString());
            // Login reaches the server while the ad is still playing.
            HotelScreens.await(() -> server.last("app_operation/login") != null);

            // the ad ends after its time; the refused login leaves the launcher asking for a code
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
            // The dialog is polled for, because the refused login result arrives in the
            // background.
            HotelScreens.await(() -> ShadowDialog.getLatestDialog() instanceof AuthenticatorDialog);
            // After its time the ad video has stopped.
            assertFalse(video.isPlaying());
        }
    }
}
