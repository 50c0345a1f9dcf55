/*
 * Shows which sign-in methods (mobile, Facebook, Google) are linked to the account and starts the
 * linking flows. initData first paints the cached state from SharedPrefUtils, then asks the
 * presenter for bind info. The getBindInfo callback installs the click listeners, so the items do
 * nothing until it arrives. The Facebook and Google flows both end in presenter.bindThirdAccount
 * with type 4 or 7. bindSuccess or showErrorWithStatus then closes the progress HUD that the click
 * opened, and accountBindInfo is updated in place on each success.
 */
package com.calvira.salam.view.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.calvira.salam.R;
import com.calvira.salam.bean.mine.AccountBindInfo;
import com.calvira.salam.common.utils.ResourceCompat;
import com.calvira.salam.common.utils.SharedPrefUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.widget.ItemLayout;
import com.calvira.salam.model.mine.AccountBindLogic;
import com.calvira.salam.presenter.mine.impl.AccountPresenterImp;
import com.calvira.salam.presenter.mine.interfaces.AccountBindContract;
import com.calvira.salam.view.common.activity.ModelActivity;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;
import com.calvira.salam.common.utils.ToastUtils;

import java.util.Arrays;

/**
 * 账号绑定界面
 * */
public class AccountBindActivity extends ModelActivity<AccountBindLogic, AccountPresenterImp> implements AccountBindContract.View {
    ItemLayout mobile;
    ItemLayout faceBook;
    ItemLayout google;

