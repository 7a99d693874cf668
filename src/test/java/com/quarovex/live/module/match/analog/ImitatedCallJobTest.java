package com.quarovex.live.module.match.analog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

import androidx.fragment.app.Fragment;

import com.android.im.model.mediacall.IMMediaCallConnectInfo;
import com.android.im.model.mediacall.IMMediaCallType;
import com.common.architecture.base.ContainerActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quarovex.live.R;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.data.im.IMUserFactory;
import com.quarovex.live.data.source.http.ServerProtocol;
import com.quarovex.live.data.source.http.response.UserConfigResponse;
import com.quarovex.live.data.source.http.response.UserInfoEntity;
import com.quarovex.live.data.source.local.LocalDataSourceImpl;
import com.quarovex.live.module.DiscoverSession;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.match.strategy.StrategyCountdownDialog;
import com.quarovex.live.module.match.strategy.StrategyLivingFragment;
import com.quarovex.live.module.member.MemberActivity2;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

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
import unnamed.IMDatabaseHolder;
import unnamed.VideoPlayerBase;

/**
 * An imitated incoming call from Bob (call type 3, with a show video) rings with his name; Ann
 * answers (a quick second tap does nothing more), and the imitated live room plays his video.
 * With the strategy switch on, answering asks the backend for a free call instead, and the
 * strategy live room plays the caller's show video from there, then counts the call to its end.
 */
@RunWith(RobolectricTestRunner.class)
public class ImitatedCallJobTest {
    private static final String VIDEO = "https://cdn.example/bob.mp4";
    private DiscoverSession session;

    @Before
    public void setUp() throws Exception {
        // The app-wide click window outlives a test; the clock starts again with the next one.
        Field app = ClickThrottle.class.getDeclaredField("APP");
        Field last = ClickThrottle.class.getDeclaredField("lastClickTime");
        app.setAccessible(true);
        last.setAccessible(true);
        last.setLong(app.get(null), -1000);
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
        CommonContainerActivity ringing = ring(bob.getUid(), "Bob", VIDEO).get();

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

    @Test
    public void strategyFreeCallPlaysShowVideoAndCountsDown() throws Exception {
        Gson gson = new Gson();
        JsonObject config = gson.toJsonTree(LocalDataSourceImpl.getInstance().getUserConfig()).getAsJsonObject();
        config.addProperty("strategyVideoSwtich", "1");
        LocalDataSourceImpl.getInstance().setUserConfig(gson.fromJson(config, UserConfigResponse.class));
        // The IM's store, as a connected IM session opens it: a call's end goes into the chat.
        IMDatabaseHolder.open(RuntimeEnvironment.getApplication(), session.me.getUid());
        // Seeded Alina (900001) has a show video on the backend; her call carries none.
        ActivityController<CommonContainerActivity> ringing = ring(900001, "Alina", null);
        ShadowActivity screen = shadowOf(ringing.get());
        ringing.get().findViewById(R.id.lottie_accept).performClick();
        ringing.get().findViewById(R.id.lottie_accept).performClick();
        Intent[] living = new Intent[1];
        waitUntil(() -> (living[0] = screen.getNextStartedActivity()) != null);
        assertEquals(StrategyLivingFragment.class.getCanonicalName(), living[0].getStringExtra(ContainerActivity.FRAGMENT));
        assertNull(screen.getNextStartedActivity());
        assertTrue(ringing.get().isFinishing());
        ringing.pause().stop().destroy();
        IMLiveUserWrapper alina = (IMLiveUserWrapper) living[0].getBundleExtra(ContainerActivity.BUNDLE).getSerializable("bundle_data");
        assertEquals("https://cdn.example/show/alina.mp4", alina.getVideo());
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(alina.getVideo())),
                new ShadowMediaPlayer.MediaInfo(30000, 0));

        CommonContainerActivity room = Robolectric.buildActivity(CommonContainerActivity.class, living[0]).setup().get();
        StrategyLivingFragment fragment = (StrategyLivingFragment) room.getSupportFragmentManager().getFragments().get(0);
        Field field = StrategyLivingFragment.class.getDeclaredField("mVideoPlayer");
        field.setAccessible(true);
        VideoPlayerBase player = (VideoPlayerBase) field.get(fragment);
        TextureView video = room.findViewById(R.id.texture_view);
        video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
        waitUntil(player::isPlaying);
        assertTrue(player.isPlaying());
        // A first free call: the countdown opens 5 s (the default) before the 30 s video ends, plus 1 s.
        Supplier<Fragment> countdown = () -> fragment.getChildFragmentManager().getFragments().stream()
                .filter(StrategyCountdownDialog.class::isInstance).findFirst().orElse(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(24));
        assertNull(countdown.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TextView left = ((StrategyCountdownDialog) countdown.get()).getDialog().findViewById(R.id.text_3);
        assertEquals("The call ends in 15s", left.getText().toString());
        // The guide counts the video's 30 s and then asks to pay: Ann is no VIP, so the member page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertFalse(left.getText().toString().contains("15s"));
        Intent member = shadowOf(room).getNextStartedActivity();
        assertEquals(MemberActivity2.class.getName(), member.getComponent().getClassName());
        // The countdown runs out while the member page is open: the call ends when she leaves it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(countdown.get());
        assertFalse(room.isFinishing());
        ActivityController<MemberActivity2> pay = Robolectric.buildActivity(MemberActivity2.class, member).setup();
        pay.get().finish();
        pay.pause();
        assertTrue(room.isFinishing());
    }

    /** Opens the ringing screen of an imitated call (type 3) as IMViewModel opens one. */
    private ActivityController<CommonContainerActivity> ring(long uid, String nickname, String showVideo) throws InterruptedException {
        IMMediaCallConnectInfo call = new IMMediaCallConnectInfo();
        call.fromUin = uid;
        call.fromNickname = nickname;
        call.callType = 3;
        call.mediaType = IMMediaCallType.VIDEO;
        call.roomId = "room-imitate";
        call.showVideo = showVideo;
        call.source = ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL.name();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bundle_data", IMUserFactory.createLiveWrapperUser(call, ServerProtocol.LiveVideoType.MEDIA_CALL_NORMAL));
        bundle.putSerializable("bundle_media_call_info", call);
        ActivityController<CommonContainerActivity> ringing = Robolectric.buildActivity(CommonContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CommonContainerActivity.class)
                        .putExtra("bundle", bundle)
                        .putExtra("fragment", ImitateAnalogCallFragment.class.getCanonicalName())).setup();
        TextView name = ringing.get().findViewById(R.id.tv_nickname);
        waitUntil(() -> nickname.contentEquals(name.getText()));
        assertEquals(nickname, name.getText().toString());
        return ringing;
    }

    /** Runs the main looper, its delayed posts included, while the server answers. */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
