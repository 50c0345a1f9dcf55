package com.calvira.salam.common.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

/**
 * Builds the app's plain dialogs: an optional title, a content view and up to two buttons. A
 * button press runs its listener and closes the dialog.
 */
public class CommonDialogBuilder {

    public static class Builder extends AlertDialog.Builder {
        public Builder(Context context) {
            super(context);
        }

        public Builder setContentView(View view) {
            setView(view);
            return this;
        }
    }
}
