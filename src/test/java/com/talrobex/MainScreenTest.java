/*
 * Checks the main screen for a staff login (state 1) and a member login (state 0). It covers the
 * welcome name, which tiles exist and the screen each tile opens, and starting or downloading
 * other apps. It also covers the exit prompt on back and logout. Every test goes through mainAs,
 * which sets the login between starting the login screen and starting the main screen.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;

import com.talrobex.activity.File_PathActivity;
import com.talrobex.activity.LoginActivity;
import com.talrobex.activity.MainActivity;
import com.talrobex.activity.MeetingMainActivity;
import com.talrobex.activity.Members_HomeActivity;
import com.talrobex.activity.Social_MyFilesActivty;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

    /**
     * The login state is written before the main screen starts, so its welcome name and tiles
     * reflect that account.
     */
    private static MainActivity mainAs(String id, String name, int state) {
        start(LoginActivity.class);
        loggedInAs(id, name, state);
        return start(MainActivity.class);
    }

    /**
     * Clicks a view and returns the class name of the activity it started; fails if nothing was
     * started.
     */
    private static String opened(MainActivity main, int id) {
        main.findViewById(id).performClick();
        return nextStarted(main).getComponent().getClassName();
    }

    @Test
    public void staffScreenWelcomesByNameAndEachTileOpensItsScreen() {
        MainActivity main = mainAs("u1", "张三", 1);
        assertEquals("张三", text(main, R.id.tv_welcomename));
        // The office tile exists only for state 1; for state 0 the view is absent entirely, not
        // just hidden.
        assertNotNull(main.findViewById(R.id.iv_oa));
        assertEquals(MeetingMainActivity.class.getName(), opened(main, R.id.zhengxiehuiyi));
        assertEquals(Social_MyFilesActivty.class.getName(), opened(main, R.id.iv_sqmy));
        assertEquals(Members_HomeActivity.class.getName(), opened(main, R.id.iv_wyzj));
        assertEquals(File_PathActivity.class.getName(), opened(main, R.id.iv_lxyd));
    }

    @Test
    public void memberScreenHasNoOfficeTile() {
        MainActivity main = mainAs("u2", "李四", 0);
        assertEquals("李四", text(main, R.id.tv_welcomename));
        assertNull(main.findViewById(R.id.iv_oa));
        assertNotNull(main.findViewById(R.id.zhengxiehuiyi));
    }

    @Test
    public void otherAppsOpenWhenInstalledElseSayTheyAreMissing() {
        MainActivity main = mainAs("u1", "张三", 1);
        // With the messaging app not installed, its tile falls back to a toast; the office tile
        // only toasts its label.
        main.findViewById(R.id.weixin).performClick();
        assertEquals("没有安装微信，请下载。", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.iv_oa).performClick();
        assertEquals("OA办公", ShadowToast.getTextOfLatestToast());

        // Registering an activity with a MAIN/LAUNCHER filter lets the package manager resolve a
        // launch intent for that package, so the tile starts the app directly.
        ComponentName weibo = new ComponentName("com.sina.weibo", "com.sina.weibo.Main");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(weibo);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(weibo, launcher);
        main.findViewById(R.id.xinlang).performClick();
        assertEquals(weibo, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent());
    }

    @Test
    public void missingNewsAndProposalAppsAreDownloadedAndInstalled() {
        MainActivity main = mainAs("u2", "李四", 0);
        // The news app is not installed, so its tile downloads the APK under /sdcard/CCPC and
        // starts an intent on the saved file.
        main.findViewById(R.id.iv_xwkhd).performClick();
        assertEquals("/sdcard/CCPC/新闻客户端.apk", nextStarted(main).getData().getPath());
        main.findViewById(R.id.iv_jyta).performClick();
        Intent install = nextStarted(main);
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The proposal app's install intent carries the package-archive MIME type, and the file it
        // points to is the complete 40000-byte download.
        assertEquals(40000, new File(install.getData().getPath()).length());
    }

    @Test
    public void backAsksBeforeLeavingAndLogoutForgetsTheAccount() {
        MainActivity main = mainAs("u1", "张三", 1);
        // Back opens a confirmation dialog instead of finishing; its negative button dismisses the
        // dialog and the screen stays.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出程序?", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> !ask.isShowing());
        assertTrue(!main.isFinishing());

        // A saved login name is planted so the test can see logout remove it while starting the
        // login screen and finishing this one.
        main.getSharedPreferences("Loginname", 0).edit().putString("loginname", "zhangsan").commit();
        assertEquals(LoginActivity.class.getName(), opened(main, R.id.tuichu));
        assertTrue(main.isFinishing());
        assertNull(main.getSharedPreferences("Loginname", 0).getString("loginname", null));
    }
}
