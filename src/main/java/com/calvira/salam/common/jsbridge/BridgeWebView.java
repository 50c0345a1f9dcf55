/*
 * Page and app trade JSON messages through this view. Once BridgeWebViewClient sees a page finish,
 * injectBridge runs the bridge script. After that, the page's calls arrive through the
 * AndroidBridge interface, are posted to the main thread, and are routed by handleFromPage to a
 * registered handler or to the default one. Calls from the app leave through callHandler and
 * toPage as a message evaluated in the page. Answers on each side are matched by callback ids: the
 * page makes js_ ids, this class makes java_ ids, which wait in responseCallbacks until the page's
 * response call takes them out.
 */
package com.calvira.salam.common.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A WebView that lets the page and the app call each other by handler name. The page uses
 * window.WebViewJavascriptBridge: callHandler(name, data, callback), send(data, callback) for the
 * default handler, and registerHandler(name, fn) for calls from the app (callHandler here).
 * Messages cross through a JavascriptInterface; handlers run on the main thread.
 */
public class BridgeWebView extends WebView {
    /**
     * Name under which the page's script reaches the JsInterface object; it must match the
     * AndroidBridge calls inside BRIDGE_SCRIPT.
     */
    private static final String JS_INTERFACE = "AndroidBridge";
    /**
     * Returns at once if the bridge object already exists, so injecting again into the same page
     * keeps its registered handlers and pending callbacks. Data that is not a string is sent as
     * JSON text, and undefined data as the JSON text of an empty string.
     */
    private static final String BRIDGE_SCRIPT = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var h={},c={},n=0;"
            + "function s(name,data,cb){var id='';if(cb){id='js_'+(n++);c[id]=cb;}"
            + "AndroidBridge.send(name||'',typeof data==='string'?data:JSON.stringify(data===undefined?'':data),id);}"
            + "window.WebViewJavascriptBridge={callHandler:function(name,data,cb){s(name,data,cb);},"
            + "send:function(data,cb){s('',data,cb);},registerHandler:function(name,fn){h[name]=fn;},"
            + "_fromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var f=c[m.responseId];delete c[m.responseId];if(f)f(m.data);return;}"
            + "var fn=h[m.handlerName];if(!fn)return;"
            + "fn(m.data,function(r){if(m.callbackId)AndroidBridge.response(m.callbackId,typeof r==='string'?r:JSON.stringify(r));});}};"
            + "document.dispatchEvent(new Event('WebViewJavascriptBridgeReady'));})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * Callbacks waiting for the page's answer, keyed by java_ id; each one is removed when its
     * answer arrives.
     */
    private final Map<String, BridgeCallback> responseCallbacks = new HashMap<>();
    private BridgeHandler defaultHandler = new BridgeDefaultHandler();
    /**
     * Counter behind the java_ ids; it is pre-incremented, so the first id is java_1.
     */
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        // Both the bridge script and toPage need JavaScript to run in the page.
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new JsInterface(), JS_INTERFACE);
        // A different client set on this view later would replace this one, and the script would
        // then no longer be injected when a page finishes.
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        // A null handler is ignored, so a name that is already registered keeps its old handler;
        // registering the same name again replaces it.
        if (handler != null) {
            handlers.put(handlerName, handler);
        }
    }

    public void unregisterHandler(String handlerName) {
        handlers.remove(handlerName);
    }

    /** Handles what the page sends with no handler name. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** Calls the page's handler handlerName with data; its answer goes to callback. */
    public void callHandler(String handlerName, String data, BridgeCallback callback) {
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            if (callback != null) {
                // Only callers that want an answer get an id; without one, the page's handler gets
                // no callbackId and its reply is not sent back.
                String callbackId = "java_" + (++uniqueId);
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException ignored) {
        }
        // Before the page has the bridge, the guard in the evaluated script makes this call do
        // nothing, and any callback stays waiting.
        toPage(message);
    }

    /** Puts the page side of the bridge into the loaded page. */
    void injectBridge() {
        evaluateJavascript(BRIDGE_SCRIPT, null);
    }

    private void toPage(JSONObject message) {
        // JSONObject.quote turns the message text into a JavaScript string literal, which
        // _fromNative parses back.
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._fromNative("
                + JSONObject.quote(message.toString()) + ");", null);
    }

    private void handleFromPage(String handlerName, String data, String callbackId) {
        // An empty or null name goes to the default handler; an unregistered name is dropped
        // without any answer to the page.
        BridgeHandler handler = TextUtils.isEmpty(handlerName) ? defaultHandler : handlers.get(handlerName);
        if (handler == null) {
            return;
        }
        BridgeCallback function = answer -> {
            if (TextUtils.isEmpty(callbackId)) {
                return;
            }
            JSONObject response = new JSONObject();
            try {
                response.put("responseId", callbackId);
                response.put("data", answer);
            } catch (JSONException ignored) {
            }
            // evaluateJavascript has to run on the view's thread, and a handler may answer later
            // or from another thread.
            post(() -> toPage(response));
        };
        handler.handleMessage(data, function);
    }

    /** What the page's script calls; it runs on a WebView thread, so the work is posted. */
    private class JsInterface {
        @JavascriptInterface
        public void send(String handlerName, String data, String callbackId) {
            post(() -> handleFromPage(handlerName, data, callbackId));
        }

        @JavascriptInterface
        public void response(String callbackId, String data) {
            post(() -> {
                // remove rather than get: each id is answered once, so a repeated or unknown id
                // finds nothing.
                BridgeCallback callback = responseCallbacks.remove(callbackId);
                if (callback != null) {
                    callback.onCallBack(data);
                }
            });
        }
    }
}
