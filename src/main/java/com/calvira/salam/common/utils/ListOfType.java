package com.calvira.salam.common.utils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;

/**
 * The type List&lt;clazz&gt;, for parsing a JSON array of clazz with Gson.
 */
public class ListOfType implements ParameterizedType {
    private final Type elementType;

    public ListOfType(Type elementType) {
        this.elementType = elementType;
    }

    @Override
    public Type[] getActualTypeArguments() {
        return new Type[]{elementType};
    }

    @Override
    public Type getRawType() {
        return List.class;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
