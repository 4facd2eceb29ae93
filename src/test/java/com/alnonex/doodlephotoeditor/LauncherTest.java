/*
 * Starts the app the way the system does and checks the launcher screen from the user's side.
 * setUp runs AppHost.launch before each test, so every test gets a new launcher activity after the
 * providers exist and the looper has idled. The tests press the screen's views and then read the
 * intents the activity started from Robolectric's shadows. Results of started activities are fed
 * back through receiveResult to follow the path into the editor.
 */
package com.alnonex.doodlephotoeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import com.alnonex.doodlephotoeditor.main.EditorActivity;
import com.alnonex.doodlephotoeditor.main.MainActivity;
import com.alnonex.doodlephotoeditor.utils.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/**
 * The launcher as a user meets it. start() is also the README's start command: it prints the
 * first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The launcher is resolved from the manifest rather than named, so the instanceof check in
        // start() is what proves MainActivity is the entry point.
        activity = AppHost.launch().get();
    }

    @Test
    public void start() {
        // describe lists only shown views, so a label that is present but hidden fails the checks
        // below.
        String screen = AppHost.describe(activity.getWindow().getDecorView(), "");
        System.out.println(screen);
        assertTrue(activity instanceof MainActivity);
        // Each label follows describe's own format: "#" and the resource entry name for ids, and
        // quoted text for TextViews.
        for (String label : new String[]{"#layoutGallery", "\"Gallery\"", "#layoutCamera", "\"Camera\"",
                "#layoutShare", "\"Share\"", "#layoutMore", "\"More\""}) {
            assertTrue(label, screen.contains(label));
        }
        // the banner that the Application requested at start sits in the ad area
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.adLayout)).getChildCount());
        // Exactly one log entry under this tag is expected after launch; a second start-up event
        // would fail here.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").size());
    }

    @Test
    public void galleryPickOpensEditor() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.layoutGallery).performClick();
        // The gallery request is started for a result inside a chooser; the test keeps that
        // request so it can answer it.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Uri picked = Uri.parse("content://media/external/images/media/7");
        // The answer reuses the chooser intent so the activity matches it to its own request, and
        // it carries the picked URI as the data.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor gets the URI as a string extra, not as the intent's data.
        assertEquals(picked.toString(), editor.getStringExtra(Constants.imageUri));
    }

    @Test
    public void cameraPhotoOpensEditor() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        activity.findViewById(R.id.layoutCamera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is told where to write through EXTRA_OUTPUT, so its result intent can be null
        // and the editor still gets a file: URI.
        assertNotNull(camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getStringExtra(Constants.imageUri).startsWith("file:"));
    }

    @Test
    public void shareAppAndMoreApps() {
        activity.findViewById(R.id.layoutShare).performClick();
        // shareApp wraps its send intent in a chooser, so the started intent is the chooser and
        // the real send intent is its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The store link always comes last in the text, after a newline when other text is given,
        // so endsWith holds either way.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + activity.getPackageName()));

        activity.findViewById(R.id.layoutMore).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, more.getAction());
        assertEquals(activity.getString(R.string.more_apps_url), more.getDataString());
    }
}
