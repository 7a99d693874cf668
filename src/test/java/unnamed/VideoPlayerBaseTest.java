/*
 * Plays a URI through VideoPlayerBase on Robolectric's media player shadow and checks that
 * playback follows the activity. Playback starts from the prepared callback, stops on
 * activityPause and restarts on activityResume, and a preparation finished while paused waits for
 * the resume. The events list holds the listener calls in order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerBaseTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final Uri uri = Uri.parse("https://cdn.example/video.mp4");
    private final List<String> events = new ArrayList<>();
    private VideoPlayerBase player;

    @Before
    public void setUp() {
        // Registers a 30,500 ms duration with no preparation delay for this URI, which the shadow
        // needs in order to prepare it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, uri), new ShadowMediaPlayer.MediaInfo(30500, 0));
        player = new VideoPlayerBase();
        // As the profile screens do: play from onPrepared with resume().
        player.setOnPreparedListener(p -> {
            events.add("prepared");
            p.resume();
        });
        player.setOnPlayStartListener(() -> events.add("start"));
        player.setOnPauseListener(() -> events.add("pause"));
    }

    @Test
    public void playsWhenPreparedAndPausesWithTheActivity() {
        player.open(context, uri, null);
        // Nothing is prepared until the looper runs, so the duration reads 0 here.
        assertEquals(0, player.getDuration());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(player.isPlaying());
        assertEquals(30500, player.getDuration());
        player.activityPause();
        assertFalse(player.isPlaying());
        player.activityResume();
        assertTrue(player.isPlaying());
        assertEquals(List.of("prepared", "start", "pause", "start"), events);
    }

    @Test
    public void preparedInBackgroundWaitsForActivityResume() {
        player.activityPause();
        player.open(context, uri, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Calling resume() from the prepared callback does not start playback while the activity
        // is paused, and no start event is recorded until activityResume.
        assertFalse(player.isPlaying());

        player.activityResume();
        assertTrue(player.isPlaying());
        player.release();
        assertFalse(player.isPlaying());
        // release stops playback without adding a pause event.
        assertEquals(List.of("prepared", "start"), events);
    }
}
