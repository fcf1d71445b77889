/*
 * Drives the group-member picker through its scheme link against the forum server: group 7 loads
 * 20 members, then the rest when the last row is drawn, and tapping a row finishes with that name;
 * group 99 stays empty.
 */
package net.duohuo.magappx.chat.activity.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import net.duohuo.magapp.R;
import net.duohuo.magappx.ForumTest;

import org.junit.Test;

public class AnTeGroupMemberListActivityTest extends ForumTest {

    @Test
    public void listsMembersPageByPageAndReturnsTheTappedName() throws Exception {
        final AnTeGroupMemberListActivity activity = open("magapp://groupMemberListActivity?group_id=7");
        ListView list = activity.findViewById(R.id.listview);
        final ListAdapter adapter = list.getAdapter();
        // The title shows the group's total, 22, while the first page holds 20 rows.
        await(() -> "成员(22)".equals(activity.getTitle().toString()));
        assertEquals(20, adapter.getCount());

        View first = list.getChildAt(0);
        assertEquals("甲", ((TextView) first.findViewById(R.id.friend_fans_name)).getText().toString());

        // Asking the adapter for row 19, the last one loaded, brings in the next page and the
        // count reaches 22.
        adapter.getView(19, null, list);
        await(() -> adapter.getCount() == 22);

        click(first);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The name comes back wrapped in <b> tags.
        assertEquals("<b>甲</b>", shadowOf(activity).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void anUnknownGroupStaysEmpty() throws Exception {
        final AnTeGroupMemberListActivity activity = open("magapp://groupMemberListActivity?group_id=99");
        // A fixed wait rather than await, since nothing is expected to change; idle then runs
        // whatever reply arrived.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("成员(0)", activity.getTitle().toString());
        assertEquals(0, ((ListView) activity.findViewById(R.id.listview)).getAdapter().getCount());
    }
}