    private SVProgressHUD progressHud;
    CallbackManager callbackManager;
    private GoogleSignInClient googleSignInClient;
    /**
     * Starts as an empty object so that bindSuccess and the 4097 result can write to it before the
     * first getBindInfo callback replaces it.
     */
    private AccountBindInfo accountBindInfo = new AccountBindInfo();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_bind;
    }

    @Override
    protected CommonToolbar getToolbar() {
        return new CommonToolbar.Builder()
                .setTitle(R.string.menu_bind)
                .build(this);
    }

    @Override
    protected BaseView getBaseView() {
        return this;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        progressHud = new SVProgressHUD(this);
        // The cached values show the linked state at once. The network answer in getBindInfo may
        // later overwrite them.
        String mobile1 = SharedPrefUtils.getString("mobile", "");
        if (!mobile1.isEmpty()) {
            mobile.setContent(SharedPrefUtils.getString("mobile", ""));
            mobile.setLeftDrawables(ResourceCompat.getDrawableCompat(this,R.mipmap.icon_mine_refresh), null, null, null);
        }

        Boolean is_facebook_login = SharedPrefUtils.getBoolean("is_facebook_login", false);
        if (is_facebook_login) {
            faceBook.setLeftDrawables(ResourceCompat.getDrawableCompat(this,R.mipmap.bind_facebook), null, null, null);
        }
        Boolean is_google_login = SharedPrefUtils.getBoolean("is_google_login", false);
        if (is_google_login) {
            google.setLeftDrawables(ResourceCompat.getDrawableCompat(this,R.mipmap.bind_google), null, null, null);
        }
        presenter.getBindInfo();// 从网络数据更新
    }

    private void bindFacebook() {
        // The CallbackManager and its callback are created only on the first click. Later clicks
        // reuse that single registration instead of stacking callbacks.
        if (callbackManager == null) {
            callbackManager = CallbackManager.Factory.create();

            LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    AccessToken accessToken = loginResult.getAccessToken();
                    if (presenter != null) {
                        ((AccountPresenterImp) presenter).bindThirdAccount(4, accessToken.getUserId(), accessToken.getToken(), "");
                    }

                }

                @Override
                public void onCancel() {
                    // A cancelled or failed login never reaches the server, so the HUD shown by
                    // the click listener has to be closed here, and again in onError.
                    if (progressHud != null && progressHud.isShowing()) {
                        progressHud.dismiss();
                    }
                }

                @Override
                public void onError(FacebookException error) {
                    if (progressHud != null && progressHud.isShowing()) {
                        progressHud.dismiss();
                    }
                }
            });
        }
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile"));
    }

    /**
     * Needs googleSignInClient, which createGoogleSignInClient sets just before. Request code 9002 is
     * matched in onActivityResult.
     */
    private void startGoogleSignIn() {
        Intent signInIntent = googleSignInClient.getSignInIntent();
        startActivityForResult(signInIntent, 9002);
    }

    private void createGoogleSignInClient() {
        // Re-labels the HUD that the click listener already showed, so it stays up through the
        // Google sign-in screen.
        if (progressHud != null) {
            progressHud.showWithStatus(getString(R.string.please_wait));
        }

        // handleGoogleSignInResult sends the ID token requested here to the server, so the token
        // must stay requested.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, gso);
        startGoogleSignIn();
    }

    private void handleGoogleSignInResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in failed. That sends control to the catch
            // block instead of using the account.
            GoogleSignInAccount account = task.getResult(ApiException.class);

            final String idToken = account.getIdToken();

            if (presenter != null) {
                // Google is bound as third-party type 7 with the account id and ID token, matching
                // case 7 in bindSuccess.
                presenter.bindThirdAccount(7, account.getId(), idToken, "");
            }
        } catch (ApiException e) {
            if (progressHud != null && progressHud.isShowing()) {
                progressHud.dismiss();
            }
            ToastUtils.show(this,getString(R.string.login_google_error));
        }
    }

    @Override
    protected void initView() {
        
    }

    /**
     * Every result goes to callbackManager first, so the Facebook login can finish. This happens
     * only once bindFacebook has created it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, intent);

        // Results with any other code are ignored by these branches.
        if (resultCode == Activity.RESULT_OK && requestCode == 4097) {
            String mmobile = SharedPrefUtils.getString("mobile", "");
            if (!mmobile.isEmpty()) {
                mobile.setContent(SharedPrefUtils.getString("mobile", ""));
                if (accountBindInfo != null) {
                    accountBindInfo.setMobile(SharedPrefUtils.getString("mobile", ""));
                }
                getBindInfo(accountBindInfo);
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode == 4098) {
            if (intent != null) {
                try {
                    String accountM = intent.getStringExtra("account_mail");
                    String accountP = intent.getStringExtra("account_pwd");
                    if (accountP != null) {
                        String mp = UserUtils.buildSignedKey(accountP);

                    }
                } catch (Exception e) {
                }
            }

        } else if (resultCode == Activity.RESULT_OK && requestCode == 9002) {
            // Only a RESULT_OK result reaches this point. The sign-in task is parsed here, and
            // handleGoogleSignInResult handles any failure inside it.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(intent);
            handleGoogleSignInResult(task);
        }
    }

    @Override
    public void bindSuccess(int type, String msg) {
        // The type is the same code that was passed to bindThirdAccount. Facebook and Google also
        // drop their click listener, so a bound item can't start a second bind. Cases 2 and 6 only
        // update the stored info.
        switch (type) {
            case 2:
                accountBindInfo.setWechat(1);
                break;
            case 4:
                accountBindInfo.setFacebook(1);
                faceBook.setOnClickListener(null);
                faceBook.setLeftDrawables(ResourceCompat.getDrawableCompat(this,R.mipmap.bind_facebook), null, null, null);
                break;
            case 7:
                accountBindInfo.setGoogle(1);
                google.setOnClickListener(null);
                google.setLeftDrawables(ResourceCompat.getDrawableCompat(this,R.mipmap.bind_google), null, null, null);
                break;
            case 6:
                accountBindInfo.setMailbox(msg);
                break;
        }
        // Runs for every type, including types with no case, so the HUD is closed and the success
        // toast shows.
        if (progressHud != null) {
            progressHud.dismiss();
        }
        ToastUtils.show(this,R.string.bbind_success);
    }

    @Override
    public void showErrorWithStatus(String msg) {
        ToastUtils.show(this,msg);
        if (progressHud != null) {
            progressHud.dismiss();
        }
    }

    @Override
    public void getBindInfo(AccountBindInfo bindInfo) {
        // The passed object becomes the one that later bindSuccess calls update.
        accountBindInfo = bindInfo;
        // A bound Facebook or Google item gets only the bound icon and no listener. An unbound one
        // gets a listener that shows the HUD and starts that flow.
        if (bindInfo.isFaceBookBind()) {
            faceBook.setLeftDrawables(ResourceCompat.getDrawableCompat(this,R.mipmap.bind_facebook), null, null, null);

        } else
            faceBook.setOnClickListener(v -> {
                progressHud.showWithStatus(getString(R.string.bind_please_wait));
                bindFacebook();
            });

        if (bindInfo.isGoogleBind()) {
            google.setLeftDrawables(ResourceCompat.getDrawableCompat(this,R.mipmap.bind_google), null, null, null);
        } else
            google.setOnClickListener(v -> {
                progressHud.showWithStatus(getString(R.string.bind_please_wait));
                createGoogleSignInClient();
            });

        // A bound mobile opens MobileBindFistActivity with the current number. Otherwise
        // MobileBindActivity is told whether mail is already bound.
        if (bindInfo.isMobileBind()) {
            mobile.setContent(bindInfo.getMobile());
            mobile.setLeftDrawables(ResourceCompat.getDrawableCompat(this,R.mipmap.icon_mine_refresh), null, null, null);
            mobile.setOnClickListener(v -> MobileBindFistActivity.start(this, bindInfo.getMobile()));
        } else
            mobile.setOnClickListener(v -> MobileBindActivity.start(this, bindInfo.isMailBind()));

    }
}
