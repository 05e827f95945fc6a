/*
 * Tests the member diary list and its new-entry and edit screens against the weiyuanxiu array in
 * backend.data. Saving and deleting change that array, so each test copies it first and puts the
 * copy back afterwards. Save and delete first show an AlertDialog; asked checks the latest
 * dialog's message and confirm accepts it with the positive button.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.talrobex.activity.Members_weiyuanxiuActivity;
import com.talrobex.activity.Members_weiyuanxiu_NewbianjiActivity;
import com.talrobex.activity.Members_weiyuanxiu_bianjiActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class WeiyuanxiuTest extends AppTestBase {
    private JsonArray saved;

    @Before
    public void member() {
        loggedInAs("u2", "李四", 0);
        // A deep copy keeps the saved entries apart from the live array the tests change.
        saved = backend.data.getAsJsonArray("weiyuanxiu").deepCopy();
    }

    @After
    public void restore() {
        // Puts the copy back even when the test failed partway.
        backend.data.add("weiyuanxiu", saved);
    }

    private static AlertDialog asked(String message) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static void confirm(String message) {
        asked(message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
    }

    /**
     * Joins one field of every entry with '|' after each. One entry gives "x|", and an empty array
     * gives "".
     */
    private static String entries(String field) {
        StringBuilder all = new StringBuilder();
        backend.data.getAsJsonArray("weiyuanxiu").forEach(e -> all.append(e.getAsJsonObject().get(field).getAsString()).append('|'));
        return all.toString();
    }

    @Test
    public void listShowsEntriesAndANewOneIsAddedAfterAsking() {
        Members_weiyuanxiuActivity list = start(Members_weiyuanxiuActivity.class);
        View row = rows(list, R.id.weiyuanxiu_lv, 1).getAdapter().getView(0, null, list.findViewById(R.id.weiyuanxiu_lv));
        // The entry's date 2016.08.20 is shown split: day 20 in one view and 2016.08 in another.
        assertEquals("20", text(row, R.id.weiyanxiu_ri));
        assertEquals("2016.08", text(row, R.id.weiyanxiu_nianyue));
        list.findViewById(R.id.weiyuanxiu_bianji).performClick();
        Members_weiyuanxiu_NewbianjiActivity add = start(Members_weiyuanxiu_NewbianjiActivity.class, nextStarted(list));
        add.findViewById(R.id.anniu_bao).performClick();
        // Saving with empty content shows a refusal message instead of a confirmation.
        asked("内容为空，无法保存");
        type(add, R.id.weiyuanxiu_neirong, "走访企业");
        add.findViewById(R.id.anniu_bao).performClick();
        confirm("是否要保存");
        // After confirming, the new-entry screen starts the list again. The new entry comes first,
        // and only its day, today's, is checked.
        Members_weiyuanxiuActivity again = start(Members_weiyuanxiuActivity.class, nextStarted(add));
        ListView rows = rows(again, R.id.weiyuanxiu_lv, 2);
        View first = rows.getAdapter().getView(0, null, rows);
        assertEquals("走访企业", text(first, R.id.weiyanxiu_neirong));
        assertEquals(new SimpleDateFormat("dd").format(new Date()), text(first, R.id.weiyanxiu_ri));
    }

    @Test
    public void anEntryIsEditedOnlyWhenChangedAndDeletedAfterAsking() {
        Members_weiyuanxiuActivity list = start(Members_weiyuanxiuActivity.class);
        clickRow(rows(list, R.id.weiyuanxiu_lv, 1), 0);
        Intent edit = nextStarted(list);
        // The edit intent carries the full date as time, along with the entry's content.
        assertEquals("2016.08.20", edit.getStringExtra("time"));
        Members_weiyuanxiu_bianjiActivity editor = start(Members_weiyuanxiu_bianjiActivity.class, edit);
        assertEquals("参加社区义诊活动。", text(editor, R.id.weiyuanxiu_neirong));
        editor.findViewById(R.id.anniu_bao).performClick();
        // Saving unchanged content is refused, and so is saving empty content.
        asked("内容相同，无法保存");
        type(editor, R.id.weiyuanxiu_neirong, "");
        editor.findViewById(R.id.anniu_bao).performClick();
        asked("内容为空，无法保存");
        type(editor, R.id.weiyuanxiu_neirong, "参加社区义诊。");
        // The back view only asks about leaving. The test goes on to save without answering that
        // dialog.
        editor.findViewById(R.id.anniu_fan).performClick();
        asked("用户退出");
        editor.findViewById(R.id.anniu_bao).performClick();
        confirm("是否要保存");
        waitForToast("保存成功");
        // The only entry's content is replaced in place in backend.data.
        assertEquals("参加社区义诊。|", entries("content"));

        // The same edit intent reopens the entry, and confirming delete empties the array, so no
        // rowId is left.
        Members_weiyuanxiu_bianjiActivity again = start(Members_weiyuanxiu_bianjiActivity.class, edit);
        again.findViewById(R.id.anniu_shan).performClick();
        confirm("是否要删除");
        waitForToast("删除成功");
        assertEquals("", entries("rowId"));
    }

    @Test
    public void aMissingEntryCannotBeSavedOrDeleted() {
        // uid w999 matches no entry, so both save and delete report failure and no other screen is
        // started.
        Intent gone = new Intent().putExtra("uid", "w999").putExtra("neirong", "旧").putExtra("time", "2016.08.20");
        Members_weiyuanxiu_bianjiActivity editor = start(Members_weiyuanxiu_bianjiActivity.class,
                gone.setClass(org.robolectric.RuntimeEnvironment.getApplication(), Members_weiyuanxiu_bianjiActivity.class));
        type(editor, R.id.weiyuanxiu_neirong, "新");
        editor.findViewById(R.id.anniu_bao).performClick();
        confirm("是否要保存");
        waitForToast("保存失败");
        editor.findViewById(R.id.anniu_shan).performClick();
        confirm("是否要删除");
        waitForToast("删除失败");
        assertNull(shadowOf(editor).getNextStartedActivity());
    }
}
