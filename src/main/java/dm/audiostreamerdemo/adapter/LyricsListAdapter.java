/*
 * Lists ghazal lyrics, showing each item's name and singer. Tapping a row opens
 * LyricsDetailActivity with the item's id, name, singer and full lyrics text passed as extras.
 * updateResults appends later pages to the same list.
 */
package dm.audiostreamerdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dm.audiostreamerdemo.R;
import dm.audiostreamerdemo.activity.LyricsDetailActivity;
import dm.audiostreamerdemo.responce_model.lyrics_model.LyricsList;
import dm.audiostreamerdemo.responce_model.lyrics_model.LyricsList_;

import java.util.List;

public class LyricsListAdapter extends RecyclerView.Adapter<LyricsListAdapter.LyricsListViewHolder> {

    private final List<LyricsList_> data;
    private Context context;

    public LyricsListAdapter(Context context, List<LyricsList> data) {
        // Keeps only the lyrics list inside the first response's first data entry, so get(0)
        // throws if either list is empty.
        this.data = data.get(0).getData().get(0).getLyricsList();
        this.context = context;
    }

    @NonNull
    @Override
    public LyricsListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lyrics_list_items_layout, parent, false);
        return new LyricsListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LyricsListViewHolder holder, int position) {
        holder.ghazalName.setText(data.get(position).getGhazalName());
        holder.ghazalSinger.setText(data.get(position).getGhazalSinger());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time, so the extras match the tapped item even after
                // inserts shift the rows.
                int adapterPosition = holder.getAdapterPosition();

                Intent intent = new Intent(context, LyricsDetailActivity.class);
                // The id is passed under the key lyricsId, and the lyrics text itself rides in the
                // intent under ghazalLyrics.
                intent.putExtra("lyricsId", data.get(adapterPosition).getGhazalId());
                intent.putExtra("lyricsGhazalName", data.get(adapterPosition).getGhazalName());
                intent.putExtra("lyricsGhazalSinger", data.get(adapterPosition).getGhazalSinger());
                intent.putExtra("ghazalLyrics", data.get(adapterPosition).getGhazalLyrics());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Appends the results and announces only the new range. For example, with 8 rows and 4
     * results, positions 8 to 11 are inserted.
     */
    public void updateResults(List<LyricsList_> results) {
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

    public class LyricsListViewHolder extends RecyclerView.ViewHolder {
        TextView ghazalName, ghazalSinger;

        public LyricsListViewHolder(View itemView) {
            super(itemView);
            ghazalName = itemView.findViewById(R.id.ghazalName);
            ghazalSinger = itemView.findViewById(R.id.ghazalSinger);
        }
    }

}
