package dm.audiostreamerdemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.Gson;

import dm.audiostreamerdemo.R;
import dm.audiostreamerdemo.adapter.AudioGhazalListAdapter;
import dm.audiostreamerdemo.adapter.FavoritesListAdapter;
import dm.audiostreamerdemo.adapter.GhazalListAdapter;
import dm.audiostreamerdemo.adapter.LyricsListAdapter;
import dm.audiostreamerdemo.data.FavoriteDbHelper;
import dm.audiostreamerdemo.responce_model.audio_ghazal_model.AudioGhazalsList;
import dm.audiostreamerdemo.responce_model.ghazal_model.GhazalList;
import dm.audiostreamerdemo.responce_model.lyrics_model.LyricsList;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

/**
 * The launcher: lists the ghazal videos, the audio ghazals, the lyrics and the favorites. The
 * catalogue is read from the JSON files in assets, which hold the server's responses.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showList(R.id.ghazalList, new GhazalListAdapter(this, readResponse("ghazals.json", GhazalList.class)));
        showList(R.id.audioGhazalList, new AudioGhazalListAdapter(this, readResponse("audio_ghazals.json", AudioGhazalsList.class)));
        showList(R.id.lyricsList, new LyricsListAdapter(this, readResponse("lyrics.json", LyricsList.class)));
    }

    /**
     * Reads the favorites again each time the screen shows, so one saved in VideoActivity is
     * listed on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try (FavoriteDbHelper favoriteDbHelper = new FavoriteDbHelper(this)) {
            showList(R.id.favoritesList, new FavoritesListAdapter(this, favoriteDbHelper.getAllFavorites()));
        }
    }

    private void showList(int recyclerViewId, RecyclerView.Adapter<?> adapter) {
        RecyclerView recyclerView = findViewById(recyclerViewId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The adapters take a list of responses and show the first one.
     */
    private <T> List<T> readResponse(String assetName, Class<T> responseType) {
        try (Reader reader = new InputStreamReader(getAssets().open(assetName), StandardCharsets.UTF_8)) {
            return Collections.singletonList(new Gson().fromJson(reader, responseType));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + assetName, e);
        }
    }
}
