// Stand-in for the PermissionsWrapper library, written for this project: the result callback.
package lolodev.permissionswrapper.callback;

public interface OnRequestPermissionsCallBack {

    void onGrant();

    void onDenied(String permission);
}
