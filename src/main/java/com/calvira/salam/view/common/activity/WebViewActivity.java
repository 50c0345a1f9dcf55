/*
 * Shows a web page inside a JavaScript-bridge WebView, with an optional toolbar, bottom button bar
 * and share button, each chosen by Intent extras set in the static start helpers. initData reads
 * the extras, configures the WebView, appends locale, user and timestamp query parameters, loads
 * the page and registers the bridge handlers the page can call; onDestroy unregisters the same
 * handler names and tears the view down. The Share handler fetches a short link for the current
 * room, opens the system share sheet and sets needReload, so onResume reloads the page once the
 * user comes back. Back key presses walk web history first.
 */
package com.calvira.salam.view.common.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.calvira.salam.R;
import com.calvira.salam.api.NetWorkApi;
import com.calvira.salam.bean.Banner;
import com.calvira.salam.bean.ChatRoom;
import com.calvira.salam.callback.ResultCallback;
import com.calvira.salam.common.jsbridge.BridgeCallback;
import com.calvira.salam.common.jsbridge.BridgeDefaultHandler;
import com.calvira.salam.common.jsbridge.BridgeWebView;
import com.calvira.salam.common.jsbridge.BridgeWebViewClient;
import com.calvira.salam.common.utils.TimeUtils;
import com.calvira.salam.common.utils.UserUtils;
import com.calvira.salam.common.utils.VipUtils;
import com.calvira.salam.g.a.util.Navigator;
import com.calvira.salam.view.mine.activity.UserDetailActivity;
import com.calvira.salam.view.salamRoom.utils.ChatRoomEnterHelper;
import com.calvira.salam.view.salamRoom.utils.RoomApiRequests;
import com.lormevan.base.base.BaseView;
import com.lormevan.base.widget.CommonToolbar;
import com.lormevan.base.widget.svprogresshud.SVProgressHUD;

