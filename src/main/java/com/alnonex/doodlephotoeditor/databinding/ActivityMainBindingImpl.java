/*
 * Binds the main screen's click handler to its four click layouts. setHandler and invalidateAll
 * set dirty bits and request a rebind; executeBindings later takes the bits under the lock and
 * clears them. When either bit was set, it wraps the handler in one reusable OnClickListenerImpl
 * and gives it to all four layouts. The flags start all set, so the first pass binds even before a
 * handler exists.
 */
package com.alnonex.doodlephotoeditor.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.controller.OnClickListner;

/**
 * Dirty bits: 0x1 means the handler changed, 0x2 a full rebind. Either one hands the handler's
 * onClick to the four click layouts, found by their binding tags (slots 1 to 4); adLayout takes
 * slot 5 by id.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // adLayout has no binding expression, so it is found by its id rather than by a tag.
        sViewsWithIds.put(R.id.adLayout, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerOnClickAndroidViewViewOnClickListener;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 6 slots: the root at 0, the four tagged layouts at 1 to 4, and adLayout at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed fields; there are none, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already used these tags to find the views, so they are cleared.
        this.mboundView0.setTag(null);
        this.layoutGallery.setTag(null);
        this.layoutCamera.setTag(null);
        this.layoutShare.setTag(null);
        this.layoutMore.setTag(null);
        // Tags the root with this binding, so a later DataBindingUtil lookup on the root finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a full rebind replaces any pending bits.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the handler's variable id; any other id returns false and changes nothing.
        if (2 == variableId) {
            setHandler((OnClickListner) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable OnClickListner Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // OR keeps a pending full-rebind bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of property 2, the handler, that it changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under the lock means a change made during this pass sets new
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListner handler = mHandler;
        android.view.View.OnClickListener handlerOnClick = null;

        // 0x3 tests both bits at once.
        if ((dirtyFlags & 0x3L) != 0) {
            // A null handler leaves the layouts without a click listener.
            if (handler != null) {
                // One listener object is created once and reused; setValue swaps the handler it
                // forwards to, so the layouts keep the same listener instance across handler
                // changes.
                handlerOnClick = (((mHandlerOnClickAndroidViewViewOnClickListener == null)
                        ? (mHandlerOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl())
                        : mHandlerOnClickAndroidViewViewOnClickListener).setValue(handler));
            }
            this.layoutCamera.setOnClickListener(handlerOnClick);
            this.layoutGallery.setOnClickListener(handlerOnClick);
            this.layoutMore.setOnClickListener(handlerOnClick);
            this.layoutShare.setOnClickListener(handlerOnClick);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private OnClickListner value;
        public OnClickListenerImpl setValue(OnClickListner value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Every click from the four layouts goes to the same handler, with the clicked view
            // passed unchanged so the handler can tell the layouts apart.
            this.value.onClick(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
