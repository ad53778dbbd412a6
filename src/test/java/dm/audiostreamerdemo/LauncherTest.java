/*
 * Starts the launcher and checks the rows bound from the bundled assets, the intents that row taps
 * start, the detail screen built from those extras, and how updateResults adds rows. The static
 * row and text helpers are also used by the other launcher tests.
 */
package dm.audiostreamerdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import dm.audiostreamerdemo.activity.LyricsDetailActivity;
import dm.audiostreamerdemo.activity.MainActivity;
import dm.audiostreamerdemo.activity.VideoActivity;
import dm.audiostreamerdemo.adapter.AudioGhazalListAdapter;
import dm.audiostreamerdemo.adapter.FavoritesListAdapter;
import dm.audiostreamerdemo.adapter.GhazalListAdapter;
import dm.audiostreamerdemo.adapter.LyricsListAdapter;
import dm.audiostreamerdemo.responce_model.audio_ghazal_model.AudioGhazalsList_;
import dm.audiostreamerdemo.responce_model.ghazal_model.GhazalList_;
import dm.audiostreamerdemo.responce_model.lyrics_model.LyricsList_;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private MainActivity launcher;

    @Before
    public void startLauncher() {
        // setup() also runs onResume, so the favorites list is bound too.
        launcher = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void showsTheBundledListsAndNoFavorites() {
        View video = row(R.id.ghazalList, 0);
        assertEquals("Hazaron Khwahishen Aisi", text(video, R.id.ghazalName));
        // Glide tags the view with its request for the thumbnail.
        assertNotNull(video.findViewById(R.id.ghazalImg).getTag());
        View audio = row(R.id.audioGhazalList, 1);
        assertEquals("Aah Ko Chahiye Ek Umr", text(audio, R.id.ghazalName));
        assertEquals("Begum Akhtar", text(audio, R.id.ghazalSinger));
        assertEquals("Mehdi Hassan", text(row(R.id.lyricsList, 1), R.id.ghazalSinger));
        // The video list is expected to have three rows, which is why the appended row below lands
        // at index 3.
        assertEquals(3, list(R.id.ghazalList).getAdapter().getItemCount());
        // Robolectric gives each test fresh app storage, so no favorite is saved yet.
        assertEquals(0, list(R.id.favoritesList).getAdapter().getItemCount());
    }

    @Test
    public void videoRowOpensItsVideo() {
        row(R.id.ghazalList, 1).performClick();
        // getNextStartedActivity pops the intent recorded by the click, and returns null if no
        // activity was started.
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("ghazalId", 0));
        assertEquals("Dil-e-Nadaan Tujhe Hua Kya Hai", intent.getStringExtra("ghazalName"));
        assertEquals("Pz8Wd4nTc1E", intent.getStringExtra("ghazalUrl"));
    }

    @Test
    public void lyricsRowShowsTheWholeLyrics() {
        row(R.id.lyricsList, 1).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // Building the detail activity from the captured intent passes it exactly the extras the
        // row set.
        LyricsDetailActivity detail = Robolectric.buildActivity(LyricsDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        assertEquals("Dil-e-Nadaan Tujhe Hua Kya Hai", text(screen, R.id.lyricsGhazalName));
        assertEquals("Mehdi Hassan", text(screen, R.id.lyricsGhazalSinger));
        // The newline inside the lyrics must come through the asset, the extras and the TextView
        // unchanged.
        assertEquals("Dil-e-nadaan tujhe hua kya hai\nAakhir is dard ki dawa kya hai", text(screen, R.id.ghazalLyrics));
    }

    @Test
    public void updateResultsAppendsRowsToEachList() {
        Gson gson = new Gson();
        // One JSON object is parsed into each list's model type, so a single set of keys has to
        // fill all four row layouts.
        String json = "{\"ghazal_id\": 9, \"ghazal_name\": \"Appended\", \"ghazal_singer\": \"Singer\", \"ghazal_url\": \"Zz9Yy8Xx7Ww\"}";
        ((GhazalListAdapter) list(R.id.ghazalList).getAdapter())
                .updateResults(Collections.singletonList(gson.fromJson(json, GhazalList_.class)));
        ((AudioGhazalListAdapter) list(R.id.audioGhazalList).getAdapter())
                .updateResults(Collections.singletonList(gson.fromJson(json, AudioGhazalsList_.class)));
        ((LyricsListAdapter) list(R.id.lyricsList).getAdapter())
                .updateResults(Collections.singletonList(gson.fromJson(json, LyricsList_.class)));
        ((FavoritesListAdapter) list(R.id.favoritesList).getAdapter())
                .updateResults(Collections.singletonList(gson.fromJson(json, GhazalList_.class)));
        // Each appended row lands at the old row count: video and audio had 3 rows, so it lands at
        // 3; lyrics had 2, so at 2; favorites had none, so at 0.
        assertEquals("Appended", text(row(R.id.ghazalList, 3), R.id.ghazalName));
        assertEquals("Appended", text(row(R.id.audioGhazalList, 3), R.id.ghazalName));
        assertEquals("Appended", text(row(R.id.lyricsList, 2), R.id.ghazalName));
        assertEquals("Appended", text(row(R.id.favoritesList, 0), R.id.ghazalName));
        // The lyrics list grows from 2 rows to 3.
        assertEquals(3, list(R.id.lyricsList).getAdapter().getItemCount());
    }

    private RecyclerView list(int listId) {
        return launcher.findViewById(listId);
    }

    private View row(int listId, int position) {
        return row(list(listId), position);
    }

    /** Scrolls the list to the row and returns the view that shows it. */
    static View row(RecyclerView list, int position) {
        // RecyclerView binds only rows it has laid out, so it scrolls and idles first. Without
        // that, findViewHolderForAdapterPosition returns null and the next line throws.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View parent, int textViewId) {
        // The id must name a TextView inside the given view, or the cast fails.
        return ((TextView) parent.findViewById(textViewId)).getText().toString();
    }
}
