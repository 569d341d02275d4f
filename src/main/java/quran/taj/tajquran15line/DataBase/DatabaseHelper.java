/*
 * Keeps the paras, surahs, bookmarks and ayat in one SQLite database. Title lists come from
 * readList, which maps any query with the six title columns in order to QuranData. Page lookups go
 * through firstPage, which returns the page_number of the first ayat row that matches, or null.
 * Sajdas and manzils have no table of their own: they are built from the ayat rows joined to their
 * surah.
 */
package quran.taj.tajquran15line.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import quran.taj.tajquran15line.DataBase.Data.QuranData;

/**
 * The paras and surahs that SplashActivity seeds, the ayat it imports from getAyat.json, and the
 * bookmarks. The ayat columns are INTEGER, so the string values the importer and the screens
 * pass compare as numbers.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "quran_db";
    private static final int DATABASE_VERSION = 1;
    /**
     * Shared by quran_para, quran_surah and quran_bookmark, so readList can read any of the three
     * with SELECT_TITLES.
     */
    private static final String TITLE_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT, index_number TEXT,"
            + " page_number TEXT, english_title TEXT, arabic_title TEXT, down_available TEXT)";
    private static final String SELECT_TITLES = "SELECT id, index_number, page_number, english_title, arabic_title,"
            + " down_available FROM ";
    // A sajda or manzil is listed under the titles of the surah it lies in.
    private static final String SELECT_PLACE = "SELECT a.%1$s, a.%1$s, a.page_number, s.english_title, s.arabic_title,"
            + " s.down_available FROM quran_ayat a JOIN quran_surah s ON s.index_number = a.surah_number ";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE quran_para " + TITLE_COLUMNS);
        db.execSQL("CREATE TABLE quran_surah " + TITLE_COLUMNS);
        db.execSQL("CREATE TABLE quran_bookmark " + TITLE_COLUMNS);
        // Each row is one ayat with the para, manzil, sajda, rokou, quarter and page it belongs
        // to; sajda_number is above 0 only on sajda ayat, as getAllSajdas assumes.
        db.execSQL("CREATE TABLE quran_ayat (id INTEGER PRIMARY KEY AUTOINCREMENT, ayat_number INTEGER,"
                + " surah_number INTEGER, para_number INTEGER, manzil_number INTEGER, sajda_number INTEGER,"
                + " surah_ayat_number INTEGER, surah_rokou_number INTEGER, para_quarter_number INTEGER,"
                + " page_number INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops every table, bookmarks included, before recreating them.
        for (String table : new String[]{"quran_para", "quran_surah", "quran_bookmark", "quran_ayat"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public int getParasCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "quran_para");
    }

    public int getAyatCount() {
        return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), "quran_ayat");
    }

    public void deleteAllParas() {
        getWritableDatabase().delete("quran_para", null, null);
    }

    public void deleteAllSurah() {
        getWritableDatabase().delete("quran_surah", null, null);
    }

    public List<QuranData> getAllSurahs() {
        return readList(SELECT_TITLES + "quran_surah ORDER BY id");
    }

    public List<QuranData> getAllParas() {
        return readList(SELECT_TITLES + "quran_para ORDER BY id");
    }

    public List<QuranData> getAllSajdas() {
        // One item per ayat that carries a sajda, in sajda order.
        return readList(String.format(SELECT_PLACE, "sajda_number") + "WHERE a.sajda_number > 0 ORDER BY a.sajda_number");
    }

    public List<QuranData> getAllManzils() {
        // For each manzil, keeps only the row whose ayat_number is the lowest in that manzil, so
        // there is one item per manzil, placed at its first ayat.
        return readList(String.format(SELECT_PLACE, "manzil_number")
                + "WHERE a.ayat_number = (SELECT MIN(ayat_number) FROM quran_ayat WHERE manzil_number = a.manzil_number)"
                + " ORDER BY a.manzil_number");
    }

    public void insertBookMark(String indexNumber, String pageNumber, String englishTitle, String arabicTitle, String downAvailable) {
        ContentValues values = new ContentValues();
        values.put("index_number", indexNumber);
        values.put("page_number", pageNumber);
        values.put("english_title", englishTitle);
        values.put("arabic_title", arabicTitle);
        values.put("down_available", downAvailable);
        getWritableDatabase().insert("quran_bookmark", null, values);
    }

    public List<QuranData> getAllBookMarks() {
        return readList(SELECT_TITLES + "quran_bookmark ORDER BY id");
    }

    /**
     * The highest rokou number among the surah's ayat, which is the surah's rokou count when they
     * are numbered from 1.
     */
    public int getSelectedSurahRokouCount(String surahNo) {
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT MAX(surah_rokou_number) FROM quran_ayat WHERE surah_number = ?", new String[]{surahNo});
    }

    public int getSelectedSurahAyatCount(String surahNo) {
        return (int) DatabaseUtils.longForQuery(getReadableDatabase(),
                "SELECT MAX(surah_ayat_number) FROM quran_ayat WHERE surah_number = ?", new String[]{surahNo});
    }

    /** The page where the rokou begins: its first ayat, or the nearest place before it that the table holds. */
    public String getPageByFilterRokou(String surahNo, String rokouNo) {
        // Takes the rows with a rokou up to the one asked, the highest rokou first and, within it,
        // the lowest ayat. For rokou 3 that is the first ayat of rokou 3, or, if no row has rokou
        // 3, the first ayat of rokou 2.
        return firstPage("surah_number = ? AND surah_rokou_number <= ?", "surah_rokou_number DESC, ayat_number", surahNo, rokouNo);
    }

    /** The page of the ayat, or of the nearest ayat before it that the table holds. */
    public String getPageByFilterAyat(String surahNo, String ayatNo) {
        // Takes the rows with a surah ayat number up to the one asked and keeps the one with the
        // largest ayat_number.
        return firstPage("surah_number = ? AND surah_ayat_number <= ?", "ayat_number DESC", surahNo, ayatNo);
    }

    public String getPageByFilterPara(String paraNo) {
        return firstPage("para_number = ?", "ayat_number", paraNo);
    }

    /** Quarter 1, 2 or 3: the page where that quarter of the para begins. */
    public String getPageByFilterQuarter(String paraNo, String quarterNo) {
        return firstPage("para_number = ? AND para_quarter_number = ?", "ayat_number", paraNo, quarterNo);
    }

    public String getPageByFilterManzil(String manzilNo) {
        return firstPage("manzil_number = ?", "ayat_number", manzilNo);
    }

    public String getPageByFilterSajda(String sajdaNo) {
        return firstPage("sajda_number = ?", "ayat_number", sajdaNo);
    }

    /**
     * The limit "1" returns at most one row; the values in args bind to the ? marks in the order
     * they are given.
     */
    private String firstPage(String where, String orderBy, String... args) {
        Cursor cursor = getReadableDatabase().query("quran_ayat", new String[]{"page_number"}, where, args,
                null, null, orderBy, "1");
        try {
            // Null when no ayat row matches, for example when the number is out of range or no
            // ayat have been imported.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Expects the columns in the order id, index, page, English title, Arabic title,
     * down_available, as SELECT_TITLES and SELECT_PLACE give them.
     */
    private List<QuranData> readList(String sql) {
        List<QuranData> list = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery(sql, null);
        try {
            while (cursor.moveToNext()) {
                list.add(new QuranData(cursor.getInt(0), cursor.getString(1), cursor.getString(2),
                        cursor.getString(3), cursor.getString(4), cursor.getString(5)));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
