/*
 * Binds RollingNoticeItem JSON to a RolllingNoticeDataView created on a bare Activity, then reads
 * the rows of its adline flipper. With source 0 the item's own notices are shown, one per row when
 * count is 1 and two per row when count is 2. Sources 3, 5 and 4 make the strip fetch a notice
 * category cut to limit, and source 4 ends with the whole layout hidden.
 */
package net.duohuo.magappx.common.dataview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import net.duohuo.magapp.R;
import net.duohuo.magappx.ForumTest;
import net.duohuo.magappx.common.dataview.model.RollingNoticeItem;

import org.junit.Test;
import org.robolectric.Robolectric;

public class RolllingNoticeDataViewTest extends ForumTest {

    private final Activity feed = Robolectric.buildActivity(Activity.class).setup().get();
    private final RolllingNoticeDataView strip = new RolllingNoticeDataView(feed);

    private void bind(String json) {
        strip.setData(JSON.parseObject(json, RollingNoticeItem.class));
    }

    private String row(int i, int text) {
        // Finds the TextView with id text inside row i of the flipper. Here text is a view id, not
        // the displayed string.
        return ((TextView) strip.adline.getChildAt(i).findViewById(text)).getText().toString();
    }

    @Test
    public void showsTheItemsOwnNoticesAndOpensItsLink() {
        String items = "\"items\":[{\"title\":\"a\"},{\"title\":\"b\"},{\"title\":\"c\"}],\"link\":\"magapp://notice?id=1\"";
        bind("{\"source\":0,\"count\":1,\"top_blank\":1," + items + "}");
        assertEquals(3, strip.adline.getChildCount());
        assertEquals("c", row(2, R.id.adtext_first));
        assertTrue(strip.adline.isFlipping());
        assertEquals(View.GONE, strip.adImgV.getVisibility());
        assertEquals(View.VISIBLE, strip.getRootView().findViewById(R.id.top_blank).getVisibility());

        bind("{\"source\":0,\"count\":2,\"picTburl\":\"http://127.0.0.1:1/p.png\"," + items + "}");
        // With count 2, the three items give a single row holding a and b, each prefixed with " ·
        // ", and c is not shown.
        assertEquals(1, strip.adline.getChildCount());
        assertEquals(" · a", row(0, R.id.adtext_first));
        assertEquals(" · b", row(0, R.id.adtext_second));
        assertEquals(View.VISIBLE, strip.adImgV.getVisibility());

        strip.adline.getChildAt(0).findViewById(R.id.adtext_first).performClick();
        Intent opened = shadowOf(feed).getNextStartedActivity();
        assertEquals("magapp://notice?id=1", opened.getDataString());
        // The id query parameter of the link also arrives as a string extra of the started intent.
        assertEquals("1", opened.getStringExtra("id"));
    }

    @Test
    public void fetchesACategoryUpToItsLimit() throws Exception {
        bind("{\"source\":3,\"count\":1,\"limit\":2}");
        await(() -> strip.adline.getChildCount() == 2);
        assertEquals("公告二", row(1, R.id.adtext_first));
        strip.adline.getChildAt(1).findViewById(R.id.adtext_first).performClick();
        Intent opened = shadowOf(feed).getNextStartedActivity();
        assertEquals("magapp://rollingNotice", opened.getDataString());
        // A fetched notice opens the generic rollingNotice link with its category id, 3 here, as
        // the cat_id extra.
        assertEquals("3", opened.getStringExtra("cat_id"));

        // Source 5 with limit 2 and two notices per row yields exactly one row.
        bind("{\"source\":5,\"count\":2,\"limit\":2}");
        await(() -> strip.adline.getChildCount() == 1);
        assertEquals("公告四", row(0, R.id.adtext_first));

        bind("{\"source\":4,\"count\":1}");
        await(() -> strip.rollingLayoutV.getVisibility() == View.GONE);
    }
}
