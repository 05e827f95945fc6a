/*
 * Covers the meeting screens as staff user u1: the meeting home, the full list, the agenda page
 * and its tabs, materials lists with categories, handbook and reading lists, and the day-tabbed
 * schedule. It also checks empty or unreadable answers and the back key across many screens.
 * Screens for one meeting get its id in the "Contentid" extra built by meeting(). Web screens are
 * checked by fetching the WebView's last loaded URL with OkHttp, since the shadow WebView loads
 * nothing. Some tests replace server answers with serverAnswers to force empty or unparseable
 * data.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.talrobex.activity.MeetingContentCyclActivity;
import com.talrobex.activity.MeetingContentCyclWebActivity;
import com.talrobex.activity.MeetingContentHyclActivity;
import com.talrobex.activity.MeetingContentHyclLvActivity;
import com.talrobex.activity.MeetingContentHyclWebActivity;
import com.talrobex.activity.MeetingContentHyscActivity;
import com.talrobex.activity.MeetingContentHyscWebActivity;
import com.talrobex.activity.MeetingContentHyycActivity;
import com.talrobex.activity.MeetingListActivity;
import com.talrobex.activity.Meeting_InquiryActivity;
import com.talrobex.activity.MeetingMainActivity;
import com.talrobex.activity.Meeting_ScheduleActivity;
import com.talrobex.activity.MainActivity;
import com.talrobex.activity.Sqmy_webActivity;
import com.talrobex.activity.To_ReviewActivity;
import com.talrobex.activity.TodolistActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class MeetingsTest extends AppTestBase {

    @Before
    public void staff() {
        loggedInAs("u1", "张三", 1);
    }

    /**
     * Builds an intent carrying the meeting id for a given screen; callers pass it to start and
     * add extras such as typeid or url where a screen needs them.
     */
    static Intent meeting(Class<?> screen, String id) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen).putExtra("Contentid", id);
    }

    /**
     * Fetches the last URL the WebView was asked to load with a real HTTP call, so tests can
     * assert on the served page text.
     */
    static String page(WebView web) throws Exception {
        String url = shadowOf(web).getLastLoadedUrl();
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    @Test
    public void homeShowsTheLatestMeetingsAndOpensEachEntry() {
        MeetingMainActivity home = start(MeetingMainActivity.class);
        // Waits for the asynchronous load to fill the first title before any row is read.
        waitFor(() -> text(home, R.id.meeting_text1).length() > 0);
        assertEquals("政协第十三届委员会第三次会议", text(home, R.id.meeting_text1));
        assertEquals("2016-08-15", text(home, R.id.meeting_createTime2));
        assertEquals("专题协商会", text(home, R.id.meeting_text3));
        // Rows four and five have no meeting to show and stay invisible, while the schedule link
        // is visible.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.meeting_ll4).getVisibility());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.meeting_ll5).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.meeting_richeng).getVisibility());

        // Row 2 opens the agenda screen for m2, while the schedule link carries m1.
        home.findViewById(R.id.meeting_ll2).performClick();
        Intent content = nextStarted(home);
        assertEquals(MeetingContentHyycActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("m2", content.getStringExtra("Contentid"));
        home.findViewById(R.id.meeting_richeng).performClick();
        assertEquals("m1", nextStarted(home).getStringExtra("Contentid"));
        home.findViewById(R.id.jinqihuiyi).performClick();
        assertEquals(MeetingListActivity.class.getName(), started(home));
        home.findViewById(R.id.wangqihuigu).performClick();
        assertEquals(To_ReviewActivity.class.getName(), started(home));
    }

    @Test
    public void homeHidesRowsWithoutDataAndOnError() {
        // Account u3 has no meetings: the home toasts no data and hides and disables the first
        // row; an unknown account gets a data error and the row is hidden too.
        loggedInAs("u3", "王五", 0);
        MeetingMainActivity none = start(MeetingMainActivity.class);
        waitForToast("无数据");
        assertEquals(View.INVISIBLE, none.findViewById(R.id.meeting_ll1).getVisibility());
        assertFalse(none.findViewById(R.id.meeting_ll1).isClickable());

        loggedInAs("nobody", "", 0);
        MeetingMainActivity unknown = start(MeetingMainActivity.class);
        waitForToast("数据异常");
        assertEquals(View.INVISIBLE, unknown.findViewById(R.id.meeting_ll1).getVisibility());
    }

    @Test
    public void allMeetingsListOpensAMeetingAndGoesBackToTop() {
        MeetingListActivity list = start(MeetingListActivity.class);
        ListView rows = rows(list, R.id.listview, 3);
        // clickRow returns the clicked row's view, so its label is checked in the same step as the
        // tap.
        assertEquals("专题协商会", text(clickRow(rows, 2), R.id.neirong));
        Intent content = nextStarted(list);
        assertEquals("m3", content.getStringExtra("Contentid"));
        // Opening a meeting records this screen's simple name under "Activity", marking where the
        // content screen was opened from.
        assertEquals("MeetingListActivity", list.getSharedPreferences("Activity", 0).getString("Activity", null));
        // ReturnToTop is called with a null view and scrolls the list back to position 0.
        list.ReturnToTop(null);
        assertEquals(0, rows.getFirstVisiblePosition());
    }

    @Test
    public void agendaTabShowsTheMeetingsPageAndTabsSwitchWithTheMeetingId() throws Exception {
        MeetingContentHyycActivity agenda = start(MeetingContentHyycActivity.class, meeting(MeetingContentHyycActivity.class, "m1"));
        WebView web = agenda.findViewById(R.id.meetingcontent_hyyc_web);
        // The agenda URL combines the meeting id with the logged-in user id.
        assertEquals("http://203.0.113.10:8089/njzx/article.do?hyid=m1&userid=u1", shadowOf(web).getLastLoadedUrl());
        assertTrue(page(web).contains("听取常委会工作报告"));
        ((RadioButton) agenda.findViewById(R.id.tab_hyyc_b)).setChecked(true);
        Intent materials = nextStarted(agenda);
        assertEquals(MeetingContentHyclActivity.class.getName(), materials.getComponent().getClassName());
        assertEquals("m1", materials.getStringExtra("Contentid"));
        ((RadioButton) agenda.findViewById(R.id.tab_hyyc_d)).setChecked(true);
        assertEquals(MeetingContentCyclActivity.class.getName(), started(agenda));
    }

    @Test
    public void materialItemsOpenTheirPage() throws Exception {
        MeetingContentHyclActivity materials = start(MeetingContentHyclActivity.class, meeting(MeetingContentHyclActivity.class, "m1"));
        // m1's materials are plain items, and tapping one opens its web page directly.
        ListView rows = rows(materials, R.id.meeting_content_hycl_liv, 2);
        assertEquals("常委会工作报告", text(clickRow(rows, 1), R.id.texttitle));
        Intent item = nextStarted(materials);
        assertEquals(MeetingContentHyclWebActivity.class.getName(), item.getComponent().getClassName());
        MeetingContentHyclWebActivity web = start(MeetingContentHyclWebActivity.class, item);
        assertTrue(page(web.findViewById(R.id.meetingcontent_hycl_web)).contains("常委会工作报告全文"));
    }

    @Test
    public void materialCategoriesOpenTheirItemsAndThoseTheirPage() throws Exception {
        MeetingContentHyclActivity materials = start(MeetingContentHyclActivity.class, meeting(MeetingContentHyclActivity.class, "m2"));
        // m2's materials are categories: a tap passes the category id as "typeid" (k2 for row 1),
        // that screen lists its items, and an item opens the web page.
        ListView categories = rows(materials, R.id.meeting_content_hycl_liv, 2);
        assertEquals("参阅文件", text(clickRow(categories, 1), R.id.iv_texttitle));
        Intent category = nextStarted(materials);
        assertEquals("k2", category.getStringExtra("typeid"));
        MeetingContentHyclLvActivity items = start(MeetingContentHyclLvActivity.class, category);
        assertEquals("调研报告", text(clickRow(rows(items, R.id.meetingcontent_hycl_lv, 1), 0), R.id.texttitle));
        MeetingContentHyclWebActivity web = start(MeetingContentHyclWebActivity.class, nextStarted(items));
        assertTrue(page(web.findViewById(R.id.meetingcontent_hycl_web)).contains("调研报告全文"));
    }

    @Test
    public void handbookAndReadingListsOpenTheirPages() throws Exception {
        MeetingContentHyscActivity handbook = start(MeetingContentHyscActivity.class, meeting(MeetingContentHyscActivity.class, "m1"));
        clickRow(rows(handbook, R.id.meetingcontent_hysc, 1), 0);
        MeetingContentHyscWebActivity hyscWeb = start(MeetingContentHyscWebActivity.class, nextStarted(handbook));
        assertTrue(page(hyscWeb.findViewById(R.id.meetingcontent_hysc_web)).contains("第一组"));

        MeetingContentCyclActivity reading = start(MeetingContentCyclActivity.class, meeting(MeetingContentCyclActivity.class, "m1"));
        clickRow(rows(reading, R.id.meetingcontent_cycl, 1), 0);
        MeetingContentCyclWebActivity cyclWeb = start(MeetingContentCyclWebActivity.class, nextStarted(reading));
        assertTrue(page(cyclWeb.findViewById(R.id.meetingcontent_cycl_web)).contains("城市发展报告摘要"));
        cyclWeb.findViewById(R.id.fanhui).performClick();
        assertEquals(MeetingContentCyclActivity.class.getName(), started(cyclWeb));
    }

    @Test
    public void emptyListsSayThereIsNothing() {
        // m2 has no reading material and m3 no articles, and each screen reports this with its own
        // toast.
        start(MeetingContentCyclActivity.class, meeting(MeetingContentCyclActivity.class, "m2"));
        waitForToast("暂无材料！");
        start(MeetingContentHyclActivity.class, meeting(MeetingContentHyclActivity.class, "m3"));
        waitForToast("没有文章！");
    }

    @Test
    public void unreadableOrEmptyAnswersSaySo() {
        // Each list endpoint answers 200 with HTML, which cannot be parsed, so each screen must
        // toast a data error; toasts are reset between starts so one screen's toast cannot satisfy
        // the next wait.
        serverAnswers("cycllb.do", 200, "<html>");
        serverAnswers("HySclb.do", 200, "<html>");
        serverAnswers("hycllb.do", 200, "<html>");
        serverAnswers("hycllb2.do", 200, "<html>");
        // A well-formed answer whose data is an empty list makes the schedule toast no data and
        // build no day tabs.
        serverAnswers("hyyc.do", 200, "[{\"state\":1,\"data\":\"[]\"}]");
        start(MeetingContentCyclActivity.class, meeting(MeetingContentCyclActivity.class, "m1"));
        waitForToast("数据出现异常");
        ShadowToast.reset();
        start(MeetingContentHyscActivity.class, meeting(MeetingContentHyscActivity.class, "m1"));
        waitForToast("数据出现异常");
        ShadowToast.reset();
        start(MeetingContentHyclActivity.class, meeting(MeetingContentHyclActivity.class, "m1"));
        waitForToast("数据出现异常");
        ShadowToast.reset();
        // The category items screen needs both the meeting id and a typeid.
        start(MeetingContentHyclLvActivity.class, meeting(MeetingContentHyclLvActivity.class, "m2").putExtra("typeid", "k1"));
        waitForToast("数据出现异常");
        Meeting_ScheduleActivity schedule = start(Meeting_ScheduleActivity.class, meeting(Meeting_ScheduleActivity.class, "m1"));
        waitForToast("无数据");
        assertEquals(0, ((android.widget.LinearLayout) schedule.findViewById(R.id.id_gallery)).getChildCount());
        serverAnswersAgain();
        // With HTML instead of the empty data list, the schedule reports a data error rather than
        // no data.
        serverAnswers("hyyc.do", 200, "<html>");
        start(Meeting_ScheduleActivity.class, meeting(Meeting_ScheduleActivity.class, "m1"));
        waitForToast("数据出现异常");
    }

    @Test
    public void onlyBackLeavesAScreenAndWithoutARecordedOriginItOnlyCloses() {
        // Volume-up must leave each screen open; back is sent twice, and the screen must be
        // finishing after the second press.
        KeyEvent volume = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        for (Class<? extends Activity> screen : Arrays.asList(MeetingMainActivity.class, MeetingListActivity.class,
                Meeting_ScheduleActivity.class, Meeting_InquiryActivity.class, To_ReviewActivity.class, TodolistActivity.class,
                MeetingContentHyycActivity.class, MeetingContentHyclActivity.class, MeetingContentHyclLvActivity.class,
                MeetingContentHyclWebActivity.class, MeetingContentCyclActivity.class, MeetingContentCyclWebActivity.class,
                MeetingContentHyscWebActivity.class, Sqmy_webActivity.class)) {
            // Every screen gets an m1 intent, whether or not it reads the meeting id.
            Activity shown = start(screen, meeting(screen, "m1"));
            shown.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, volume);
            assertFalse(screen.getName(), shown.isFinishing());
            shown.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            shown.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            assertTrue(screen.getName(), shown.isFinishing());
        }
    }

    @Test
    public void scheduleHasATabPerDayAndATapSwitchesTheList() {
        Meeting_ScheduleActivity schedule = start(Meeting_ScheduleActivity.class, meeting(Meeting_ScheduleActivity.class, "m1"));
        // The first day has two items, and the gallery holds one tab per day, two for m1.
        ListView items = rows(schedule, R.id.meeting_schedule_list, 2);
        android.widget.LinearLayout days = schedule.findViewById(R.id.id_gallery);
        assertEquals(2, days.getChildCount());
        assertEquals("9月1日", text(days.getChildAt(0), R.id.gallery_item_text));
        assertEquals("开幕式", text(items.getAdapter().getView(0, null, items), R.id.huiyi));
        // Tapping the second day's tab reloads the list with that day's single item, whose place
        // is checked.
        days.getChildAt(1).performClick();
        rows(schedule, R.id.meeting_schedule_list, 1);
        assertEquals("人民大会堂", text(items.getAdapter().getView(0, null, items), R.id.didian));
    }

    @Test
    public void helpFromAHandbookPageGoesHomeFromThatPage() {
        // Help opened from a handbook page and then its home button finish the handbook page as
        // well as help, and start the main screen.
        MeetingContentHyscWebActivity page = start(MeetingContentHyscWebActivity.class,
                meeting(MeetingContentHyscWebActivity.class, "m1").putExtra("url", "203.0.113.10:8089/njzx/article.do?clid=s1"));
        page.findViewById(R.id.restbangzhu).performClick();
        com.talrobex.activity.HelpActivity help = start(com.talrobex.activity.HelpActivity.class, nextStarted(page));
        help.findViewById(R.id.shouye).performClick();
        assertTrue(page.isFinishing());
        assertEquals(MainActivity.class.getName(), started(help));
    }
}
