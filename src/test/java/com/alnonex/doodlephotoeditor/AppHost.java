package com.alnonex.doodlephotoeditor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: the manifest's providers, the launcher, and time for
 * Picasso's and the ads' delayed work.
 */
public class AppHost {

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Creates every provider the manifest declares, as the system does before the app runs.
     */
    @SuppressWarnings("unchecked")
    public static void createProviders() throws Exception {
        // A new process starts with FileProvider's cache of folders empty; Robolectric keeps
        // statics from the test before, whose folders are gone.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        Context context = context();
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(provider.name)).create(provider);
        }
    }

    /**
     * Starts the manifest's launcher activity as the system would.
     */
    public static ActivityController<Activity> launch() throws Exception {
        createProviders();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
        ResolveInfo info = context().getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(context(), info.activityInfo.name);
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) Class.forName(info.activityInfo.name), main).setup();
        idle();
        return controller;
    }

    /**
     * Lets the main looper and the background threads run until done holds, for 5 s at most.
     */
    public static boolean idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return done.getAsBoolean();
    }

    public static void idle() {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Scrolls the list to the row, lays it out and taps it.
     */
    public static void clickItem(RecyclerView list, int position) {
        idle();
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * A finger that goes down at (x1, y1), moves to (x2, y2) and lifts there.
     */
    public static void swipe(View view, float x1, float y1, float x2, float y2) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, x2, y2, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, x2, y2, 0));
        idle();
    }

    /**
     * Each shown view, indented by depth, with its id and text.
     */
    public static String describe(View view, String indent) {
        if (!view.isShown()) {
            return "";
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        line.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                line.append(describe(((ViewGroup) view).getChildAt(i), indent + "  "));
            }
        }
        return line.toString();
    }
}
