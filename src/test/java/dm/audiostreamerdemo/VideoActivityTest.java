/*
 * Opens VideoActivity by tapping the first row of a launcher list. It checks that the player gets
 * the row's video id when the YouTube app package is installed and that a toast shows the reason
 * when it is not. It also checks that the favorite toggle is stored and shows in the launcher's
 * favorites after a pause and resume, and that the back button finishes the screen. assertShows is
 * shared with the audio list tests.
 */
package dm.audiostreamerdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubePlayerView;

import dm.audiostreamerdemo.activity.MainActivity;
import dm.audiostreamerdemo.activity.VideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    /**
     * The controller is kept, not just the activity, so the tests can pause and resume the
     * launcher and make onResume reload the favorites.
     */
    private ActivityController<MainActivity> launcher;

    @Before
    public void startLauncher() {
        launcher = Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void playerIsHandedTheRowsVideoId() {
        PackageInfo youtubeApp = new PackageInfo();
        youtubeApp.packageName = "com.google.android.youtube";
        // With this package installed in the shadow package manager, the player is expected to
        // start and show the loaded video id in its first child TextView.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(youtubeApp);
        YouTubePlayerView player = openFrom(R.id.ghazalList).findViewById(R.id.youtube_view);
        assertEquals("Xq3Rb7kLm2A", ((TextView) player.getChildAt(0)).getText().toString());
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void failedPlayerStartShowsTheReason() {
        openFrom(R.id.ghazalList);
        // Without that package, the failure reason SERVICE_MISSING reaches the toast.
        assertEquals("Error initializing the YouTube player: SERVICE_MISSING", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void favoriteToggleIsStoredAndListed() {
        ImageView favorite = openFrom(R.id.ghazalList).findViewById(R.id.favorite_button);
        assertShows(R.drawable.unfav_icon, favorite);
        favorite.performClick();
        assertShows(R.drawable.fav_icon, favorite);
        // A newly opened screen for the same row shows the saved state, so the icon comes from the
        // database, not from the first screen's fields.
        assertShows(R.drawable.fav_icon, openFrom(R.id.ghazalList).findViewById(R.id.favorite_button));

        launcher.pause().resume();
        // Pausing and resuming reruns MainActivity.onResume, which rebuilds the favorites adapter.
        // Idling lets the list lay out, so getChildAt(0) returns a row.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView favorites = launcher.get().findViewById(R.id.favoritesList);
        assertEquals(1, favorites.getAdapter().getItemCount());
        assertEquals("Hazaron Khwahishen Aisi", LauncherTest.text(favorites.getChildAt(0), R.id.ghazalName));
        VideoActivity saved = openFrom(R.id.favoritesList);
        // The favorite row must start VideoActivity with the same id, name and url that the video
        // row sent.
        assertEquals(1, saved.getIntent().getIntExtra("ghazalId", 0));
        assertEquals("Hazaron Khwahishen Aisi", saved.getIntent().getStringExtra("ghazalName"));
        assertEquals("Xq3Rb7kLm2A", saved.getIntent().getStringExtra("ghazalUrl"));
        assertShows(R.drawable.fav_icon, saved.findViewById(R.id.favorite_button));

        // favorite still belongs to the first screen, so this click removes the stored row.
        favorite.performClick();
        assertShows(R.drawable.unfav_icon, favorite);
        launcher.pause().resume();
        // Only the adapter's count is read here, so no layout pass is needed after the resume.
        assertEquals(0, ((RecyclerView) launcher.get().findViewById(R.id.favoritesList)).getAdapter().getItemCount());
    }

    @Test
    public void backButtonClosesTheScreen() {
        VideoActivity video = openFrom(R.id.ghazalList);
        video.findViewById(R.id.backBtn).performClick();
        assertTrue(video.isFinishing());
    }

    /** Taps the first row of a launcher list and starts the screen it asks for. */
    private VideoActivity openFrom(int listId) {
        ((RecyclerView) launcher.get().findViewById(listId)).getChildAt(0).performClick();
        Intent intent = shadowOf(launcher.get()).getNextStartedActivity();
        return Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
    }

    static void assertShows(int drawableId, ImageView view) {
        // getCreatedFromResId gives the resource the drawable was loaded from, so icons are
        // compared by resource id.
        assertEquals(drawableId, shadowOf(view.getDrawable()).getCreatedFromResId());
    }
}
