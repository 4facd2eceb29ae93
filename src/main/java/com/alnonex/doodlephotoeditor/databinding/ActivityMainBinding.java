/*
 * Exposes the activity_main layout's five LinearLayout containers and a click-handler property to
 * activity code. The handler is a @Bindable field with a getter here, while its setter is
 * abstract, so storing and applying it is left to a concrete subclass. The static factories follow
 * the editor binding's pattern: overloads without a component use DataBindingUtil's default. All
 * of them resolve through the activity_main layout resource, either by inflating it or by wrapping
 * an existing view.
 */
package com.alnonex.doodlephotoeditor.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.controller.OnClickListner;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout adLayout;

    @NonNull
    public final LinearLayout layoutCamera;

    @NonNull
    public final LinearLayout layoutGallery;

    @NonNull
    public final LinearLayout layoutMore;

    @NonNull
    public final LinearLayout layoutShare;

    @Bindable
    protected OnClickListner mHandler;

    /**
     * localFieldCount is forwarded unchanged. The five layouts arrive already resolved from the
     * inflated view.
     */
    protected ActivityMainBinding(DataBindingComponent bindingComponent, View root,
                                  int localFieldCount, LinearLayout adLayout, LinearLayout layoutCamera,
                                  LinearLayout layoutGallery, LinearLayout layoutMore, LinearLayout layoutShare) {
        super(bindingComponent, root, localFieldCount);
        this.adLayout = adLayout;
        this.layoutCamera = layoutCamera;
        this.layoutGallery = layoutGallery;
        this.layoutMore = layoutMore;
        this.layoutShare = layoutShare;
    }

    @Nullable
    public OnClickListner getHandler() {
        // Returns null if no handler has been assigned.
        return mHandler;
    }

    public abstract void setHandler(@Nullable OnClickListner handler);

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot,
                                              @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the inflated view to root, while false only borrows root's layout
        // params. A null root means neither happens.
        return (ActivityMainBinding) DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable DataBindingComponent bindingComponent) {
        // A null parent and false inflate the view detached, leaving the caller to add it to a
        // hierarchy.
        return (ActivityMainBinding) DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    public static ActivityMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(@NonNull View view,
                                           @Nullable DataBindingComponent bindingComponent) {
        // Relies on the view being the root of an activity_main hierarchy. The layout id selects
        // which binding class is produced.
        return (ActivityMainBinding) bind(bindingComponent, view, R.layout.activity_main);
    }
}
