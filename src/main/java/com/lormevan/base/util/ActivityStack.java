/*
 * Process-wide record of live AppCompatActivity instances in the order they were pushed, held in a
 * static Stack behind a singleton created on first use. push adds an activity on top,
 * getCurrentActivity reads the top or returns null when the stack is empty, and remove drops one
 * entry. finishAllExcept finishes and drops every activity whose class is not exactly the given
 * one.
 */
package com.lormevan.base.util;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Stack;

public class ActivityStack {

    private static ActivityStack instance;

    private static Stack<AppCompatActivity> activities = new Stack<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        // Creation happens inside a class lock, so concurrent first calls make only one instance.
        synchronized (ActivityStack.class) {
            if (instance == null) {
                synchronized (ActivityStack.class) {
                    if (instance == null) {
                        instance = new ActivityStack();
                    }
                }
            }
        }
        return instance;
    }

    /**
     * 返回栈顶的Activity
     */
    public AppCompatActivity getCurrentActivity() {
        if (activities.empty()) {
            return null;
        }
        return activities.lastElement();
    }

    public void push(AppCompatActivity activity) {
        activities.add(activity);
    }

    /**
     * 关闭除了baseClass外的所有页面
     *
     * @param baseClass
     */
    public void finishAllExcept(Class<? extends AppCompatActivity> baseClass) {
        // Iterates over a copy, so removing from the stack inside the loop does not throw
        // ConcurrentModificationException; the class check is exact equality, so subclasses of
        // baseClass are finished as well.
        for (AppCompatActivity activity : new ArrayList<>(activities)) {
            if (!activity.getClass().equals(baseClass)) {
                activity.finish();
                activities.remove(activity);
            }
        }
    }

    public void remove(AppCompatActivity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }
}
