/*
 * Tests the update check on the login screen. With backend.data's version at 1.1 the screen asks
 * whether to update. Accepting downloads the package while a progress dialog fills, then starts
 * the package installer. Declining finishes the login screen. With version 1.0 nothing is asked,
 * and the After method puts 1.0 back so other tests see no prompt.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ProgressBar;

import com.talrobex.activity.LoginActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class UpdateTest extends AppTestBase {

    @After
    public void sameVersionAgain() {
        backend.data.addProperty("version", "1.0");
    }

    /**
     * The version must be set before the login screen starts, because the check runs when it
     * opens. The helper then waits for the prompt and checks its message.
     */
    private static AlertDialog updatePrompt() {
        backend.data.addProperty("version", "1.1");
        start(LoginActivity.class);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否更新应用?", org.robolectric.Shadows.shadowOf(prompt).getMessage().toString());
        return prompt;
    }

    @Test
    public void newerVersionIsDownloadedWithProgressAndHandedToTheInstaller() {
        AlertDialog prompt = updatePrompt();
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The installer intent is read from LoginActivity.instance, the login screen the prompt
        // belongs to.
        Intent install = nextStarted(LoginActivity.instance);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("/sdcard/CCPC/会务助手.apk", install.getData().getPath());
        // The downloaded package is 40000 bytes, written at the path given to the installer.
        assertEquals(40000, new File("/sdcard/CCPC/会务助手.apk").length());
        Dialog progress = ShadowDialog.getLatestDialog();
        // The progress dialog ends at 100, both as text and as bar progress, before the installer
        // starts and the login screen finishes.
        assertEquals("100%", text(progress.getWindow().getDecorView(), R.id.jindu));
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.pb)).getProgress());
        assertTrue(LoginActivity.instance.isFinishing());
    }

    @Test
    public void cancellingTheUpdateClosesTheAppAndTheSameVersionAsksNothing() {
        updatePrompt().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> true);
        assertTrue(LoginActivity.instance.isFinishing());

        // Calls the After method mid-test to restore version 1.0, and clears recorded dialogs so
        // the earlier prompt cannot satisfy the check.
        sameVersionAgain();
        ShadowAlertDialog.reset();
        LoginActivity login = start(LoginActivity.class);
        // Waits 1.5 seconds of wall time so a prompt would have had time to appear before
        // asserting that none did.
        long end = System.currentTimeMillis() + 1500;
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(!login.isFinishing());
    }
}
