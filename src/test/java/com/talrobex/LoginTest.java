/*
 * Drives the login screen: password login, validation of empty fields, the remembered account name
 * and its expiry, SMS-code login with its countdown, and the start without a network. Results are
 * read from the intents the screen starts and from the "CCPC" and "Loginname" shared preferences
 * it writes. The remember-me test depends on the order of its steps, because each start of the
 * login screen reads what the previous login saved.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.Button;
import android.widget.CheckBox;

import com.talrobex.activity.LoginActivity;
import com.talrobex.activity.MainActivity;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    /**
     * Fills the account and password fields without submitting, so each test picks the button to
     * press.
     */
    private static LoginActivity passwordLogin(String account, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.name2, account);
        type(login, R.id.mima, password);
        return login;
    }

    @Test
    public void passwordLoginOpensMainScreenWithTheUsersName() {
        LoginActivity login = passwordLogin("zhangsan", "123456");
        login.findViewById(R.id.btnlogin_mima).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A successful password login stores the display name, the login id and the login state in
        // CCPC; this account maps to id u1 with state 1.
        SharedPreferences ccpc = login.getSharedPreferences("CCPC", 0);
        assertEquals("张三", ccpc.getString("name", null));
        assertEquals("u1", ccpc.getString("logname", null));
        assertEquals(1, ccpc.getInt("logstate", -1));
    }

    @Test
    public void wrongPasswordAndEmptyFieldsAreRefused() {
        LoginActivity login = passwordLogin("zhangsan", "wrong");
        login.findViewById(R.id.btnlogin_mima).performClick();
        waitForToast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());

        // Validation runs before any request, so the toast is already there and is read directly
        // instead of waited for; a password of a single space counts as empty.
        type(login, R.id.name2, "");
        login.findViewById(R.id.btnlogin_mima).performClick();
        assertEquals("账号不能为空!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.name2, "zhangsan");
        type(login, R.id.mima, " ");
        login.findViewById(R.id.btnlogin_mima).performClick();
        assertEquals("密码不能为空!", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());

        // A 200 answer with an HTML body cannot be parsed, so the login reports an error and must
        // also close its progress dialog.
        serverAnswers("login.do", 200, "<html>");
        type(login, R.id.mima, "123456");
        login.findViewById(R.id.btnlogin_mima).performClick();
        waitForToast("异常");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rememberMeKeepsTheAccountNameForTheNextStart() {
        LoginActivity login = passwordLogin("lisi", "654321");
        ((CheckBox) login.findViewById(R.id.cbok)).setChecked(true);
        login.findViewById(R.id.btnlogin_mima).performClick();
        nextStarted(login);
        assertEquals("lisi", text(start(LoginActivity.class), R.id.name2));
        // Writing an old value into the saved time makes the next start show an empty field, so
        // the remembered name has an age limit.
        login.getSharedPreferences("Loginname", 0).edit().putString("time", "2000-01-01  09:00:00").commit();
        assertEquals("", text(start(LoginActivity.class), R.id.name2));
        ((CheckBox) login.findViewById(R.id.cbok)).setChecked(true);
        login.findViewById(R.id.btnlogin_mima).performClick();
        nextStarted(login);

        // A login without the box checked leaves the field empty on the next start, even though
        // the previous checked login had saved the name again.
        LoginActivity again = passwordLogin("lisi", "654321");
        again.findViewById(R.id.btnlogin_mima).performClick();
        nextStarted(again);
        assertEquals("", text(start(LoginActivity.class), R.id.name2));
    }

    @Test
    public void smsCodeCountsDownAndLogsIn() {
        // Built through an ActivityController so the test can later drive pause, stop and destroy
        // on the same instance.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = screen.get();
        type(login, R.id.name1, "lisi");
        Button send = login.findViewById(R.id.duanxin);
        send.performClick();
        // The send button turns unclickable once sending succeeds, which marks the start of the
        // countdown.
        waitFor(() -> !send.isClickable());
        // Each second idled on the main looper advances the label by one: 180 after the first
        // second and 179 after the next.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("180秒", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("179秒", send.getText().toString());

        // The backend keeps the code it sent for each account, so the test types the real one.
        type(login, R.id.duanxinma, backend.smsCodes.get("lisi"));
        login.findViewById(R.id.btnlogin_shouji).performClick();
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // SMS login stores state 0 for this account, unlike the state 1 written by the staff
        // password login.
        assertEquals(0, login.getSharedPreferences("CCPC", 0).getInt("logstate", -1));
        // After destroy, the countdown label must stop changing: two more idle seconds leave the
        // text as it was.
        screen.pause().stop().destroy();
        String left = send.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(left, send.getText().toString());
    }

    @Test
    public void wrongSmsCodeAndUnknownAccountAreRefused() {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.name1, "nobody");
        // An unknown account gets no code, and the button stays clickable because no countdown was
        // started.
        login.findViewById(R.id.duanxin).performClick();
        waitForToast("短信发送失败");
        assertTrue(login.findViewById(R.id.duanxin).isClickable());

        type(login, R.id.name1, "lisi");
        login.findViewById(R.id.duanxin).performClick();
        waitFor(() -> backend.smsCodes.containsKey("lisi"));
        // Prefixing "x" makes the code wrong while keeping the field non-empty, so the request
        // reaches the server.
        type(login, R.id.duanxinma, "x" + backend.smsCodes.get("lisi"));
        login.findViewById(R.id.btnlogin_shouji).performClick();
        waitForToast("用户名或密码错误");
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void withoutNetworkTheStartOpensOfflineReading() {
        android.net.ConnectivityManager cm = (android.net.ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        // With no active network, starting the login screen opens the offline reader and finishes
        // the login screen.
        shadowOf(cm).setActiveNetworkInfo(null);
        LoginActivity login = start(LoginActivity.class);
        assertEquals(com.talrobex.activity.File_PathActivity.class.getName(), started(login));
        assertTrue(login.isFinishing());
    }
}
