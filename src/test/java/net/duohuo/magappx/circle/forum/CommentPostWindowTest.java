/*
 * Exercises the quick-comment window opened by its scheme link: faces, @ mentions through the user
 * picker, picture upload, refusals of empty or unfinished posts, and the draft kept when the
 * backdrop closes it. openWindow sets the static callBack before each open, so posted records the
 * text, picture ids and mentioned user ids of the next post.
 */
package net.duohuo.magappx.circle.forum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ImageSpan;
import android.view.View;

import net.duohuo.magapp.R;
import net.duohuo.magappx.ForumTest;
import net.duohuo.magappx.common.util.IntentUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class CommentPostWindowTest extends ForumTest {

    private String[] posted;

    private CommentPostWindow openWindow() throws Exception {
        // callBack is static, so each open resets it to catch that window's post.
        CommentPostWindow.callBack = (text, picids, atUserIdsStr) -> posted = new String[] {text, picids, atUserIdsStr};
        return open("magapp://quickcomment?hint=说点什么");
    }

    private static void atBob(CommentPostWindow window) {
        click(window.findViewById(R.id.at));
        ShadowActivity.IntentForResult picker = shadowOf(window).getNextStartedActivityForResult();
        assertEquals("magapp://atFans", picker.intent.getDataString());
        assertEquals(IntentUtils.code_select_name_click, picker.requestCode);
        // The picker reply names bob with id 9 under the extras atName and atUerId.
        shadowOf(window).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("atName", "bob").putExtra("atUerId", "9"));
    }

    @Test
    public void postsTextFacePictureAndMention() throws Exception {
        login(5);
        final CommentPostWindow window = openWindow();
        assertEquals("说点什么", window.contentV.getHint().toString());

        window.contentV.append("hi ");
        click(window.faceV);
        assertEquals(View.VISIBLE, window.faceLayout.getVisibility());
        // The first child is the first entry of TextFaceUtil.faces; it lands after "hi " as its
        // code text covered by one ImageSpan.
        click(window.faceLayout.getChildAt(0));
        assertEquals("hi [微笑]", window.contentV.getText().toString());
        assertEquals(1, window.contentV.getText().getSpans(0, 20, ImageSpan.class).length);
        atBob(window);
        // A mention goes in as @name followed by a space.
        assertEquals("hi [微笑]@bob ", window.contentV.getText().toString());

        click(window.picV);
        pickPicture(window, window.picUploadLayout);
        await(() -> window.picUploadLayout.isUploadOk());
        click(window.postV);
        await(() -> posted != null);
        assertEquals("hi [微笑]@bob ", posted[0]);
        // Picture ids arrive as the uploaded attachment's digits, and mention ids as a list ending
        // in a comma, "9,".
        assertTrue(posted[1].matches("\\d+"));
        assertEquals("9,", posted[2]);
        assertTrue(window.isFinishing());
        // A successful post empties the stored draft, so a new window starts blank.
        assertEquals(0, openWindow().contentV.getText().length());
    }

    @Test
    public void refusesAnEmptyOrUnfinishedPost() throws Exception {
        final CommentPostWindow window = openWindow();
        click(window.postV);
        // Empty text is refused with a toast and nothing is posted.
        assertEquals("请输入回复内容", ShadowToast.getTextOfLatestToast());
        window.contentV.setText("x");
        pickPicture(window, window.picUploadLayout);
        click(window.postV);
        // pickPicture without await leaves the upload running, and posting then is refused as
        // well.
        assertEquals("图片正在上传，请稍后发布", ShadowToast.getTextOfLatestToast());
        assertFalse(window.isFinishing());
    }

    @Test
    public void keepsTheDraftAndMentionsWhenClosedOutside() throws Exception {
        login(5);
        CommentPostWindow window = openWindow();
        window.contentV.append("draft ");
        atBob(window);
        // Tapping the bg backdrop closes the window but keeps the draft.
        click(window.findViewById(R.id.bg));
        assertTrue(window.isFinishing());

        window = openWindow();
        assertEquals("draft @bob ", window.contentV.getText().toString());
        // The restored draft puts the cursor at its end.
        assertEquals(window.contentV.length(), window.contentV.getSelectionStart());
        click(window.findViewById(R.id.bg));
        window = openWindow();
        // Posting the restored draft with no new mention still sends bob's id, so the mentions
        // were kept along with the text.
        click(window.postV);
        await(() -> posted != null);
        assertEquals("9,", posted[2]);
    }

    @Test
    public void typingAtAsksForAUserAndTheButtonNeedsALogin() throws Exception {
        CommentPostWindow window = openWindow();
        window.contentV.append("@");
        ShadowActivity.IntentForResult picker = shadowOf(window).getNextStartedActivityForResult();
        assertEquals("magapp://atFans", picker.intent.getDataString());
        assertEquals(IntentUtils.code_select_name, picker.requestCode);
        // Clearing the recorded starts lets the next check see only what setText causes.
        shadowOf(window).clearNextStartedActivities();
        // Setting the text as a whole with an @ inside asks for no picker.
        window.contentV.setText("a@b");
        assertEquals(null, shadowOf(window).getNextStartedActivity());
        click(window.findViewById(R.id.at));
        // With no login in this test, the @ button opens the login link instead of the picker.
        assertEquals("magapp://login", shadowOf(window).getNextStartedActivity().getDataString());
    }
}
