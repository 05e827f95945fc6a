/*
 * Tests the past-review screen and the meeting and file search screens it opens, with staff logged
 * in. The review screen fills two spinners with meeting types and file types and takes a year from
 * a picker. Its two search handlers start a result screen with typeId, year and itemName extras.
 * Result screens are also started directly with intents built by search. Failure cases force a
 * status code and body on the named endpoints through serverAnswers.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;

import com.talrobex.activity.File_InquiryActivity;
import com.talrobex.activity.MeetingContentHyycActivity;
import com.talrobex.activity.Meeting_InquiryActivity;
import com.talrobex.activity.To_ReviewActivity;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ReviewTest extends AppTestBase {

    @Before
    public void staff() {
        loggedInAs("u1", "张三", 1);
    }

    /**
     * Builds the intent a search handler would send. File searches pass a null year, which result
     * screens must accept.
     */
    private static Intent search(Class<?> screen, String typeId, String year, String name) {
        return new Intent(org.robolectric.RuntimeEnvironment.getApplication(), screen)
                .putExtra("typeId", typeId).putExtra("year", year).putExtra("itemName", name);
    }

    @Test
    public void pastReviewFillsBothTypesTakesAYearAndSearches() {
        To_ReviewActivity review = start(To_ReviewActivity.class);
        Spinner meetings = review.findViewById(R.id.huiyileixing);
        Spinner files = review.findViewById(R.id.wenjianleixing);
        // Both type lists are loaded after start, so the test waits for both adapters. Each list
        // begins with the no-restriction entry, and the file list holds three entries.
        waitFor(() -> meetings.getAdapter() != null && files.getAdapter() != null);
        assertEquals("不限类型", meetings.getAdapter().getItem(0).toString());
        assertEquals("常委会议", meetings.getAdapter().getItem(2).toString());
        assertEquals(3, files.getAdapter().getCount());
        assertEquals("文件材料", files.getAdapter().getItem(2).toString());

        review.findViewById(R.id.huiyinianfen).performClick();
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        // Accepting the year picker without changes writes the current calendar year into the year
        // field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> !picker.isShowing());
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), text(review, R.id.huiyinianfen));

        // Meeting type index 2 maps to typeId t2. The year typed afterwards, 2016, replaces the
        // picker's year in the extra.
        meetings.setSelection(2);
        type(review, R.id.huiyinianfen, "2016");
        review.huiyisousuo(null);
        Intent intent = nextStarted(review);
        assertEquals(Meeting_InquiryActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("t2", intent.getStringExtra("typeId"));
        assertEquals("2016", intent.getStringExtra("year"));
        files.setSelection(2);
        type(review, R.id.wenjianming, "报告");
        review.wenjiansousuo(null);
        intent = nextStarted(review);
        assertEquals(File_InquiryActivity.class.getName(), intent.getComponent().getClassName());
        // File type index 2 maps to this typeId, which is passed unchanged.
        assertEquals("11e3-5445-db3ef634-b605-97bfdb677bc3", intent.getStringExtra("typeId"));
    }

    @Test
    public void failedTypesAndUnreadableResultsSaySoAndSearchStillRuns() {
        // Both type lists fail with 500, the meeting search answers 200 with an HTML body, and the
        // file search fails with 500.
        serverAnswers("wqhgHyType.do", 500, "");
        serverAnswers("wqhgWjType.do", 500, "");
        serverAnswers("wqhgHySs.do", 200, "<html>");
        serverAnswers("wqhgWjSs.do", 500, "");
        To_ReviewActivity review = start(To_ReviewActivity.class);
        waitForToast("数据出现异常");
        review.huiyisousuo(null);
        // With no types loaded, each search still starts its result screen, with an empty typeId.
        assertEquals("", nextStarted(review).getStringExtra("typeId"));
        review.wenjiansousuo(null);
        assertEquals("", nextStarted(review).getStringExtra("typeId"));
        start(Meeting_InquiryActivity.class, search(Meeting_InquiryActivity.class, "", "", ""));
        // An HTML body with status 200 gives the parse-error toast, while the 500 on file search
        // below gives the data-error toast.
        waitForToast("解析错误");
        // Clears the parse-error toast so the next wait can only be met by the file search.
        ShadowToast.reset();
        start(File_InquiryActivity.class, search(File_InquiryActivity.class, "", null, ""));
        waitForToast("数据出现异常");
    }

    @Test
    public void meetingSearchListsMatchesThatOpenAndDownload() {
        // Type t2 in 2016 matches one meeting. Clicking it opens its content with Contentid m2,
        // and the row's btn view starts a download that ends with the download-complete toast.
        Meeting_InquiryActivity found = start(Meeting_InquiryActivity.class, search(Meeting_InquiryActivity.class, "t2", "2016", ""));
        ListView rows = rows(found, R.id.listview, 1);
        assertEquals("常委会第十次会议", text(clickRow(rows, 0), R.id.inquiry_neirong));
        Intent content = nextStarted(found);
        assertEquals(MeetingContentHyycActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("m2", content.getStringExtra("Contentid"));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.btn).performClick();
        waitForToast("下载完成");
    }

    @Test
    public void meetingSearchFiltersByTypeYearAndName() {
        // With no filters three meetings are found. Type t2 gives 2, year 2015 gives 1, and the
        // name filter gives 1. Type t1 in 2015 matches nothing and toasts the shorter no-data text
        // this screen uses.
        rows(start(Meeting_InquiryActivity.class, search(Meeting_InquiryActivity.class, "", "", "")), R.id.listview, 3);
        rows(start(Meeting_InquiryActivity.class, search(Meeting_InquiryActivity.class, "t2", "", "")), R.id.listview, 2);
        rows(start(Meeting_InquiryActivity.class, search(Meeting_InquiryActivity.class, "", "2015", "")), R.id.listview, 1);
        rows(start(Meeting_InquiryActivity.class, search(Meeting_InquiryActivity.class, "", "", "协商")), R.id.listview, 1);
        start(Meeting_InquiryActivity.class, search(Meeting_InquiryActivity.class, "t1", "2015", ""));
        waitForToast("无数据");
    }

    @Test
    public void fileSearchListsFilesThatOpenTheirMeeting() {
        // A file search by type and name finds one file. Its row shows title and date, and
        // clicking it opens the meeting it belongs to, m1.
        File_InquiryActivity found = start(File_InquiryActivity.class,
                search(File_InquiryActivity.class, "11e3-5445-db3ef634-b605-97bfdb677bc3", null, "报告"));
        ListView rows = rows(found, R.id.listview, 1);
        android.view.View row = clickRow(rows, 0);
        assertEquals("常委会工作报告", text(row, R.id.inquiry_neirong));
        assertEquals("2016-09-01", text(row, R.id.inquiry_shijian));
        assertEquals("m1", nextStarted(found).getStringExtra("Contentid"));

        // Type f2 alone finds one file, but adding the name filter leaves none.
        rows(start(File_InquiryActivity.class, search(File_InquiryActivity.class, "f2", null, "")), R.id.listview, 1);
        start(File_InquiryActivity.class, search(File_InquiryActivity.class, "f2", null, "报告"));
        waitForToast("无数据");
    }

    @Test
    public void helpFromPastReviewGoesHomeFromPastReview() {
        To_ReviewActivity review = start(To_ReviewActivity.class);
        // The help view starts HelpActivity. Its home button must leave the review screen
        // finishing, since the test checks review, not help.
        review.findViewById(R.id.restbangzhu).performClick();
        com.talrobex.activity.HelpActivity help = start(com.talrobex.activity.HelpActivity.class, nextStarted(review));
        help.findViewById(R.id.shouye).performClick();
        assertEquals(true, review.isFinishing());
    }
}
