/*
 * Runs the page view under Robolectric through the AppTest helpers. It covers the page opened and
 * saved, the movable button and its toolbar, the search and bookmark flows, the background
 * colours, and the banner that depends on the remove-ads flag. Pages run in reverse order in the
 * pager, so page helps the assertions read in page numbers.
 */
package quran.taj.tajquran15line.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import quran.taj.tajquran15line.AppTest;
import quran.taj.tajquran15line.BookMarkActivity;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;
import quran.taj.tajquran15line.DataBase.SharedPrefManager;
import quran.taj.tajquran15line.R;

public class PageViewActivityTest extends AppTest {

    /**
     * Maps a pager item to a page: item 610 is page 1, item 0 is page 611.
     */
    private int page(PageViewActivity pageView) {
        return 611 - pageView.viewPager.getCurrentItem();
    }

    @Test
    public void opensAtThePageAskedOrTheSavedOneSwipesAndBackSavesThePage() {
        PageViewActivity pageView = startAfterSplash(PageViewActivity.class, null);
        assertEquals(1, page(pageView));
        // One pager item for each of the 611 pages.
        assertEquals(611, pageView.viewPager.getAdapter().getCount());
        assertTrue((pageView.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        // Starting again with PAGE_NO overrides the saved page.
        pageView = start(PageViewActivity.class, pageNo("50"));
        assertEquals(50, page(pageView));
        // Only the pages the pager has built are children, and each must have a decoded bitmap.
        for (int i = 0; i < pageView.viewPager.getChildCount(); i++) {
            assertNotNull(((BitmapDrawable) ((ImageView) pageView.viewPager.getChildAt(i)).getDrawable()).getBitmap());
        }
        // Swipes the finger left from x 250 to 50 in eight steps of 25 pixels, 10 ms apart;
        // because the order is reversed, this moves from page 50 to page 49.
        float x = 250;
        touch(pageView.viewPager, MotionEvent.ACTION_DOWN, x, 200);
        while (x > 50) {
            idle(10);
            touch(pageView.viewPager, MotionEvent.ACTION_MOVE, x -= 25, 200);
        }
        touch(pageView.viewPager, MotionEvent.ACTION_UP, x, 200);
        idle(1000);
        assertEquals(49, page(pageView));

        pageView.onBackPressed();
        assertTrue(pageView.isFinishing());
        // Back stores the current page, and a start without PAGE_NO reopens at it.
        assertEquals("49", SharedPrefManager.getmInstance(app).getReadingPage());
        assertEquals(49, page(start(PageViewActivity.class, null)));
    }

    @Test
    public void theButtonDragsKeepsItsPlaceAndATapShowsOrHidesTheToolbar() {
        PageViewActivity pageView = startAfterSplash(PageViewActivity.class, null);
        View button = pageView.movableFloatingActionButton;
        float x = button.getX(), y = button.getY();
        // Moves the finger 60 by 40 pixels, far past the click tolerance, so the button follows by
        // the same amount and no click happens.
        touch(button, MotionEvent.ACTION_DOWN, 100, 100);
        touch(button, MotionEvent.ACTION_MOVE, 160, 140);
        touch(button, MotionEvent.ACTION_UP, 160, 140);
        assertEquals(x + 60, button.getX(), 0.01);
        assertEquals(y + 40, button.getY(), 0.01);
        assertFalse(pageView.isFABOpen);

        // A press and release at one point is a click, which opens the toolbar; a second click
        // closes it.
        touch(button, MotionEvent.ACTION_DOWN, 100, 100);
        touch(button, MotionEvent.ACTION_UP, 100, 100);
        assertTrue(pageView.isFABOpen);
        assertEquals(View.VISIBLE, pageView.toolbar.getVisibility());
        touch(button, MotionEvent.ACTION_DOWN, 100, 100);
        touch(button, MotionEvent.ACTION_UP, 100, 100);
        assertFalse(pageView.isFABOpen);

        // The dragged place survives back and a new start.
        pageView.onBackPressed();
        pageView = start(PageViewActivity.class, null);
        View again = pageView.movableFloatingActionButton;
        assertEquals(x + 60, again.getX(), 0.01);
        assertEquals(y + 40, again.getY(), 0.01);

        // A long drag stops at the parent's corner, where the button comes back after back.
        touch(again, MotionEvent.ACTION_DOWN, 100, 100);
        // 400 pixels in each direction pushes the button into the parent's bottom-right corner,
        // where the clamp stops it.
        touch(again, MotionEvent.ACTION_MOVE, 500, 500);
        touch(again, MotionEvent.ACTION_UP, 500, 500);
        pageView.onBackPressed();
        View corner = start(PageViewActivity.class, null).movableFloatingActionButton;
        View parent = (View) corner.getParent();
        assertEquals(parent.getWidth() - corner.getWidth(), corner.getX(), 0.01);
        assertEquals(parent.getHeight() - corner.getHeight(), corner.getY(), 0.01);
    }

    @Test
    public void searchOpensTheSelectionAndClosesThePageViewKeepingThePageReached() {
        PageViewActivity pageView = startAfterSplash(PageViewActivity.class, pageNo("50"));
        // Item 611 - 49 = 562 is page 49, reached after the activity opened at page 50.
        pageView.viewPager.setCurrentItem(611 - 49);
        pageView.search.performClick();
        // Search starts the selection screen and finishes the page view, but still saves page 49
        // first.
        assertEquals(SelectionActivity.class.getName(), nextStartedName());
        assertTrue(pageView.isFinishing());
        assertEquals(49, page(start(PageViewActivity.class, null)));
    }

    @Test
    public void aBookmarkSavedWithARemarkComesBackAsThePageToMoveTo() {
        PageViewActivity pageView = startAfterSplash(PageViewActivity.class, pageNo("50"));
        pageView.bookmark.performClick();
        ShadowActivity.IntentForResult request = shadowOf(pageView).getNextStartedActivityForResult();
        // The bookmark screen is started for a result with request code 5 and the current page.
        assertEquals(5, request.requestCode);
        assertEquals("50", request.intent.getStringExtra("PAGE_NO"));

        BookMarkActivity bookMarks = start(BookMarkActivity.class, request.intent);
        EditText remark = bookMarks.findViewById(R.id.ayat_no);
        // OK with an empty remark sets an error and stores nothing.
        bookMarks.findViewById(R.id.ok).performClick();
        assertNotNull(remark.getError());
        assertTrue(new DatabaseHelper(app).getAllBookMarks().isEmpty());

        remark.setText("Fajr");
        bookMarks.findViewById(R.id.ok).performClick();
        RecyclerView list = bookMarks.findViewById(R.id.recycler_view_bookMarkList_dialog);
        // Lets the adapter change run before the list's item count is read.
        idle(0);
        assertEquals(1, list.getAdapter().getItemCount());
        // The remark is stored as the Arabic title, which the row shows.
        assertEquals("Fajr", new DatabaseHelper(app).getAllBookMarks().get(0).getArabicTitle());
        tapRow(list, 0);
        assertTrue(bookMarks.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bookMarks).getResultCode());

        // Moves away first, so the return to page 50 can only come from the bookmark's result.
        pageView.viewPager.setCurrentItem(0);
        shadowOf(pageView).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(bookMarks).getResultIntent());
        assertEquals(50, page(pageView));
    }

