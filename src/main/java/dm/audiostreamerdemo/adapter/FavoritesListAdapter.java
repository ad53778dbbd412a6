/*
 * Lists favourite video ghazals, each with its name and a thumbnail that Glide loads from a
 * YouTube image path built from the item's ghazalUrl value. Tapping a row opens VideoActivity with
 * the item's id, URL and name as extras, and updateResults appends more items to the list.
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
import dm.audiostreamerdemo.responce_model.ghazal_model.GhazalList_;

import java.util.List;

public class FavoritesListAdapter extends RecyclerView.Adapter<FavoritesListAdapter.FavoritesListViewHolder> {

    /**
     * The caller's list is stored as given, so updateResults also adds to that list.
     */
    private final List<GhazalList_> data;
    private Context context;


    public FavoritesListAdapter(Context context, List<GhazalList_> data) {
        this.data = data;
        this.context = context;
    }

    @NonNull
    @Override
    public FavoritesListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.favorites_list_item_layout, parent, false);
        return new FavoritesListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull FavoritesListViewHolder holder, int position) {
        holder.ghazalName.setText(data.get(position).getGhazalName());
        String youtubeImgUrl = "http://img.youtube.com/vi/" + data.get(position).getGhazalUrl() + "/0.jpg";

        Glide.with(holder.ghazalImg.getContext()).load(youtubeImgUrl).into(holder.ghazalImg);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the position at click time, so the extras match the tapped item even after
                // inserts shift the rows.
                int adapterPosition = holder.getAdapterPosition();

                // The extras keys ghazalId, ghazalUrl and ghazalName must match the names
                // VideoActivity reads.
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("ghazalId", data.get(adapterPosition).getGhazalId());
                intent.putExtra("ghazalUrl", data.get(adapterPosition).getGhazalUrl());
                intent.putExtra("ghazalName", data.get(adapterPosition).getGhazalName());
                context.startActivity(intent);
            }
        });


    }

    /**
     * Appends the results and announces only the new range. For example, with 20 rows and 10
     * results, positions 20 to 29 are inserted and the existing rows stay bound.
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

    public class FavoritesListViewHolder extends RecyclerView.ViewHolder {
        ImageView ghazalImg;
        TextView ghazalName;

        public FavoritesListViewHolder(View itemView) {
            super(itemView);
            ghazalImg = itemView.findViewById(R.id.ghazalImg);
            ghazalName = itemView.findViewById(R.id.ghazalName);

        }
    }
}
