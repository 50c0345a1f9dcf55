/*
 * Holds one shared factory whose create() makes a new default Gson on each call; the public
 * constructor ignores its argument.
 */
package com.calvira.salam.crypto;

import com.google.gson.Gson;


public final class GsonHolder {

    public static final GsonFactory factory = new GsonFactory(null);

    public static final class GsonFactory {
        private GsonFactory() {
        }

        public GsonFactory(Object marker) {
            this();
        }

        public final Gson create() {
            return new Gson();
        }
    }
}
