/*
 * Tests the to-do hub's links to the meeting and notice screens, and the Activity preference each
 * origin screen writes before opening an item. The notice content screen's back handling is also
 * checked: it steps back through its web view's history first, and then opens the recorded origin
 * screen.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ListView;

import com.talrobex.activity.MeetingContentHyycActivity;
import com.talrobex.activity.MeetingListActivity;
import com.talrobex.activity.Notice_ContentActivity;
import com.talrobex.activity.Notice_ListActivity;
import com.talrobex.activity.TodolistActivity;

import org.junit.Test;

public class TodoTest extends AppTestBase {

    /**
     * Reads the origin name from the preferences file Activity (mode 0, private). It gives null if
     * no screen has recorded itself.
     */
    private static String recorded(android.app.Activity activity) {
        return activity.getSharedPreferences("Activity", 0).getString("Activity", null);
    }

    @Test
    public void hubOpensMeetingsNoticesAndTheirItemsRecordingItselfForBack() {
        TodolistActivity hub = start(TodolistActivity.class);
        hub.findViewById(R.id.zhengxiegengduo).performClick();
        assertEquals(MeetingListActivity.class.getName(), started(hub));
        assertEquals("TodolistActivity", recorded(hub));
        hub.findViewById(R.id.tongzhigonggao).performClick();
        assertEquals(Notice_ListActivity.class.getName(), started(hub));
        // Both handlers are called with a null view, so neither may use its argument.
        hub.zhengxieneirong(null);
        assertEquals(MeetingContentHyycActivity.class.getName(), started(hub));
        hub.tiaozhuanneirong(null);
        assertEquals(Notice_ContentActivity.class.getName(), started(hub));

        // Started without extras, the notice screen's back view still leads to the hub, because
        // the hub was the last to record itself.
        Notice_ContentActivity notice = start(Notice_ContentActivity.class);
        notice.findViewById(R.id.fanhui).performClick();
        assertEquals(TodolistActivity.class.getName(), started(notice));
    }

    @Test
    public void noticeListOpensANoticeWhoseBackWalksThePageFirst() {
        Notice_ListActivity list = start(Notice_ListActivity.class);
        ListView rows = list.findViewById(R.id.listview);
        // The notice list's adapter is present as soon as the activity starts and holds 20 rows.
        assertEquals(20, rows.getAdapter().getCount());
        assertEquals("关于召开政协南京市第十三届委员会", text(clickRow(rows, 2), R.id.texttitle));
        assertEquals(Notice_ContentActivity.class.getName(), started(list));
        // Opening a notice from the list overwrites the recorded origin with the list's name.
        assertEquals("Notice_ListActivity", recorded(list));

        Notice_ContentActivity notice = start(Notice_ContentActivity.class);
        WebView web = notice.findViewById(R.id.web);
        // Two history entries let the web view go back once. The first back key is consumed by
        // that step, and the second, with no history left, opens the recorded list screen.
        shadowOf(web).pushEntryToHistory(shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory("http://203.0.113.10:8089/njzx/help.html");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(notice.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        notice.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(Notice_ListActivity.class.getName(), started(notice));
    }
}
