/*
 * Maps any throwable from a network call onto a ResponseThrowable with one numeric code and a
 * user-facing message, choosing the branch by the throwable's runtime type. HTTP status failures
 * get ERROR.HTTP_ERROR, and seven listed statuses also switch the shared HttpUtils configuration
 * to another base URL so that later requests go elsewhere. Server-reported errors keep their own
 * code and data, and take their text from ServerExceptionCode's table or else from the server's
 * message. Resource text is read through BaseModuleApp.context, which must be set before most
 * branches run.
 */
package com.lormevan.base.net.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;
import com.lormevan.base.BaseModuleApp;
import com.calvira.salam.R;
import com.lormevan.base.net.http.HttpUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.adapter.rxjava.HttpException;

public class ExceptionHandle {

    public static final  int                     UNKNOWN_LOGIN        = 400;
    public static final  int                     CREDIT_IS_RUNNING_LOW = 411;
    private static final int                     FORBIDDEN             = 403;
    private static final int                     INTERNAL_SERVER_ERROR = 500;
    private static final int                     NOT_FOUND             = 404;
    private static final int                     UNAUTHORIZED          = 401;
    private static final int                     REQUEST_TIMEOUT       = 408;
    private static final int                     BAD_GATEWAY           = 502;
    private static final int                     SERVICE_UNAVAILABLE   = 503;


    public static ResponseThrowable handleException(Throwable e) {
        ResponseThrowable ex;
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            ex = new ResponseThrowable(e, ERROR.HTTP_ERROR);
            // Only the default branch sets a message, so for the seven statuses below ex.message
            // stays null and the caller gets only code 1003.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                    // 切换到下一个备用地址
                    try {
                        // Reads the URL list and an index from the shared configuration and makes
                        // that entry the active base URL. A bad index or a missing configuration
                        // throws, and the catch below stops that from escaping, so the
                        // ResponseThrowable is still returned.
                        String[] baseUrls = HttpUtils.getInstance().getConfiguration().getBaseUrls();
                        int      newIndex = HttpUtils.getInstance().getConfiguration().getNewIndex();
                        HttpUtils.getInstance().getConfiguration().baseUrl(baseUrls[newIndex]);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                    break;
                default:
                    // Any other status, such as 400 or 429, is reported with the no-network text.
                    ex.message = BaseModuleApp.context.getString(R.string.no_network);
                    break;
            }
            return ex;
        } else if (e instanceof ServerException) {    //服务器返回的错误
            ServerException resultException = (ServerException) e;
            ex = new ResponseThrowable(resultException, resultException.code);
            ex.data = resultException.data;
            // Example: code 411 is in the table and yields its resource text, while 430 has no
            // entry, so the lookup returns an empty string and the server's own message is used.
            String s = ServerExceptionCode.ServerErrorCode.getErrorMessage(ex.code);
            if (s.isEmpty()) {
                s = resultException.message;
            }
            ex.message = s;
            return ex;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            ex = new ResponseThrowable(e, ERROR.PARSE_ERROR);
            // Parse failures carry an empty message instead of resource text.
            ex.message = "";
            return ex;
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ResponseThrowable(e, ERROR.NETWORD_ERROR);
            ex.message = BaseModuleApp.context.getString(R.string.no_network);
            return ex;
        } else if (e instanceof SSLHandshakeException) {
            ex = new ResponseThrowable(e, ERROR.SSL_ERROR);
            ex.message = "证书验证异常";
            return ex;
        } else if (e instanceof ConnectTimeoutException || e instanceof SocketTimeoutException) {
            ex = new ResponseThrowable(e, ERROR.TIMEOUT_ERROR);
            ex.message = BaseModuleApp.context.getString(R.string.connect_time_out);
            return ex;
        } else {
            ex = new ResponseThrowable(e, ERROR.UNKNOWN);
            ex.message = BaseModuleApp.context.getString(R.string.un_know_error);
            return ex;
        }
    }


    /**
     * These local codes overlap neither the HTTP statuses above nor any code in ServerErrorCode,
     * so the number alone tells a caller which branch produced it.
     */
    public class ERROR {
        public static final int UNKNOWN       = 1000;
        public static final int PARSE_ERROR   = 1001;
        public static final int NETWORD_ERROR = 1002;
        public static final int HTTP_ERROR    = 1003;
        public static final int SSL_ERROR     = 1005;
        public static final int TIMEOUT_ERROR = 1006;
    }
}
