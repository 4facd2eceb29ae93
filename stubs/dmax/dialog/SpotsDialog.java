// Stand-in for the SpotsDialog library, written for this project: a plain AlertDialog with the
// message, no animated spots.
package dmax.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builder gathers a context, message and cancel flag, and build() turns them into an AlertDialog
 * without showing it.
 */
public class SpotsDialog {

    private SpotsDialog() {
    }

    public static class Builder {

        private Context context;
        private String message;
        private boolean cancelable = true;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialog build() {
            return new AlertDialog.Builder(context)
                    .setMessage(message)
                    .setCancelable(cancelable)
                    .create();
        }
    }
}
