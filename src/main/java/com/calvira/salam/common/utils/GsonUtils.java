/*
 * Supplies a Gson that writes null fields and reads a JSON null into a String field as an empty
 * string. createGson builds a new instance on each call. The factory hands Gson the custom adapter
 * only for String and returns null for every other type, so Gson uses its built-in adapters for
 * those.
 */
package com.calvira.salam.common.utils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class GsonUtils {

    public static Gson createGson() {
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapterFactory(new NullToEmptyStringAdapterFactory())
                .create();
    }

    public static class NullToEmptyStringAdapterFactory<T> implements TypeAdapterFactory {

        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            Class<T> rawType = (Class<T>) type.getRawType();
            if (rawType != String.class) {
                return null;
            }
            return (TypeAdapter<T>) new NullToEmptyStringAdapter();
        }
    }

    public static class NullToEmptyStringAdapter extends TypeAdapter<String> {

        /**
         * For {"name":null}, the null token is consumed and name becomes "", never null.
         */
        public String read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return "";
            }
            return reader.nextString();
        }

        /**
         * Null is still written as JSON null, so with serializeNulls the key is kept. Reading it
         * back then yields "" rather than null.
         */
        public void write(JsonWriter writer, String value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.value(value);
        }
    }
}
