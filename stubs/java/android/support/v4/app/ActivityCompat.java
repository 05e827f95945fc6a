// Stand-in: support-v4 r7 (the version served) predates ActivityCompat.requestPermissions;
// this one member hands on to the platform's Activity.requestPermissions.
package android.support.v4.app;

import android.app.Activity;

public class ActivityCompat {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23; the library instead answers older platforms itself through the permission
        // callback.
        activity.requestPermissions(permissions, requestCode);
    }
}
