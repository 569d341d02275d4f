/*
 * Checks how the selection and page-view menus reach the settings and information screens, and
 * what SettingActivity does for each PAGE_STATUS it is started with. Menu items are clicked
 * through the Robolectric shadow, and each started intent is read and consumed in turn, so the
 * order of clicks must match the order of nextStarted() calls. settings() starts SettingActivity
 * with the given PAGE_STATUS, null included.
 */
package quran.taj.tajquran15line;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import quran.taj.tajquran15line.Activities.PageViewActivity;
import quran.taj.tajquran15line.Activities.SelectionActivity;
import quran.taj.tajquran15line.Activities.information;

public class SettingActivityTest extends AppTest {

    private SettingActivity settings(String pageStatus) {
        return start(SettingActivity.class, new Intent().putExtra("PAGE_STATUS", pageStatus));
    }

    @Test
    public void everyMenuItemOfSelectionAndPageViewOpensItsScreenAndShareAsksFirst() {
        // Both screens carry the same menu and are checked in one loop; only the selection is
        // started after the splash.
        Activity[] screens = {startAfterSplash(SelectionActivity.class, null), start(PageViewActivity.class, null)};
        // Menu ids and the PAGE_STATUS each must send, matched by index.
        int[] items = {R.id.action_buy, R.id.action_more, R.id.action_contactus, R.id.action_aboutus};
        String[] pageStatus = {"buyproducts", "moreapps", "contact", "about"};
        for (Activity screen : screens) {
            shadowOf(screen).clickMenuItem(R.id.action_copyright);
            Intent intent = nextStarted();
            assertEquals(information.class.getName(), intent.getComponent().getClassName());
            assertEquals("copyright", intent.getStringExtra("PAGE_STATUS"));
            for (int i = 0; i < items.length; i++) {
                shadowOf(screen).clickMenuItem(items[i]);
                intent = nextStarted();
                assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
                assertEquals(pageStatus[i], intent.getStringExtra("PAGE_STATUS"));
            }
            shadowOf(screen).clickMenuItem(R.id.action_share);
            // Share first shows an alert, and its positive button starts the chooser.
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
            intent = nextStarted();
            assertEquals(Intent.ACTION_CHOOSER, intent.getAction());
            Intent share = intent.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, share.getAction());
            // The shared text names the app's package.
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("quran.taj.tajquran15line"));
        }
    }

    @Test
    public void eachPageStatusShowsOrDoesWhatItsNameSays() {
        // buyproducts shows the in-app panel and hides the language panel; its lifetime button
        // ends unpaid.
        SettingActivity buy = settings("buyproducts");
        assertEquals(View.VISIBLE, buy.findViewById(R.id.inAppPanel).getVisibility());
        assertEquals(View.GONE, buy.findViewById(R.id.language_panel).getVisibility());
        buy.findViewById(R.id.lifeTimeBtn).performClick();
        assertEquals(app.getString(R.string.purchase_not_paid), ShadowToast.getTextOfLatestToast());

        // moreapps starts a VIEW intent on the more-apps URL string.
        settings("moreapps");
        Intent store = nextStarted();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(app.getString(R.string.more_apps_url), store.getDataString());

        // contact starts a mailto SENDTO intent and finishes the settings screen.
        SettingActivity contact = settings("contact");
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:" + app.getString(R.string.contact_email), mail.getDataString());
        assertTrue(contact.isFinishing());

        assertEquals(app.getString(R.string.text_about), ((TextView) settings("about").findViewById(R.id.text_page)).getText().toString());
        // With no PAGE_STATUS, the language panel shows.
        assertEquals(View.VISIBLE, settings(null).findViewById(R.id.language_panel).getVisibility());

        information copyright = start(information.class, new Intent().putExtra("PAGE_STATUS", "copyright"));
        // The information screen's text is read as the first child of android.R.id.content.
        TextView text = (TextView) ((ViewGroup) copyright.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(app.getString(R.string.text_copyright), text.getText().toString());
    }
}
