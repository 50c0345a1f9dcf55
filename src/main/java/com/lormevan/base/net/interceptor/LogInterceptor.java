/*
 * Logs each HTTP exchange's URL, elapsed time, headers and status code, then returns a response
 * whose body was read once for timing and rebuilt so later code can still read it.
 */
package com.lormevan.base.net.interceptor;

import com.lormevan.base.util.AppLogger;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;

public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        chain.request();
        // Taken before proceed, so the elapsed time covers the network call.
        long t1 = System.nanoTime();
        //请求网络并得到响应
        Response response = chain.proceed(chain.request());

        MediaType requestCharset = response.body().contentType();
        // Reads the whole body into memory, which also consumes the original stream.
        String responseBody = response.body().string();

        // Taken after the body read, so download time counts; a difference of 2,500,000 ns prints
        // as 2.5ms.
        long t2 = System.nanoTime();
        //打印url与时间
        AppLogger.log(String.format("Received response for %s in %.1fms%n%s",
                response.request().url(), (t2 - t1) / 1e6d, response.headers()), new Object[0]);

        AppLogger.log("NetWork_Code","response code:"+ response.code());

        // the body was consumed by string() above, so it is rebuilt for the caller
        if (response.body() != null) {
            // Reuses the media type captured before string() and the buffered text.
            ResponseBody responseBody2 = ResponseBody.create(requestCharset, responseBody);
            Response.Builder newBuilder = response.newBuilder();
            newBuilder.body(responseBody2);
            response = newBuilder.build();
        }

        return response;
    }
}
