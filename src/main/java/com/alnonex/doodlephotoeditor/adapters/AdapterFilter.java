/*
 * Shows a strip of filter tiles that all draw the same bitmap, given through setBitmap, with one
 * extra tile ahead of the lookup images. The lookup file names are read once in the constructor,
 * and every position past 0 maps to lookups[position - 1]. Clicks go to the listener set through
 * onStickerClick, and the caller decides what to apply.
 */
package com.alnonex.doodlephotoeditor.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.databinding.ItemFilterBinding;
import com.alnonex.doodlephotoeditor.listner.AdapterOnFilterClick;

import java.io.IOException;

/**
 * Tile 0 is the original image; each further tile stands for one lookup image of the assets folder
 * "filter". A click hands out the position and, past tile 0, the lookup image's address.
 */
public class AdapterFilter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so a failed asset listing still leaves tile 0, the original.
     */
    private String[] lookups = new String[0];
    private Context context;
    private Bitmap bitmap;
    private AdapterOnFilterClick adapterOnFilterClick;

    public AdapterFilter(Context context) {
        this.context = context;
        try {
            // If list throws, lookups keeps its empty array and only tile 0 shows.
            lookups = context.getAssets().list("filter");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onStickerClick(AdapterOnFilterClick listener) {
        this.adapterOnFilterClick = listener;
    }

    /**
     * The image that every tile shows.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Every tile draws this bitmap, so all tiles are rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Before setBitmap is called, the bitmap is null and the tiles show no image.
        viewHolder.binding.ivGpuImage.setImageBitmap(bitmap);
    }

    @Override
    public int getItemCount() {
        // The +1 is the original tile; for example, 12 lookup files give 13 tiles.
        return lookups.length + 1;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemFilterBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (adapterOnFilterClick != null) {
                int position = getAdapterPosition();
                // The index shifts down by one because tile 0 has no lookup: position 3 gives
                // lookups[2], and position 0 passes null.
                adapterOnFilterClick.onClick(position, position == 0 ? null : "file:///android_asset/filter/" + lookups[position - 1]);
            }
        }
    }
}
