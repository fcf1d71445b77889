package net.duohuo.magappx;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import forumserver.ForumServer;

import java.time.Duration;
import java.util.concurrent.Callable;

import net.duohuo.core.net.Net;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The jobs' tests run against the stand-in forum server, started from src/test/resources/forum.json.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ForumTest {

    protected static ForumServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = ForumServer.start(ForumTest.class.getResource("/forum.json").getPath(), 0);
        System.setProperty(Net.SERVER_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty(Net.SERVER_SETTING);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void login(int userId) {
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("user_id", userId).commit();
    }

    /**
     * Opens a link as the app does and starts the screen that the manifest routes it to.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(String link) throws Exception {
        UrlScheme.toUrl(app(), link);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        ResolveInfo target = app().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen for " + link, target);
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(target.activityInfo.name), intent).setup().get();
    }

    /**
     * Runs the main thread, its clock going on, until the condition holds or five seconds pass.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
