/*
 * Checks DatabaseHelper's page look-ups on the tables the splash fills, with a new helper opened
 * after the import in each test. Rokou and ayat look-ups return the page of the nearest entry at
 * or before the number asked, compared as numbers. Para, quarter, sajda and manzil look-ups return
 * fixed pages in order.
 */
package quran.taj.tajquran15line.DataBase;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

import quran.taj.tajquran15line.Activities.SplashActivity;
import quran.taj.tajquran15line.AppTest;
import quran.taj.tajquran15line.DataBase.Data.QuranData;

/** The look-ups behind the selection tabs and the bookmarks, on the data the splash imports. */
public class DatabaseHelperTest extends AppTest {
    private DatabaseHelper db;

    @Before
    public void importTheAsset() {
        start(SplashActivity.class, null);
        db = new DatabaseHelper(app);
    }

    @Test
    public void aRokouOrAyatGivesTheNearestPlaceAtOrBeforeItComparedAsNumbers() {
        // Numeric comparison matters here: compared as strings, "5" would sort after "40".
        assertEquals("7", db.getPageByFilterRokou("2", "5"));
        assertEquals("42", db.getPageByFilterRokou("2", "40"));
        // Rokou 24 of Al-Baqarah is not in the sample: rokou 23 begins nearest before it.
        assertEquals("26", db.getPageByFilterRokou("2", "24"));
        // Ayat 44 and 50 of surah 2 fall on pages 7 and 8.
        assertEquals("7", db.getPageByFilterAyat("2", "44"));
        assertEquals("8", db.getPageByFilterAyat("2", "50"));
        // Surah 1 has 7 ayat in a single rokou.
        assertEquals(7, db.getSelectedSurahAyatCount("1"));
        assertEquals(1, db.getSelectedSurahRokouCount("1"));
    }

    @Test
    public void theQuartersSajdasAndManzilsAreFoundInOrder() {
        // Para 1 starts on page 2, and its three quarters follow on pages 7, 11 and 16.
        assertEquals("2", db.getPageByFilterPara("1"));
        assertEquals("7", db.getPageByFilterQuarter("1", "1"));
        assertEquals("11", db.getPageByFilterQuarter("1", "2"));
        assertEquals("16", db.getPageByFilterQuarter("1", "3"));
        assertEquals("467", db.getPageByFilterManzil("7"));
        // Sajdas are listed from index 1, so list position 9 is the tenth.
        QuranData tenthSajda = db.getAllSajdas().get(9);
        assertEquals("10", tenthSajda.getIndexNumber());
        assertEquals("410", tenthSajda.getPageNumber());
        QuranData secondManzil = db.getAllManzils().get(1);
        assertEquals("2", secondManzil.getIndexNumber());
        assertEquals("97", secondManzil.getPageNumber());
        assertEquals("Al-Ma'idah'", secondManzil.getEnglishTitle());
    }
}
