/*
 * Tests the staff member's application list (role 1): tabs that filter it by state and recolour
 * their labels, a details button that opens the application's web page, and an answer for a tab
 * that arrives too late. Also covered are a member with no applications and the detail screen's
 * state labels. Rows are read by building views straight from the list's adapter.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.talrobex.activity.Social_MyFilesActivty;
import com.talrobex.activity.Social_MyFiles_LookDetailsActivity;
import com.talrobex.activity.Sqmy_webActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import okio.Buffer;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyFilesTest extends AppTestBase {

    @Before
    public void staff() {
        loggedInAs("u1", "张三", 1);
    }

    @Test
    public void applicationsListByTabAndOpenInTheirPage() {
        Social_MyFilesActivty files = start(Social_MyFilesActivty.class);
        ListView rows = rows(files, R.id.myfiles_lv, 2);
        // Passing a null convertView makes the adapter build a fresh row, so its fields can be
        // read without laying the list out.
        View second = rows.getAdapter().getView(1, null, rows);
        assertEquals("2", text(second, R.id.myfiles_number_y));
        assertEquals("关于组织委员视察的申请", text(second, R.id.myfiles_title_y));

        files.findViewById(R.id.myfiles_tvsubmitted).performClick();
        // The chosen tab's label turns white and the all tab's turns black, which is how the
        // screen marks the current tab.
        assertEquals(Color.WHITE, ((TextView) files.findViewById(R.id.myfiles_tvsubmitted)).getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) files.findViewById(R.id.myfiles_tvall)).getCurrentTextColor());
        rows(files, R.id.myfiles_lv, 1);
        assertEquals("关于召开专题协商会的申请", text(rows.getAdapter().getView(0, null, rows), R.id.myfiles_title_y));
        files.findViewById(R.id.myfiles_tvuncommitted).performClick();
        // After the uncommitted tab is chosen, row 0 changes to the second application, so the
        // test waits for that title rather than a row count.
        waitFor(() -> text(rows.getAdapter().getView(0, null, rows), R.id.myfiles_title_y).equals("关于组织委员视察的申请"));
        View row = rows.getAdapter().getView(0, null, rows);
        row.findViewById(R.id.social_myfiles_tvdetails).performClick();
        Intent page = nextStarted(files);
        // The details view inside the row, not a click on the row itself, starts the web page with
        // rowId=a2.
        assertEquals("203.0.113.10:8089/njzx/sqmy.do?rowId=a2", page.getStringExtra("url"));
        Sqmy_webActivity web = start(Sqmy_webActivity.class, page);
        web.findViewById(R.id.returnfanhui).performClick();
        assertEquals(Social_MyFilesActivty.class.getName(), started(web));
    }

    @Test
    public void aLateAnswerForAnotherTabIsDropped() throws Exception {
        AtomicBoolean allAnswered = new AtomicBoolean();
        // Only the request whose form body contains state=2 is held back, for 300 ms, so its
        // answer arrives after that of the tab chosen in the meantime. All other requests pass
        // straight through.
        intercept(chain -> {
            Buffer form = new Buffer();
            // The request body is written into a Buffer because a form body can only be read by
            // writing it out.
            chain.request().body().writeTo(form);
            if (!form.readUtf8().contains("state=2")) return chain.proceed(chain.request());
            try {
                Thread.sleep(300);
            } catch (InterruptedException e) {
                // The interceptor may only throw IOException, so an interrupted sleep is reported
                // as an InterruptedIOException.
                throw new java.io.InterruptedIOException();
            }
            com.squareup.okhttp.Response late = chain.proceed(chain.request());
            // The flag is set only after the delayed response exists, so waiting on it means the
            // late answer is on its way back.
            allAnswered.set(true);
            return late;
        });
        Social_MyFilesActivty files = start(Social_MyFilesActivty.class);
        files.findViewById(R.id.myfiles_tvsubmitted).performClick();
        ListView rows = rows(files, R.id.myfiles_lv, 1);
        waitFor(allAnswered::get);
        // The sleep and the main looper idle let any callback from the late answer run before the
        // check. The list must still hold the submitted tab's single row.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, rows.getAdapter().getCount());
        assertEquals("关于召开专题协商会的申请", text(rows.getAdapter().getView(0, null, rows), R.id.myfiles_title_y));
    }

    @Test
    public void noApplicationsSaysSoAndEmptiesTheList() {
        // This member has no applications, so the list gets the no-data toast and is left with no
        // adapter at all.
        loggedInAs("u2", "李四", 0);
        Social_MyFilesActivty files = start(Social_MyFilesActivty.class);
        waitForToast("没有数据");
        assertNull(((ListView) files.findViewById(R.id.myfiles_lv)).getAdapter());
    }

    @Test
    public void detailScreenLabelsTheStateByItsCode() {
        // One intent is reused: each putExtra replaces the state extra. Code 0 labels the state as
        // submitted in one colour, and code 1 labels it as not submitted, with that colour read
        // from the separate tvstate view.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Social_MyFiles_LookDetailsActivity.class);
        Social_MyFiles_LookDetailsActivity submitted = start(Social_MyFiles_LookDetailsActivity.class, intent.putExtra("state", "0"));
        assertEquals("已提交", text(submitted, R.id.sm_lookdetails_state));
        assertEquals(0xff3c63d0, ((TextView) submitted.findViewById(R.id.sm_lookdetails_state)).getCurrentTextColor());
        Social_MyFiles_LookDetailsActivity open = start(Social_MyFiles_LookDetailsActivity.class, intent.putExtra("state", "1"));
        assertEquals("未提交", text(open, R.id.sm_lookdetails_state));
        assertEquals(0xffe95f69, ((TextView) open.findViewById(R.id.sm_lookdetails_tvstate)).getCurrentTextColor());
        open.findViewById(R.id.returnfanhui).performClick();
        // The return button finishes the detail screen instead of starting another.
        assertTrue(open.isFinishing());
    }
}
