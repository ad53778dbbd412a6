/*
 * Lists audio ghazals, and each row has play, play/pause and stop controls that all drive one
 * MediaPlayer shared by the whole adapter. The constructor takes the item list from the first
 * response's first data entry, and onBindViewHolder fills each row and attaches its listeners. A
 * click prepares the shared player with the row's URL on a background AsyncTask. Its onPostExecute
 * then pauses or starts the track, shows the row's player bar and calls updateSeekBar, whose
 * Handler loop refreshes the seek bar and countdown every second. The click handlers coordinate
 * through the fields flag and oldPos.
 */
package dm.audiostreamerdemo.adapter;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import dm.audiostreamerdemo.R;
import dm.audiostreamerdemo.responce_model.audio_ghazal_model.AudioGhazalsList;
import dm.audiostreamerdemo.responce_model.audio_ghazal_model.AudioGhazalsList_;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class AudioGhazalListAdapter extends RecyclerView.Adapter<AudioGhazalListAdapter.AudioGhazalListViewHolder> implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener {

    /**
     * The audio ghazal entries, one per row. updateResults appends to this same list object.
     */
    private final List<AudioGhazalsList_> data;
    private Context context;
    private MediaPlayer mediaPlayer;
    /**
     * True when the next click should begin a fresh track. It turns false once a track starts, and
     * true again on stop, on a switch to another row, or on a failed load.
     */
    private Boolean flag = true;
    private SeekBar seekBar;
    /**
     * Duration in ms of the prepared track, read in onPostExecute and used for the seek target and
     * the percent maths.
     */
    private int mediaFileLength;
    /**
     * Milliseconds left to play, shown as the countdown. It is set from duration minus position,
     * and each seek bar tick lowers it by 1000.
     */
    private int realtimeLength;
    private TextView textTimer;
    private ImageView ivPlay, ivStop;
    private RelativeLayout playerBar;
    /**
     * pos is the row last clicked through ivPlay, and oldPos is the row whose track the shared
     * player holds.
     */
    int pos, oldPos;
    /**
     * Runs the seek bar loop on the looper of the thread that built the adapter. Each
     * updateSeekBar call clears it first.
     */
    final Handler handler = new Handler();


    /**
     * Keeps only the audio list inside the first response's first data entry, so an empty list at
     * either level makes get(0) throw.
     */
    public AudioGhazalListAdapter(Context context, List<AudioGhazalsList> data) {
        this.data = data.get(0).getData().get(0).getAudioGhazalsList();
        this.context = context;
    }

    @NonNull
    @Override
    public AudioGhazalListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_ghazal_list_item_layout, parent, false);
        return new AudioGhazalListAdapter.AudioGhazalListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull AudioGhazalListViewHolder holder, int position) {
        holder.ghazalName.setText(data.get(position).getGhazalName());
        holder.ghazalSinger.setText(data.get(position).getGhazalSinger());
        // Progress runs from 0 to 99, matching the percent that updateSeekBar computes.
        holder.seekBar.setMax(99);

        // The division runs before the multiplication, so for 250050 ms at progress 40 the target
        // is 2500 * 40 = 100000 ms. Returning false lets the SeekBar still handle the touch
        // itself.
        holder.seekBar.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                if (mediaPlayer.isPlaying()) {
                    SeekBar sb = (SeekBar) v;
                    int playPositionInMillisecconds = (mediaFileLength / 100) * sb.getProgress();
                    mediaPlayer.seekTo(playPositionInMillisecconds);
                    realtimeLength = mediaFileLength - playPositionInMillisecconds;
                    // Minutes and zero-padded seconds, so 125000 ms shows as "2:05".
                    holder.textTimer.setText(String.format("%d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(realtimeLength),
                            TimeUnit.MILLISECONDS.toSeconds(realtimeLength) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(realtimeLength))));
                }
                return false;
            }
        });

        holder.ivPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the row's index at click time, because the bind-time position can be stale
                // by then.
                pos = holder.getAdapterPosition();
                final ProgressDialog mDialog = new ProgressDialog(context);

                // Another item is playing: stop it, then handle this click again for the new item,
                // which plays it; this call has nothing left to do.
                if (mediaPlayer.isPlaying() && oldPos != pos) {
                    holder.playerBar.setVisibility(View.GONE);
                    flag = true;
                    holder.btn_play_pause.setImageResource(R.drawable.play_icon);
                    holder.ivPlay.setImageResource(R.drawable.play_icon);
                    mediaPlayer.stop();
                    notifyItemChanged(oldPos);
                    onClick(view);
                    return;
                }

                // With nothing started, this row takes ownership, and a fresh player replaces the
                // old one so that setDataSource below runs on an idle player.
                if (flag) {
                    oldPos = pos;

                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                }

                // prepare blocks, so setDataSource and prepare run off the main thread while the
                // dialog shows. The result string is empty on success and holds the exception text
                // on failure.
                AsyncTask<String, String, String> player = new AsyncTask<String, String, String>() {

                    @Override
                    protected void onPreExecute() {
                        mDialog.setMessage("Please wait");
                        mDialog.show();
                    }

                    @Override
                    protected String doInBackground(String... strings) {
                        String url = strings[0];

                        try {
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.prepare();

                        } catch (IllegalStateException e) {
                            // The player already holds this row's track: onPostExecute pauses or
                            // resumes it.
                        } catch (Exception e) {
                            return e.toString();
                        }
                        return "";
                    }

                    @Override
                    protected void onPostExecute(String s) {
                        // A failed load leaves nothing playing, so flag goes back to true and the
                        // next click starts over.
                        if (!s.isEmpty()) {
                            flag = true;
                            mDialog.dismiss();
                            Toast.makeText(context, "Could not play this ghazal: " + s, Toast.LENGTH_LONG).show();
                            return;
                        }
                        mediaFileLength = mediaPlayer.getDuration();
                        // The remaining-time countdown goes on from the current position.
                        realtimeLength = mediaFileLength - mediaPlayer.getCurrentPosition();

                        // A repeat click on the owning row toggles playback. A playing track
                        // pauses, and a paused or newly prepared one starts and shows the row's
                        // player bar.
                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            holder.ivPlay.setImageResource(R.drawable.play_icon);
                            holder.btn_play_pause.setImageResource(R.drawable.play_icon);

                        } else {

                            mediaPlayer.start();
                            holder.ivPlay.setImageResource(R.drawable.pause_icon);
                            holder.btn_play_pause.setImageResource(R.drawable.pause_icon);

                            holder.playerBar.setVisibility(View.VISIBLE);
                            flag = false;
                        }
                        // Called in both branches so the bar shows the current percent. The loop
                        // keeps going only while the track plays.
                        updateSeekBar(holder);
                        mDialog.dismiss();
                    }
                };
                // A track paused on another row gives way to this row's; this row's own paused
                // track is kept and resumed.
                if (!mediaPlayer.isPlaying() && oldPos != pos) {
                    // Releasing here drops the other row's paused track before this row's URL is
                    // loaded.
                    mediaPlayer.release();
                    oldPos = pos;
                    mediaPlayer = new MediaPlayer();
                }
                // The URL comes from the click-time position, so the right item loads even after
                // the list has shifted.
                player.execute(data.get(pos).getGhazalUrl());

            }
        });

        // Follows the same prepare-then-toggle flow as ivPlay, but uses a local curPos and does
        // not re-dispatch the click. When it stops another row's track, it hides the bar with
        // INVISIBLE rather than GONE.
        holder.btn_play_pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curPos = holder.getAdapterPosition();
                final ProgressDialog mDialog = new ProgressDialog(context);

                // Stopping another row's track resets flag, which lets the next block replace the
                // player for this row.
                if (mediaPlayer.isPlaying() && oldPos != curPos) {
                    holder.playerBar.setVisibility(View.INVISIBLE);
                    flag = true;
                    holder.btn_play_pause.setImageResource(R.drawable.play_icon);
                    holder.ivPlay.setImageResource(R.drawable.play_icon);
                    mediaPlayer.stop();
                }

                if (curPos != oldPos && flag) {
                    // Records the id of the item that is about to get the new player.
                    lastGhazalId = data.get(curPos).getGhazalId();
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                }

                AsyncTask<String, String, String> playAudio = new AsyncTask<String, String, String>() {
                    @Override
                    protected void onPreExecute() {
                        mDialog.setMessage("Please wait");
                        mDialog.show();
                    }

                    @Override
                    protected String doInBackground(String... strings) {
                        String url = strings[0];
                        try {
                            mediaPlayer.setDataSource(url);
                            mediaPlayer.prepare();
                        } catch (IllegalStateException ignored) {

                        } catch (Exception e) {
                            return e.toString();
                        }
                        return "";
                    }


                    @Override
                    protected void onPostExecute(String s) {
                        if (!s.isEmpty()) {
                            flag = true;
                            mDialog.dismiss();
                            Toast.makeText(context, "Could not play this ghazal: " + s, Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Duration and position are read after preparation, so the countdown
                        // starts from wherever a resumed track stopped.
                        mediaFileLength = mediaPlayer.getDuration();
                        realtimeLength = mediaFileLength - mediaPlayer.getCurrentPosition();

                        if (mediaPlayer.isPlaying()) {
                            mediaPlayer.pause();
                            holder.btn_play_pause.setImageResource(R.drawable.play_icon);
                            holder.ivPlay.setImageResource(R.drawable.play_icon);
                        } else {
                            // Resumes the paused track on the same player.
                            mediaPlayer.start();
                            holder.btn_play_pause.setImageResource(R.drawable.pause_icon);
                            holder.ivPlay.setImageResource(R.drawable.pause_icon);
                            holder.playerBar.setVisibility(View.VISIBLE);
                            flag = false;

                        }
                        updateSeekBar(holder);
                        mDialog.dismiss();
                    }
                };
                playAudio.execute(data.get(curPos).getGhazalUrl());

            }
        });

        holder.ivStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curPos = holder.getAdapterPosition();
                // Acts only on the row that owns a started track. A stop from any other row, or
                // when nothing has started, does nothing.
                if (!flag && oldPos == curPos) {

                    mediaPlayer.stop();
                    holder.playerBar.setVisibility(View.GONE);
                    flag = true;
                    holder.ivPlay.setImageResource(R.drawable.play_icon);
                    oldPos = 0;
                }
            }
        });

        // The first bind creates the shared player with this adapter's buffering and completion
        // listeners; later binds keep it, so a bind during playback leaves the track alone. Clicks
        // only come from bound rows, so the player exists before any listener above runs.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
        }

    }

    /**
     * Appends the results and announces only the new range, so existing rows are not rebound. For
     * example, with 10 rows and 5 results, positions 10 to 14 are inserted.
     */
    public void updateResults(List<AudioGhazalsList_> results) {
        int startPosition = data.size();
        for (int i = 0; i < results.size(); i++) {
            data.add(results.get(i));
        }
        notifyItemRangeInserted(startPosition, results.size());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Id of the item last chosen through the in-bar play/pause button when that button made a new
     * player.
     */
    private int lastGhazalId = 0;

    /**
     * The percent is the played share of the duration. For example, 30000 / 120000 * 100 = 25.
     * While playing, it re-posts itself every 1000 ms, and each tick counts realtimeLength down by
     * 1000 ms. A call first drops the pending tick, so one loop runs, for the latest row.
     */
    private void updateSeekBar(AudioGhazalListViewHolder holder) {
        handler.removeCallbacksAndMessages(null);
        // The float cast keeps the fraction, so 30000 / 120000 gives 0.25 rather than integer 0.
        int percent = (int) (((float) mediaPlayer.getCurrentPosition() / mediaFileLength) * 100);
        holder.seekBar.setProgress(percent);

        if (mediaPlayer.isPlaying()) {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The recursive call schedules the next tick and redraws the bar before this
                    // tick lowers the countdown.
                    updateSeekBar(holder);
                    realtimeLength = realtimeLength - 1000;
                    holder.textTimer.setText(String.format("%d:%02d",
                            TimeUnit.MILLISECONDS.toMinutes(realtimeLength),
                            TimeUnit.MILLISECONDS.toSeconds(realtimeLength) -
                                    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(realtimeLength))));
                }
            };
            handler.postDelayed(runnable, 1000);
        }

    }

    /**
     * The buffering and completion callbacks are registered on the player but do nothing.
     */
    @Override
    public void onBufferingUpdate(MediaPlayer mediaPlayer, int i) {

    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {

    }

    /**
     * Holds each row's views, looked up once per inflated row. Every row has its own player bar,
     * seek bar and timer, and the click handlers update the one that belongs to their row.
     */
    public class AudioGhazalListViewHolder extends RecyclerView.ViewHolder {
        TextView ghazalName, ghazalSinger;
        ImageView ivPlay, btn_play_pause, ivStop;
        SeekBar seekBar;
        TextView textTimer;
        RelativeLayout playerBar;

        public AudioGhazalListViewHolder(View itemView) {
            super(itemView);
            ghazalName = itemView.findViewById(R.id.ghazalName);
            ghazalSinger = itemView.findViewById(R.id.ghazalSinger);
            ivPlay = itemView.findViewById(R.id.ivPlay);
            ivStop = itemView.findViewById(R.id.ivStop);
            btn_play_pause = itemView.findViewById(R.id.btn_play_pause);
            playerBar = itemView.findViewById(R.id.playerBar);
            seekBar = itemView.findViewById(R.id.seekbar);
            textTimer = itemView.findViewById(R.id.textTimer);
        }
    }
}
