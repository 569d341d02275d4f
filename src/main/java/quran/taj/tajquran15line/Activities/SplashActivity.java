/*
 * Runs first-launch data setup and then shows the language and purchase screen. On create, it
 * seeds the para and surah tables from the literal lists when the para table is empty. When the
 * ayat table is empty, it starts a background import of rows from a bundled JSON asset and shows a
 * horizontal progress dialog while that runs. After a 2000 ms delay posted on the main-thread
 * Handler, the hidden panels animate in; when the stored remove-ads flag is "0", the purchase
 * panel is shown and InAppActivity is started. The spinner switches the locale and rewrites the
 * visible labels, and the buttons open other activities or construct AdsManagerZub.
 */
package quran.taj.tajquran15line.Activities;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quran.taj.tajquran15line.AdsManagerZub;
import quran.taj.tajquran15line.DataBase.Data.QuranData;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;
import quran.taj.tajquran15line.DataBase.SharedPrefManager;
import quran.taj.tajquran15line.InAppActivity;
import quran.taj.tajquran15line.R;
import quran.taj.tajquran15line.utils.LocaleHelper;

public class SplashActivity extends AppCompatActivity {
    Spinner mLanguage;
    /**
     * Delay in milliseconds before the panels animate in; gotoMain passes it to postDelayed.
     */
    private static int SPLASH_TIME_OUT = 2000;
    /**
     * Allocated only inside the seeding branch of onCreate, so it stays null on launches where the
     * para table already has rows.
     */
    private List<QuranData> surahList;
    private List<QuranData> paraList;
    /**
     * Shared by the seeding inserts, the ayat import and the count checks in onCreate; each insert
     * method opens its own writable database from it and closes it when done.
     */
    DatabaseHelper db;
    ArrayAdapter<String> mAdapter;
    TextView title, languageTitle, removeAddTitle;
    Button continueBtn, startBtn, removeAdsYearBtn, removeAdsLifeBtn;
    LinearLayout linearLayout, languageLayout, inappPanel;
    ImageView bg;
    /**
     * Horizontal progress dialog for the ayat import; getAyatParsing resizes its max and advances
     * it per row.
     */
    ProgressDialog progressDialog;
    /**
     * Separate, non-cancelable dialog used only briefly by fetchAyat; it is a different instance
     * from progressDialog.
     */
    ProgressDialog pDialog;
    /**
     * Replaced on each purchase button tap; the field only keeps a reference to the latest
     * instance.
     */
    AdsManagerZub adsManagerZub;
    /**
     * Created when the activity is constructed on the main thread, so it is bound to the main
     * Looper and its posted runnables may touch views.
     */
    private final Handler handler = new Handler();

