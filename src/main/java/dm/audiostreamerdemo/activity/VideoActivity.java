/*
 * Plays a video whose id, name and URL come from the launching intent, and lets the user mark it
 * as a favorite in a local database. onCreate reads the extras, binds views through init, starts
 * the YouTube player, then picks the favorite icon from checkFavorite before wiring the back
 * button. Favorite state is never cached in a field: every check, save or delete builds a new
 * FavoriteDbHelper and asks the database by vidId, so the icon follows the stored record.
 */
package dm.audiostreamerdemo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import dm.audiostreamerdemo.R;
import dm.audiostreamerdemo.data.FavoriteDbHelper;
import dm.audiostreamerdemo.responce_model.ghazal_model.GhazalList_;

public class VideoActivity
  extends YouTubeBaseActivity
  implements View.OnClickListener
{
  ImageView favBtn;
  private GhazalList_ favorite;
  private FavoriteDbHelper favoriteDbHelper;
  int vidId;
  String vidName;
  String vidURL;
  YouTubePlayerView youTubePlayerView;
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_videos);
    Intent intent = getIntent();
    this.vidURL = intent.getStringExtra("ghazalUrl");
    this.vidName = intent.getStringExtra("ghazalName");
    // vidId falls back to 0 when the extra is missing, so every such launch reads and writes the
    // favorite record keyed by 0.
    this.vidId = intent.getIntExtra("ghazalId", 0);
    // init must run before playYoutubeVideo and the icon choice below, since both use the views it
    // assigns.
    init();
    playYoutubeVideo();
    if (checkFavorite()) {
      this.favBtn.setImageResource(R.drawable.fav_icon);
    } else {
      this.favBtn.setImageResource(R.drawable.unfav_icon);
    }
    backButtonclick();
  }
  
  private void init()
  {
    this.youTubePlayerView = findViewById(R.id.youtube_view);
    this.favBtn = findViewById(R.id.favorite_button);
    this.favBtn.setOnClickListener(this);
  }
  
  public void onBackPressed()
  {
    super.onBackPressed();
    this.youTubePlayerView.destroyDrawingCache();
  }
  
  // Toggles the current video between favorite and not favorite
  public void onClick(View view)
  {
    if (view.getId() == R.id.favorite_button) {
      // The branch is decided by querying the database rather than by the icon currently shown, so
      // a stale icon cannot cause a duplicate insert or a missed delete.
      if (checkFavorite())
      {
        this.favoriteDbHelper = new FavoriteDbHelper(this);
        this.favoriteDbHelper.deleteFavorite(this.vidId);
        this.favBtn.setImageResource(R.drawable.unfav_icon);
      }
      else
      {
        saveFavorite();
        this.favBtn.setImageResource(R.drawable.fav_icon);
      }
    }
  }
  
  /**
   * Copies the three intent values into a new GhazalList_ and hands it to addFavorite; callers
   * check first that the id is not stored, as onClick does.
   */
  public void saveFavorite()
  {
    this.favoriteDbHelper = new FavoriteDbHelper(this);
    this.favorite = new GhazalList_();
    this.favorite.setGhazalId(this.vidId);
    this.favorite.setGhazalName(this.vidName);
    this.favorite.setGhazalUrl(this.vidURL);
    this.favoriteDbHelper.addFavorite(this.favorite);
  }
  
  public Boolean checkFavorite()
  {
    this.favoriteDbHelper = new FavoriteDbHelper(this);
    return this.favoriteDbHelper.checkIfRecordExist(this.vidId);
  }
  
  private void backButtonclick()
  {
    findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        VideoActivity.this.onBackPressed();
        VideoActivity.this.finish();
      }
    });
  }
  
  private void playYoutubeVideo()
  {
    // Initialization completes asynchronously through this listener; on failure the player_error
    // string is formatted with the result's text and shown as a long toast.
    this.youTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", new YouTubePlayer.OnInitializedListener()
    {
      public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result)
      {
        String message = String.format(VideoActivity.this.getString(R.string.player_error), result.toString());
        Toast.makeText(VideoActivity.this.getApplicationContext(), message, Toast.LENGTH_LONG).show();
      }
      
      public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored)
      {
        // loadVideo takes a video id, so the ghazalUrl extra must hold a value the player accepts
        // as one.
        player.loadVideo(VideoActivity.this.vidURL);
        // The listener only logs state changes to Logcat; seeking does nothing.
        player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener()
        {
          public void onBuffering(boolean isBuffering)
          {
            Log.d("Buffering", "b");
          }
          
          public void onPaused()
          {
            Log.d("Paused", "Paused");
          }
          
          public void onPlaying()
          {
            Log.d("Playing", "Playing");
          }
          
          public void onSeekTo(int newPositionMillis) {}
          
          public void onStopped()
          {
            Log.d("Stopped", "stopping");
          }
        });
      }
    });
  }
}
