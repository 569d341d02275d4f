/*
 * Hosts the tabbed screen for choosing where to start reading: surahs, paras, sajdas and manzils,
 * each shown as a fragment in a ViewPager. The fragments call back into the public open methods.
 * Surah and para choices open a dialog with a NumberPicker that narrows the choice to a rokou,
 * ayat or quarter. Each choice is turned into a page number through DatabaseHelper queries. That
 * page is passed as the "PAGE_NO" string extra to PageViewActivity. The localized Resources that
 * onStart builds are used by the tab titles and every dialog string, so onStart must run before
 * any of them.
 */
package quran.taj.tajquran15line.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import quran.taj.tajquran15line.DataBase.Data.QuranData;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;
import quran.taj.tajquran15line.DataBase.SharedPrefManager;
import quran.taj.tajquran15line.Fragments.ManzilFragment;
import quran.taj.tajquran15line.Fragments.ParaListFragment;
import quran.taj.tajquran15line.Fragments.SajdaFragment;
import quran.taj.tajquran15line.Fragments.SurahNameFragment;
import quran.taj.tajquran15line.R;
import quran.taj.tajquran15line.SettingActivity;
import quran.taj.tajquran15line.utils.LocaleHelper;

public class SelectionActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Created in onCreate and used by every page lookup, so the open methods depend on onCreate
     * having run.
     */
    DatabaseHelper db;
    Typeface typeface;
    /**
     * Only one picker dialog is referenced at a time; each open call replaces it, and the ok and
     * cancel handlers dismiss whatever this field holds.
     */
    Dialog gotoDialog;
    /**
     * Upper bounds for the surah picker, filled from the database at the start of openSurah and
     * read when the radio mode switches.
     */
    int totalRokouInSelectedSurah = 0;
    int totalAyatInSelectedSurah = 0;
    /**
     * Current picker choices, kept as fields so the ok handler can read them after the
     * value-change listeners update them; each is reset to 1 whenever its mode is selected.
     */
    int selectedRokou = 1;
    int selectedAyat = 1;
    /**
     * Tells the ok handler which lookup to run; it is set only by the radio listener, so it keeps
     * its last value between dialogs.
     */
    boolean isRokou = true;
    /**
     * Page strings from the most recent lookups, each holding "0" until its open method has
     * queried the database.
     */
    String selectedPage = "0";
    String selectedSurah = "0";
    String selectedQuarter = "0";
    String selectedManzil = "0";
    String selectedSajda = "0";

    //Language
    Context context;
    /**
     * Holds the locale-specific resources; it stays null unless the stored language is "urdu" or
     * "en".
     */
    Resources resources;

    // Ad Declarations
    private ImageView settingBtn;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because every findViewById below searches it.
        setContentView(R.layout.activity_selection);

        Toolbar toolbar = findViewById(R.id.toolbar_zub);
        setSupportActionBar(toolbar);

        toolbar.setBackgroundResource(R.drawable.gradient_bg);

        final ImageView searchToolbar = findViewById(R.id.search_toolbar);
        final ImageView bookmarkToolbar = findViewById(R.id.bookmark_toolbar);

        // Search and bookmark icons come from a shared toolbar layout and are hidden on this
        // screen.
        searchToolbar.setVisibility(View.GONE);
        bookmarkToolbar.setVisibility(View.GONE);

        changeStatusBarColor();


        final ImageView settingBtn = findViewById(R.id.setting_toolbar);
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getApplicationContext(), SettingActivity.class));
            }
        });

        viewPager = findViewById(R.id.viewpager);


        tabLayout = findViewById(R.id.tabs);

        // Ad Code
        try{
            // A banner is requested only when the stored remove-ads value equals "0". Any
            // exception from reading the preference or building the banner is caught, so creation
            // carries on without an ad.
            String isRemoveAds = SharedPrefManager.getmInstance(getApplicationContext()).getKeyRemoveAds();
            if(isRemoveAds.equals("0")) {
                loadBanner();
            }
        } catch (Exception e) {
        }

        // Loaded once here and used only to style the snackbar text.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/quran_majeed_fontt.ttf");

        db = new DatabaseHelper(this);

    }

    @Override
    protected void onStart() {
        // The locale context is rebuilt on every start, so a language changed in SettingActivity
        // shows up on return because the tabs are rebuilt right after.
        super.onStart();

        if (LocaleHelper.getLanguage(this).equalsIgnoreCase("urdu")) {
            context = LocaleHelper.setLocale(this, "urdu");
            resources = context.getResources();
        }
        else if (LocaleHelper.getLanguage(this).equalsIgnoreCase("en")) {
            context = LocaleHelper.setLocale(this, "en");
            resources = context.getResources();
        }

        // A new adapter and fragment set is built on each start so the tab titles use the current
        // locale; setupWithViewPager then reads titles from that adapter through getPageTitle.
        setupViewPager(viewPager);
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#FCC902"));
        // Converts 5 dp to pixels; at a density of 2.0 this gives a 10 px indicator.
        tabLayout.setSelectedTabIndicatorHeight((int) (5 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#ffffff"));
    }

    // Load Banner
    private void loadBanner() {
        // Builds a 50 dp banner from the placement id in resources and inserts it into the
        // layout's banner container before requesting the ad. The listener callbacks do nothing,
        // so ad load errors are ignored.
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);
        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Request an ad
        adView.loadAd();
    }

    // Destroy Banner
    @Override
    protected void onDestroy() {
        // adView stays null when ads are disabled, so the check avoids a call on a banner that was
        // never created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu mn) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, mn);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem mn) {
        // Handle action bar item clicks here.

        int id=mn.getItemId();
        // Each item is checked with its own if; every SettingActivity launch passes a
        // "PAGE_STATUS" extra that names the section to show.
        if(id == R.id.action_copyright){
            Intent intent = new Intent(this,information.class);
            intent.putExtra("PAGE_STATUS","copyright");
            startActivity(intent);
        }

        if(id == R.id.action_buy) {
            Intent intent = new Intent(this,SettingActivity.class);
            intent.putExtra("PAGE_STATUS","buyproducts");
            startActivity(intent);
        }
        if(id == R.id.action_more) {
            Intent intent = new Intent(this,SettingActivity.class);
            intent.putExtra("PAGE_STATUS","moreapps");
            startActivity(intent);
        }
        if(id == R.id.action_contactus) {
            Intent intent = new Intent(this,SettingActivity.class);
            intent.putExtra("PAGE_STATUS","contact");
            startActivity(intent);
        }
        if(id == R.id.action_aboutus) {
            Intent intent = new Intent(this,SettingActivity.class);
            intent.putExtra("PAGE_STATUS","about");
            startActivity(intent);
        }

        // Asks for confirmation before sharing; the negative button has a null listener, so it
        // only closes the dialog.
        if (id == R.id.action_share) {
            AlertDialog.Builder alert = new AlertDialog.Builder(SelectionActivity.this);
            alert.setTitle("\u062a\u0635\u062f\u06cc\u0642");
            alert.setMessage("\u06a9\u06cc\u0627 \u0622\u067e \u062a\u0627\u062c \u06a9\u0645\u067e\u0646\u06cc \u06a9\u0627 \u0645\u0633\u062a\u0646\u062f \u0642\u0631\u0627\u0646 \u06a9\u0631\u06cc\u0645 \u062f\u0648\u0633\u062a \u0627\u062d\u0628\u0627\u0628 \u06a9\u0648 \u062a\u062c\u0648\u06cc\u0632 \u06a9\u0631\u0646\u0627 \u0686\u0627\u06be\u06cc\u06ba \u06af\u06d2\u061f");

            alert.setPositiveButton("\u06be\u0627\u06ba", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    try {
                        // Builds a plain-text ACTION_SEND intent with a subject and a body that
                        // ends with the app's store listing. A chooser is shown so the user picks
                        // the target app. If launching fails, a toast is shown instead.
                        Intent myIntent = new Intent(Intent.ACTION_SEND);
                        myIntent.setType("text/plain");
                        String shareSub = "\u0627\u0644\u0642\u0631\u0627\u0646 \u06a9\u0631\u06cc\u0645 (\u0631\u0646\u06af\u06cc\u0646 \u062a\u062c\u0648\u06cc\u062f\u06cc)";
                        myIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                        myIntent.putExtra(Intent.EXTRA_TEXT,  "\n" + "\u0645\u06cc\u06ba \u0622\u067e \u06a9\u0648 \u062a\u0627\u062c \u06a9\u0645\u067e\u0646\u06cc \u06a9\u06cc \u0645\u0633\u062a\u0646\u062f \u0642\u0631\u0627\u0646 \u06a9\u0631\u06cc\u0645(\u0631\u0646\u06af\u06cc\u0646 \u062a\u062c\u0648\u06cc\u062f\u06cc) \u0627\u06cc\u067e \u062a\u062c\u0648\u06cc\u0632 \u06a9\u0631\u062a\u0627 \u06be\u0648\u06ba" + "\n" + "\n" + "https://play.google.com/store/apps/details?id=" + "quran.taj.tajquran15line"+"\n" +"\n");
                        startActivity(Intent.createChooser(myIntent, "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0631\u06cc\u06ba"));
                    } catch(Exception ex) {
                        Toast.makeText(SelectionActivity.this,"\u062a\u062c\u0648\u06cc\u0632",Toast.LENGTH_SHORT).show();
                    }
                }
            });

            alert.setNegativeButton("\u0646\u06be\u06cc\u06ba",null);
            alert.show();
        }
        // Falls through to the superclass for every item, including the ones handled above, and
        // returns its result.
        return super.onOptionsItemSelected(mn);
    }

    /**
     * The order of the addFragment calls sets the tab order: surah, para, sajda, manzil. Titles
     * come from the locale resources, so this needs onStart's locale setup.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SurahNameFragment(),resources.getString(R.string.text_selection_surah));
        adapter.addFragment(new ParaListFragment(), resources.getString(R.string.text_selection_parah));
        adapter.addFragment(new SajdaFragment(), resources.getString(R.string.text_selection_sajda));
        adapter.addFragment(new ManzilFragment(), resources.getString(R.string.text_selection_manzil));
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists; position i in one always matches position
     * i in the other.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Adds to both lists together, which keeps getItem and getPageTitle aligned for the same
         * position.
         */
        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Translucent status must be cleared and system bar backgrounds enabled for setStatusBarColor
     * to take effect. That call exists only from Lollipop on, so older devices keep the default
     * bar.
     */
    void changeStatusBarColor() {
        Window window = getWindow();

        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        // finally change the color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.tcl_color));
        }
    }

    /**
     * Called from the surah list with the chosen surah. It loads that surah's rokou and ayat
     * counts, then shows a picker. Its range and title depend on the selected radio mode. On ok it
     * looks up the page and opens the reader.
     */
    public void openSurah(final QuranData quranData) {
        gotoDialog = new Dialog(SelectionActivity.this);
        gotoDialog.setContentView(R.layout.search_filter);
        totalRokouInSelectedSurah = db.getSelectedSurahRokouCount(quranData.getIndexNumber());
        totalAyatInSelectedSurah = db.getSelectedSurahAyatCount(quranData.getIndexNumber());
        selectedSurah = quranData.getIndexNumber();
        final NumberPicker np = gotoDialog.findViewById(R.id.zpicker);
        final TextView selectedTitle = gotoDialog.findViewById(R.id.title_selection);
        RadioGroup radioGroup = gotoDialog.findViewById(R.id.rg_surah);
        // The listener is registered before the rokou button is checked below, so that check runs
        // it and sets the picker up for rokou mode. Each branch sets the title, range and value
        // listener for its mode. For a surah with 7 ayat, ayat mode shows "(1 - 7)" and allows 1
        // to 7.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
             @Override
             public void onCheckedChanged(RadioGroup group, int checkedId) {
                 if (checkedId == R.id.rb_ayat) {
                     isRokou = false;
                     selectedTitle.setText(quranData.getArabicTitle() + " \n " + resources.getString(R.string.select_ayat) + " \n (1 - " + totalAyatInSelectedSurah + ")");
                     np.setMaxValue(totalAyatInSelectedSurah);
                     np.setMinValue(1);
                     np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                         @Override
                         public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                             selectedAyat = newVal;
                         }
                     });
                     // Picker value and stored choice are both reset to 1, so a number picked in
                     // the other mode never carries over.
                     np.setValue(1);
                     selectedAyat = 1;
                 } else if (checkedId == R.id.rb_rokou) {
                     isRokou = true;
                     selectedTitle.setText(quranData.getArabicTitle() + " \n " + resources.getString(R.string.select_rokou) + " \n (1 - " + totalRokouInSelectedSurah + ")");
                     np.setMaxValue(totalRokouInSelectedSurah);
                     np.setMinValue(1);
                     // Wrapping is turned off only in rokou mode; ayat mode leaves it as the
                     // picker already has it.
                     np.setWrapSelectorWheel(false);
                     np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                         @Override
                         public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                             selectedRokou = newVal;
                         }
                     });
                     np.setValue(1);
                     selectedRokou = 1;
                 }
             }
        });

        RadioButton rokouRb = gotoDialog.findViewById(R.id.rb_rokou);
        RadioButton ayatRb = gotoDialog.findViewById(R.id.rb_ayat);

        // Checking this button sets up the picker through the listener above. Without it the
        // picker keeps its layout defaults until the user taps a mode.
        rokouRb.setChecked(true);

        rokouRb.setText(resources.getString(R.string.rokou));
        ayatRb.setText(resources.getString(R.string.ayat));

        Button ok = gotoDialog.findViewById(R.id.ok_z);
        Button cancel = gotoDialog.findViewById(R.id.cancel_z);

        // Back and outside taps cannot close the dialog, so only the ok or cancel buttons close
        // it.
        gotoDialog.setCancelable(false);
        gotoDialog.setCanceledOnTouchOutside(false);

        gotoDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDialog.dismiss();
                // Rokou mode uses the stored selectedSurah, while ayat mode reads the index from
                // quranData again; both refer to the same surah.
                if (isRokou == true) {
                    selectedPage = db.getPageByFilterRokou(selectedSurah, String.valueOf(selectedRokou));
                } else {
                    selectedPage = db.getPageByFilterAyat(quranData.getIndexNumber(), String.valueOf(selectedAyat));
                }
                // The reader receives the page as a string extra; if a lookup finds nothing,
                // whatever string it returns is passed on unchanged.
                Intent zubair = new Intent(SelectionActivity.this.getApplicationContext(), PageViewActivity.class);
                zubair.putExtra("PAGE_NO",selectedPage);
                startActivity(zubair);
            }
        });
    }

    /**
     * Called from the para list. It reuses the surah picker layout with the radio group hidden,
     * and offers four positions within the para.
     */
    public void openPara(final QuranData quranData) {
        gotoDialog = new Dialog(SelectionActivity.this);
        gotoDialog.setContentView(R.layout.search_filter);
        RadioGroup radioGroup = gotoDialog.findViewById(R.id.rg_surah);
        radioGroup.setVisibility(View.GONE);

        final TextView selectedTitle = gotoDialog.findViewById(R.id.title_selection);
        selectedTitle.setText(resources.getString(R.string.select_quarter));
        selectedTitle.setBackgroundResource(R.drawable.gradient_bg);
        selectedTitle.setTextColor(resources.getColor(R.color.white));

        final NumberPicker np = gotoDialog.findViewById(R.id.zpicker);
        // Values 0 to 3 are shown through the four labels below, so the index, not the label,
        // reaches the ok handler. The empty value listener is harmless because ok reads
        // np.getValue() directly.
        np.setMaxValue(3);
        np.setMinValue(0);
        String[] nums = new String[4];
        nums[0] = resources.getString(R.string.start);
        nums[1] = resources.getString(R.string.arba);
        nums[2] = resources.getString(R.string.nisf);
        nums[3] = resources.getString(R.string.slasa);
        np.setDisplayedValues(nums);
        np.setWrapSelectorWheel(false);
        np.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            }
        });

        Button ok = gotoDialog.findViewById(R.id.ok_z);
        Button cancel = gotoDialog.findViewById(R.id.cancel_z);

        gotoDialog.setCancelable(false);
        gotoDialog.setCanceledOnTouchOutside(false);

        gotoDialog.show();

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDialog.dismiss();
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDialog.dismiss();
                // Value 0 means the start of the para, otherwise a quarter
                if (np.getValue() == 0) {
                    selectedQuarter = db.getPageByFilterPara(quranData.getIndexNumber());
                } else {
                    // Picker values 1 to 3 are passed as the quarter string; for example, value 2
                    // sends "2" together with the para index.
                    selectedQuarter = db.getPageByFilterQuarter(quranData.getIndexNumber(), String.valueOf(np.getValue()));
                }
                Intent zubair = new Intent(SelectionActivity.this.getApplicationContext(), PageViewActivity.class);
                zubair.putExtra("PAGE_NO",selectedQuarter);
                startActivity(zubair);
            }
        });
    }

    /**
     * Manzil and sajda choices need no dialog: the number is mapped straight to a page and the
     * reader opens at once.
     */
    public void openManzil(String manzilNo) {
        selectedManzil = db.getPageByFilterManzil(manzilNo);
        Intent zubair = new Intent(SelectionActivity.this.getApplicationContext(), PageViewActivity.class);
        zubair.putExtra("PAGE_NO",selectedManzil);
        startActivity(zubair);
    }

    public void openSajda(String sajdaNo) {
        selectedSajda = db.getPageByFilterSajda(sajdaNo);
        Intent zubair = new Intent(SelectionActivity.this.getApplicationContext(), PageViewActivity.class);
        zubair.putExtra("PAGE_NO",selectedSajda);
        startActivity(zubair);
    }

    /**
     * Shows a long snackbar on the content root with white background and black bold 20 sp text in
     * the Quran font, overriding the default snackbar styling. It needs the typeface loaded in
     * onCreate.
     */
    private void customSnackBar(String message) {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.WHITE);
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(20);
        textView.setGravity(Gravity.NO_GRAVITY);
        snackbar.show();
    }
}
