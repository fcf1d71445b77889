/*
 * Checks UserInfoActivity after login(5). Once the profile loads, the screen shows the user's
 * name, level, signature, counters and coin name, and hides the merchant rows. Each tappable row
 * starts an activity whose data URL the tests compare. Without a login, the avatar row leads to
 * the login link instead.
 */
package net.duohuo.magappx.main.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import java.util.LinkedHashSet;
import java.util.Set;

import net.duohuo.magapp.R;
import net.duohuo.magappx.ForumTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class UserInfoActivityTest extends ForumTest {

    /**
     * Rows that must each open a distinct target, compared as a set of URLs.
     */
    private static final int[] ROWS = {R.id.level_layout, R.id.task_layout, R.id.shop_layout, R.id.invite_layout,
            R.id.settinglayout, R.id.topic_layout, R.id.score_layout, R.id.sign_layout, R.id.merchantServiceLayout,
            R.id.draftlayout, R.id.reply_layout, R.id.mag_wallet, R.id.dynamic, R.id.collect, R.id.cardpackage};

    private static String text(UserInfoActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String tap(UserInfoActivity activity, int id) {
        click(activity.findViewById(id));
        // Returns the data string of the intent started by the tap. If the tap started nothing,
        // getNextStartedActivity gives null and this throws.
        return shadowOf(activity).getNextStartedActivity().getDataString();
    }

    @Test
    public void showsTheProfileAndOpensEachRow() throws Exception {
        login(5);
        final UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        await(() -> "小明".equals(text(activity, R.id.user_name)));
        assertEquals("Lv3", text(activity, R.id.level_name));
        assertEquals("你好", text(activity, R.id.signature));
        assertEquals("12", text(activity, R.id.topic_number));
        // The coin amount and coin name are separate views, joined here to form 30金币.
        assertEquals("30金币", text(activity, R.id.coin_number) + text(activity, R.id.coin_name));
        assertEquals("88", text(activity, R.id.score));
        assertEquals("2", text(activity, R.id.draftnum));
        assertEquals(View.VISIBLE, activity.sexV.getVisibility());
        assertEquals(View.GONE, activity.merchantServiceLayoutV.getVisibility());
        assertEquals(View.GONE, activity.merchantListLineV.getVisibility());

        assertEquals("magapp://userHome?user_id=5", tap(activity, R.id.userlayout));
        Set<String> targets = new LinkedHashSet<>();
        for (int row : ROWS) {
            targets.add(tap(activity, row));
        }
        assertEquals(ROWS.length, targets.size());
        // The coin row leads to the same place as the score row, so it is left out of ROWS and its
        // distinct-count check.
        assertEquals(tap(activity, R.id.score_layout), tap(activity, R.id.coin_layout));
    }

    @Test
    public void theAvatarAsksForALoginWhenNobodyIsIn() {
        UserInfoActivity activity = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        assertEquals("magapp://login", tap(activity, R.id.userlayout));
    }
}
