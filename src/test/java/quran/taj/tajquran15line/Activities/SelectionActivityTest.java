/*
 * Drives the selection screen through its four tabs after the splash has filled the database,
 * tapping rows the way a user does and checking the dialog or page-view intent each tap produces.
 * Each test opens a fresh selection in the @Before method, and a DatabaseHelper on the same app
 * reads the tables the activity lists from. tab() switches the ViewPager and returns that page's
 * RecyclerView, and tapRow() then touches one of its rows. Expected pages are either literals from
 * the imported data or looked up through db, so the activity and the helper must agree.
 */
package quran.taj.tajquran15line.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import quran.taj.tajquran15line.AppTest;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;
import quran.taj.tajquran15line.DataBase.SharedPrefManager;
import quran.taj.tajquran15line.R;
import quran.taj.tajquran15line.SettingActivity;

public class SelectionActivityTest extends AppTest {
    private SelectionActivity selection;
    /**
     * Opened on the same app after the splash, so its counts and pages come from the same tables
     * the tabs show.
     */
    private DatabaseHelper db;

    @Before
    public void openSelection() {
        // startAfterSplash runs the splash first, so the tables the tabs list are filled before
        // the selection opens.
        selection = startAfterSplash(SelectionActivity.class, null);
        db = new DatabaseHelper(app);
    }

