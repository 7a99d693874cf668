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
import com.quarovex.live.R;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.VideoPlayerBase;

/**
 * An imitated incoming call from Bob (call type 3, with a show video) rings with his name; Ann
 * answers (a quick second tap does nothing more), and the imitated live room plays his video.
 */
@RunWith(RobolectricTestRunner.class)
public class ImitatedCallJobTest {
    private static final String VIDEO = "https://cdn.example/bob.mp4";
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        session = new DiscoverSession();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(VIDEO)),
                new ShadowMediaPlayer.MediaInfo(30000, 0));
    }

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void imitatedCallRingsIsAnsweredAndPlays() throws Exception {
        UserInfoEntity bob = session.register("Bob");
        IMMediaCallConnectInfo call = new IMMediaCallConnectInfo();
        call.fromUin = bob.getUid();
        call.fromNickname = "Bob";
        call.callType = 3;
        call.mediaType = IMMediaCallType.VIDEO;
        call.roomId = "room-imitate";
        call.showVideo = VIDEO;
        call.source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL.name();
        // As IMViewModel opens a call of type 3.
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", IMUserFactory.createLiveWrapperUser(call, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
        bundle.putSerializable("bundle_media_call_info", call);
        CommonContainerActivity ringing = Robolectric.buildActivity(CommonContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                        .putExtra("bundle", bundle)
                        .putExtra("fragment", ImitateAnalogCallFragment.class.getCanonicalName())).setup().get();
        TextView name = ringing.findViewById(R.id.tv_nickname);
        waitUntil(() -> "Bob".contentEquals(name.getText()));
        assertEquals("Bob", name.getText().toString());

        ShadowActivity screen = shadowOf(ringing);
        ringing.findViewById(R.id.lottie_accept).performClick();
        ringing.findViewById(R.id.lottie_accept).performClick();
        Intent living = screen.getNextStartedActivity();
        assertEquals(ImitateAnalogLivingFragment.class.getCanonicalName(), living.getStringExtra(ContainerActivity.FRAGMENT));
        assertNull(screen.getNextStartedActivity());
        assertEquals(true, ringing.isFinishing());

        CommonContainerActivity room = Robolectric.buildActivity(CommonContainerActivity.class, living).setup().get();
        Field field = ImitateAnalogLivingFragment.class.getDeclaredField("mVideoPlayer");
        field.setAccessible(true);
        VideoPlayerBase player = (VideoPlayerBase) field.get(room.getSupportFragmentManager().getFragments().get(0));
        // The display gives the video view its surface, as a drawn window does.
        TextureView video = room.findViewById(R.id.texture_view);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        waitUntil(player::isPlaying);
        assertTrue(player.isPlaying());
    }

    /** Runs the main looper, its delayed posts included, while the server answers. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
