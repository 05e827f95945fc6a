/*
 * Exercises the member-side screens under Robolectric, with a member account (role 0) logged in
 * before each test: the member home's entries, the duty-record summary with its per-category
 * counts and lists, and the address book. Each test starts an activity and drives it by clicks,
 * typed text and direct calls of its public select handlers. It then checks the next started
 * screen, a shown dialog or the latest toast. Counts and rows come from backend.data, which one
 * test edits and restores in a finally block so later tests see unchanged records.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.talrobex.activity.MainActivity;
import com.talrobex.activity.Members_Communication_CircleActivity;
import com.talrobex.activity.Members_HomeActivity;
import com.talrobex.activity.Members_lvzhixinxiActivity;
import com.talrobex.activity.Members_lvzhixinxi_leibie_hyhdActivity;
import com.talrobex.activity.Members_lvzhixinxi_leibie_jytaActivity;
import com.talrobex.activity.Members_lvzhixinxi_leibie_lzbcActivity;
import com.talrobex.activity.Members_lvzhixinxi_leibie_sqmyActivity;
import com.talrobex.activity.Members_tongxunluActivity;
import com.talrobex.activity.Members_weiyuanxiuActivity;
import com.talrobex.activity.Sqmy_webActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MembersTest extends AppTestBase {

    @Before
    public void member() {
        loggedInAs("u2", "李四", 0);
    }

    /**
     * Starts the duty-record summary and returns only once the ta_shu count reads 2, the value
     * this member's data gives. Callers then read the other counts from the loaded answer rather
     * than from the layout's initial text.
     */
    private static Members_lvzhixinxiActivity counts() {
        Members_lvzhixinxiActivity records = start(Members_lvzhixinxiActivity.class);
        waitFor(() -> "2".equals(text(records, R.id.ta_shu)));
        return records;
    }

    /**
     * Clicks one category entry and checks which screen it started. This is only valid for
     * categories whose count is above zero, because an empty category shows the no-data toast
     * instead of starting anything, as the members_wbjl click below shows.
     */
    private static void category(Members_lvzhixinxiActivity records, int entry, Class<?> screen) {
        records.findViewById(entry).performClick();
        assertEquals(screen.getName(), started(records));
    }

    @Test
    public void homeOpensEachEntry() {
        // Each click is followed at once by its assertion, so every entry view is paired with the
        // screen it must launch. The last entry, shouye, leads back to MainActivity.
        Members_HomeActivity home = start(Members_HomeActivity.class);
        home.findViewById(R.id.members_home_lvzhixinxi).performClick();
        assertEquals(Members_lvzhixinxiActivity.class.getName(), started(home));
        home.findViewById(R.id.members_home_tongxunlu).performClick();
        assertEquals(Members_tongxunluActivity.class.getName(), started(home));
        home.findViewById(R.id.members_home_jiaoliuquan).performClick();
        assertEquals(Members_Communication_CircleActivity.class.getName(), started(home));
        home.findViewById(R.id.members_home_weiyuanxiu).performClick();
        assertEquals(Members_weiyuanxiuActivity.class.getName(), started(home));
        home.findViewById(R.id.members_home_shouye).performClick();
        assertEquals(MainActivity.class.getName(), started(home));
    }

    @Test
    public void dutyRecordsCountEachCategoryAndOpenThoseWithData() {
        Members_lvzhixinxiActivity records = counts();
        assertEquals("1", text(records, R.id.sqmy_shu));
        assertEquals("2", text(records, R.id.hyhd_shu));
        // The wbwxjl count is 0, which is why members_wbjl is the one entry expected to toast
        // instead of opening a category screen.
        assertEquals("0", text(records, R.id.wbwxjl_shu));
        assertEquals("2", text(records, R.id.lzbc_shu));
        category(records, R.id.members_jyta, Members_lvzhixinxi_leibie_jytaActivity.class);
        category(records, R.id.members_sqmy, Members_lvzhixinxi_leibie_sqmyActivity.class);
        category(records, R.id.members_hyhd, Members_lvzhixinxi_leibie_hyhdActivity.class);
        category(records, R.id.members_lzbc, Members_lvzhixinxi_leibie_lzbcActivity.class);
        records.findViewById(R.id.members_wbjl).performClick();
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCategoryWithNoRecordsSaysSo() {
        // Switches to a member with no records, so the summary's first load ends in the no-data
        // toast.
        loggedInAs("u3", "王五", 0);
        Members_lvzhixinxiActivity records = start(Members_lvzhixinxiActivity.class);
        waitForToast("没有数据");
        // Gives that member a deep copy of the first member's records, so later edits to the copy
        // leave the original entry untouched.
        backend.data.getAsJsonObject("records").add("u3", backend.data.getAsJsonObject("records").getAsJsonObject("u2").deepCopy());
        try {
            // The first member has 2 proposals, so two removals empty the jyta array while the
            // other categories keep their data, for example sqmy still holding 1.
            backend.data.getAsJsonObject("records").getAsJsonObject("u3").getAsJsonArray("jyta").remove(0);
            backend.data.getAsJsonObject("records").getAsJsonObject("u3").getAsJsonArray("jyta").remove(0);
            Members_lvzhixinxiActivity some = start(Members_lvzhixinxiActivity.class);
            // Waits on the sqmy count, which reads 1 once loaded, because jyta now reads 0 and
            // could not show that the answer has arrived.
            waitFor(() -> "1".equals(text(some, R.id.sqmy_shu)));
            // Clears earlier toasts, including the one from the first load, so the assertion below
            // sees only the toast from the click.
            ShadowToast.reset();
            some.findViewById(R.id.members_jyta).performClick();
            assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
            assertEquals(null, shadowOf(some).getNextStartedActivity());
        } finally {
            // Removing the added member returns backend.data to its shared state even when an
            // assertion above fails.
            backend.data.getAsJsonObject("records").remove("u3");
        }
    }

    @Test
    public void unreadableCountsSaySoAndOpenNoCategory() {
        // An empty body with status 200 gives the counts request an answer that cannot be read.
        // The summary then reports a data error, and its categories act as empty: a click toasts
        // no data and starts nothing.
        serverAnswers("lzxx.do", 200, "");
        Members_lvzhixinxiActivity records = start(Members_lvzhixinxiActivity.class);
        waitForToast("数据出现异常");
        records.findViewById(R.id.members_jyta).performClick();
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(records).getNextStartedActivity());
    }

    @Test
    public void proposalsListSearchByMonthAndOpenTheirPage() {
        Members_lvzhixinxi_leibie_jytaActivity jyta = start(Members_lvzhixinxi_leibie_jytaActivity.class);
        // The month field starts as the current year and month, formatted yyyy-MM, so the first
        // list shows this month's proposals.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()), text(jyta, R.id.lzxx_jyta_et_time));
        ListView rows = rows(jyta, R.id.Lvzixinxi_leibie_jyta_list, 2);
        // Row index 1 is the second proposal. Its page URL is host, port and path with rowId=j2,
        // carried in the url extra.
        clickRow(rows, 1);
        Intent page = nextStarted(jyta);
        assertEquals(Sqmy_webActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("203.0.113.10:8089/njzx/jyta.do?rowId=j2", page.getStringExtra("url"));
        Sqmy_webActivity web = start(Sqmy_webActivity.class, page);
        // The web page's return button leads back to the proposal list rather than to the summary.
        web.findViewById(R.id.returnfanhui).performClick();
        assertEquals(Members_lvzhixinxi_leibie_jytaActivity.class.getName(), started(web));

        type(jyta, R.id.lzxx_jyta_et_time, "2015-04");
        // The handler is called directly with a null view, so it must not use its argument.
        // Searching 2015-04 gives one row, while 2014-01 gives the no-data toast.
        jyta.lzxx_jyta_select(null);
        rows(jyta, R.id.Lvzixinxi_leibie_jyta_list, 1);
        type(jyta, R.id.lzxx_jyta_et_time, "2014-01");
        jyta.lzxx_jyta_select(null);
        waitForToast("没有数据");
    }

    @Test
    public void socialOpinionsListAndOpenTheirPage() {
        Members_lvzhixinxi_leibie_sqmyActivity sqmy = start(Members_lvzhixinxi_leibie_sqmyActivity.class);
        // Clearing the month removes the month filter, so the search below lists every social
        // opinion, which is one row.
        type(sqmy, R.id.lzxx_sqmy_et_time, "");
        sqmy.lzxx_sqmy_select(null);
        ListView rows = rows(sqmy, R.id.Lvzixinxi_leibie_sqmy_list, 1);
        assertEquals("群众反映停车难", text(clickRow(rows, 0), R.id.lzxx_sqmy_title));
        Intent page = nextStarted(sqmy);
        assertEquals("203.0.113.10:8089/njzx/sqmy.do?rowId=q1", page.getStringExtra("url"));
        start(Sqmy_webActivity.class, page).findViewById(R.id.returnfanhui).performClick();
        // The list's back view leads to the duty-record summary.
        sqmy.findViewById(R.id.llfanhui).performClick();
        assertEquals(Members_lvzhixinxiActivity.class.getName(), started(sqmy));
    }

    @Test
    public void meetingActivitiesFilterByTypeAndTimeAndShowTheirDetail() {
        Members_lvzhixinxi_leibie_hyhdActivity hyhd = start(Members_lvzhixinxi_leibie_hyhdActivity.class);
        Spinner types = hyhd.findViewById(R.id.lzxx_type_sp);
        // The type spinner is filled after start, so its adapter is waited for. Index 0 is the
        // no-restriction entry and index 2 is a real type.
        waitFor(() -> types.getAdapter() != null);
        assertEquals("不限类型", types.getAdapter().getItem(0).toString());
        assertEquals("调研", types.getAdapter().getItem(2).toString());
        ListView rows = rows(hyhd, R.id.Lvzixinxi_leibie_hyhd_list, 2);
        type(hyhd, R.id.lzxx_hyhd_et_time, "");
        types.setSelection(2);
        // The listener is called directly so that the activity's selected type is 2 before the
        // select call, without depending on a layout pass.
        types.getOnItemSelectedListener().onItemSelected(types, null, 2, 2);
        // With the month cleared and type 2 chosen, one meeting activity matches. The ListView
        // reference taken earlier is the same view, so clicking its row 0 opens that entry's
        // detail dialog.
        hyhd.lzxx_hyhd_select(null);
        rows(hyhd, R.id.Lvzixinxi_leibie_hyhd_list, 1);
        clickRow(rows, 0);
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("参加专题调研", text(detail.getWindow().getDecorView(), R.id.lzxx_hyhd_content));
        detail.findViewById(R.id.ibclose).performClick();
        assertTrue(!detail.isShowing());

        // Reopens the month picker once for each button by clicking the time field. After the
        // neutral and then the positive button, the month left in the field matches no meeting
        // activity, so the final search toasts no data.
        for (int button : new int[] {DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE}) {
            hyhd.findViewById(R.id.lzxx_hyhd_et_time).performClick();
            AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
            picker.getButton(button).performClick();
            waitFor(() -> !picker.isShowing());
        }
        // Clears toasts so that waitForToast below can only be satisfied by this search.
        ShadowToast.reset();
        hyhd.lzxx_hyhd_select(null);
        waitForToast("没有数据");
    }

    @Test
    public void supplementsShowTheirDetailWithAnEmptyWayAsNone() {
        Members_lvzhixinxi_leibie_lzbcActivity lzbc = start(Members_lvzhixinxi_leibie_lzbcActivity.class);
        ListView rows = rows(lzbc, R.id.Lvzixinxi_leibie_lzbc_list, 2);
        clickRow(rows, 0);
        // The first supplement has a way type of 1, shown as it stands.
        assertEquals("1", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.lzxx_lzbc_jl_type));
        clickRow(rows, 1);
        View detail = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("补录调研一次", text(detail, R.id.lzxx_lzbc_content));
        // The second supplement has an empty way, which the detail dialog shows as the placeholder
        // text instead of a blank.
        assertEquals("暂无", text(detail, R.id.lzxx_lzbc_jl_type));
    }

    @Test
    public void addressBookListsSearchesByNameAndShowsAPerson() {
        Members_tongxunluActivity book = start(Members_tongxunluActivity.class);
        // The address book lists three people. Typing part of a name and calling txl_select
        // narrows the list to one.
        ListView rows = rows(book, R.id.tongxunlu_lv, 3);
        type(book, R.id.ed_txlselectname, "王");
        book.txl_select(null);
        rows(book, R.id.tongxunlu_lv, 1);
        assertEquals("王五", text(clickRow(rows, 0), R.id.txl_name));
        // Clicking a person opens an AlertDialog whose decor view carries that person's cellphone
        // and sector.
        AlertDialog person = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("13000000003", text(person.getWindow().getDecorView(), R.id.tvcellphone));
        assertEquals("教育界", text(person.getWindow().getDecorView(), R.id.tvsector));
        type(book, R.id.ed_txlselectname, "无此人");
        book.txl_select(null);
        waitForToast("没有数据");
        // The address book's back view leads to the member home, not to the summary.
        book.findViewById(R.id.llfanhui).performClick();
        assertEquals(Members_HomeActivity.class.getName(), started(book));
    }
}
