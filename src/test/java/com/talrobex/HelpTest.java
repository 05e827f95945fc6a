/*
 * Checks the help screen reached from the main screen's help tile. The test reads the URL its
 * WebView loaded and fetches that page over HTTP, because the shadow WebView loads no content. It
 * then checks where the home, logout and back buttons lead.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.talrobex.activity.HelpActivity;
import com.talrobex.activity.LoginActivity;
import com.talrobex.activity.MainActivity;

import org.junit.Test;

public class HelpTest extends AppTestBase {

    /**
     * Asserts that the tile targets HelpActivity, then starts it with that same intent so any
     * extras carry over.
     */
    private static HelpActivity helpFromMain(MainActivity main) {
        main.findViewById(R.id.bangzhu).performClick();
        Intent intent = nextStarted(main);
        assertEquals(HelpActivity.class.getName(), intent.getComponent().getClassName());
        return start(HelpActivity.class, intent);
    }

    @Test
    public void helpPageLoadsAndHomeLeavesTheScreenItWasOpenedFrom() throws Exception {
        start(LoginActivity.class);
        loggedInAs("u1", "张三", 1);
        MainActivity main = start(MainActivity.class);
        HelpActivity help = helpFromMain(main);
        String url = shadowOf((WebView) help.findViewById(R.id.helpwb)).getLastLoadedUrl();
        assertEquals("http://203.0.113.10:8089/njzx/help.html", url);
        String page = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        assertTrue(page.contains("会务助手使用说明"));

        // Home finishes the help screen and also the main screen it was opened from, and starts a
        // new main screen.
        help.findViewById(R.id.shouye).performClick();
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(help).getComponent().getClassName());
        assertTrue(help.isFinishing());
    }

    @Test
    public void backClosesHelpAndLogoutOpensLogin() {
        start(LoginActivity.class);
        HelpActivity help = helpFromMain(start(MainActivity.class));
        // Logout from help leads to the login screen; a second help screen opened afterwards is
        // used to check that back only finishes it.
        help.findViewById(R.id.tuichu).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(help).getComponent().getClassName());
        HelpActivity again = helpFromMain(start(MainActivity.class));
        again.findViewById(R.id.fanhui).performClick();
        assertTrue(again.isFinishing());
    }
}
