package quran.taj.tajquran15line.Activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import quran.taj.tajquran15line.R;

/**
 * The copyright text, opened from the menu with PAGE_STATUS "copyright".
 */
public class information extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        // Converts 16 dp to pixels; on a screen of density 2.0 this gives 16 * 2.0 = 32 pixels of
        // padding on each side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(18);
        text.setText(R.string.text_copyright);
        setContentView(text);
    }
}
