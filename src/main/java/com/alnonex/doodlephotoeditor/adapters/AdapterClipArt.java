/*
 * Lists the sticker images of one category, chosen at runtime through changeSticker, and loads
 * each tile with Picasso from its asset address. changeSticker stores the category and that
 * folder's file names together, and getUrl joins the two. Tiles and click results therefore come
 * from the category listed last. Until changeSticker is called the list is empty.
 */
package com.alnonex.doodlephotoeditor.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.databinding.ItemClipartBinding;
import com.alnonex.doodlephotoeditor.listner.AdapterStickerOnClick;
import com.squareup.picasso.Picasso;

import java.io.IOException;

/**
 * The stickers of one category: the images in the assets folder clipart/<category>. A click hands
 * out the image's file:///android_asset/ address.
 */
public class AdapterClipArt extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so getItemCount is 0 before any category is chosen.
     */
    private String[] stickers = new String[0];
    private String category;
    private Context context;
    private AdapterStickerOnClick adapterStickerOnClick;

    public AdapterClipArt(Context context) {
        this.context = context;
    }

    public void onStickerClick(AdapterStickerOnClick listener) {
        this.adapterStickerOnClick = listener;
    }

    /**
     * A category without a folder lists nothing.
     */
    public void changeSticker(String category) {
        // Kept alongside stickers because getUrl needs it later to build each address.
        this.category = category;
        try {
            // AssetManager.list returns bare file names inside the folder, not full paths.
            stickers = context.getAssets().list("clipart/" + category);
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the old names are dropped, so stale stickers are never paired with the
            // new category's path.
            stickers = new String[0];
        }
        // Redraws every tile, because the whole list may have changed.
        notifyDataSetChanged();
    }

    private String getUrl(int position) {
        return "file:///android_asset/clipart/" + category + "/" + stickers[position];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clipart, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // Loading into a recycled ImageView replaces Picasso's earlier request for that view, so a
        // fast scroll does not show the wrong image.
        Picasso.get().load(getUrl(position)).into(viewHolder.binding.ivImage);
    }

    @Override
    public int getItemCount() {
        return stickers.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemClipartBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (adapterStickerOnClick != null) {
                // The listener gets the same address the tile was loaded from.
                adapterStickerOnClick.onClick(getUrl(getAdapterPosition()));
            }
        }
    }
}
