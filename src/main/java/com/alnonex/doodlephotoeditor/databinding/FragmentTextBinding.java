/*
 * Declares the typed view fields and the TextPojo variable for the fragment_text layout, plus
 * static factories that inflate or bind that layout through DataBindingUtil. The constructor
 * stores each view once, so the public fields are final for the binding's life. Callers read views
 * from the fields and push data through setTextData, whose concrete subclass registers for changes
 * and schedules a rebind. getTextData returns whatever was last stored in mTextData. Every factory
 * names the same layout resource, so a binding from inflate and one from bind over the same tree
 * expose the same fields.
 */
package com.alnonex.doodlephotoeditor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.customview.AutoResizeTextView;
import com.alnonex.doodlephotoeditor.customview.CustomTextView;
import com.alnonex.doodlephotoeditor.utils.TextPojo;

public abstract class FragmentTextBinding extends ViewDataBinding {

    /**
     * Editable text field: the concrete subclass writes the TextPojo text into it and copies user
     * edits back into the TextPojo.
     */
    @NonNull
    public final EditText etEdit;
    @NonNull
    public final ImageView ivAddText;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivSave;
    @NonNull
    public final ImageView ivTextAlignment;
    @NonNull
    public final ImageView ivTextColor;
    @NonNull
    public final ImageView ivTextFont;
    @NonNull
    public final ImageView ivTextShadow;
    @NonNull
    public final ImageView ivTextStroke;
    @NonNull
    public final RelativeLayout layoutHeader;
    @NonNull
    public final RelativeLayout layoutText;
    @NonNull
    public final LinearLayout layoutTextOptions;
    @NonNull
    public final RecyclerView recyclerTextArt;
    /**
     * Preview of the text being edited; each rebind gives it the same string as etEdit.
     */
    @NonNull
    public final AutoResizeTextView tvText;
    @NonNull
    public final CustomTextView tvTitle;
    /**
     * Written only through the subclass's setTextData. It may be null, in which case no text is
     * read from it.
     */
    @Bindable
    protected TextPojo mTextData;

    /**
     * localFieldCount is the number of observable slots the subclass tracks. The view arguments
     * arrive already cast from the mapped view array.
     */
    protected FragmentTextBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            EditText etEdit, ImageView ivAddText, AppCompatImageView ivClose, AppCompatImageView ivSave,
            ImageView ivTextAlignment, ImageView ivTextColor, ImageView ivTextFont, ImageView ivTextShadow,
            ImageView ivTextStroke, RelativeLayout layoutHeader, RelativeLayout layoutText,
            LinearLayout layoutTextOptions, RecyclerView recyclerTextArt, AutoResizeTextView tvText,
            CustomTextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.etEdit = etEdit;
        this.ivAddText = ivAddText;
        this.ivClose = ivClose;
        this.ivSave = ivSave;
        this.ivTextAlignment = ivTextAlignment;
        this.ivTextColor = ivTextColor;
        this.ivTextFont = ivTextFont;
        this.ivTextShadow = ivTextShadow;
        this.ivTextStroke = ivTextStroke;
        this.layoutHeader = layoutHeader;
        this.layoutText = layoutText;
        this.layoutTextOptions = layoutTextOptions;
        this.recyclerTextArt = recyclerTextArt;
        this.tvText = tvText;
        this.tvTitle = tvTitle;
    }

    @Nullable
    public TextPojo getTextData() {
        return mTextData;
    }

    /**
     * The concrete binding implements this by registering the value for change callbacks, marking
     * the text dirty and requesting a rebind.
     */
    public abstract void setTextData(@Nullable TextPojo textData);

    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component, so adapters installed through
        // DataBindingUtil.setDefaultComponent apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_text, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot set to false, so the caller must add the
        // returned root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTextBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.fragment_text, null, false, bindingComponent);
    }
    public static FragmentTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static FragmentTextBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // Wraps an already inflated fragment_text view tree instead of inflating a new one.
        return (FragmentTextBinding)bind(bindingComponent, view, R.layout.fragment_text);
    }
}
