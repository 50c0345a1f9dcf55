package com.lormevan.base.util;

import b.i.a.d_2;
import b.i.a.e_2;
import b.i.a.h_2;

public class AppLogger {

    public static h_2 tag(String tag) {
        return e_2.a(tag);
    }

    public static void init() {
        h_2 printer = tag("恰好青春");
        printer.a(3);
        printer.a(d_2.NONE);
    }

    public static void debug(Object object) {
        e_2.a(object);
    }

    public static void debug(String msg, Object... args) {
        e_2.a(msg, args);
    }

    public static void error(String msg) {
        e_2.b(msg);
    }

    public static void error(String msg, Object... args) {
        e_2.b(msg, args);
    }
}
