/*
 * Reads PAGE_STATUS once in onCreate and shows or starts one thing. For moreapps and contact it
 * starts the other app's activity and finishes at once. For buyproducts it shows the panel whose
 * buttons call foryearInApp and lifetimeInApp. For about it sets the page text. Any other value,
 * or no value, shows the language spinner.
 */
package quran.taj.tajquran15line;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import quran.taj.tajquran15line.utils.LocaleHelper;

/**
 * One screen, the part that PAGE_STATUS names: "buyproducts" the remove-ads offer, "moreapps" the
 * store's list of the maker's apps, "contact" an e-mail to the maker, "about" the about text.
 * Without PAGE_STATUS (the gear icon) it offers the language.
 */
public class SettingActivity extends AppCompatActivity {
    AdsManagerZub adsManagerZub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        String pageStatus = getIntent().getStringExtra("PAGE_STATUS");
        // A missing extra becomes "language", which no case matches, so it goes to the default
        // branch.
        switch (pageStatus == null ? "language" : pageStatus) {
            case "buyproducts":
                findViewById(R.id.inAppPanel).setVisibility(View.VISIBLE);
                break;
            case "moreapps":
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.more_apps_url))));
                // Finishes right away so back from the store does not land on an empty settings
                // screen.
                finish();
                break;
            case "contact":
                startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email))));
                finish();
                break;
            case "about":
                ((TextView) findViewById(R.id.text_page)).setText(R.string.text_about);
                break;
            default:
                showLanguages();
        }
    }

    private void showLanguages() {
        findViewById(R.id.language_panel).setVisibility(View.VISIBLE);
        Spinner language = findViewById(R.id.spLanguage);
        language.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                getResources().getStringArray(R.array.language_option)));
        // Position 0 is Urdu and 1 English, as on the splash.
        language.setSelection(LocaleHelper.getLanguage(this).equalsIgnoreCase("en") ? 1 : 0);
        language.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Any position other than 1 stores "urdu".
                LocaleHelper.setLocale(SettingActivity.this, position == 1 ? "en" : "urdu");
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * A public method that takes a View, so it can serve as an onClick handler from the layout;
     * lifetimeInApp below does the same for the lifetime product.
     */
    public void foryearInApp(View view) {
        adsManagerZub = new AdsManagerZub(getApplicationContext(), SettingActivity.this, false);
    }

    public void lifetimeInApp(View view) {
        adsManagerZub = new AdsManagerZub(getApplicationContext(), SettingActivity.this, true);
    }
}
