/*
 * Opens CommentPopWindow with extras for its hint and picture button, and captures what it sends
 * through the static commentCallBack. One test follows a full reply: face panel toggling, two
 * @-mention results, a picture upload and two sends. The other checks the empty-comment toast and
 * that a cancelled draft reappears in the next window.
 */
package net.duohuo.magappx.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import net.duohuo.magapp.R;
import net.duohuo.magappx.ForumTest;
import net.duohuo.magappx.common.util.IntentUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CommentPopWindowTest extends ForumTest {

    private String[] sent;

    private CommentPopWindow openWindow(Intent intent) {
        // The callback is static, so it is set again on every open. sent keeps the text, picture
        // ids and mentioned user ids of the latest call.
        CommentPopWindow.commentCallBack = (text, picAids, atUserIds) -> sent = new String[] {text, picAids, atUserIds};
        return Robolectric.buildActivity(CommentPopWindow.class, intent).setup().get();
    }

    @Test
    public void sendsTextAndEachMentionedUserOnce() throws Exception {
        CommentPopWindow window = openWindow(new Intent().putExtra("hint", "回复楼主").putExtra("picupload", "1"));
        assertEquals("回复楼主", window.contentV.getHint().toString());
        assertEquals(View.VISIBLE, window.picV.getVisibility());
        click(window.faceV);
        assertEquals(View.VISIBLE, window.faceLayout.getVisibility());
        click(window.faceV);
        assertEquals(View.GONE, window.faceLayout.getVisibility());

        for (int i = 0; i < 2; i++) {
            // Each result appends "@bob " to the text, giving "@bob @bob " after two rounds.
            Intent bob = new Intent().putExtra("atName", "bob").putExtra("atUerId", "9");
            window.onActivityResult(IntentUtils.code_select_name_click, Activity.RESULT_OK, bob);
        }
        assertEquals("@bob @bob ", window.contentV.getText().toString());
        pickPicture(window, window.picUploadLayout);
        // Tapping send before the upload has finished leaves the window open. Only after
        // isUploadOk does the second send close it.
        click(window.send);
        assertFalse(window.isFinishing());
        await(() -> window.picUploadLayout.isUploadOk());
        click(window.send);
        assertTrue(window.isFinishing());
        assertEquals("@bob @bob ", sent[0]);
        assertTrue(sent[1].matches("\\d+"));
        // Both mentions name user 9, yet the id list holds it once, followed by a trailing comma.
        assertEquals("9,", sent[2]);
    }

    @Test
    public void refusesAnEmptyCommentAndKeepsACancelledDraft() {
        CommentPopWindow window = openWindow(new Intent());
        assertEquals(View.GONE, window.picV.getVisibility());
        click(window.send);
        assertEquals("评论不可为空", ShadowToast.getTextOfLatestToast());
        assertFalse(window.isFinishing());

        window.contentV.setText("草稿");
        click(window.findViewById(R.id.cancel));
        assertTrue(window.isFinishing());
        // A fresh window opened after cancel starts with the earlier unsent text in its content
        // field.
        assertEquals("草稿", openWindow(new Intent()).contentV.getText().toString());
    }
}
