package com.calvira.salam;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Every layout of the app (the files of src/main/res/layout, not the layouts that the libraries
 * merge into R.layout) inflates with the app's theme in an AppCompat activity, so each view class it
 * names exists and can be built from XML. All failures are reported together.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflateTest {

    @Test
    public void everyAppLayoutInflates() throws Exception {
        File dir = new File("src/main/res/layout");
        String[] files = dir.list((d, n) -> n.endsWith(".xml"));
        if (files == null || files.length == 0) fail("no layouts in " + dir.getAbsolutePath());
        Set<String> own = new TreeSet<>();
        for (String f : files) own.add(f.substring(0, f.length() - 4));

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = activity.getLayoutInflater();
        FrameLayout parent = new FrameLayout(activity);

        List<String> failures = new ArrayList<>();
        Set<String> seen = new TreeSet<>();
        for (Field field : R.layout.class.getFields()) {
            if (!own.contains(field.getName())) continue;
            seen.add(field.getName());
            try {
                View root = inflater.inflate(field.getInt(null), parent, false);
                if (root == null) failures.add(field.getName() + ": inflated to null");
            } catch (Throwable t) {
                failures.add(field.getName() + ": " + describe(t));
            }
        }
        Set<String> missing = new TreeSet<>(own);
        missing.removeAll(seen);
        for (String name : missing) failures.add(name + ": no R.layout field");

        assertTrue(failures.size() + " of " + own.size() + " layouts fail to inflate:\n"
                + String.join("\n", failures), failures.isEmpty());
    }

    /** The inflater's message (which element) and the deepest cause (why). */
    private static String describe(Throwable t) {
        Throwable root = t;
        while (root.getCause() != null && root.getCause() != root) root = root.getCause();
        String first = String.valueOf(t.getMessage()).split("\n")[0];
        return root == t ? t.getClass().getSimpleName() + " " + first
                : first + " <- " + root.getClass().getSimpleName() + ": " + root.getMessage();
    }
}
