/*
 * Shows a list of thumbnails named by the string array R.array.mainthumb, and Picasso loads each
 * one from the app's catthumb assets folder. One index, selectPosition, is tinted with the
 * selector color and every other row is tinted white. Calling selectPosition() moves that index
 * and rebinds every row. Each ItemViewHolder sends its clicks to the registered AdapterOnClick
 * with the position, the entry name and a flag that is true for all but the last four entries.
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
import com.alnonex.doodlephotoeditor.databinding.ItemImageBinding;
import com.alnonex.doodlephotoeditor.listner.AdapterOnClick;
import com.squareup.picasso.Picasso;

public class AdapterMain extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read once in the constructor. Its length is the item count, and each entry is also the
     * thumbnail's file name without the extension.
     */
    private String[] stringList;
    private Context context;
    private AdapterOnClick adapterOnClick;
    /**
     * Starts at 0, so the first thumbnail is tinted before any selection is made.
     */
    private int selectPosition = 0;

    public AdapterMain(Context context) {
        this.context = context;
        this.stringList = context.getResources().getStringArray(R.array.mainthumb);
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
        Picasso.get().load("file:///android_asset/catthumb/" + stringList[position] + ".png").into(viewHolder.binding.ivImage);
        // Both branches set a filter because holders are reused. Without the white branch, a
        // recycled row could keep the selected tint.
        if (selectPosition == position) {
            viewHolder.binding.ivImage.setColorFilter(ContextCompat.getColor(context, R.color.selector));
        } else {
            viewHolder.binding.ivImage.setColorFilter(Color.WHITE);
        }
    }

    public void selectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // Every row is rebound, so the previously tinted row is reset and the new one is tinted.
        notifyDataSetChanged();
    }

    /**
     * While no entry is highlighted (-1), answers the first entry.
     */
    public int getSelectPosition() {
        return Math.max(selectPosition, 0);
    }

    public String getSelectedCategory() {
        // Uses the clamped index, so a selection of -1 yields the first entry's name.
        return stringList[getSelectPosition()];

    }

    @Override
    public int getItemCount() {
        return stringList.length;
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
                // With 10 entries, positions 0 to 5 send true and positions 6 to 9 send false.
                adapterOnClick.onClick(getAdapterPosition(), stringList[getAdapterPosition()], getAdapterPosition() < stringList.length-4);
            }
        }
    }
}