    /**
     * Order matters here: seeding runs before the views are looked up, the views are looked up
     * before initialize, and initialize both wires the spinner and schedules the delayed reveal
     * that uses those views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        db = new DatabaseHelper(this);
        changeStatusBarColor();

        // The check looks only at the para count, but both tables are cleared first. If the para
        // table is empty, any leftover surah rows are removed before re-inserting, so that table
        // does not get a second copy.
        if (db.getParasCount() <= 0) {
            db.deleteAllParas();
            db.deleteAllSurah();
            // The lists must exist before the prepare methods run, because those methods append to
            // the fields without allocating them.
            surahList = new ArrayList<>();
            paraList = new ArrayList<>();
            prepareParaData();
            prepareSurahData();
            // The arrays are sized exactly to the lists: 114 surah entries and 30 para entries,
            // traced from the prepare methods below.
            QuranData[] surahsArray = new QuranData[surahList.size()];
            surahList.toArray(surahsArray);
            QuranData[] parasArray = new QuranData[paraList.size()];
            paraList.toArray(parasArray);
            // Each insert helper runs its own transaction, so the para rows are committed before
            // the surah insert starts.
            getQuranParaParsing(parasArray);
            getQuranSurahParsing(surahsArray);
        }

        languageTitle = findViewById(R.id.language_title_home);
        continueBtn = findViewById(R.id.continue_btn_Home);
        startBtn = findViewById(R.id.start_btn_Home);
        linearLayout = findViewById(R.id.btns_pannel_layout_home);
        languageLayout = findViewById(R.id.language_pannel_layout_home);
        mLanguage = findViewById(R.id.spLanguage);
        title = findViewById(R.id.all_rights_title);
        bg = findViewById(R.id.bg_black_home);
        removeAdsYearBtn = findViewById(R.id.forYearBtn);
        removeAdsLifeBtn = findViewById(R.id.lifeTimeBtn);
        inappPanel = findViewById(R.id.inAppPanel);
        removeAddTitle = findViewById(R.id.removeAds_title_Home);

        // Only the exact value "1" hides the panel here. gotoMain separately shows it only for
        // "0", so any other value leaves the panel as the layout defines it.
        if (SharedPrefManager.getmInstance(getApplicationContext()).getKeyRemoveAds().equals("1")) {
            inappPanel.setVisibility(View.GONE);
        }
        // Must follow the findViewById calls above: the spinner listener and the delayed runnable
        // both dereference these view fields.
        initialize();

        // This check is independent of the seeding branch. An empty ayat table, on first run or
        // after an import that was rolled back, starts the import again on the next launch.
        if (db.getAyatCount() <= 0) {
            fetchAyat();
        }

    }

    private void initialize() {
        // Spinner positions follow the order of the language_option array, and the listener's case
        // 0 and case 1 depend on that order.
        mAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.language_option));
        mLanguage.setAdapter(mAdapter);

        //To set Previously Selected Item of Spinner//
        if (LocaleHelper.getLanguage(this).equalsIgnoreCase("en")) {
            // getPosition looks up the label text in the adapter, so the entry strings in the
            // array must match "English", "Indonesian" and "Spanish" exactly.
            mLanguage.setSelection(mAdapter.getPosition("English"));
        } else if (LocaleHelper.getLanguage(this).equalsIgnoreCase("in")) {
            mLanguage.setSelection(mAdapter.getPosition("Indonesian"));
        } else {
            // Any stored language other than "en" or "in" lands on this entry.
            mLanguage.setSelection(mAdapter.getPosition("Spanish"));
        }

        // A Spinner also calls onItemSelected after layout for the initial selection set above, so
        // the labels are rewritten once at startup as well as on user changes.
        mLanguage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Held on the anonymous listener and replaced on every handled selection; it is read
            // only within the same call.
            Resources resources;

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) mLanguage.getSelectedView()).setTextColor(getResources().getColor(R.color.tcl_yellow));

                // Only positions 0 and 1 are handled. Selecting any other position changes neither
                // the locale nor the labels.
                switch (position) {
                    case 0:
                        // The labels are re-read from the resources returned by setLocale, so the
                        // new language appears right away without recreating the activity.
                        resources = LocaleHelper.setLocale(SplashActivity.this, "urdu").getResources();

                        title.setText(resources.getString(R.string.text_all_rights));
                        languageTitle.setText(resources.getString(R.string.text_home_language));
                        continueBtn.setText(resources.getString(R.string.text_home_continue));
                        startBtn.setText(resources.getString(R.string.text_home_start));
                        removeAddTitle.setText(resources.getString(R.string.text_home_removeads));
                        removeAdsYearBtn.setText(resources.getString(R.string.text_home_removeads_year));
                        removeAdsLifeBtn.setText(resources.getString(R.string.text_home_removeads_life));
                        break;
                    case 1:
                        // Same set of seven labels as case 0, but read after switching to the "en"
                        // locale.
                        resources = LocaleHelper.setLocale(SplashActivity.this, "en").getResources();

                        title.setText(resources.getString(R.string.text_all_rights));
                        languageTitle.setText(resources.getString(R.string.text_home_language));
                        continueBtn.setText(resources.getString(R.string.text_home_continue));
                        startBtn.setText(resources.getString(R.string.text_home_start));
                        removeAddTitle.setText(resources.getString(R.string.text_home_removeads));
                        removeAdsYearBtn.setText(resources.getString(R.string.text_home_removeads_year));
                        removeAdsLifeBtn.setText(resources.getString(R.string.text_home_removeads_life));
                        break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Any exception thrown while scheduling is caught and ignored, so onCreate still
        // completes.
        try {
            gotoMain();
        } catch (Exception ex) {

        }
    }

    /**
     * After SPLASH_TIME_OUT milliseconds (2000), the hidden views scale and fade in. The staggered
     * durations of 300 to 450 ms make the panels appear one after another. The runnable is posted
     * to the main-thread Handler and is removed in onDestroy if the activity finishes first.
     */
    private void gotoMain() {
        // The runnable runs on the main thread about SPLASH_TIME_OUT ms after this call, unless
        // onDestroy removes it first.
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {

                // Each view is made visible with alpha 0 and scale 0 before animating, so it grows
                // from nothing instead of appearing at full size for a frame.
                bg.setVisibility(View.VISIBLE);
                bg.setAlpha(0f);
                bg.setScaleX(0f);
                bg.setScaleY(0f);
                // The backdrop stops at half opacity, while the other views animate to alpha 1.
                bg.animate().alpha(0.5f).scaleX(1f).scaleY(1f).setDuration(300).start();

                languageLayout.setVisibility(View.VISIBLE);
                languageLayout.setAlpha(0f);
                languageLayout.setScaleX(0f);
                languageLayout.setScaleY(0f);
                languageLayout.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(350).start();

                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.setAlpha(0f);
                linearLayout.setScaleX(0f);
                linearLayout.setScaleY(0f);
                linearLayout.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(400).start();

                title.setVisibility(View.VISIBLE);
                title.setAlpha(0f);
                title.setScaleX(0f);
                title.setScaleY(0f);
                title.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(350).start();

                // This check reads the preference again when the delay ends, so a value saved
                // after onCreate but before this point is respected.
                if (SharedPrefManager.getmInstance(getApplicationContext()).getKeyRemoveAds().equals("0")) {

                    inappPanel.setVisibility(View.VISIBLE);
                    inappPanel.setAlpha(0f);
                    inappPanel.setScaleX(0f);
                    inappPanel.setScaleY(0f);
                    inappPanel.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(450).start();

                    // The purchase activity is opened at the same moment the panel starts its 450
                    // ms animation.
                    startActivity(new Intent(getApplicationContext(), InAppActivity.class));
                }
            }
        }, SPLASH_TIME_OUT);
    }

    /**
     * Pending work is cleared before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        // A null token matches every callback and message on this handler, not just the gotoMain
        // runnable.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * The status bar color only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags are adjusted first.
     */
    void changeStatusBarColor() {
        final Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // setStatusBarColor exists only from API 21. On older devices, only the two flag changes
        // above apply.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.tcl_color));
    }

    /**
     * Inserts every element into quran_para inside one transaction and always returns null. The
     * five columns come from the element's getters.
     */
    private String getQuranParaParsing(QuranData[] paraList) {
        SQLiteDatabase sqlite = db.getWritableDatabase();
        sqlite.beginTransaction();

        // One ContentValues is reused across iterations. Each put overwrites the same five keys,
        // so every row gets the current element's values and nothing carries over.
        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < paraList.length; i++) {
            contentValues.put("index_number", paraList[i].getIndexNumber());
            contentValues.put("page_number", paraList[i].getPageNumber());
            contentValues.put("english_title", paraList[i].getEnglishTitle());
            contentValues.put("arabic_title", paraList[i].getArabicTitle());
            contentValues.put("down_available", paraList[i].getDownAvailable());
            // The insert result is not checked. A failed row insert does not stop the loop or the
            // commit.
            sqlite.insert("quran_para", null, contentValues);
        }
        sqlite.setTransactionSuccessful();
        sqlite.endTransaction();
        // Closing here means the next caller must obtain a new writable database from db.
        sqlite.close();
        return null;
    }

    /**
     * Works the same way as getQuranParaParsing, with the same five columns, but writes to
     * quran_surah.
     */
    private String getQuranSurahParsing(QuranData[] surahList) {
        SQLiteDatabase sqlite = db.getWritableDatabase();
        sqlite.beginTransaction();

        ContentValues contentValues = new ContentValues();
        for (int i = 0; i < surahList.length; i++) {
            contentValues.put("index_number", surahList[i].getIndexNumber());
            contentValues.put("page_number", surahList[i].getPageNumber());
            contentValues.put("english_title", surahList[i].getEnglishTitle());
            contentValues.put("arabic_title", surahList[i].getArabicTitle());
            contentValues.put("down_available", surahList[i].getDownAvailable());
            // As in the para loop, the shared ContentValues is fully overwritten before each
            // insert.
            sqlite.insert("quran_surah", null, contentValues);
        }
        sqlite.setTransactionSuccessful();
        sqlite.endTransaction();
        sqlite.close();
        return null;
    }

    /**
     * Appends 114 QuranData records in order. It needs surahList to be non-null, which is true
     * only inside the seeding branch of onCreate. Each record gets an int and five strings, and
     * the last string is "0" in every entry.
     */
    private void prepareSurahData() {
        surahList.add(new QuranData(1, "1", "2", "Al-Fatihah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u0627\u062a\u062d\u06c1", "0"));
        surahList.add(new QuranData(2, "2", "3", "Al-Baqarah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0628\u0642\u0631\u06c1", "0"));
        surahList.add(new QuranData(3, "3", "46", "Al-'Imran", "\u0633\u0648\u0631\u06c3  \u0627\u0670\u0644 \u0639\u0645\u0631\u0627\u0646", "0"));
        surahList.add(new QuranData(4, "4", "70", "An-Nisa'", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0633\u0627\u0621\u0650", "0"));
        surahList.add(new QuranData(5, "5", "97", "Al-Ma'idah'", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0627\u0626\u062f\u06c1", "0"));
        surahList.add(new QuranData(6, "6", "116", "Al An'am", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0639\u0627\u0645", "0"));
        surahList.add(new QuranData(7, "7", "137", "Al A'raf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0639\u0631\u0627\u0641", "0"));
        surahList.add(new QuranData(8, "8", "160", "Al Anfal", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0641\u0627\u0644", "0"));
        surahList.add(new QuranData(9, "9", "169", "At Tawbah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u0648\u0628\u06c1", "0"));
        surahList.add(new QuranData(10, "10", "188", "Yunus", "\u0633\u0648\u0631\u06c3 \u06cc\u0648\u0646\u0633", "0"));
        surahList.add(new QuranData(11, "11", "200", "Hud", "\u0633\u0648\u0631\u06c3 \u06be\u0648\u062f", "0"));
        surahList.add(new QuranData(12, "12", "213", "Yusuf", "\u0633\u0648\u0631\u06c3 \u06cc\u0648\u0633\u0641", "0"));
        surahList.add(new QuranData(13, "13", "225", "Ar Ra'd", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0631\u0651\u0639\u062f", "0"));
        surahList.add(new QuranData(14, "14", "231", "Ibrahim", "\u0633\u0648\u0631\u06c3 \u0627\u0628\u0631\u0627\u06c1\u06cc\u0645", "0"));
        surahList.add(new QuranData(15, "15", "236", "Al Hijr", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062c\u0631", "0"));
        surahList.add(new QuranData(16, "16", "241", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u062d\u0644", "0"));
        surahList.add(new QuranData(17, "17", "255", "English Title", "\u0633\u0648\u0631\u06c3 \u0628\u0646\u06cc \u0627\u0633\u0631\u0627\u0626\u06cc\u0644", "0"));
        surahList.add(new QuranData(18, "18", "265", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u06a9\u06be\u0641", "0"));
        surahList.add(new QuranData(19, "19", "276", "English Title", "\u0633\u0648\u0631\u06c3 \u0645\u0631\u06cc\u0645", "0"));
        surahList.add(new QuranData(20, "20", "282", "English Title", "\u0633\u0648\u0631\u06c3 \u0637\u06c1", "0"));
        surahList.add(new QuranData(21, "21", "291", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0628\u06cc\u0627\u0621", "0"));
        surahList.add(new QuranData(22, "22", "300", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062c", "0"));
        surahList.add(new QuranData(23, "23", "309", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0648\u0654\u0645\u0646\u0648\u0646", "0"));
        surahList.add(new QuranData(24, "24", "316", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0651\u0648\u0631", "0"));
        surahList.add(new QuranData(25, "25", "325", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u0631\u0642\u0627\u0646", "0"));
        surahList.add(new QuranData(26, "26", "331", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0634\u0639\u0631\u0627\u0621", "0"));
        surahList.add(new QuranData(27, "27", "340", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0645\u0644", "0"));
        surahList.add(new QuranData(28, "28", "348", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u0635\u0635", "0"));
        surahList.add(new QuranData(29, "29", "358", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0639\u0646\u06a9\u0628\u0648\u062a", "0"));
        surahList.add(new QuranData(30, "30", "365", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0631\u0651\u0648\u0645", "0"));
        surahList.add(new QuranData(31, "31", "371", "Al-Fatihah", "\u0633\u0648\u0631\u06c3 \u0644\u0642\u0645\u0627\u0646", "0"));
        surahList.add(new QuranData(32, "32", "374", "Al-Baqarah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0633\u062c\u062f\u06c1", "0"));
        surahList.add(new QuranData(33, "33", "377", "Al-'Imran", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u062d\u0632\u0627\u0628", "0"));
        surahList.add(new QuranData(34, "34", "386", "An-Nisa'", "\u0633\u0648\u0631\u06c3 \u0633\u0628\u0627", "0"));
        surahList.add(new QuranData(35, "35", "392", "Al-Ma'idah'", "\u0633\u0648\u0631\u06c3 \u0641\u0627\u0637\u0631", "0"));
        surahList.add(new QuranData(36, "36", "397", "Al An'am", "\u0633\u0648\u0631\u06c3 \u06cc\u0670\u0633", "0"));
        surahList.add(new QuranData(37, "37", "402", "Al A'raf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0635\u0651\u0627\u0641\u0627\u062a", "0"));
        surahList.add(new QuranData(38, "38", "409", "Al Anfal", "\u0633\u0648\u0631\u06c3 \u0635", "0"));
        surahList.add(new QuranData(39, "39", "413", "At Tawbah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0632\u0651\u0645\u0631", "0"));
        surahList.add(new QuranData(40, "40", "421", "Yunus", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0648\u0654\u0645\u0646", "0"));
        surahList.add(new QuranData(41, "41", "430", "Hud", "\u0633\u0648\u0631\u06c3 \u062d\u0670\u0645 \u0627\u0644\u0633\u062c\u062f\u06c1", "0"));
        surahList.add(new QuranData(42, "42", "435", "Yusuf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0634\u0651\u0648\u0631\u06cc", "0"));
        surahList.add(new QuranData(43, "43", "441", "Ar Ra'd", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0632\u0651\u062e\u0631\u0641", "0"));
        surahList.add(new QuranData(44, "44", "447", "Ibrahim", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062f\u0651\u062e\u0627\u0646", "0"));
        surahList.add(new QuranData(45, "45", "449", "Al Hijr", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062c\u0627\u062b\u06cc\u06c1", "0"));
        surahList.add(new QuranData(46, "46", "453", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u062d\u0642\u0627\u0641", "0"));
        surahList.add(new QuranData(47, "47", "457", "English Title", "\u0633\u0648\u0631\u06c3 \u0645\u062d\u0645\u062f", "0"));
        surahList.add(new QuranData(48, "48", "461", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u062a\u062d", "0"));
        surahList.add(new QuranData(49, "49", "464", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062c\u0631\u0627\u062a", "0"));
        surahList.add(new QuranData(50, "50", "467", "English Title", "\u0633\u0648\u0631\u06c3 \u0642", "0"));
        surahList.add(new QuranData(51, "51", "469", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0630\u0651\u0627\u0631\u06cc\u0627\u062a", "0"));
        surahList.add(new QuranData(52, "52", "472", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0637\u0651\u0648\u0631", "0"));
        surahList.add(new QuranData(53, "53", "474", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0651\u062c\u0645", "0"));
        surahList.add(new QuranData(54, "54", "476", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u0645\u0631", "0"));
        surahList.add(new QuranData(55, "55", "479", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0631\u0651\u062d\u0645\u0646", "0"));
        surahList.add(new QuranData(56, "56", "482", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0648\u0627\u0642\u0639\u06c3", "0"));
        surahList.add(new QuranData(57, "57", "485", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u062f\u06cc\u062f", "0"));
        surahList.add(new QuranData(58, "58", "489", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u062c\u0627\u062f\u0644\u06c1", "0"));
        surahList.add(new QuranData(59, "59", "492", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u0634\u0631", "0"));
        surahList.add(new QuranData(60, "60", "496", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0645\u062a\u062d\u0646\u06c1", "0"));
        surahList.add(new QuranData(61, "61", "498", "Al-Fatihah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0635\u0641", "0"));
        surahList.add(new QuranData(62, "62", "500", "Al-Baqarah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062c\u0645\u0639\u06c1", "0"));
        surahList.add(new QuranData(63, "63", "501", "Al-'Imran", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0646\u0627\u0641\u0642\u0648\u06ba", "0"));
        surahList.add(new QuranData(64, "64", "503", "An-Nisa'", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u063a\u0627\u0628\u0646", "0"));
        surahList.add(new QuranData(65, "65", "505", "Al-Ma'idah'", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0637\u0651\u0644\u0627\u0642", "0"));
        surahList.add(new QuranData(66, "66", "507", "Al An'am", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u0651\u062d\u0631\u06cc\u0645", "0"));
        surahList.add(new QuranData(67, "67", "509", "Al A'raf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0644\u06a9", "0"));
        surahList.add(new QuranData(68, "68", "511", "Al Anfal", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u0644\u0645", "0"));
        surahList.add(new QuranData(69, "69", "513", "At Tawbah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062d\u0627\u0642\u06c1", "0"));
        surahList.add(new QuranData(70, "70", "515", "Yunus", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0639\u0627\u0631\u062c", "0"));
        surahList.add(new QuranData(71, "71", "517", "Hud", "\u0633\u0648\u0631\u06c3 \u0646\u0648\u062d", "0"));
        surahList.add(new QuranData(72, "72", "519", "Yusuf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062c\u0646", "0"));
        surahList.add(new QuranData(73, "73", "521", "Ar Ra'd", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0632\u0645\u0644", "0"));
        surahList.add(new QuranData(74, "74", "522", "Ibrahim", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u062f\u062b\u0631", "0"));
        surahList.add(new QuranData(75, "75", "524", "Al Hijr", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u06cc\u0627\u0645\u06c1", "0"));
        surahList.add(new QuranData(76, "76", "525", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062f\u0651\u06be\u0631", "0"));
        surahList.add(new QuranData(77, "77", "527", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0631\u0633\u0644\u0627\u062a", "0"));
        surahList.add(new QuranData(78, "78", "529", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0651\u0628\u0627", "0"));
        surahList.add(new QuranData(79, "79", "530", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0651\u0627\u0632\u0639\u0627\u062a", "0"));
        surahList.add(new QuranData(70, "80", "531", "English Title", "\u0633\u0648\u0631\u06c3 \u0639\u0628\u0633", "0"));
        surahList.add(new QuranData(81, "81", "533", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u06a9\u0648\u06cc\u0631", "0"));
        surahList.add(new QuranData(82, "82", "533", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0641\u0637\u0627\u0631", "0"));
        surahList.add(new QuranData(83, "83", "534", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0635\u0637\u0641\u0641\u06cc\u0646", "0"));
        surahList.add(new QuranData(84, "84", "535", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0646\u0634\u0642\u0627\u0642", "0"));
        surahList.add(new QuranData(85, "85", "536", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0628\u0631\u0648\u062c", "0"));
        surahList.add(new QuranData(86, "86", "537", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0637\u0627\u0631\u0642", "0"));
        surahList.add(new QuranData(87, "87", "538", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u0639\u0644\u06cc\u0670", "0"));
        surahList.add(new QuranData(88, "88", "538", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u063a\u0627\u0634\u06cc\u06c1", "0"));
        surahList.add(new QuranData(89, "89", "539", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u062c\u0631", "0"));
        surahList.add(new QuranData(90, "90", "540", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0628\u0644\u062f", "0"));
        surahList.add(new QuranData(91, "91", "541", "Al-Fatihah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0634\u0645\u0633", "0"));
        surahList.add(new QuranData(92, "92", "541", "Al-Baqarah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u06cc\u0644", "0"));
        surahList.add(new QuranData(93, "93", "542", "Al-'Imran", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0636\u062d\u06cc\u0670", "0"));
        surahList.add(new QuranData(94, "94", "542", "An-Nisa'", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645 \u0646\u0634\u0631\u062d", "0"));
        surahList.add(new QuranData(95, "95", "543", "Al-Ma'idah'", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u06cc\u0646", "0"));
        surahList.add(new QuranData(96, "96", "543", "Al An'am", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0639\u0644\u0642", "0"));
        surahList.add(new QuranData(97, "97", "544", "Al A'raf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u062f\u0631", "0"));
        surahList.add(new QuranData(98, "98", "544", "Al Anfal", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0628\u06cc\u0646\u06c1", "0"));
        surahList.add(new QuranData(99, "99", "545", "At Tawbah", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0632\u0644\u0632\u0627\u0644", "0"));
        surahList.add(new QuranData(100, "100", "545", "Yunus", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0639\u0627\u062f\u06cc\u0627\u062a", "0"));
        surahList.add(new QuranData(101, "101", "545", "Hud", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0642\u0627\u0631\u0639\u06c1", "0"));
        surahList.add(new QuranData(102, "102", "546", "Yusuf", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u062a\u06a9\u0627\u062b\u0631", "0"));
        surahList.add(new QuranData(103, "103", "546", "Ar Ra'd", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0639\u0635\u0631", "0"));
        surahList.add(new QuranData(104, "104", "546", "Ibrahim", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u06be\u0645\u0632\u06c1", "0"));
        surahList.add(new QuranData(105, "105", "547", "Al Hijr", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u06cc\u0644", "0"));
        surahList.add(new QuranData(106, "106", "547", "English Title", "\u0633\u0648\u0631\u06c3 \u0642\u0631\u06cc\u0634", "0"));
        surahList.add(new QuranData(107, "107", "547", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0645\u0627\u0639\u0648\u0646", "0"));
        surahList.add(new QuranData(108, "108", "547", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u06a9\u0648\u062b\u0631", "0"));
        surahList.add(new QuranData(109, "109", "548", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u06a9\u0627\u0641\u0631\u0648\u0646", "0"));
        surahList.add(new QuranData(110, "110", "548", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0635\u0631", "0"));
        surahList.add(new QuranData(111, "111", "548", "English Title", "\u0633\u0648\u0631\u06c3 \u062a\u0628\u062a", "0"));
        surahList.add(new QuranData(112, "112", "548", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0627\u062e\u0644\u0627\u0635", "0"));
        surahList.add(new QuranData(113, "113", "549", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0641\u0644\u0642", "0"));
        surahList.add(new QuranData(114, "114", "549", "English Title", "\u0633\u0648\u0631\u06c3 \u0627\u0644\u0646\u0627\u0633", "0"));
    }

    /**
     * Appends 30 QuranData records in order. It needs paraList to be allocated first, as done in
     * the seeding branch of onCreate. The last string argument is "0" in every entry.
     */
    private void prepareParaData() {
        paraList.add(new QuranData(1, "1", "2", "Alif Lam Meem", "\u0622\u0644\u0645 ", "0"));
        paraList.add(new QuranData(2, "2", "21", "Sayaqool", "\u0633\u064e\u064a\u064e\u0642\u064f\u0648\u0644\u064f ", "0"));
        paraList.add(new QuranData(3, "3", "39", "Tilkal Rusull", "\u062a\u0650\u0644\u0652\u0643\u064e \u0671\u0644\u0652\u0631\u064f\u0651\u0633\u064f\u0644 ", "0"));
        paraList.add(new QuranData(4, "4", "57", "Lan Tana Loo'", "\u0644\u064e\u0646\u0652 \u062a\u064e\u0646\u064e\u0627\u0644\u064f\u0648\u0627 ", "0"));
        paraList.add(new QuranData(5, "5", "75", "Wal Mohsanat", "\u0648\u064e\u0671\u0644\u0652\u0645\u064f\u062d\u0652\u0635\u064e\u0646\u064e\u0627\u062a\u064f ", "0"));
        paraList.add(new QuranData(6, "6", "93", "La Yuhibbullah", "\u0644\u064e\u0627 \u064a\u064f\u062d\u0650\u0628\u064f\u0651 \u0671\u0644\u0644\u0647\u064f ", "0"));
        paraList.add(new QuranData(7, "7", "111", "Wa Iza Samiu", "\u0648\u064e\u0625\u0650\u0630\u064e\u0627 \u0633\u064e\u0645\u0650\u0639\u064f\u0648\u0627 ", "0"));
        paraList.add(new QuranData(8, "8", "129", "Wa Lau Annana", "\u0648\u064e\u0644\u064e\u0648\u0652 \u0623\u064e\u0646\u064e\u0651\u0646\u064e\u0627 ", "0"));
        paraList.add(new QuranData(9, "9", "147", "Qalal Malao", "\u0642\u064e\u0627\u0644\u064e \u0671\u0644\u0652\u0645\u064e\u0644\u064e\u0623\u064f ", "0"));
        paraList.add(new QuranData(10, "10", "165", "Wa A'lamu", "\u0648\u064e\u0671\u0639\u0652\u0644\u064e\u0645\u064f\u0648\u0627\u0652 ", "0"));
        paraList.add(new QuranData(11, "11", "183", "Yatazeroon", "\u064a\u064e\u0639\u0652\u062a\u064e\u0630\u0650\u0631\u064f\u0648\u0646\u064e ", "0"));
        paraList.add(new QuranData(12, "12", "201", "Wa Mamin Da'abat", "\u0648\u064e\u0645\u064e\u0627 \u0645\u0650\u0646\u0652 \u062f\u064e\u0622\u0628\u064e\u0651\u0629\u064d ", "0"));
        paraList.add(new QuranData(13, "13", "219", "Wa Ma Ubrioo", "\u0648\u064e\u0645\u064e\u0627 \u0623\u064f\u0628\u064e\u0631\u0650\u0651\u0626\u064f ", "0"));
        paraList.add(new QuranData(14, "14", "237", "Rubama", "\u0631\u064f\u0628\u064e\u0645\u064e\u0627 ", "0"));
        paraList.add(new QuranData(15, "15", "255", "Subhanallazi", "\u0633\u064f\u0628\u0652\u062d\u064e\u0627\u0646\u064e \u0671\u0644\u064e\u0651\u0630\u0650\u0649 ", "0"));
        paraList.add(new QuranData(16, "16", "273", "Qal Alam", "\u0642\u064e\u0627\u0644\u064e \u0623\u064e\u0644\u064e\u0645\u0652 ", "0"));
        paraList.add(new QuranData(17, "17", "291", "Aqtarabo Linnasi", "\u0671\u0642\u0652\u062a\u064e\u0631\u064e\u0628\u064e \u0644\u0650\u0644\u0652\u0646\u064e\u0651\u0627\u0633\u0650 ", "0"));
        paraList.add(new QuranData(18, "18", "309", "Qadd Aflaha", "\u0642\u064e\u062f\u0652 \u0623\u064e\u0641\u0652\u0644\u064e\u062d\u064e ", "0"));
        paraList.add(new QuranData(19, "19", "327", "Wa Qalallazina", "\u0648\u064e\u0642\u064e\u0627\u0644\u064e \u0671\u0644\u064e\u0651\u0630\u0650\u064a\u0646\u064e ", "0"));
        paraList.add(new QuranData(20, "20", "345", "A'man Khalaq", "\u0623\u064e\u0645\u064e\u0651\u0646\u0652 \u062e\u064e\u0644\u064e\u0642\u064e ", "0"));
        paraList.add(new QuranData(21, "21", "363", "Utlu Ma Oohi", "\u0627\u062a\u0652\u0644\u064f \u0645\u064e\u0627 \u0623\u064f\u0648\u062d\u0650\u064a\u064e ", "0"));
        paraList.add(new QuranData(22, "22", "381", "Wa Manyaqnut", "\u0648\u064e\u0645\u064e\u0646\u0652 \u064a\u064e\u0651\u0642\u0652\u0646\u064f\u062a\u0652 ", "0"));
        paraList.add(new QuranData(23, "23", "399", "Wa Mali", "\u0648\u064e\u0645\u064e\u0627 \u0644\u0650\u064a\u064e ", "0"));
        paraList.add(new QuranData(24, "24", "417", "An Nur", "\u0641\u064e\u0645\u064e\u0646\u0652 \u0623\u064e\u0638\u0652\u0644\u064e\u0645\u064f ", "0"));
        paraList.add(new QuranData(25, "25", "435", "Elahe Yuruddo", "\u0625\u0650\u0644\u064e\u064a\u0652\u0647\u0650 \u064a\u064f\u0631\u064e\u062f\u064f\u0651 ", "0"));
        paraList.add(new QuranData(26, "26", "453", "Ha'a Meem", "\u062d\u0645 ", "0"));
        paraList.add(new QuranData(27, "27", "471", "Qala Fama Khatbukum", "\u0642\u064e\u0644\u064e \u0641\u064e\u0645\u064e\u0627 \u062e\u064e\u0637\u0652\u0628\u064f\u0643\u064f\u0645 ", "0"));
        paraList.add(new QuranData(28, "28", "489", "Qadd Sami Allah", "\u0642\u064e\u062f\u0652 \u0633\u064e\u0645\u0650\u0639\u064e \u0671\u0644\u0644\u0647\u064f ", "0"));
        paraList.add(new QuranData(29, "29", "509", "Tabarakallazi", "\u062a\u064e\u0628\u064e\u0627\u0631\u064e\u0643\u064e \u0671\u0644\u064e\u0651\u0630\u0650\u0649 ", "0"));
        paraList.add(new QuranData(30, "30", "529", "Amma Yatasa'aloon", "\u0639\u064e\u0645\u064e\u0651 \u064a\u064e\u062a\u064e\u0633\u064e\u0627\u0621\u064e\u0644\u064f\u0648\u0646\u064e\u064e\u0651 ", "0"));
    }

    /**
     * The public View-parameter signature is the form Android's onClick layout attribute requires.
     * This activity stays on the back stack underneath.
     */
    public void onContinueBtn(View view) {
        startActivity(new Intent(SplashActivity.this, PageViewActivity.class));
    }

    /**
     * Same click-handler form as onContinueBtn, but it opens SelectionActivity.
     */
    public void onStartBtn(View view) {
        startActivity(new Intent(SplashActivity.this, SelectionActivity.class));
    }

    /**
     * Builds a new non-cancelable dialog on every call and stores it in pDialog, replacing any
     * earlier reference.
     */
    private void showpD() {
        pDialog = new ProgressDialog(this);
        pDialog.setTitle("Connecting Server...");
        pDialog.setMessage("Waiting for Server Response...");
        pDialog.setCancelable(false);

        // pDialog was just created, so it is not yet showing and show always runs.
        if (!pDialog.isShowing())
            pDialog.show();
    }

    /**
     * Precondition: showpD must have run at least once, otherwise pDialog is null. It dismisses
     * only the most recently created dialog.
     */
    private void hidepD() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }

    /**
     * Max starts at 100 but is replaced by the row count once getAyatParsing starts. The
     * horizontal style is what makes setProgress visible as a bar.
     */
    private void showpDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMax(100);
        progressDialog.setMessage("Updating DataBase...");
        progressDialog.setTitle("Downloading...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // This blocks only outside-touch dismissal. The dialog is still cancelable with back,
        // because setCancelable is not called.
        progressDialog.setCanceledOnTouchOutside(false);

        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    /**
     * Called from onPostExecute, after showpDialog ran in onPreExecute, so progressDialog is
     * non-null here.
     */
    private void hidepDialog() {
        if (progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * Returns the asset's full contents decoded as UTF-8, or null if opening or reading throws
     * IOException.
     */
    private String loadJSONFromAsset(String file) {
        String json = null;
        try {

            InputStream is = getApplicationContext().getAssets().open(file);

            // The buffer size comes from available(), and a single read call fills it.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            // The bytes are decoded explicitly as UTF-8 rather than with the platform default
            // charset.
            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // The stack trace is printed and null is returned instead of a partial string.
            return null;
        }
        return json;

    }

    /**
     * The JSON file is read and parsed here on the calling thread; only the database inserts run
     * in the background task.
     */
    private void fetchAyat() {

        // The wait dialog is shown, its message is changed, and then it is dismissed by hidepD
        // before parsing begins.
        showpD();

        pDialog.setMessage("Waiting for Data Response...");
        try {
            hidepD();

            // If parsing throws JSONException, no task is started and the ayat table stays empty,
            // so the check in onCreate retries on the next launch.
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset("getAyat.json") );

            // execute is called with no arguments; the task uses the array passed to its
            // constructor instead.
            new AyatParser(getApplicationContext(), jsonArray).execute();

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Inner class, so it calls the activity's dialog and insert methods directly. Both
     * onPreExecute and onPostExecute run on the UI thread around doInBackground.
     */
    private class AyatParser extends AsyncTask<JSONArray, String, String> {
        private Context context;
        private JSONArray jsonArray;

        /**
         * The array is stored here because doInBackground ignores its varargs parameter.
         */
        public AyatParser(Context context, JSONArray jsonArray) {
            this.context = context;
            this.jsonArray = jsonArray;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This must run before doInBackground, because getAyatParsing dereferences
            // progressDialog.
            showpDialog();
        }

        /**
         * Runs after doInBackground returns, on both the success and JSONException paths, so the
         * progress dialog is always dismissed.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            hidepDialog();
        }

        /**
         * The varargs parameter is empty because execute was called without arguments; the
         * constructor field is used instead.
         */
        @Override
        protected String doInBackground(JSONArray... jsonObjects) {
            getAyatParsing(jsonArray);
            return null;
        }
    }

    /**
     * Runs on the AsyncTask worker thread, not the UI thread, so it must not touch views except
     * through the progress dialog calls already here. Rows are inserted one per JSON element
     * inside a single transaction. A JSONException stops the loop before setTransactionSuccessful,
     * so the transaction is ended without being marked successful and its rows are rolled back.
     */
    private String getAyatParsing(JSONArray jsonArray) {
        // The database is opened before the try block so the catch can end the transaction and
        // close it.
        SQLiteDatabase sqlite = db.getWritableDatabase();
        try {
            // Sizes the bar to the number of rows. With 10 elements, progress goes from 0 to 9 of
            // 10 before the dialog is dismissed.
            progressDialog.setMax(jsonArray.length());
            sqlite.beginTransaction();
            ContentValues contentValues = new ContentValues();

            for (int i = 0; i < jsonArray.length(); i++) {
                // Progress is set before the row is inserted, so the value shown counts the rows
                // already written.
                progressDialog.setProgress(i);
                // Each element is cast directly to JSONObject; get throws JSONException only when
                // the index is out of range.
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);

                // getString throws JSONException when a key is missing, which sends control to the
                // catch below. Every value is stored as text, including the numbers.
                contentValues.put("ayat_number", jsonObject.getString("ayat_no"));
                contentValues.put("surah_number", jsonObject.getString("sura_no"));
                contentValues.put("para_number", jsonObject.getString("para_no"));
                contentValues.put("manzil_number", jsonObject.getString("manzal_no"));
                contentValues.put("sajda_number", jsonObject.getString("sajida_no"));
                contentValues.put("surah_ayat_number", jsonObject.getString("sura_ayat_no"));
                contentValues.put("surah_rokou_number", jsonObject.getString("sura_rakku_no"));
                contentValues.put("para_quarter_number", jsonObject.getString("para_quarter_no"));
                contentValues.put("page_number", jsonObject.getString("page_no"));
                // As in the seeding loops, the shared ContentValues is fully overwritten for each
                // row, and the insert result is not checked.
                sqlite.insert("quran_ayat", null, contentValues);
            }
            // The commit happens only after every element has been inserted, so the table gets
            // either all rows or none.
            sqlite.setTransactionSuccessful();
            sqlite.endTransaction();
            sqlite.close();
            return null;
        } catch (final JSONException e) {
            e.printStackTrace();
            // endTransaction without setTransactionSuccessful rolls back, which leaves the ayat
            // count at zero so onCreate will try again.
            sqlite.endTransaction();
            sqlite.close();
            // This runs on the background thread because doInBackground calls this method, so
            // the toast is shown from the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(),
                            "Error: " + e.getMessage(),
                            Toast.LENGTH_LONG).show();
                }
            });
            return null;
        }
    }

    /**
     * Click handler that constructs AdsManagerZub with false as the third argument; this is the
     * only difference from lifetimeInApp.
     */
    public void foryearInApp(View view) {
        adsManagerZub = new AdsManagerZub(getApplicationContext(), SplashActivity.this, false);
    }

    /**
     * Same as foryearInApp except that the third constructor argument is true.
     */
    public void lifetimeInApp(View view) {
        adsManagerZub = new AdsManagerZub(getApplicationContext(), SplashActivity.this, true);
    }

}
