/*
 * Routes the activity's creation, state saving, activity results and permission results into one
 * photo taker, so subclasses only call getTakePhoto() and override the take callbacks. A
 * permission request that has to wait for the user is parked in permissionTask by invoke and
 * handed back to PermissionManager when the grant result arrives. The default take callbacks only
 * log.
 */
package com.calvira.salam.view.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * Base of the screens that take or pick photos: getTakePhoto() starts the camera or the gallery,
 * and the result comes back to takeSuccess, takeFail or takeCancel.
 */
public abstract class ModelTakePhotoActivity<M extends BaseModel, P extends BasePresenter> extends ModelActivity<M, P>
        implements TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = ModelTakePhotoActivity.class.getName();

    /**
     * Cleared by screens that draw their own title bar.
     */
    protected boolean titleBarEnabled = true;

    private TakePhoto takePhoto;
    private InvokeParam permissionTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The photo taker is created and restores its saved state before the base activity's own
        // onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saving the taker's state lets a camera or gallery round trip resume if the activity is
        // recreated meanwhile.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed on; the taker picks out the requests it started, and the base
        // class still receives all of them.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType result = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Resumes or drops the parked task depending on the grant result; permissionTask may still
        // be null if no check returned WAIT.
        PermissionManager.handlePermissionsResult(this, result, permissionTask, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam task) {
        PermissionManager.TPermissionType state = PermissionManager.checkPermission(TContextWrap.of(this), task.getMethod());
        // Only a WAIT result parks the task, and a later WAIT replaces an earlier one, so only the
        // latest pending task is resumed.
        if (PermissionManager.TPermissionType.WAIT.equals(state)) {
            permissionTask = task;
        }
        return state;
    }

    /**
     * The photo taker of this screen, created on first use; its permission checks go through
     * invoke().
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // This activity is both the context and the result listener, so outcomes arrive at the
            // take methods below.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The defaults only log; subclasses override these to use the result.
        Log.i(TAG, "takeSuccess");
    }

    @Override
    public void takeFail(TResult result, String msg) {
        Log.i(TAG, "takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Log.i(TAG, "takeCancel");
    }
}
