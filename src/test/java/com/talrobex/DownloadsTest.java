/*
 * Checks meeting-material downloads on a Robolectric device. Each test runs as a staff login and
 * starts a download from the meeting home screen or the meeting list. The checks then read the
 * progress dialog, the toast and the files written under /sdcard/motf. Failure cases edit the
 * backend's meeting JSON in place and remove their entries in a finally block, so later tests see
 * the original lists. The last test browses the downloaded folders in the offline reader and
 * follows a file to a view intent.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.KeyEvent;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrobex.activity.File_PathActivity;
import com.talrobex.activity.MeetingListActivity;
import com.talrobex.activity.MeetingMainActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class DownloadsTest extends AppTestBase {

    @Before
    public void staff() {
        // State 1 is the value the main-screen tests treat as staff, for whom the office tile
        // exists.
        loggedInAs("u1", "张三", 1);
    }

    /**
     * Blocks until the first meeting title is filled in, so clicks on the home rows happen after
     * the asynchronous meeting load has populated the screen.
     */
    private static MeetingMainActivity home() {
        MeetingMainActivity home = start(MeetingMainActivity.class);
        waitFor(() -> text(home, R.id.meeting_text1).length() > 0);
        return home;
    }

    @Test
    public void publishedMaterialsLandUnderMotfWithTheDialogCountingFiles() throws Exception {
        // The first home button downloads the meeting whose title heads the home screen; the
        // dialog title on the next lines is that title plus a download suffix.
        home().findViewById(R.id.meeting_btn1).performClick();
        waitForToast("下载完成");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("政协第十三届委员会第三次会议-下载", text(dialog.getWindow().getDecorView(), R.id.message));
        // The counter reads finished over total files, so three of three with 100% means every
        // published file completed, and the dialog is already dismissed once the completion toast
        // has appeared.
        assertEquals("3/3", text(dialog.getWindow().getDecorView(), R.id.shuliang));
        assertEquals("100%", text(dialog.getWindow().getDecorView(), R.id.jindu));
        assertFalse(dialog.isShowing());
        // Files land under motf as meeting folder, then category subfolder, then the file name;
        // the agenda's content is checked by its opening text, read as UTF-8.
        File agenda = new File("/sdcard/motf/十三届三次会议/大会文件/大会议程.txt");
        assertTrue(new String(Files.readAllBytes(agenda.toPath()), "UTF-8").startsWith("大会议程"));
        assertTrue(new File("/sdcard/motf/十三届三次会议/发言/发言提纲.txt").isFile());
    }

    @Test
    public void materialsListedAtTheMeetingsOwnAddressDownloadToo() {
        MeetingListActivity list = start(MeetingListActivity.class);
        // Waits for three rows, then takes row 1's download button straight from the adapter
        // without scrolling; the 22-byte length pins the exact content written.
        ListView rows = rows(list, R.id.listview, 3);
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.btn).performClick();
        waitForToast("下载完成");
        assertEquals(22, new File("/sdcard/motf/常委会第十次会议/工作要点.txt").length());
    }

    @Test
    public void noMaterialsAndBadNamesAreRefused() {
        MeetingMainActivity home = home();
        // The backend's third meeting starts with an empty file list, and the download reports a
        // data error instead of fetching anything.
        home.findViewById(R.id.meeting_btn3).performClick();
        waitForToast("数据异常");

        JsonObject bad = new JsonObject();
        bad.addProperty("name", "x");
        bad.addProperty("folder", ".._.._.._tmp");
        bad.addProperty("file", "m1/agenda.txt");
        // Appending to the live backend JSON changes what the next request returns; the finally
        // block takes the entry out again so other tests keep the original list.
        JsonArray files = backend.data.getAsJsonArray("meetings").get(2).getAsJsonObject().getAsJsonArray("files");
        files.add(bad);
        try {
            home.findViewById(R.id.meeting_btn3).performClick();
            waitForToast("下载失败");
            // If the folder value were read as a path, with its underscores as separators, it
            // would climb out of /sdcard/motf to /tmp; the check is that no file for the entry
            // appears there.
            assertFalse(new File("/tmp/x.txt").exists());
        } finally {
            files.remove(bad);
        }
    }

    @Test
    public void aDownloadFailingWithoutNetworkClosesTheDialog() {
        // One extra file entry is added both to meeting index 2, which the home button downloads,
        // and to index 1, which the list row downloads, so each path has a file to attempt.
        JsonObject missing = new JsonObject();
        missing.addProperty("name", "缺失");
        missing.addProperty("folder", "缺失");
        missing.addProperty("file", "m3/missing.txt");
        JsonArray published = backend.data.getAsJsonArray("meetings").get(2).getAsJsonObject().getAsJsonArray("files");
        JsonArray listed = backend.data.getAsJsonArray("meetings").get(1).getAsJsonObject().getAsJsonArray("files");
        published.add(missing);
        listed.add(missing);
        try {
            MeetingMainActivity home = home();
            MeetingListActivity list = start(MeetingListActivity.class);
            ListView rows = rows(list, R.id.listview, 3);
            // The network is removed only after both screens have finished loading their meetings,
            // so only the downloads meet the missing connection.
            shadowOf((ConnectivityManager) list.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            home.findViewById(R.id.meeting_btn3).performClick();
            waitForToast("网络异常无法下载");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // Clearing the toast record keeps the first failure toast from satisfying the second
            // wait.
            ShadowToast.reset();
            rows.getAdapter().getView(1, null, rows).findViewById(R.id.btn).performClick();
            waitForToast("网络异常无法下载");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        } finally {
            published.remove(missing);
            listed.remove(missing);
        }
    }

    @Test
    public void offlineReadingBrowsesDownloadsAndOpensAFile() {
        // Downloading first gives the offline reader the meeting folder to list.
        home().findViewById(R.id.meeting_btn1).performClick();
        waitForToast("下载完成");
        File_PathActivity offline = start(File_PathActivity.class);
        ListView rows = offline.findViewById(R.id.listview);
        // The position of the meeting folder among the top-level entries is not fixed, so rows are
        // scanned by label until it is found.
        int folder = 0;
        while (!text(rows.getAdapter().getView(folder, null, rows), R.id.textView).equals("十三届三次会议")) folder++;
        clickRow(rows, folder);
        // After each tap the listing is reloaded; waiting for two rows matches the meeting
        // folder's two subfolders, and then the two files inside the chosen subfolder.
        rows(offline, R.id.listview, 2);
        clickRow(rows, 1);
        rows(offline, R.id.listview, 2);
        assertEquals("大会议程.txt", text(clickRow(rows, 0), R.id.textView));
        // Tapping a file starts a view intent for its absolute path with the plain-text MIME type.
        Intent view = nextStarted(offline);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("text/plain", view.getType());
        assertEquals("/sdcard/motf/十三届三次会议/大会文件/大会议程.txt", view.getData().getPath());

        // Back steps up one folder instead of leaving: the meeting folder's listing returns, with
        // the category subfolder at row 1, and the activity stays open.
        offline.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("大会文件", text(rows.getAdapter().getView(1, null, rows), R.id.textView));
        assertFalse(offline.isFinishing());
    }
}
