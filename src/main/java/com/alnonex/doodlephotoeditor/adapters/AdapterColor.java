/*
 * Builds a colour picker: the colour strings are read once in the constructor, and each row shows
 * one of them as a ColorDrawable. The selected position is kept here and changes only through
 * selectPosition, which redraws every row. A click does not change the selection; it reports to
 * the listener set through onItemClickListner.
 */
package com.alnonex.doodlephotoeditor.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.databinding.ItemImageBinding;
import com.alnonex.doodlephotoeditor.listner.AdapterOnClick;

/**
 * One swatch per colour of the colors string array; a click hands out the colour string, e.g.
 * "#FF0000". The selected swatch is framed in the selector colour.
 */
public class AdapterColor extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private String[] colors;
    private Context context;
    private AdapterOnClick adapterOnClick;
    /**
     * 0 frames the first swatch before any call to selectPosition.
     */
    private int selectPosition = 0;

    public AdapterColor(Context context) {
        this.context = context;
        // Each entry must be a form Color.parseColor accepts, such as "#RRGGBB" or "#AARRGGBB";
        // any other string throws IllegalArgumentException when its row is bound.
        this.colors = context.getResources().getStringArray(R.array.colors);
    }

    public void onItemClickListner(AdapterOnClick listener) {
        this.adapterOnClick = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.binding.ivImage.setImageDrawable(new ColorDrawable(Color.parseColor(colors[position])));
        // Both branches set the background, since a recycled row keeps the frame of the colour it
        // showed before.
        if (selectPosition == position) {
            viewHolder.binding.layoutImage.setBackgroundColor(ContextCompat.getColor(context, R.color.selector));
        } else {
            viewHolder.binding.layoutImage.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    public void selectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws every row so the old frame clears and the new one appears.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ItemImageBinding binding;

        public ItemViewHolder(View view) {
            super(view);
            binding = DataBindingUtil.bind(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (adapterOnClick != null) {
                // The flag is always false here; the position and the colour string are passed as
                // they stand in the array.
                adapterOnClick.onClick(getAdapterPosition(), colors[getAdapterPosition()], false);
            }
        }
    }
}
