/*
 * Requests runtime permissions through RxPermissions and acts on the combined result. If every
 * permission is granted it calls the callback; otherwise it shows a dialog whose button opens this
 * app's system settings page. Only one dialog is kept, and showing a new one dismisses the
 * previous one. The activity passed in must be a FragmentActivity, because the constructor casts
 * it to one.
 */
package com.lormevan.base.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PermissionHelper {

    private PermissionCallback callback;

    private RxPermissions rxPermissions;

    private AlertDialog dialog;

    /**
     * Never changed in this class, so a denial always leads to the settings dialog.
     */
    private boolean showRationale = true;

    private Activity activity;

    public PermissionHelper(Activity activity, PermissionCallback callback) {
        this.activity = activity;
        // The cast throws ClassCastException when the activity is not a FragmentActivity.
        rxPermissions = new RxPermissions((FragmentActivity) activity);
        this.callback = callback;
    }

    private void openAppSettings(Context context) {
        Intent localIntent = new Intent();
        // The NEW_TASK flag lets the intent start from any Context, not only from an Activity.
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        // Gingerbread and later open the standard app-details settings screen for this package;
        // Froyo and earlier open the settings app's details activity with the package name as an
        // extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));//Open the details page of the application
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());//Open the details page of the application
        }
        context.startActivity(localIntent);
    }

    private void showSettingsDialog(String msg) {
        if (dialog != null) dialog.dismiss();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(msg);
        // The lambda parameter shadows the field; it dismisses the clicked dialog after settings
        // are launched.
        builder.setPositiveButton("Sure", (dialog, which) -> {
            openAppSettings(activity);
            dialog.dismiss();
        });

        dialog = builder.create();
        dialog.show();
    }

    public void requestPermissions(String msg, String... permissions) {

        // request emits one Boolean, which is true only when every listed permission is granted.
        rxPermissions.request(permissions)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            if (callback != null) {
                                callback.onGranted();
                            }
                        } else {
                            if (showRationale) {
                                showSettingsDialog(msg);
                            }
                        }
                    }

                    // Errors are ignored; neither the callback nor the dialog is triggered.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public interface PermissionCallback {
        void onGranted();
    }
}
