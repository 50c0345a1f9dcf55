/*
 * Hosts a TakePhoto helper for capturing or picking photos. The helper is created lazily, and the
 * activity forwards its create, save-state and result callbacks to it before calling the
 * superclass. Permission checks run through invoke: a check that must wait for the user is parked
 * in permissionTask, and onRequestPermissionsResult hands it back to PermissionManager to resume.
 * The result callbacks only log.
 */
package com.calvira.salam.view.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.calvira.salam.R;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.app.TakePhotoImpl;
import org.devio.takephoto.model.InvokeParam;
import org.devio.takephoto.model.TContextWrap;
import org.devio.takephoto.model.TResult;
import org.devio.takephoto.permission.InvokeListener;
import org.devio.takephoto.permission.PermissionManager;
import org.devio.takephoto.permission.TakePhotoInvocationHandler;

public class TakePhotoActivity extends ModelToolbarActivity
    implements TakePhoto.TakeResultListener, InvokeListener {

  /**
   * Logs under the library's own TakePhotoActivity class name, not this class.
   */
  private static final String TAG = org.devio.takephoto.app.TakePhotoActivity.class.getName();
  private TakePhoto takePhoto;
  private InvokeParam permissionTask;

  @Override
  public PermissionManager.TPermissionType invoke(InvokeParam task) {
    PermissionManager.TPermissionType state = PermissionManager.checkPermission(TContextWrap.of(this),task.getMethod());
    // Only a WAIT state is remembered; granted or denied results go straight back to the caller.
    if (PermissionManager.TPermissionType.WAIT.equals(state)){
      permissionTask = task;
    }
    return state;
  }

  @Override
  public void takeCancel() {
    Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
  }

  @Override
  public void takeSuccess(TResult result) {
    Log.i(TAG, "takeSuccess：" + result.getImage().getCompressPath());
  }

  @Override
  public void takeFail(TResult result, String msg) {
    Log.i(TAG, "takeFail:" + msg);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    initFloatWindow().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    initFloatWindow().onCreate(savedInstanceState);
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.TPermissionType result = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
    PermissionManager.handlePermissionsResult(this, result, permissionTask, this);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    initFloatWindow().onSaveInstanceState(outState);
    super.onSaveInstanceState(outState);
  }

  /**
   * Wraps the helper in an invocation proxy bound to this activity, so its calls pass through
   * invoke for permission checks; it is built once and reused, so every lifecycle forwarder shares
   * the same instance.
   */
  public TakePhoto initFloatWindow(){
    if (takePhoto == null) {
      takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
    }
    return takePhoto;
  }
}