    /**
     * Positions 0 to 3 follow the tab order the title assertions check: surah, para, sajda,
     * manzil.
     */
    private RecyclerView tab(int position) {
        ViewPager pager = selection.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        // Lets the page change settle on the main looper, so the fragment's view exists before
        // getView() is read.
        idle(0);
        return (RecyclerView) ((SelectionActivity.ViewPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private void assertTabTitles(String... titles) {
        TabLayout tabs = selection.findViewById(R.id.tabs);
        // The count is compared first, so a missing or extra tab fails before getTabAt is indexed
        // past the end.
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
    }

    /** Each line of each text fits its view: nothing of the dialog is cut. */
    private void assertShowsWhole(Dialog dialog, int... ids) {
        for (int id : ids) {
            TextView text = dialog.findViewById(id);
            // Room for text is the view's width less its total left and right padding; for a
            // RadioButton the compound padding also takes off the button drawable.
            int room = text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight();
            // Each line is measured on its own, since a text with line breaks only needs every
            // line to fit; the failing line becomes the assertion message.
            for (String line : text.getText().toString().split("\n")) {
                assertTrue(line, text.getPaint().measureText(line) <= room);
            }
        }
    }

    /**
     * nextStarted() consumes the started intent, so each call sees only the start caused by this
     * OK press.
     */
    private String okOpensPage(Dialog dialog) {
        dialog.findViewById(R.id.ok_z).performClick();
        assertFalse(dialog.isShowing());
        Intent intent = nextStarted();
        assertEquals(PageViewActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("PAGE_NO");
    }

    @Test
    public void fourTabsInTheChosenLanguageEachListFromTheDatabase() {
        assertTabTitles("سورۃ", "پارہ", "سجدہ", "منزل");
        TabLayout tabs = selection.findViewById(R.id.tabs);
        int strip = ((ColorDrawable) tabs.getBackground()).getColor();
        // Both the unselected and the selected text colours need a contrast of at least 3 against
        // the strip; the strip background must be a ColorDrawable, or the cast throws.
        assertTrue(ColorUtils.calculateContrast(tabs.getTabTextColors().getDefaultColor(), strip) >= 3);
        assertTrue(ColorUtils.calculateContrast(tabs.getTabTextColors().getColorForState(new int[]{android.R.attr.state_selected}, 0), strip) >= 3);
        // Row counts per tab in order: 114 surahs, 30 paras, 14 sajdas, 7 manzils.
        int[] items = {114, 30, 14, 7};
        for (int i = 0; i < items.length; i++) {
            assertEquals(items[i], tab(i).getAdapter().getItemCount());
        }
    }

    @Test
    public void aSurahOpensAtTheRokouOrAyatPickedInItsDialogAndCancelCloses() {
        tapRow(tab(0), 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.zpicker);
        // Row 1 is surah 2; the picker counts rokous by default, and a maximum above 1 shows it
        // offers a real choice.
        assertEquals(db.getSelectedSurahRokouCount("2"), picker.getMaxValue());
        assertTrue(picker.getMaxValue() > 1);
        // The picker is left at its starting value, so OK opens page 3.
        assertEquals("3", okOpensPage(dialog));

        // Row 66 is surah 67, because rows start at 0; checking the ayat button re-ranges the
        // picker to that surah's ayat count.
        tapRow(tab(0), 66);
        dialog = ShadowDialog.getLatestDialog();
        picker = dialog.findViewById(R.id.zpicker);
        ((RadioButton) dialog.findViewById(R.id.rb_ayat)).setChecked(true);
        assertEquals(db.getSelectedSurahAyatCount("67"), picker.getMaxValue());
        assertEquals("509", okOpensPage(dialog));

        // Cancel must close the dialog and start nothing; assertNull holds only because
        // okOpensPage consumed the earlier intents.
        tapRow(tab(0), 0);
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel_z).performClick();
        assertFalse(dialog.isShowing());
        assertNull(nextStarted());
    }

    /**
     * NATIVE graphics gives real text measuring and laid-out widths, which assertShowsWhole
     * depends on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theGoToDialogsShowTheirTitleChoicesAndButtonsWhole() {
        tapRow(tab(0), 1);
        assertShowsWhole(ShadowDialog.getLatestDialog(), R.id.title_selection, R.id.rb_rokou, R.id.rb_ayat, R.id.ok_z, R.id.cancel_z);
        // The surah dialog is closed before the para row is tapped.
        ShadowDialog.getLatestDialog().dismiss();
        tapRow(tab(1), 0);
        // Only the para dialog's title and buttons are measured.
        assertShowsWhole(ShadowDialog.getLatestDialog(), R.id.title_selection, R.id.ok_z, R.id.cancel_z);
    }

    @Test
    public void aParaOpensAtItsStartOrTheQuarterPicked() {
        RecyclerView paras = tab(1);
        tapRow(paras, 1);
        // Para row 1, the second para, opens page 21 when the picker is left untouched.
        assertEquals("21", okOpensPage(ShadowDialog.getLatestDialog()));

        tapRow(paras, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        NumberPicker picker = dialog.findViewById(R.id.zpicker);
        // The quarter picker runs up to 3; value 2 is checked against getPageByFilterQuarter("1",
        // "2"), so the expected page comes from the same query.
        assertEquals(3, picker.getMaxValue());
        picker.setValue(2);
        assertEquals(db.getPageByFilterQuarter("1", "2"), okOpensPage(dialog));
    }

    @Test
    public void aSajdaOrManzilOpensItsPage() {
        // Sajda and manzil rows start the page view straight from the tap, with no dialog; the
        // first two rows of each tab open pages 159, 227, 2 and 97.
        tapRow(tab(2), 0);
        assertEquals("159", nextStarted().getStringExtra("PAGE_NO"));
        tapRow(tab(2), 1);
        assertEquals("227", nextStarted().getStringExtra("PAGE_NO"));
        tapRow(tab(3), 0);
        assertEquals("2", nextStarted().getStringExtra("PAGE_NO"));
        tapRow(tab(3), 1);
        assertEquals("97", nextStarted().getStringExtra("PAGE_NO"));
    }

    @Test
    public void theGearOpensTheSettingsWhoseLanguageTheTabsFollowOnReturn() {
        // Built with its own controller, unlike the @Before instance, so the test can take it
        // through stop and restart.
        ActivityController<SelectionActivity> controller = Robolectric.buildActivity(SelectionActivity.class).setup();
        selection = controller.get();
        selection.findViewById(R.id.setting_toolbar).performClick();
        Intent settings = nextStarted();
        assertEquals(SettingActivity.class.getName(), settings.getComponent().getClassName());
        // No PAGE_STATUS is sent, the case in which SettingActivityTest expects the language panel
        // to show.
        assertNull(settings.getStringExtra("PAGE_STATUS"));

        SettingActivity setting = start(SettingActivity.class, settings);
        ((Spinner) setting.findViewById(R.id.spLanguage)).setSelection(1);
        // Spinner position 1 is English; idling lets the selection listener run.
        idle(0);
        // Stopping and restarting the activity is how it comes back from settings; the tabs must
        // then carry the English titles.
        controller.pause().stop().restart().start().resume();
        idle(0);
        assertTabTitles("Surah", "Para", "Sajda", "Manzil");
    }

    @Test
    public void theBannerShowsOnlyWhileAdsAreNotRemoved() {
        LinearLayout banner = selection.findViewById(R.id.banner_container);
        assertTrue(banner.getChildAt(0) instanceof AdView);

        // Once ads are marked removed, a newly started selection leaves the banner container
        // empty.
        SharedPrefManager.getmInstance(app).setKeyRemoveAds("1");
        selection = start(SelectionActivity.class, null);
        assertEquals(0, ((LinearLayout) selection.findViewById(R.id.banner_container)).getChildCount());
    }
}
