/*
 * Exercises the launcher's audio ghazal list under Robolectric by tapping row buttons and checking
 * which shadow MediaPlayer is started, the icons, the player bar, the remaining-time label and the
 * seek bar. The setup registers media for two urls, records every player that is created, and runs
 * AsyncTask work inline. After that, a tap followed by idling the main looper finishes preparing
 * the stream. The playing and started helpers read player state from the shadow.
 */
package dm.audiostreamerdemo;

import static dm.audiostreamerdemo.VideoActivityTest.assertShows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import dm.audiostreamerdemo.activity.MainActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioGhazalListAdapterTest {

    /**
     * The tests expect rows 0, 1 and 2 of the bundled audio list to stream these three urls, in
     * that order.
     */
    private static final String FIRST_URL = "https://www.soundhelix.com/examples/mp3/SoundHelix-Song-1.mp3";
    private static final String SECOND_URL = "https://www.soundhelix.com/examples/mp3/SoundHelix-Song-2.mp3";

    /**
     * No media info is registered for this url; only the failure test uses it, after adding an
     * exception for it.
     */
    private static final String THIRD_URL = "https://www.soundhelix.com/examples/mp3/SoundHelix-Song-3.mp3";

    private final List<MediaPlayer> players = new ArrayList<>();
    private RecyclerView list;

    @Before
    public void startLauncher() {
        // The tracks are 2:05 long; the background part of each task runs as soon as it is started.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(FIRST_URL), new ShadowMediaPlayer.MediaInfo(125000, 0));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SECOND_URL), new ShadowMediaPlayer.MediaInfo(125000, 0));
        // Runs for each MediaPlayer that is created, so players keeps them all in creation order,
        // released ones included, and playing() filters them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            // As on a device, a call in the wrong state throws or fails.
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() runs create, start and resume. The list view is looked up once, and rows are
        // fetched again through row() each time.
        list = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.audioGhazalList);
    }

    @Test
    public void playButtonStreamsTheRowThenPauses() {
        tap(0, R.id.ivPlay);
        MediaPlayer player = playing(FIRST_URL);
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.playerBar).getVisibility());
        assertShows(R.drawable.pause_icon, row(0).findViewById(R.id.ivPlay));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // 60 s into a 125 s track, 125 - 60 = 65 s remain, which shows as 1:05.
        assertEquals("1:05", LauncherTest.text(row(0), R.id.textTimer));
        SeekBar seekBar = row(0).findViewById(R.id.seekbar);
        // 60000 out of 125000 ms is 48 percent, so the bar's progress is expected in percent of
        // the duration.
        assertEquals(48, seekBar.getProgress());
        seekBar.setProgress(40);
        // With progress 40, meaning 40 percent of 125000 ms, the player is expected at 50000 ms
        // after this touch, and the label at 125000 - 50000 = 75000 ms, which is 1:15.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(50000, player.getCurrentPosition());
        assertEquals("1:15", LauncherTest.text(row(0), R.id.textTimer));

        tap(0, R.id.ivPlay);
        assertFalse(player.isPlaying());
        assertShows(R.drawable.play_icon, row(0).findViewById(R.id.ivPlay));

        // A second tap within the second resumes the same player, with one timer running.
        tap(0, R.id.ivPlay);
        assertEquals(player, playing(FIRST_URL));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The expected label is worked out from the real position, because the exact position
        // after resuming depends on timing. For example, left = 65000 gives 65000 / 60000 = 1 and
        // 65 % 60 = 5, which is 1:05.
        int left = 125000 - player.getCurrentPosition();
        assertEquals(String.format("%d:%02d", left / 60000, left / 1000 % 60), LauncherTest.text(row(0), R.id.textTimer));
    }

    @Test
    public void barPausesAndResumesAndStopHidesIt() {
        tap(0, R.id.ivPlay);
        MediaPlayer player = playing(FIRST_URL);
        // Three seconds of play make the check below (position at least 3000 ms) show that
        // resuming continues the track rather than restarting it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        tap(0, R.id.btn_play_pause);
        assertFalse(player.isPlaying());
        assertShows(R.drawable.play_icon, row(0).findViewById(R.id.btn_play_pause));

        tap(0, R.id.btn_play_pause);
        assertEquals(player, playing(FIRST_URL));
        assertTrue(player.getCurrentPosition() >= 3000);
        assertShows(R.drawable.pause_icon, row(0).findViewById(R.id.btn_play_pause));

        tap(0, R.id.ivStop);
        assertFalse(player.isPlaying());
        assertEquals(View.GONE, row(0).findViewById(R.id.playerBar).getVisibility());
        assertShows(R.drawable.play_icon, row(0).findViewById(R.id.ivPlay));
    }

    @Test
    public void playOnAnotherRowStopsTheFirstTrack() {
        tap(0, R.id.ivPlay);
        MediaPlayer first = playing(FIRST_URL);
        tap(1, R.id.ivPlay);
        // The END state shows that the first player was released, not only paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        MediaPlayer second = playing(SECOND_URL);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(second.isPlaying());
        // Two seconds into the 125 s track, 123 s remain, which shows as 2:03.
        assertEquals("2:03", LauncherTest.text(row(1), R.id.textTimer));
        assertEquals(View.VISIBLE, row(1).findViewById(R.id.playerBar).getVisibility());

        tap(1, R.id.ivStop);
        assertFalse(second.isPlaying());

        // A track paused on one row gives way to another row's, which a second tap pauses.
        tap(0, R.id.ivPlay);
        MediaPlayer paused = playing(FIRST_URL);
        tap(0, R.id.ivPlay);
        tap(1, R.id.ivPlay);
        // The paused player is released too, just like one that is playing.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(paused).getState());
        MediaPlayer third = playing(SECOND_URL);
        tap(1, R.id.ivPlay);
        assertFalse(third.isPlaying());
    }

    @Test
    public void failedStreamIsReportedAndNotPlayed() {
        // From now on, setting this url as the data source throws this IOException. The toast is
        // expected to carry the exception's toString.
        ShadowMediaPlayer.addException(DataSource.toDataSource(THIRD_URL), new IOException("unreachable"));
        tap(2, R.id.ivPlay);
        assertTrue(players.stream().noneMatch(AudioGhazalListAdapterTest::started));
        // getLatestDialog must return a dialog, so a dialog is expected to have been shown and
        // then dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Could not play this ghazal: java.io.IOException: unreachable", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, row(2).findViewById(R.id.playerBar).getVisibility());
        assertShows(R.drawable.play_icon, row(2).findViewById(R.id.ivPlay));
    }

    /** The one player that is playing, checked to be streaming the given url. */
    private MediaPlayer playing(String url) {
        List<MediaPlayer> playing = players.stream().filter(AudioGhazalListAdapterTest::started).collect(Collectors.toList());
        // Exactly one player may be in STARTED at a time; a second one would fail here.
        assertEquals(1, playing.size());
        assertEquals(DataSource.toDataSource(url), shadowOf(playing.get(0)).getDataSource());
        return playing.get(0);
    }

    /** Read from the shadow, since a released player throws on isPlaying. */
    private static boolean started(MediaPlayer player) {
        return shadowOf(player).getState() == ShadowMediaPlayer.State.STARTED;
    }

    private void tap(int position, int viewId) {
        row(position).findViewById(viewId).performClick();
        // Idling runs the work the click posted to the main thread, so assertions see its result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        // Goes through LauncherTest.row, which scrolls first so that the row is bound.
        return LauncherTest.row(list, position);
    }
}
