/*
 * Lists the adjustment names as text rows and marks one selected row in the selector colour, with
 * every other row in white. The selected index lives only in this adapter: a caller moves it with
 * selectPosition, which redraws every row, and reads it back with getSelectPosition. A click does
 * not move the highlight; it only reports to the listener set through onAdjustClick.
 */
package com.alnonex.doodlephotoeditor.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.databinding.ItemTextBinding;
import com.alnonex.doodlephotoeditor.listner.AdapterOnFilterClick;

/**
 * The seven adjustments, in the order of EditorActivity.GroupFilterChange: exposure, contrast,
 * sharpness, saturation, highlight, shadow, vignette. A click hands out the position and the name.
 */
public class AdapterAdjust extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are resource ids, not strings, so the text is resolved per row; the array's order
     * fixes each row's position and its length fixes the row count.
     */
    private static final int[] NAMES = {R.string.exposure, R.string.contrast, R.string.sharpness,
            R.string.saturation, R.string.highlight, R.string.shadow, R.string.vignette};

    private Context context;
    private AdapterOnFilterClick adapterOnFilterClick;
    /**
     * Starts at 0, so the first row is highlighted before any call to selectPosition.
     */
    private int selectPosition = 0;

    public AdapterAdjust(Context context) {
        this.context = context;
    }

    /**
     * Until a listener is set here, clicks are ignored.
     */
    public void onAdjustClick(AdapterOnFilterClick listener) {
        this.adapterOnFilterClick = listener;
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
        viewHolder.binding.tvTextFont.setText(NAMES[position]);
        // Both branches set a colour because a recycled holder keeps the colour of the row it last
        // showed.
        if (selectPosition == position) {
            viewHolder.binding.tvTextFont.setTextColor(ContextCompat.getColor(context, R.color.selector));
        } else {
            viewHolder.binding.tvTextFont.setTextColor(Color.WHITE);
        }
    }

    public void selectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Redraws every row, since both the old and the new selected row must change colour.
        notifyDataSetChanged();
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    @Override
    public int getItemCount() {
        return NAMES.length;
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
            if (adapterOnFilterClick != null) {
                // The name is resolved from the same NAMES entry the row shows, so the listener
                // gets exactly the displayed text.
                adapterOnFilterClick.onClick(getAdapterPosition(), context.getString(NAMES[getAdapterPosition()]));
            }
        }
    }
}
