// Stand-in: support-v4 r7 (the version served) predates ContextCompat.checkSelfPermission;
// this one member hands on to the platform's Context.checkSelfPermission.
package android.support.v4.content;

import android.content.Context;

public class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Needs API 23; the library works on older platforms through Context.checkPermission.
        return context.checkSelfPermission(permission);
    }
}
