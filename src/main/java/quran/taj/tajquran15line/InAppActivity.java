package quran.taj.tajquran15line;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Opened over the splash while ads are not removed: the remove-ads offer, yearly or lifetime.
 * Back closes it.
 */
public class InAppActivity extends AppCompatActivity {
    AdsManagerZub adsManagerZub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app);
    }

    public void foryearInApp(View view) {
        adsManagerZub = new AdsManagerZub(getApplicationContext(), InAppActivity.this, false);
    }

    public void lifetimeInApp(View view) {
        adsManagerZub = new AdsManagerZub(getApplicationContext(), InAppActivity.this, true);
    }
}
