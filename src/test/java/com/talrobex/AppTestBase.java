package com.talrobex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Protocol;
import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;
import com.talrobex.utli.OkHttpClientManager;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Backend;

/** Runs the app's screens in Robolectric against the in-process stand-in backend. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The backend is started once when the class loads and is shared by every test.
     */
    protected static final Backend backend = Backend.start();

    /** The storage permission LoginActivity asks for is granted, as a user would. */
    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Puts the interceptor in front of the app's form posts (OkHttpClientManager) for this test. */
    protected static void intercept(Interceptor interceptor) {
        // The client is static, so the interceptor stays for later posts until serverAnswersAgain
        // clears it after the test.
        formClient().interceptors().add(interceptor);
    }

    /** For this test the server answers the named endpoint (e.g. "hyyc.do") with this status and body. */
    protected static void serverAnswers(String endpoint, int code, String body) {
        // Only URLs ending in "/" + endpoint are answered here, without touching the network; all
        // others proceed as usual. When two calls match the same endpoint, the one added first
        // answers.
        intercept(chain -> !chain.request().urlString().endsWith("/" + endpoint) ? chain.proceed(chain.request())
                : new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(code)
                        .body(ResponseBody.create(MediaType.parse("text/plain"), body)).build());
    }

    @After
    public void serverAnswersAgain() {
        // Without this, answers set by one test would leak into the next through the shared static
        // client.
        formClient().interceptors().clear();
    }

    private static OkHttpClient formClient() {
        try {
            // The field name must match OkHttpClientManager's. The receiver is null because the
            // field is static.
            Field client = OkHttpClientManager.class.getDeclaredField("client");
            client.setAccessible(true);
            return (OkHttpClient) client.get(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Idles the main looper until the condition holds (answers arrive from OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        // The wait is limited to ten seconds.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Callbacks come through a Handler on the main looper and run only when it is idled
            // here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) fail("timed out waiting");
            try {
                // The sleep gives OkHttp's threads time between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static void waitForToast(String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Logs in as the given user the way LoginActivity stores it. */
    protected static void loggedInAs(String id, String name, int state) {
        // commit writes synchronously, so an activity started next sees these values.
        RuntimeEnvironment.getApplication().getSharedPreferences("CCPC", 0).edit()
                .putString("logname", id).putString("name", name).putInt("logstate", state).commit();
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup() runs create, start and resume.
        return Robolectric.buildActivity(type).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next screen the activity started, waiting for it. */
    protected static Intent nextStarted(Activity activity) {
        // Peeking waits without taking the intent; getNextStartedActivity then removes it from the
        // queue.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The list's rows once its adapter has them. */
    protected static ListView rows(Activity activity, int id, int count) {
        ListView list = activity.findViewById(id);
        // This waits for the count too, since the adapter may be set before the server's answer
        // fills it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
        return list;
    }

    /** Clicks row i of the list as a tap would. */
    protected static View clickRow(ListView list, int i) {
        // The row is built fresh from the adapter, since the ListView may have no laid-out
        // children. The position is also used as the id.
        View row = list.getAdapter().getView(i, null, list);
        list.performItemClick(row, i, i);
        return row;
    }

    protected static String started(Activity activity) {
        return nextStarted(activity).getComponent().getClassName();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }
}
