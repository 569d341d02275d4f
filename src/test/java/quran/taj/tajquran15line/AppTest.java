package quran.taj.tajquran15line;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import quran.taj.tajquran15line.Activities.SplashActivity;
import quran.taj.tajquran15line.DataBase.SharedPrefManager;

/** What the app's tests share: a fresh app per test, started the way the user starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;

    @Before
    public void freshApp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The splash's ayat import runs where the test can wait for it.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The kept settings belong to this test's app, not to an earlier one.
        Field instance = SharedPrefManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    protected <T extends Activity> T start(Class<T> activity, Intent intent) {
        T started = Robolectric.buildActivity(activity, intent).setup().get();
        idle(0);
        return started;
    }

    /** The splash as the app starts, filling the database, then the screen asked for. */
    protected <T extends Activity> T startAfterSplash(Class<T> activity, Intent intent) {
        start(SplashActivity.class, null);
        return start(activity, intent);
    }

    protected Intent pageNo(String page) {
        return new Intent().putExtra("PAGE_NO", page);
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    protected String nextStartedName() {
        return nextStarted().getComponent().getClassName();
    }

    protected void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A tap on the list's row, the way RecyclerTouchListener sees it. */
    protected void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Past the double-tap timeout, so that two taps in a row are two taps.
        idle(500);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        touch(list, MotionEvent.ACTION_UP, x, y);
        idle(0);
    }
}
