// Stand-in for the PermissionsWrapper library, written for this project: asks for runtime
// permissions through a headless fragment, with an optional rationale and settings dialog.
package lolodev.permissionswrapper.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import lolodev.permissionswrapper.callback.OnRequestPermissionsCallBack;

public class PermissionWrapper {

    private static final String FRAGMENT_TAG = "lolodev.permissionswrapper";
    private static final int REQUEST_CODE = 4242;

    private final Activity activity;
    private final String[] permissions;
    private final String rationale;
    private final boolean goSettings;
    private final OnRequestPermissionsCallBack callBack;

    private PermissionWrapper(Builder builder) {
        activity = builder.activity;
        permissions = builder.permissions;
        rationale = builder.rationale;
        goSettings = builder.goSettings;
        callBack = builder.callBack;
    }

    public void request() {
        final List<String> missing = new ArrayList<>();
        boolean showRationale = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
                showRationale |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        if (missing.isEmpty()) {
            callBack.onGrant();
            return;
        }
        final String[] asked = missing.toArray(new String[0]);
        if (showRationale && rationale != null) {
            new AlertDialog.Builder(activity)
                    .setMessage(rationale)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> ask(asked))
                    .show();
        } else {
            ask(asked);
        }
    }

    @SuppressWarnings("deprecation")
    private void ask(String[] asked) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.wrapper = this;
        fragment.asked = asked;
        activity.getFragmentManager().beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    private void onResult(Activity host, String denied, boolean refusedForGood) {
        if (denied == null) {
            callBack.onGrant();
            return;
        }
        callBack.onDenied(denied);
        if (refusedForGood && goSettings && host != null) {
            new AlertDialog.Builder(host)
                    .setMessage(rationale != null ? rationale : "Permission denied. Grant it in the app settings.")
                    .setPositiveButton("Settings", (dialog, which) -> host.startActivity(
                            new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", host.getPackageName(), null))))
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }
    }

    /**
     * Headless fragment that owns the system request. Recreated without a wrapper (after process
     * death) it just removes itself.
     */
    @SuppressWarnings("deprecation")
    public static class PermissionFragment extends android.app.Fragment {

        private PermissionWrapper wrapper;
        private String[] asked;

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (wrapper == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            setRetainInstance(true);
            requestPermissions(asked, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            String denied = null;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied = permissions[i];
                    break;
                }
            }
            // An empty result means the request was interrupted: treat it as a refusal.
            if (permissions.length == 0 && asked.length > 0) {
                denied = asked[0];
            }
            boolean refusedForGood = denied != null && !shouldShowRequestPermissionRationale(denied);
            Activity host = getActivity();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            wrapper.onResult(host, denied, refusedForGood);
        }
    }

    public static class Builder {

        private final Activity activity;
        private String[] permissions = new String[0];
        private String rationale;
        private boolean goSettings;
        private OnRequestPermissionsCallBack callBack;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder addPermissions(String[] permissions) {
            this.permissions = permissions;
            return this;
        }

        public Builder addPermissionRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder addPermissionsGoSettings(boolean goSettings) {
            this.goSettings = goSettings;
            return this;
        }

        public Builder addRequestPermissionsCallBack(OnRequestPermissionsCallBack callBack) {
            this.callBack = callBack;
            return this;
        }

        public PermissionWrapper build() {
            return new PermissionWrapper(this);
        }
    }
}
