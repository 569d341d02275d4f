/*
 * Checks the splash screen: the first-start import of the bundled JSON into the database, the
 * language spinner, the delayed panels and the remove-ads offers. Each test starts a
 * SplashActivity through AppTest, whose executor override runs the ayat import inline, so the
 * tables are filled when start() returns. One test swaps in a worker thread instead, to run the
 * import away from the main looper. The language choice is kept by LocaleHelper across starts and
 * read by later screens. The remove-ads flag in SharedPrefManager decides whether the offer opens
 * and whether its panel shows.
 */
package quran.taj.tajquran15line.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import com.android.billingclient.api.BillingClient;

import quran.taj.tajquran15line.AdsManagerZub;
import quran.taj.tajquran15line.AppTest;
import quran.taj.tajquran15line.BookMarkActivity;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;
import quran.taj.tajquran15line.DataBase.SharedPrefManager;
import quran.taj.tajquran15line.InAppActivity;
import quran.taj.tajquran15line.R;
import quran.taj.tajquran15line.utils.LocaleHelper;

public class SplashActivityTest extends AppTest {

    @Test
    public void firstStartFillsTheTablesAndASecondStartImportsNothing() throws Exception {
        // The asset's row count is read straight from the JSON, so the test does not hard-code its
        // size.
        int assetRows;
        try (InputStream in = app.getAssets().open("getAyat.json")) {
            assetRows = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8)).length();
        }
        DatabaseHelper db = new DatabaseHelper(app);
        // Two starts on the same app; the counts must still match after the second, so a repeat
        // start adds no rows.
        for (int start = 0; start < 2; start++) {
            start(SplashActivity.class, null);
            assertEquals(30, db.getParasCount());
            assertEquals(114, db.getAllSurahs().size());
            assertEquals(assetRows, db.getAyatCount());
        }
        // The first surah's English title and the second para's page show that the rows landed in
        // order.
        assertEquals("Al-Fatihah", db.getAllSurahs().get(0).getEnglishTitle());
        assertEquals("21", db.getAllParas().get(1).getPageNumber());
    }

    @Test
    public void anAyatRowMissingAFieldShowsItsErrorOnTheScreen() throws Exception {
        SplashActivity splash = start(SplashActivity.class, null);
        // The import as the app runs it, on a worker thread with no looper.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            // join makes the executor wait, so execute() still returns only after the task has
            // run, but on a thread without a looper.
            Thread worker = new Thread(task);
            worker.start();
            try {
                worker.join();
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        });
        // AyatParser is a private inner task reached by reflection; its constructor takes the
        // enclosing SplashActivity as its first argument.
        Constructor<?> parser = Class.forName(SplashActivity.class.getName() + "$AyatParser")
                .getDeclaredConstructor(SplashActivity.class, Context.class, JSONArray.class);
        parser.setAccessible(true);
        ((AsyncTask<JSONArray, ?, ?>) parser.newInstance(splash, app, new JSONArray("[{\"ayat_no\":\"1\"}]"))).execute();
        // Idling runs whatever the task posted to the main looper before the toast is read.
        idle(0);
        // A row holding only ayat_no fails on the missing sura_no key, and the JSON exception's
        // message is shown after "Error: ".
        assertEquals("Error: No value for sura_no", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theLanguageSpinnerRelabelsTheSplashAndKeepsTheChoice() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Before any choice, the kept language is "urdu".
        assertEquals("urdu", LocaleHelper.getLanguage(app));
        assertEquals("جاری رکھیں", splash.continueBtn.getText().toString());

        // Position 1 switches to English, and the splash relabels its buttons and titles without a
        // restart.
        splash.mLanguage.setSelection(1);
        idle(0);
        assertEquals("en", LocaleHelper.getLanguage(app));
        assertEquals("Continue", splash.continueBtn.getText().toString());
        assertEquals("Start", splash.startBtn.getText().toString());
        assertEquals("Language", splash.languageTitle.getText().toString());
        assertEquals("For lifetime", splash.removeAdsLifeBtn.getText().toString());

        // A new splash opens with the spinner at the kept position and its labels already in
        // English.
        SplashActivity again = start(SplashActivity.class, null);
        assertEquals(1, again.mLanguage.getSelectedItemPosition());
        assertEquals("Remove ads", again.removeAddTitle.getText().toString());

        again.mLanguage.setSelection(0);
        idle(0);
        assertEquals("urdu", LocaleHelper.getLanguage(app));
        assertEquals("ہمیشہ کے لیے", again.removeAdsLifeBtn.getText().toString());
    }

    @Test
    public void theKeptLanguageReachesTheScreensOpenedAfterTheSplash() {
        SplashActivity splash = start(SplashActivity.class, null);
        // The same three texts are checked in both languages: the offer title, the unpaid toast
        // and the bookmark hint for page 264.
        assertLaterScreensRead("اشتہارات ختم کریں", "ادائیگی نہیں ہوئی، اشتہارات باقی ہیں", "صفحہ 264");
        splash.mLanguage.setSelection(1);
        idle(0);
        assertLaterScreensRead("Remove ads", "Not paid: the ads stay", "Page 264");
    }

    /**
     * Opens the in-app screen and a bookmark list on page 264; the year button's click must end in
     * the unpaid toast in the current language.
     */
    private void assertLaterScreensRead(String offer, String notPaid, String page) {
        InAppActivity inApp = start(InAppActivity.class, null);
        assertEquals(offer, ((TextView) inApp.findViewById(R.id.removeAds_title_Home)).getText().toString());
        inApp.findViewById(R.id.forYearBtn).performClick();
        assertEquals(notPaid, ShadowToast.getTextOfLatestToast());
        BookMarkActivity bookMarks = start(BookMarkActivity.class, pageNo("264"));
        assertEquals(page, ((TextView) bookMarks.findViewById(R.id.range_hint)).getText().toString());
    }

    @Test
    public void afterTwoSecondsThePanelsShowAndTheOfferOpensOnlyWhileAdsAreNotRemoved() {
        SplashActivity splash = start(SplashActivity.class, null);
        assertEquals(View.INVISIBLE, splash.linearLayout.getVisibility());
        // Past the splash's 2 s delay, every panel is visible.
        idle(2000);
        for (View panel : new View[]{splash.bg, splash.languageLayout, splash.linearLayout, splash.title, splash.inappPanel}) {
            assertEquals(View.VISIBLE, panel.getVisibility());
        }
        // With ads not removed, the delay also starts InAppActivity.
        assertEquals(InAppActivity.class.getName(), nextStartedName());

        // With ads marked removed, the main panel still shows, but the offer panel is gone and
        // nothing is started.
        SharedPrefManager.getmInstance(app).setKeyRemoveAds("1");
        SplashActivity paid = start(SplashActivity.class, null);
        idle(2000);
        assertEquals(View.VISIBLE, paid.linearLayout.getVisibility());
        assertEquals(View.GONE, paid.inappPanel.getVisibility());
        assertNull(nextStarted());
    }

    @Test
    public void eachPurchaseEndsUnpaidAndOnlyAPaidAnswerRemovesTheAds() {
        SplashActivity splash = start(SplashActivity.class, null);
        InAppActivity inApp = start(InAppActivity.class, null);
        // Both offers on the splash and both on the in-app screen.
        Button[] offers = {splash.removeAdsYearBtn, splash.removeAdsLifeBtn,
                inApp.findViewById(R.id.forYearBtn), inApp.findViewById(R.id.lifeTimeBtn)};
        for (Button offer : offers) {
            // Reset so the toast read belongs to this click and not an earlier one.
            ShadowToast.reset();
            offer.performClick();
            assertEquals(app.getString(R.string.purchase_not_paid), ShadowToast.getTextOfLatestToast());
        }
        // No click changed the flag; it is still "0".
        assertEquals("0", SharedPrefManager.getmInstance(app).getKeyRemoveAds());

        // The billing service's paid answer, played by the test.
        new AdsManagerZub(app, splash, true).onPurchasesUpdated(BillingClient.OK, "remove_ads_lifetime");
        // The OK answer for the lifetime product sets the flag to "1".
        assertEquals("1", SharedPrefManager.getmInstance(app).getKeyRemoveAds());
    }

    @Test
    public void continueOpensThePageViewAndStartTheSelection() {
        SplashActivity splash = start(SplashActivity.class, null);
        // Continue starts the page view and Start starts the selection list, each read off the
        // started intents in order.
        splash.continueBtn.performClick();
        assertEquals(PageViewActivity.class.getName(), nextStartedName());
        splash.startBtn.performClick();
        assertEquals(SelectionActivity.class.getName(), nextStartedName());
    }
}
