/*
 * Starts the activity that the manifest marks as launcher under Robolectric and prints the visible
 * text of its screen to standard output, asserting nothing.
 */
package com.talrobex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): opens the manifest's launcher activity against the stand-in backend and
 * prints what the screen shows. Not part of the test run; `mvn test -Dtest=StartApp` runs it.
 */
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        // The package manager's launch intent names the launcher activity, so no activity class is
        // written here.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create, resume and visible, so its
        // layout is attached before printing.
        Activity screen = Robolectric.buildActivity(type, launch).setup().get();
        waitFor(() -> true);
        System.out.println("== " + type.getSimpleName() + " (stand-in backend on 203.0.113.10:8089)");
        print(screen.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view is skipped together with everything inside it.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // The hint is added only for an EditText with a hint set. Any other TextView prints
            // its text alone.
            String hint = view instanceof EditText && text.getHint() != null ? " (" + text.getHint() + ")" : "";
            // A text view with neither text nor hint prints nothing, which keeps empty labels out
            // of the output.
            if (text.getText().length() > 0 || !hint.isEmpty()) {
                System.out.println(view.getClass().getSimpleName() + ": " + text.getText() + hint);
            }
        } else if (view instanceof ViewGroup) {
            // Views that are neither TextView nor ViewGroup print nothing. Groups are walked depth
            // first in child order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
