/*
 * Keeps the fragment_text views in step with a TextPojo in both directions. Setting the variable,
 * or a change callback from it, sets bit 0x1 in mDirtyFlags, and a full invalidation sets bit 0x2.
 * requestRebind later runs executeBindings, which takes and clears the bits and acts on them.
 * Bound text flows from getText into etEdit and tvText. The inverse listener, attached only on a
 * full pass, copies each edit in etEdit back through setText. Every read and write of mDirtyFlags
 * is synchronized on the binding.
 */
package com.alnonex.doodlephotoeditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.utils.TextPojo;

public class FragmentTextBindingImpl extends FragmentTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the twelve views that need only a field reference to slots 3 to 14 of the array
        // built by mapBindings. Slots 0 to 2 are not listed here; they hold the three views whose
        // tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeader, 3);
        sViewsWithIds.put(R.id.ivClose, 4);
        sViewsWithIds.put(R.id.tvTitle, 5);
        sViewsWithIds.put(R.id.ivSave, 6);
        sViewsWithIds.put(R.id.layoutTextOptions, 7);
        sViewsWithIds.put(R.id.ivAddText, 8);
        sViewsWithIds.put(R.id.ivTextFont, 9);
        sViewsWithIds.put(R.id.ivTextColor, 10);
        sViewsWithIds.put(R.id.ivTextStroke, 11);
        sViewsWithIds.put(R.id.ivTextShadow, 12);
        sViewsWithIds.put(R.id.ivTextAlignment, 13);
        sViewsWithIds.put(R.id.recyclerTextArt, 14);
    }

    public FragmentTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the view array, one slot for each index from 0 to 14 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because one observable is tracked: the TextPojo in
        // registration slot 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (com.alnonex.doodlephotoeditor.customview.AutoResizeTextView) bindings[1]
            , (com.alnonex.doodlephotoeditor.customview.CustomTextView) bindings[5]
            );
        // mapBindings found these three views by their tags, and clearing the tags leaves them
        // untagged. setRootTag then tags the root so the binding can be looked up from the root
        // view.
        this.etEdit.setTag(null);
        this.layoutText.setTag(null);
        this.tvText.setTag(null);
        setRootTag(root);
        // Forces the first pass to set both the text and the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2 alone is enough because executeBindings applies the
                // text under mask 0x3 and the watcher under mask 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is handled and is routed to setTextData. Any other id leaves state
        // untouched and returns false. A non-TextPojo value for id 1 throws ClassCastException at
        // the cast.
        if (1 == variableId) {
            setTextData((TextPojo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextData(@Nullable TextPojo TextData) {
        // Moves the change listener from the previous TextPojo, if any, to this one. Later
        // property changes then reach onFieldChange with local id 0.
        updateRegistration(0, TextData);
        this.mTextData = TextData;
        synchronized(this) {
            // Only bit 0x1 is set, so the next pass rewrites the text but does not reinstall the
            // watcher.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding; the id 1 is the same one setVariable accepts.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot registered in setTextData, and it is the only slot because the
        // local field count is 1.
        switch (localFieldId) {
            case 0 :
                return onChangeTextData((TextPojo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTextData(TextPojo TextData, int fieldId) {
        // Only field id 0 marks the text dirty and returns true. Any other field id returns false
        // and leaves the flags alone, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the bits in one locked step, so bits set by a setter after this
            // point belong to the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String textDataText = null;
        com.alnonex.doodlephotoeditor.utils.TextPojo textData = mTextData;

        // Mask 0x3 catches both a variable change (0x1) and a full invalidation (0x2). For
        // example, after invalidateAll the snapshot is 0x2, and 0x2 & 0x3 = 0x2, so the text is
        // read. If textData is null, textDataText stays null and both views are given null.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (textData != null) {
                        // read textData.text
                        textDataText = textData.getText();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.etEdit, textDataText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvText, textDataText);
        }
        // Only a full pass attaches the watcher. A snapshot of 0x1 from setTextData gives 0x1 &
        // 0x2 = 0, so the watcher already in place stays.
        if ((dirtyFlags & 0x2L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etEditandroidTextAttrChanged);
        }
    }
    /**
     * Reverse direction: runs when etEdit's text changes and writes the new string into the
     * current TextPojo.
     */
    private InverseBindingListener etEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of textData.text
            //         is textData.setText((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(etEdit);
            // localize variables for thread safety
            com.alnonex.doodlephotoeditor.utils.TextPojo textData = mTextData;
            // textData != null
            boolean textDataJavaLangObjectNull = false;



            // mTextData was copied to a local first, so the null check and setText act on the same
            // object. While it is null, edits are not stored anywhere.
            textDataJavaLangObjectNull = (textData) != (null);
            if (textDataJavaLangObjectNull) {


                textData.setText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
