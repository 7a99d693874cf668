/*
 * A single Robolectric test of an imitated incoming video call. setUp resets the app-wide click
 * throttle through reflection and registers the show video with ShadowMediaPlayer. The test turns
 * the config's strategy switch off and opens the ringing screen with ring(). It then taps accept
 * twice, builds the living room from the one intent that was started, hands the video view a
 * surface, and waits for the player to run. waitUntil() advances the main looper and sleeps so
 * background replies can arrive; it never fails by itself, so every wait is followed by an assert.
 */
package com.quarovex.live.module.match.analog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.TextureView;
import android.widget.TextView;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.common.architecture.base.ContainerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarovex.live.R;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.ClickThrottle;
import unnamed.VideoPlayerBase;

/**
 * An imitated incoming call from Bob (call type 3, with a show video) rings with his name; with
 * the strategy switch off, Ann answers (a quick second tap does nothing more), and the imitated
 * live room plays his video. ImitatedCallStartTest answers one with the switch on.
 */
@RunWith(RobolectricTestRunner.class)
public class ImitatedCallJobTest {
    /**
     * The same URL is registered with ShadowMediaPlayer in setUp and passed as the call's show
     * video, so the player can prepare it.
     */
    private static final String VIDEO = "https://cdn.example/bob.mp4";
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        // The app-wide click window outlives a test; the clock starts again with the next one.
        Field app = ClickThrottle.class.getDeclaredField("APP");
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        app.setAccessible(true);
        last.setAccessible(true);
        // lastClickTime on the static APP instance is set to -1000, far before the first tap of
        // this test, so a click time left over from an earlier test cannot swallow that tap.
        last.setLong(app.get(null), -1000);
        session = new DiscoverSession();
        // MediaInfo(30000, 0) gives the video a 30 000 ms duration and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(VIDEO)),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void imitatedCallRingsIsAnsweredAndPlays() throws Exception {
        // With the strategy switch off (the seed has it on), an answered call plays in the imitated room.
        Gson gson = new Gson();
        // The stored config is round-tripped through JSON so that only strategyVideoSwtich changes
        // and every other field stays as saved.
        JsonObject config = gson.toJsonTree(LocalDataSourceImpl.getInstance().getUserConfig()).getAsJsonObject();
        config.addProperty("strategyVideoSwtich", "0");
        LocalDataSourceImpl.getInstance().setUserConfig(gson.fromJson(config, UserConfigResponse.class));
        UserInfoEntity bob = session.register("Bob");
        CommonContainerActivity ringing = ring(bob.getUid(), "Bob", VIDEO).get();

        ShadowActivity screen = shadowOf(ringing);
        ringing.findViewById(R.id.lottie_accept).performClick();
        // The second tap falls inside the throttle window; the asserts below expect exactly one
        // started activity.
        ringing.findViewById(R.id.lottie_accept).performClick();
        Intent living = screen.getNextStartedActivity();
        assertEquals(ImitateAnalogLivingFragment.class.getCanonicalName(), living.getStringExtra(ContainerActivity.FRAGMENT));
        assertNull(screen.getNextStartedActivity());
        // Answering also finishes the ringing screen.
        assertEquals(true, ringing.isFinishing());

        // The room is built from the very intent the ringing screen started.
        CommonContainerActivity room = Robolectric.buildActivity(CommonContainerActivity.class, living).setup().get();
        Field field = ImitateAnalogLivingFragment.class.getDeclaredField("mVideoPlayer");
        field.setAccessible(true);
        // The player is read by reflection from the first fragment in the room's fragment manager.
        VideoPlayerBase player = (VideoPlayerBase) field.get(room.getSupportFragmentManager().getFragments().get(0));
        // The display gives the video view its surface, as a drawn window does.
        TextureView video = room.findViewById(R.id.texture_view);
        // A new SurfaceTexture with a 720 by 1280 size is given straight to the view's listener.
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        waitUntil(player::isPlaying);
        assertTrue(player.isPlaying());
    }

    /** Opens the ringing screen of an imitated call (type 3) as IMViewModel opens one. */
    private ActivityController<CommonContainerActivity> ring(long uid, String nickname, String showVideo) throws InterruptedException {
        // callType 3 makes this an imitated call, and the show video URL goes with it.
        IMMediaCallConnectInfo call = new IMMediaCallConnectInfo();
        call.fromUin = uid;
        call.fromNickname = nickname;
        call.callType = 3;
        call.mediaType = IMMediaCallType.VIDEO;
        call.roomId = "room-imitate";
        call.showVideo = showVideo;
        call.source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL.name();
        Bundle bundle = new Bundle();
        // The call info travels twice: once wrapped as the live user, and once as itself.
        bundle.putSerializable("bundle_data", IMUserFactory.createLiveWrapperUser(call, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
        bundle.putSerializable("bundle_media_call_info", call);
        ActivityController<CommonContainerActivity> ringing = Robolectric.buildActivity(CommonContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                        .putExtra("bundle", bundle)
                        .putExtra("fragment", ImitateAnalogCallFragment.class.getCanonicalName())).setup();
        TextView name = ringing.get().findViewById(R.id.tv_nickname);
        // The nickname is filled in asynchronously, so the test waits for it before returning the
        // controller.
        waitUntil(() -> nickname.contentEquals(name.getText()));
        assertEquals(nickname, name.getText().toString());
        return ringing;
    }

    /** Runs the main looper, its delayed posts included, while the server answers. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds, each advancing the main looper by 50 ms and sleeping 20 ms of real
        // time for other threads. That caps a wait at 5 s of looper time and about 2 s of wall
        // time, and a timeout returns silently.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
