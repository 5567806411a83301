/*
 * Shows a list of image URLs as thumbnails in a RecyclerView and opens FullImageActivity with the
 * tapped URL. onCreateViewHolder inflates image_list_item, the holder looks up its ImageView once,
 * and onBindViewHolder loads the URL at that position with Glide and sets the tap listener.
 */
package com.brasator.attendance.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brasator.attendance.R;
import com.brasator.attendance.activities.FullImageActivity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * Thumbnails of uploaded images; a tap shows the image in FullImageActivity.
 */
public class RecyclerViewImageAdapter extends RecyclerView.Adapter<RecyclerViewImageAdapter.ImageViewHolder> {

    private Context mContext;
    /**
     * The caller's list itself, not a copy; the item count and bound URLs follow it, so changes to
     * it need a notify call to redraw.
     */
    private ArrayList<String> imageUrls;

    public RecyclerViewImageAdapter(Context context, ArrayList<String> imageUrls) {
        this.mContext = context;
        this.imageUrls = imageUrls;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_list_item, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // Final so the click listener below can capture the URL of this position.
        final String url = imageUrls.get(position);
        // The gallery icon shows until the image arrives.
        Glide.with(mContext)
                .load(url)
                .placeholder(android.R.drawable.ic_menu_gallery)
                .into(holder.imageView);
        // Set again on every bind, so a recycled holder opens the URL it now shows, not an older
        // one.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, FullImageActivity.class);
                intent.putExtra(FullImageActivity.IMAGES_KEY, url);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return imageUrls.size();
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;

        ImageViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageViewItem);
        }
    }
}
