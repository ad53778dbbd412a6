/*
 * Lists video ghazals taken from the first response's first data entry, each with its name and a
 * high-quality YouTube thumbnail that Glide loads. Tapping a row opens VideoActivity with the
 * item's id, name and URL as extras, and updateResults appends further pages of items.
 */
package dm.audiostreamerdemo.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import dm.audiostreamerdemo.R;
import dm.audiostreamerdemo.activity.VideoActivity;
import dm.audiostreamerdemo.responce_model.ghazal_model.GhazalList;
import dm.audiostreamerdemo.responce_model.ghazal_model.GhazalList_;

import java.util.List;

public class GhazalListAdapter extends RecyclerView.Adapter<GhazalListAdapter.GhazalListViewHolder> {

    private final List<GhazalList_> data;
    private Context context;


    public GhazalListAdapter(Context context, List<GhazalList> data) {
        // Unwraps the first response's first data entry, so get(0) throws if either list is empty.
        this.data = data.get(0).getData().get(0).getGhazalList();
        this.context = context;

    }

    @NonNull
    @Override
    public GhazalListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.song_list_items_layout, parent, false);
        return new GhazalListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull GhazalListViewHolder holder, int position) {
        holder.ghazalName.setText(data.get(position).getGhazalName());
        String youtubeImgUrl = "http://img.youtube.com/vi/" + data.get(position).getGhazalUrl() + "/hqdefault.jpg";

        Glide.with(holder.ghazalImg.getContext()).load(youtubeImgUrl).into(holder.ghazalImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time, so the extras match the tapped item even after
                // inserts shift the rows.
                int adapterPosition = holder.getAdapterPosition();

                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("ghazalId", data.get(adapterPosition).getGhazalId());
                intent.putExtra("ghazalName", data.get(adapterPosition).getGhazalName());
                intent.putExtra("ghazalUrl", data.get(adapterPosition).getGhazalUrl());
                context.startActivity(intent);
            }
        });

    }

    /**
     * Appends the results to the unwrapped list and announces only the new range. For example,
     * with 15 rows and 5 results, positions 15 to 19 are inserted.
     */
    public void updateResults(List<GhazalList_> results) {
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

    public class GhazalListViewHolder extends RecyclerView.ViewHolder {
        ImageView ghazalImg;
        TextView ghazalName;

        public GhazalListViewHolder(View itemView) {
            super(itemView);
            ghazalImg = itemView.findViewById(R.id.ghazalImg);
            ghazalName = itemView.findViewById(R.id.ghazalName);

        }
    }
}