    @Test
    public void eachColourButtonChangesTheBackgroundBehindThePage() {
        PageViewActivity pageView = startAfterSplash(PageViewActivity.class, null);
        // The toolbar's Button children, in their layout order, map to these five colours.
        int[] colours = {R.color.bgcolor1, R.color.bgcolor2, R.color.bgcolor3, R.color.bgcolor4, R.color.bgcolor5};
        int button = 0;
        for (int i = 0; i < pageView.toolbar.getChildCount(); i++) {
            if (pageView.toolbar.getChildAt(i) instanceof Button) {
                pageView.toolbar.getChildAt(i).performClick();
                assertEquals(ContextCompat.getColor(app, colours[button++]),
                        ((ColorDrawable) pageView.viewPager.getBackground()).getColor());
            }
        }
        // Confirms the toolbar holds exactly five buttons, so no colour went untested.
        assertEquals(5, button);
    }

    @Test
    public void theBannerShowsOnlyWhileAdsAreNotRemoved() {
        PageViewActivity pageView = startAfterSplash(PageViewActivity.class, null);
        assertTrue(((LinearLayout) pageView.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // With the flag at "1", the next start adds no banner to the container.
        SharedPrefManager.getmInstance(app).setKeyRemoveAds("1");
        pageView = start(PageViewActivity.class, null);
        assertNull(((LinearLayout) pageView.findViewById(R.id.banner_container)).getChildAt(0));
    }
}