import com.calvira.salam.common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends ModelActivity {
    /**
     * Created on the first share and reused; shown while the short link is being built.
     */
    SVProgressHUD progressHud = null;
    ProgressBar progressbarWebView;

    BridgeWebView webMain;

    ImageView back;

    protected LinearLayout bottomLayout;
    /**
     * Turned off by subclasses that have no toolbar, so title updates from the page are skipped.
     */
    protected boolean showToolbar = true;

    /**
     * Request code matched in onActivityResult to route file chooser results to the pending upload
     * callback.
     */
    int fileChooserRequestCode = 0;

    /**
     * Single-file and multi-file forms of the page's upload callback; onActivityResult serves
     * whichever one is set and clears it once a file is delivered.
     */
    ValueCallback<Uri> uploadMessage;
    ValueCallback<Uri[]> uploadMessageArray;

    /**
     * Applies the WebView settings, wires the back icon to finish, then installs the clients;
     * initData calls this before loading the URL, so every setting is in place for the first page.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSettings() {

        WebSettings setting = webMain.getSettings();
        setting.setDefaultTextEncodingName("utf-8");
        setting.setAllowFileAccess(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        setting.setSupportZoom(false);
        setting.setUseWideViewPort(true);
        setting.setSupportMultipleWindows(false);
        setting.setLoadWithOverviewMode(true);
        setting.setAppCacheEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setJavaScriptEnabled(true);
        setting.setGeolocationEnabled(true);
        webMain.setDrawingCacheEnabled(true);
        // App cache limit is 1024 * 1024 * 5 = 5,242,880 bytes; mode 0 in getDir below is
        // MODE_PRIVATE.
        setting.setAppCacheMaxSize(1024 * 1024 * 5);
        setting.setAppCachePath(getDir("appcache", 0).getPath());
        setting.setGeolocationDatabasePath(getDir("geolocation", 0).getPath());
        setting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Local file access stays allowed, but on API 16 and later pages loaded from file URLs
        // cannot reach other files or other origins.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            setting.setAllowUniversalAccessFromFileURLs(false);
            setting.setAllowFileAccessFromFileURLs(false);
        }

        back.setOnClickListener(v -> finish());
        initWebClients();
    }

    /**
     * Installs the bridge client, a default handler that does nothing, and a chrome client that
     * drives the progress bar and the toolbar title.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private void initWebClients() {
        webMain.setWebViewClient(new MyWebViewClient(webMain));
        webMain.setDefaultHandler(new NoOpHandler());
        webMain.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onHideCustomView() {
                // Leaving a custom view detaches the WebView from its parent.
                if (webMain != null) {
                    ViewGroup parent = (ViewGroup) webMain.getParent();
                    parent.removeView(webMain);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // runOnUiThread runs the update at once when already on the UI thread and posts it
                // otherwise, since the progress bar is a view.
                runOnUiThread(() -> updateProgress(newProgress));
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Keeps the toolbar title in step with the page's own title, only when a toolbar
                // is shown.
                if (toolbar != null && showToolbar) {
                    toolbar.setToolbarTitle(title);
                }
            }

        });
    }

    /**
     * Registers the names the page may call through the bridge; onDestroy unregisters exactly
     * these six. Payloads are JSON strings, and no handler uses the reply function.
     */
    private void registerJsHandlers() {
        webMain.registerHandler("contactStarSecretary", (data, function) -> {
            // Every outcome, including unparsable data, opens the service chat; the parsed id and
            // name do not change the call.
            try {
                JSONObject obj = new JSONObject(data);
                String serviceId = obj.optString("service_id", "");
                String serviceName = obj.optString("service_name", "");
                if (serviceId.isEmpty()) {
                    Navigator.openServiceChat(this);
                } else {
                    Navigator.openServiceChat(this);
                }

            } catch (Exception e) {
                Navigator.openServiceChat(this);
            }
        });

        webMain.registerHandler("userDetails",(data, function) -> {
            try {
                JSONObject obj = new JSONObject(data);
                String userId = obj.optString("user_id", "");
                // A missing or empty user_id does nothing; bad JSON is only logged.
                if (!userId.isEmpty()) {
                    UserDetailActivity.start(this, userId);

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        webMain.registerHandler("joinRoom",(data, function) -> {
            try {
                JSONObject obj = new JSONObject(data);
                String roomId = obj.optString("room_id", "");
                String roomNo = obj.optString("text_room", "");
                String pwd = obj.optString("password", "");
                // Both room_id and text_room must be present; password may be empty.
                if (!roomId.isEmpty() && !roomNo.isEmpty()) {
                    ChatRoomEnterHelper.enterRoomById(WebViewActivity.this, roomId, roomNo, pwd);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });

        webMain.registerHandler("Share",(data, function) -> {
            String shareContent = "";
            // If the JSON fails to parse, the share still runs with empty content and the rank
            // report uses the default index 1.
            int index = 1;
            try {
                JSONObject obj = new JSONObject(data);
                index = obj.optInt("index", 1);
                shareContent = obj.optString("share_content", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            shareText(shareContent);

            RoomApiRequests.reportActiveRank(index);
        });

        webMain.registerHandler("finish", (data, function) -> finish());
        webMain.registerHandler("toCharge", (data, function) -> Navigator.openRechargeGuide(this));
    }

    /**
     * Minimal launch; initData finishes at once if url or title is null.
     */
    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same as start, plus a serializable share info that makes initData add a toolbar button
     * sharing its content as plain text.
     */
    public static void startWithShareInfo(Context context, String url, String title, Banner.ShareInfo shareInfo) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("share_info", shareInfo);
        context.startActivity(intent);
    }

    /**
     * Builds a deep link for the current room from its id, number and name plus the user's
     * language and user number, each Uri-encoded, and asks Firebase Dynamic Links for a short form
     * while a wait dialog shows. On success the short link is stored under short_link and passed
     * to callback; on failure the exception message is toasted and callback is not called.
     */
    private void shareLink(ResultCallback<String> callback ) {

        ChatRoom room = VipUtils.getCurrentRoom();
        if(progressHud == null) {
            progressHud = new SVProgressHUD(this);
        }
        progressHud.showWithStatus(getString(R.string.please_wait));

        Uri uri = Uri.parse("https://www.app.example/?roomId="+ Uri.encode(String.valueOf(room.getRoom_id()))
                +"&roomNo="+ Uri.encode(String.valueOf(room.getRoom_number()))
                +"&roomName="+ Uri.encode(String.valueOf(room.getText_room()))
                +"&language="+ Uri.encode(UserUtils.getCurrentLocale().getLanguage())
                +"&superiorId="+ Uri.encode(String.valueOf(UserUtils.getUserCache().getUser_no())));
        // The completion listener is tied to this activity, so the Tasks API drops it if the
        // activity stops first.
        FirebaseDynamicLinks.getInstance()
                .createDynamicLink()
                .setLink(uri)
                .setDomainUriPrefix("https://share.app.example")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder("com.example.app")
                                .setMinimumVersion(1)
                                .build())
                .setIosParameters(
                        new DynamicLink.IosParameters.Builder("com.example.app.ios")
                                .setAppStoreId("YOUR_APP_STORE_ID")
                                .setMinimumVersion("1.0")
                                .build())
                .buildShortDynamicLink()
                .addOnCompleteListener(this, task -> {
                    // The dialog is dismissed first, whatever the outcome.
                    if(progressHud  != null && progressHud .isShowing()){
                        progressHud .dismissImmediately();
                    }
                    if (task.isSuccessful()) {
                        if(task.getResult() != null) {
                            Uri shortLink = task.getResult().getShortLink();
                            ToastUtils.putString("short_link", shortLink.toString());
                            if(callback != null) {
                                callback.onResult(shortLink.toString());
                            }
                        }
                    } else {
                         if (task.getException() != null) {
                           ToastUtils.showToast(WebViewActivity.this, task.getException().getMessage());
                        }
                    }
                });
    }

    /**
     * Same as start, plus show_bottom_view, which makes initData add the bottom button bar below
     * the page.
     */
    public static void startWithBottomView(Context context, String url, String title) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("show_bottom_view", true);
        context.startActivity(intent);
    }

    /**
     * Values 0 to 99 show the bar at that value, exactly 100 fills and hides it, and anything else
     * leaves it untouched; for example 40 shows the bar at 40, then 100 hides it.
     */
    private void updateProgress(int progress) {
        if(progressbarWebView ==  null) {
            return;
        }
        if (progress >= 0 && progress < 100) {
            progressbarWebView.setProgress(progress);
            progressbarWebView.setVisibility(View.VISIBLE);
        } else if (progress == 100) {
            progressbarWebView.setProgress(100);
            progressbarWebView.setVisibility(View.GONE);
        }
    }
    /**
     * Set only after a short link is produced and the share sheet is launched; onResume reloads
     * the page and clears it.
     */
    private boolean needReload = false;
    private void shareText(String type) {
        // Cleared before the request, so a failed link leaves no pending reload.
        needReload = false;
        VipUtils.getCurrentRoom();
        shareLink(new ResultCallback<String>() {
            @Override
            public void onResult(String shareUrl) {
                needReload = true;
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);
                startActivity(Intent.createChooser(shareIntent, "share to friends"));
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_salam_web_view;
    }

    @Override
    protected void initView() {

    }

    /**
     * Reads the launch extras and builds the page; url and title are required, and a toolbar_color
     * or title_color of 0 keeps the default.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        String originUrl = getIntent().getStringExtra("url");
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        int bgColor = getIntent().getIntExtra("toolbar_color", 0);
        int titleColor = getIntent().getIntExtra("title_color", 0);
        if (url == null || title == null) {
            finish();
            return;
        }
        initWebSettings();

        if (toolbar != null && showToolbar) {
            toolbar.setToolbarTitle(title);
            if (bgColor != 0) {
                toolbar.setToolbarBackgroundColor(bgColor);
            }
            if (titleColor != 0) {
                toolbar.setToolbarTitleColor(titleColor);
            }
        }

        String rightText = getIntent().getStringExtra("right_text");
        String rightUrl = getIntent().getStringExtra("right_url");
        // The right-hand action appears only when right_text and right_url are both non-empty;
        // tapping it opens that URL in a new WebViewActivity titled with right_text.
        if (rightText != null && !rightText.isEmpty()) {
            if (rightUrl != null && !rightUrl.isEmpty()) {
                toolbar.showTextRight(rightText, v -> start(this, rightUrl, rightText));
            }
        }
        String language = UserUtils.getCurrentLocale().getLanguage();
        // Common query string; client_version is fixed and the timestamp is in seconds.
        String sb = "language=" + language
                + "&user_id=" + UserUtils.getUserId()
                + "&client_version=1.2.1"
                + "&timestamp=" + TimeUtils.currentTimeSeconds();
        String finalUrl = url;

        // Common query parameters are appended to every page except the FAQ page
        if (!NetWorkApi.fqa_url.equals(finalUrl)) {
            // Picks the joiner: x.html becomes x.html?language=…, x.html?a=1 becomes
            // x.html?a=1&language=…, and a URL already ending in ? has the parameters appended
            // directly.
            if (finalUrl.contains("?")) {
                String newFinalUrl;
                if (finalUrl.endsWith("?")) {
                    newFinalUrl = finalUrl;
                } else {
                    newFinalUrl =finalUrl +"&";
                }
                finalUrl = newFinalUrl+ sb;
            } else {
                finalUrl += "?"+ sb;
            }
        }

        webMain.loadUrl(finalUrl);
        registerJsHandlers();
        boolean showBottomView = getIntent().getBooleanExtra("show_bottom_view", false);
        if (showBottomView) {
            bottomLayout.addView(getBottomView());
        }

        // With share info present, the toolbar's right action sends that info's content as plain
        // text through the system chooser.
        Banner.ShareInfo shareInfo = (Banner.ShareInfo) getIntent().getSerializableExtra("share_info");
        if(shareInfo != null && toolbar != null) {

            toolbar.showTextRight(R.string.app_share, v -> {

                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareInfo.getContent());
                startActivity(Intent.createChooser(shareIntent, "share to friends"));
            });
        }
    }

    @Override
    protected BaseView getBaseView() {
        return null;
    }

    /**
     * Clears the inherited floatEnabled flag and returns a freshly built toolbar; subclasses
     * return null to have none.
     */
    @Override
    protected CommonToolbar getToolbar() {
        floatEnabled = false;
        return new CommonToolbar.Builder().build(this);
    }

    /**
     * Inflated without a parent and added to bottomLayout by initData; one button calls
     * Navigator.openChineseRoom and the other opens the service chat.
     */
    private View getBottomView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View rootView = inflater.inflate(R.layout.view_chinmayang_room_bottom, null);
        TextView enterButton = rootView.findViewById(R.id.enter_button);
        TextView contactService = rootView.findViewById(R.id.contact_service);

        enterButton.setOnClickListener(v -> {
            Navigator.openChineseRoom(this);
        });

        contactService.setOnClickListener(v -> {
            Navigator.openServiceChat(this);
        });

        return rootView;
    }

    /**
     * Default bridge handler that ignores the message.
     */
    class NoOpHandler extends BridgeDefaultHandler {

        @Override
        public void handleMessage(String data, BridgeCallback function) {
        }
    }

    /**
     * Passes everything to the bridge client; the overrides add no behaviour of their own.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

    }

    /**
     * Serves the page's file chooser: on RESULT_OK with data, the chosen URI goes to whichever
     * upload callback is pending, wrapped in a one-element array for the multi-file form. A cancel
     * or an empty result leaves the callback set.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(requestCode == fileChooserRequestCode) {
            if(uploadMessage == null && uploadMessageArray == null) {
                return;
            }
            if(uploadMessage != null && uploadMessageArray == null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if(result != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
            }
            if(uploadMessage == null && uploadMessageArray != null) {
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                if(result != null) {
                    uploadMessageArray.onReceiveValue(new Uri[] {result});
                    uploadMessageArray = null;
                }
            }
        }

    }

    /**
     * Tears the WebView down before super.onDestroy: it is removed from its parent, its handlers
     * are unregistered and loading is stopped before destroy, so the page can no longer reach the
     * bridge handlers.
     */
    @Override
    protected void onDestroy() {
        if (this.webMain != null) {
            ViewGroup parentViewGroup = (ViewGroup) webMain.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(webMain);
            }
            webMain.unregisterHandler("contactStarSecretary");
            webMain.unregisterHandler("userDetails");
            webMain.unregisterHandler("joinRoom");
            webMain.unregisterHandler("Share");
            webMain.unregisterHandler("finish");
            webMain.unregisterHandler("toCharge");
            webMain.stopLoading();
            webMain.getSettings().setJavaScriptEnabled(false);
            webMain.clearHistory();
            webMain.clearView();
            webMain.removeAllViews();
            webMain.destroy();
        }

        super.onDestroy();
    }

    /**
     * Back goes to the previous web page while history exists; only on the first page does it
     * reach the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_BACK && webMain.canGoBack()) {
            webMain.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once after returning from the share sheet, clearing the flag first so later
        // resumes do not reload again.
        if(needReload && webMain != null) {
            needReload = false;
            webMain.reload();
        }
    }

}
