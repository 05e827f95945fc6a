/*
 * Robolectric tests of the circle list and comment screens, built on AppTestBase helpers. rows
 * waits until the backend's answer has filled the list with two posts. The assertions rest on that
 * data: the first post has images and a summary longer than 80 characters, and the second has no
 * expand toggle.
 */
package com.talrobex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.talrobex.activity.Members_Communication_CircleActivity;
import com.talrobex.activity.Members_Communication_Circle_DetailsActivity;
import com.talrobex.activity.Members_HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CircleTest extends AppTestBase {

    @Test
    public void postsShowTheirAuthorThumbnailsAndFullImage() {
        // The author expected on the first row is the name stored here for the logged-in user.
        loggedInAs("u2", "李四", 0);
        Members_Communication_CircleActivity circle = start(Members_Communication_CircleActivity.class);
        ListView rows = rows(circle, R.id.jiaoliuquan_lv, 2);
        View post = rows.getAdapter().getView(0, null, rows);
        assertEquals("李四", text(post, R.id.jlq_name));
        ImageView thumb = (ImageView) ((LinearLayout) post.findViewById(R.id.image_LL)).getChildAt(0);
        // Thumbnails load asynchronously, so the test waits for a drawable before it taps one.
        waitFor(() -> thumb.getDrawable() != null);
        thumb.performClick();
        // Tapping a thumbnail opens a dialog; the full image inside it also loads later, hence the
        // second wait.
        Dialog full = ShadowDialog.getLatestDialog();
        ImageView image = full.findViewById(R.id.dialog_image);
        waitFor(() -> image.getDrawable() != null);
        assertTrue(full.isShowing());
        // The second post shows no expand toggle at all.
        assertEquals(View.GONE, rows.getAdapter().getView(1, null, rows).findViewById(R.id.zhanshi).getVisibility());
        circle.findViewById(R.id.llfanhui).performClick();
        assertEquals(Members_HomeActivity.class.getName(), started(circle));
    }

    @Test
    public void aLongSummaryIsCutAt80AndTheToggleExpandsAndCollapsesIt() {
        Members_Communication_CircleActivity circle = start(Members_Communication_CircleActivity.class);
        ListView rows = rows(circle, R.id.jiaoliuquan_lv, 2);
        View post = rows.getAdapter().getView(0, null, rows);
        String full = backend.data.getAsJsonArray("posts").get(0).getAsJsonObject().get("summary").getAsString();
        // A long summary shows its first 80 characters followed by "...".
        assertEquals(full.substring(0, 80) + "...", text(post, R.id.jlq_content));
        View toggle = post.findViewById(R.id.zhanshi);
        assertEquals(View.VISIBLE, toggle.getVisibility());
        toggle.performClick();
        assertEquals(full, text(post, R.id.jlq_content));
        assertEquals("收起  ↑", text(post, R.id.zhanshi));
        toggle.performClick();
        assertEquals(full.substring(0, 80) + "...", text(post, R.id.jlq_content));

        // A second view bound to the same position. Each view's toggle changes only its own text:
        // expanding "other" does not alter "post".
        View other = rows.getAdapter().getView(0, null, rows);
        toggle.performClick();
        other.findViewById(R.id.zhanshi).performClick();
        assertEquals(full, text(other, R.id.jlq_content));
        // Rebinding "post" as a recycled view resets its toggle label to the collapsed text, and
        // the next click expands it again.
        rows.getAdapter().getView(0, post, rows);
        assertEquals("展示全部  ↓", text(post, R.id.zhanshi));
        toggle.performClick();
        assertEquals(full, text(post, R.id.jlq_content));
    }

    @Test
    public void commentsAreNumberedAndAnEmptyOneIsRefused() {
        Members_Communication_Circle_DetailsActivity details = start(Members_Communication_Circle_DetailsActivity.class);
        // An empty comment is refused with a toast, and nothing is added to the list.
        details.comment_send(null);
        assertEquals("评论不能为空！", ShadowToast.getTextOfLatestToast());
        ListView list = details.findViewById(R.id.jlqdetails_lv);
        assertEquals(0, list.getAdapter().getCount());
        type(details, R.id.comment_content, "说得好");
        details.comment_send(null);
        type(details, R.id.comment_content, "赞同");
        details.comment_send(null);
        assertEquals(2, list.getAdapter().getCount());
        // Commenters are labelled by their order of sending, so the second comment shows as
        // "评论者2：".
        assertEquals("评论者2：", text(list.getAdapter().getView(1, null, list), R.id.mcc_details_item_name));
        assertEquals("赞同", text(list.getAdapter().getView(1, null, list), R.id.mcc_details_item_content));
        // The input box is cleared after each successful send.
        assertEquals("", text(details, R.id.comment_content));
        assertNotNull(ShadowToast.getTextOfLatestToast());
    }
}
