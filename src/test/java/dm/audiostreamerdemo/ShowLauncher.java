package dm.audiostreamerdemo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dm.audiostreamerdemo.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The README's start command: starts the launcher activity as the host does and prints what each
 * of its lists shows, row by row, on a screen tall enough for every row. Not named like a test,
 * so the plain test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class ShowLauncher {

    @Test
    public void show() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] titles = {"Ghazal videos", "Audio ghazals", "Lyrics", "Favorites"};
        int[] lists = {R.id.ghazalList, R.id.audioGhazalList, R.id.lyricsList, R.id.favoritesList};
        for (int i = 0; i < lists.length; i++) {
            RecyclerView list = activity.findViewById(lists[i]);
            System.out.println(titles[i] + " (" + list.getAdapter().getItemCount() + " rows shown: " + list.getChildCount() + ")");
            for (int row = 0; row < list.getChildCount(); row++) {
                System.out.println("  " + (row + 1) + ". " + texts(list.getChildAt(row)));
            }
        }
    }

    /** The texts that a row shows, joined with " | ". */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join(" | ", texts);
    }
}
