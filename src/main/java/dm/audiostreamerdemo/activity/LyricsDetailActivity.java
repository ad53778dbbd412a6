package dm.audiostreamerdemo.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import dm.audiostreamerdemo.R;

/**
 * Shows one ghazal's name, singer and whole lyrics text, all taken from the extras that
 * LyricsListAdapter sends.
 */
public class LyricsDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics_detail);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.lyricsGhazalName)).setText(intent.getStringExtra("lyricsGhazalName"));
        ((TextView) findViewById(R.id.lyricsGhazalSinger)).setText(intent.getStringExtra("lyricsGhazalSinger"));
        ((TextView) findViewById(R.id.ghazalLyrics)).setText(intent.getStringExtra("ghazalLyrics"));
    }
}
