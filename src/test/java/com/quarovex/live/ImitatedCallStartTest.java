package com.quarovex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.net.Uri;
import android.os.Looper;
import android.view.TextureView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.common.architecture.base.ContainerActivity;
import com.quarovex.live.data.im.IMLiveUserWrapper;
import com.quarovex.live.module.common.CommonContainerActivity;
import com.quarovex.live.module.login.register.RegisterActivity;
import com.quarovex.live.module.main.MainActivity;
import com.quarovex.live.module.match.analog.ImitateAnalogCallFragment;
import com.quarovex.live.module.match.strategy.StrategyCountdownDialog;
import com.quarovex.live.module.match.strategy.StrategyLivingFragment;
import com.quarovex.live.module.member.MemberActivity2;
import com.quarovex.live.module.splash.SplashActivity;
import com.quarovex.stub.im.ImServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import unnamed.VideoPlayerBase;

/**
 * Imitated calls from the start: after sign-up the IM replacement rings the new user by itself
 * with calls from the seeded users who have a show video. She declines the first; the second she
 * answers, the strategy switch on as the seed serves it, into the strategy live room, which plays
 * the caller's show video, counts down, asks to pay and ends the call when the pay page closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ImitatedCallStartTest {

    @Test
    public void imitatedCallsRingByThemselvesAndOneIsAnsweredIntoTheStrategyRoom() throws Exception {
        System.setProperty(ImServer.SIMULATION_DELAY, "4");
        try (AppHost host = AppHost.start()) {
            StartApp.signUp((RegisterActivity) host.launch(SplashActivity.class));
            assertEquals(MainActivity.class.getName(), build(nextStartedActivity()).get().getClass().getName());

            ActivityController<CommonContainerActivity> first = ringing("Alina");
            first.get().findViewById(R.id.iv_hang_up).performClick();
            await(first.get()::isFinishing);
            assertTrue(first.get().isFinishing());
            first.pause().stop().destroy();

            ActivityController<CommonContainerActivity> second = ringing("Sofia");
            second.get().findViewById(R.id.lottie_accept).performClick();
            second.get().findViewById(R.id.lottie_accept).performClick();
            Intent living = nextStartedActivity();
            assertEquals(StrategyLivingFragment.class.getCanonicalName(), living.getStringExtra(ContainerActivity.FRAGMENT));
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            assertTrue(second.get().isFinishing());
            second.pause().stop().destroy();
            IMLiveUserWrapper sofia = (IMLiveUserWrapper) living.getBundleExtra(ContainerActivity.BUNDLE).getSerializable("bundle_data");
            assertEquals("https://cdn.example/show/sofia.mp4", sofia.getVideo());
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(sofia.getVideo())),
                    new ShadowMediaPlayer.MediaInfo(30000, 0));

            CommonContainerActivity room = ImitatedCallStartTest.<CommonContainerActivity>build(living).get();
            StrategyLivingFragment fragment = (StrategyLivingFragment) room.getSupportFragmentManager().getFragments().get(0);
            Field field = StrategyLivingFragment.class.getDeclaredField("mVideoPlayer");
            field.setAccessible(true);
            VideoPlayerBase player = (VideoPlayerBase) field.get(fragment);
            // The display gives the video view its surface, as a drawn window does.
            TextureView video = room.findViewById(R.id.texture_view);
            video.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 720, 1280);
            await(player::isPlaying);
            assertTrue(player.isPlaying());
            // A first free call: the countdown opens 5 s (the default) before the 30 s video ends, plus 1 s.
            Supplier<Fragment> countdown = () -> fragment.getChildFragmentManager().getFragments().stream()
                    .filter(StrategyCountdownDialog.class::isInstance).findFirst().orElse(null);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(24));
            assertNull(countdown.get());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            TextView left = ((StrategyCountdownDialog) countdown.get()).getDialog().findViewById(R.id.text_3);
            assertEquals("The call ends in 15s", left.getText().toString());
            // The guide counts the video's 30 s and then asks to pay: the new user is no VIP, so the member page.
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
        } finally {
            System.clearProperty(ImServer.SIMULATION_DELAY);
        }
    }

    /** The imitated call that the app opens by itself, ringing with the caller's name. */
    private static ActivityController<CommonContainerActivity> ringing(String caller) throws Exception {
        Intent intent = nextStartedActivity();
        assertEquals(ImitateAnalogCallFragment.class.getCanonicalName(), intent.getStringExtra(ContainerActivity.FRAGMENT));
        ActivityController<CommonContainerActivity> ringing = build(intent);
        TextView name = ringing.get().findViewById(R.id.tv_nickname);
        await(() -> caller.contentEquals(name.getText()));
        assertEquals(caller, name.getText().toString());
        return ringing;
    }

    @SuppressWarnings("unchecked")
    private static <T extends android.app.Activity> ActivityController<T> build(Intent intent) throws ClassNotFoundException {
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup();
    }

    /** The next activity the app starts, waiting while the replacements answer and the IM rings. */
    private static Intent nextStartedActivity() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Runs the main looper, its delayed posts included, for at most 15 s until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
