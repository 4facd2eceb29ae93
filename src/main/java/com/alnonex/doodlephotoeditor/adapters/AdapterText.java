/*
 * Lists every file in the assets folder font and shows each row's text in that typeface. The file
 * names are read once in the constructor and fix the item count. On bind, a Typeface is built from
 * font/<name>. A click reports the position and that same asset path to the registered
 * AdapterOnClick, always with false as the flag.
 */
package com.alnonex.doodlephotoeditor.adapters;

import android.content.Context;
import android.content.res.AssetManager;
import android.databinding.DataBindingUtil;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.databinding.ItemTextBinding;
import com.alnonex.doodlephotoeditor.listner.AdapterOnClick;

import java.io.IOException;

public class AdapterText extends RecyclerView.Adapter {

    private String[] fonts;
    private Context context;
    private AdapterOnClick adapterOnClick;

    public AdapterText(Context context) {
        this.context = context;
        try {
            AssetManager manager = context.getAssets();
            // The names come back without the folder, so font/ is prepended both when loading and
            // when reporting a click. An IOException is only printed.
            fonts = manager.list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void onItemClickListner(AdapterOnClick listner) {
        this.adapterOnClick = listner;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // A new Typeface is created from the asset each time a row is bound.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/" + fonts[position]);
        viewHolder.binding.tvTextFont.setTypeface(typeface);
        // Requests a redraw so the row shows the new typeface.
        viewHolder.binding.tvTextFont.invalidate();
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public void selectPosition(int position) {

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemTextBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (adapterOnClick != null) {
                // A file a.ttf is reported as font/a.ttf, the same path passed to createFromAsset,
                // so the listener can load the same typeface.
                adapterOnClick.onClick(getAdapterPosition(), "font/" + fonts[getAdapterPosition()], false);
            }
        }
    }
}
