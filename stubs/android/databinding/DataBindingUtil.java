/*
 * Stand-in for the data binding runtime (android.databinding), written for this project. The
 * binding class of a layout is found by name, as the generated code names it: layout
 * activity_editor in package P is P.databinding.ActivityEditorBindingImpl.
 */
package android.databinding;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    /**
     * Nothing in this stub sets it, so every bind gets a null component. The library has
     * setDefaultComponent to supply one.
     */
    private static DataBindingComponent sDefaultComponent = null;

    public static DataBindingComponent getDefaultComponent() {
        return sDefaultComponent;
    }

    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        return bind(content.getChildAt(0), layoutId, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, sDefaultComponent);
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
                                                        boolean attachToParent, DataBindingComponent component) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId, component);
    }

    /**
     * For a view inflated from a layout whose root carries the tag "layout/NAME_0", or bound
     * before.
     */
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        if (tag instanceof ViewDataBinding) {
            return (T) tag;
        }
        if (!(tag instanceof String) || !((String) tag).startsWith("layout/")) {
            throw new IllegalArgumentException("View is not a binding layout: tag " + tag);
        }
        String name = ((String) tag).substring("layout/".length());
        name = name.substring(0, name.lastIndexOf('_'));
        Context context = root.getContext();
        // A tag that names no layout gives id 0, and getResourceEntryName then throws
        // Resources.NotFoundException. The library throws IllegalArgumentException for an unknown
        // layout tag.
        int layoutId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
        return bind(root, layoutId, sDefaultComponent);
    }

    static <T extends ViewDataBinding> T bind(View root, int layoutId, DataBindingComponent component) {
        if (root.getTag() instanceof ViewDataBinding) {
            return (T) root.getTag();
        }
        Context context = root.getContext();
        String name = context.getResources().getResourceEntryName(layoutId);
        StringBuilder className = new StringBuilder(context.getPackageName()).append(".databinding.");
        for (String part : name.split("_")) {
            className.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
        }
        className.append("BindingImpl");
        try {
            return (T) Class.forName(className.toString())
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(component, root);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No binding class for layout " + name, e);
        }
    }
}
