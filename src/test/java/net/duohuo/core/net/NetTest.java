/*
 * Checks that a cached request delivers any stored reply before get returns and the network reply
 * later, while an uncached one answers only asynchronously.
 */
package net.duohuo.core.net;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.duohuo.magappx.ForumTest;

import org.junit.Test;

public class NetTest extends ForumTest {

    private final List<Integer> replies = new ArrayList<>();

    private void fetchNotices(boolean cache) {
        Net net = Net.url("https://app.forum.example/mag/info/v1/info/infoListByCatId").param("cat_id", 3).param("from", "NetTest");
        if (cache) {
            net.cache();
        }
        net.get(new Task<Result>() {
            @Override
            public void onResult(Result result) {
                replies.add(result.getList().size());
            }
        });
    }

    @Test
    public void aCachedReplyComesFirstThenTheFreshOne() throws Exception {
        fetchNotices(true);
        await(() -> replies.size() == 1);
        fetchNotices(false);
        // Still 1 straight after the uncached call: its reply comes only later.
        assertEquals(1, replies.size());
        await(() -> replies.size() == 2);
        fetchNotices(true);
        // 3 straight after the call, since the stored reply came synchronously; the fourth reply
        // is the fresh one.
        assertEquals(3, replies.size());
        await(() -> replies.size() == 4);
        // The stored reply's list held 3 notices.
        assertEquals(3, (int) replies.get(2));
    }
}
