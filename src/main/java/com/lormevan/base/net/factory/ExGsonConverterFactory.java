package com.lormevan.base.net.factory;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands every reply body to ExGsonResponseBodyConverter, which decrypts its data before Gson reads
 * it. Raw ResponseBody replies (downloads) are left to Retrofit's own converter.
 */
public class ExGsonConverterFactory extends Converter.Factory {
    private final Gson gson;

    private ExGsonConverterFactory(Gson gson) {
        this.gson = gson;
    }

    public static ExGsonConverterFactory create() {
        return new ExGsonConverterFactory(new Gson());
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new ExGsonResponseBodyConverter<>(gson, type);
    }
}
