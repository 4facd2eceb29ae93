/*
 * Before each test, opens the editor activity on a bundled asset image and keeps the activity and
 * its data binding for subclasses. Two lookups serve the subclasses: the fragment in the editor's
 * container and a filter from the image's GPUImage chain. Both read objects of the activity that
 * openEditor creates, so they work only after it has run.
 */
package com.alnonex.doodlephotoeditor.main;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

import com.alnonex.doodlephotoeditor.AppHost;
import com.alnonex.doodlephotoeditor.R;
import com.alnonex.doodlephotoeditor.adapters.AdapterClipArt;
import com.alnonex.doodlephotoeditor.databinding.ActivityEditorBinding;
import com.alnonex.doodlephotoeditor.utils.Constants;

import org.junit.Before;
import org.robolectric.Robolectric;

import jp.co.cyberagent.android.gpuimage.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageFilterGroup;

/**
 * Opens the editor on an image, as the launcher does, and waits until it has loaded.
 */
public abstract class EditorTestBase {

    protected EditorActivity editor;
    protected ActivityEditorBinding binding;

    @Before
    public void openEditor() throws Exception {
        AppHost.createProviders();
        Intent intent = new Intent(AppHost.context(), EditorActivity.class)
                .putExtra(Constants.imageUri, "file:///android_asset/clipart/animals/1.png");
        editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        // The binding is taken from the content view's first child, the layout root. A root that
        // already holds its binding gives back that binding rather than a new one.
        binding = DataBindingUtil.bind(((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0));
        // The clip-art adapter appearing is the sign, used here, that the image has loaded.
        assertTrue(AppHost.idleUntil(() -> binding.recyclerClipArt.getAdapter() instanceof AdapterClipArt));
        AppHost.idle();
    }

    protected Fragment shownFragment() {
        return editor.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
    }

    /**
     * The filter of the given class in the chain that the image shows.
     */
    protected <T extends GPUImageFilter> T filter(Class<T> type) {
        // The view's filter must be a GPUImageFilterGroup or the cast fails. The first filter of
        // the given class wins, and no match gives null.
        for (GPUImageFilter filter : ((GPUImageFilterGroup) binding.ivGpuImage.getFilter()).getFilters()) {
            if (type.isInstance(filter)) {
                return type.cast(filter);
            }
        }
        return null;
    }
}
