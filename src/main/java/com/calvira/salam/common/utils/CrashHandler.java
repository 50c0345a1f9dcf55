/*
 * Handles uncaught exceptions by writing a timestamped report of the throwable's message and full
 * stack trace through FileLogger, leaving the room if SalamRoomManager reports one is joined,
 * waiting two seconds and then ending the process with status 1. formatStackTrace is a separate
 * static helper that turns a stack trace array into one line per app frame.
 */
package com.calvira.salam.common.utils;

import android.content.Context;
import android.util.Log;

import com.calvira.salam.common.utils.ToastUtils;

import com.calvira.salam.room.control.SalamRoomManager;
import com.lormevan.base.util.FileLogger;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public CrashHandler(Context context) {

    }

    public static String formatStackTrace(StackTraceElement[] trace) {
        StringBuilder st = new StringBuilder();

        // skip the first three frames
        for (int idx = 3; idx < trace.length; idx++) {

            String classname = trace[idx].getClassName();

            // ToastUtils frames are skipped and the loop goes on, unlike framework frames, which
            // end it.
            if (classname.equals(ToastUtils.class.getName())) {
                continue;
            }

            // stop at the first framework frame
            if (classname.startsWith("android") ||
                    classname.startsWith("java")) {
                break;
            }

            st.append(String.format("%s.%s(%s:%d)", classname.substring(classname.lastIndexOf(".") + 1),
                    trace[idx].getMethodName(), trace[idx].getFileName(), trace[idx].getLineNumber()));
            st.append("\n");
        }

        return st.toString();
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Frames come from ex's own trace, including its causes.
        String func = Log.getStackTraceString(ex);
        String str = TimeUtils.formatNow("yyyy-MM-dd HH:mm");
        str += "----------------------------\n";
        str += ex.getMessage() + "\n";
        str += func;
        FileLogger.log(str, "");

        if (SalamRoomManager.getInstance().isInRoom()) {
            SalamRoomManager.getInstance().leaveRoom();
        }
        try {
            // An interruption of this wait is only logged, and the process still exits below.
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            ToastUtils.logError("error : " + e.getMessage());
        }

        System.exit(1);
    }
}
