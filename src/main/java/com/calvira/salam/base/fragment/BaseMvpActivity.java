/*
 * Base fragment that wires a photo-taking library into the fragment lifecycle. getTakePhoto()
 * builds the photo taker on first use, behind a proxy that calls invoke() for a permission check
 * before each call. invoke() keeps a call whose check must wait. Saved state and activity results
 * are forwarded to the taker, and permission results go back to the library together with the kept
 * call. Outcomes arrive at takeSuccess, takeFail or takeCancel, which here only log.
 */
package com.calvira.salam.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.lormevan.base.base.BaseModel;
import com.lormevan.base.base.BasePresenter;
import com.lormevan.base.baseui.BaseFragment;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

/**
 * <p>
 * Mvp模式实现基类
 * <p>
 * Fragments that take or pick photos use getTakePhoto(); the result comes back to takeSuccess,
 * takeFail or takeCancel.
 */
public abstract class BaseMvpActivity<M extends BaseModel, P extends BasePresenter> extends BaseFragment<M, P>
        implements TakePhoto.TakeResultListener, InvokeListener {

    private static final String TAG = BaseMvpActivity.class.getName();

    private TakePhoto takePhoto;
    /**
     * Call held while the permission check answers WAIT; it stays null until then and is read when
     * the permission result arrives.
     */
    private InvokeParam permissionTask;

    /**
     * The photo taker of this fragment, created on first use; its permission checks go through
     * invoke().
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Binding through the invocation handler sends each taker call through invoke() first;
            // TakePhotoImpl gets this fragment as both host and result listener.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Null when no photo was ever requested, so there is no taker state to save.
        if (takePhoto != null) {
            takePhoto.onSaveInstanceState(outState);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes camera or gallery results to the taker, which reports them through the take
        // callbacks; nothing is forwarded if no taker exists.
        if (takePhoto != null) {
            takePhoto.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType result = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The task kept by invoke() is passed along so the library can act on the call that was
        // waiting.
        PermissionManager.handlePermissionsResult(getActivity(), result, permissionTask, this);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam task) {
        PermissionManager.TPermissionType state = PermissionManager.checkPermission(TContextWrap.of(this), task.getMethod());
        // Only a WAIT state is remembered; other states return directly and leave any earlier task
        // in place.
        if (PermissionManager.TPermissionType.WAIT.equals(state)) {
            permissionTask = task;
        }
        return state;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The default handlers only log; subclasses override them to use the result.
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
