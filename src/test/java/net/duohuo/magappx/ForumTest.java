package net.duohuo.magappx;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import forumserver.ForumServer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.Callable;

import net.duohuo.core.net.Net;
import net.duohuo.magappx.common.comp.picpick.PicUploadLayout;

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
        // Set only after the server is up, since its url is known only then.
        System.setProperty(Net.SERVER_SETTING, server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so a later class does not reach a stopped server.
        System.clearProperty(Net.SERVER_SETTING);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static void login(int userId) {
        // commit writes synchronously, and checkLogin reads this same key, so the user counts as
        // logged in at once.
        app().getSharedPreferences("user", Context.MODE_PRIVATE).edit().putInt("user_id", userId).commit();
    }

    /**
     * Opens a link as the app does and starts the screen that the manifest routes it to.
     */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(String link) throws Exception {
        UrlScheme.toUrl(app(), link);
        Intent intent = shadowOf(app()).getNextStartedActivity();
        // The intent is resolved as the system would, so the manifest decides which screen opens.
        ResolveInfo target = app().getPackageManager().resolveActivity(intent, 0);
        assertNotNull("no screen for " + link, target);
        // setup runs create, start and resume, so work begun in onResume is already under way.
        return (T) Robolectric.buildActivity((Class<T>) Class.forName(target.activityInfo.name), intent).setup().get();
    }

    /**
     * Taps a view of a shown screen and runs what the tap posts, so the next tap counts too.
     */
    protected static void click(View view) {
        view.performClick();
        // Idling the main looper runs whatever the click posted before the test goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks the picture file through the layout's add button and the system picker's reply.
     */
    protected static void pickPicture(Activity activity, PicUploadLayout layout) throws Exception {
        // The add button is the layout's last child.
        click(layout.getChildAt(layout.getChildCount() - 1));
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        File picture = File.createTempFile("pic", ".png");
        // Three bytes are enough content; base64 makes them 4 characters.
        Files.write(picture.toPath(), new byte[] {1, 2, 3});
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    }

    /**
     * Runs the main thread, its clock going on, until the condition holds or five seconds pass.
     */
    protected static void await(Callable<Boolean> condition) throws Exception {
        // Bounded by real time at 5000 ms; each round sleeps 10 ms for background threads, then
        // moves the looper clock.
        for (long end = System.currentTimeMillis() + 5000; !condition.call(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            // idleFor moves the paused clock 50 ms, so delayed posts fire too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
