/*
 * Drives CommentActivity through Robolectric with its extras in an Intent, types into its content
 * field and taps send. Each test then checks how the screen ends and what the last recorded
 * comment holds. The three cases are the default keys, keys and picture upload named by extras,
 * and a post URL that gets no successful answer.
 */
package net.duohuo.magappx.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.Map;

import net.duohuo.magappx.ForumTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CommentActivityTest extends ForumTest {

    private static final String POST_URL = "https://app.forum.example/mag/circle/v1/comment/add";

    private static CommentActivity openScreen(Intent intent) {
        return Robolectric.buildActivity(CommentActivity.class, intent).setup().get();
    }

    private static Map<String, String> lastComment() {
        // Takes the newest recorded comment. It throws on an empty list, so the tests call it only
        // after the screen is finishing.
        return server.comments().get(server.comments().size() - 1);
    }

    @Test
    public void postsTheCommentAndEndsWithOk() throws Exception {
        final CommentActivity screen = openScreen(new Intent().putExtra("postUrl", POST_URL));
        assertEquals("输入回复内容", screen.contentV.getHint().toString());
        screen.contentV.setText("hello");
        click(screen.send);
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("hello", lastComment().get("content"));
    }

    @Test
    public void postsUnderTheGivenKeysWithThePictures() throws Exception {
        // This test uses the post_url extra rather than the postUrl of the first test. The text
        // and picture ids are then expected under message and images instead of the default
        // content key.
        final CommentActivity screen = openScreen(new Intent().putExtra("post_url", POST_URL)
                .putExtra("content_key", "message").putExtra("picsKey", "images").putExtra("picupload", "1"));
        screen.contentV.setText("看图");
        pickPicture(screen, screen.picUploadLayout);
        await(screen.picUploadLayout::isUploadOk);
        click(screen.send);
        await(screen::isFinishing);
        assertEquals("看图", lastComment().get("message"));
        assertEquals(screen.picUploadLayout.getPicAids(), lastComment().get("images"));
        // The picture field carries the aid string returned by the upload, which is a run of
        // digits such as 1.
        assertTrue(lastComment().get("images").matches("\\d+"));
    }

    @Test
    public void staysOpenWhenTheServerRefuses() throws Exception {
        CommentActivity screen = openScreen(new Intent().putExtra("postUrl", "https://app.forum.example/none"));
        screen.contentV.setText("hello");
        click(screen.send);
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("评论失败"));
        assertFalse(screen.isFinishing());
    }
}
