/*
 * Shows a 611-page book as bundled JPEG assets in a paging view and keeps track of where the
 * reader is. onCreate picks the start page from the launching intent's PAGE_NO extra, or else from
 * the page saved in shared preferences. It builds the page list and then calls initialize, which
 * restores the floating button's position and jumps to that page. Every place that converts
 * between a page number and a pager item uses item = totalPages - page. The current page and the
 * button position are written back to preferences on back, on leaving for search, and on first
 * display.
 */
package quran.taj.tajquran15line.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import quran.taj.tajquran15line.Adapters.BaseAdapter;
import quran.taj.tajquran15line.Adapters.CustomViewPager;
import quran.taj.tajquran15line.Adapters.ViewPagerAdapter;
import quran.taj.tajquran15line.BookMarkActivity;
import quran.taj.tajquran15line.DataBase.Data.QuranData;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;
import quran.taj.tajquran15line.DataBase.SharedPrefManager;
import quran.taj.tajquran15line.MovableFloatingActionButton;
import quran.taj.tajquran15line.R;
import quran.taj.tajquran15line.SettingActivity;
import quran.taj.tajquran15line.utils.RecyclerTouchListener;

/**
 * Also handles the search and bookmark toolbar icons through onClick. The toolbar show and hide
 * and the background colours are driven by public methods that take a View, which fits the
 * android:onClick handler signature.
 */
public class PageViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Both the page count and the base of the page/item mapping, so changing it moves every page
     * index; it is declared before imageUrls because field initializers run in order.
     */
    int totalPages = 611;
    ViewPagerAdapter adapter;
    CustomViewPager viewPager;

    /**
     * Sized from totalPages at construction, 611 slots, and filled once by loadImagesListAssets.
     */
    private String[] imageUrls = new String[totalPages];
    ImageView search, bookmark;
    /**
     * pgNo holds the page as a decimal string; "1" is overwritten in onCreate before it is used.
     */
    String pgNo = "1", bookmarkTitle = "Bookmark Page no.";
    Toolbar toolbar;
/**
 * Tracks whether the toolbar and its icons are currently shown; floatClick toggles it.
 */
boolean isFABOpen =false;
    Typeface typeface;
    Dialog gotoDialog;
    DatabaseHelper db;
    private BaseAdapter bookmarkAdapter;
    private List<QuranData> bookmarkList;
    private RecyclerView recyclerViewDialog;
    RelativeLayout mainLayout;
    MovableFloatingActionButton movableFloatingActionButton;
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_view);
        toolbar = findViewById(R.id.toolbar_pageView);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        changeStatusBarColor();
        try {
            // Ads are requested only when the stored flag is exactly "0"; any exception here, such
            // as a null flag, is swallowed and the page opens without a banner.
            String KeyRemoveAds = SharedPrefManager.getmInstance(getApplicationContext()).getKeyRemoveAds();
            if (KeyRemoveAds.equals("0")) {
                loadBanner();
            }
        }catch (Exception e ){

        }

        db = new DatabaseHelper(PageViewActivity.this);
        viewPager = findViewById(R.id.cviewpager);
        //page number from the intent, otherwise the last reading page
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Must be a decimal page from 1 to 611, since initialize parses it and maps it to a
            // pager item.
            pgNo = bundle.getString("PAGE_NO");
        } else {
            pgNo = SharedPrefManager.getmInstance(getApplicationContext()).getReadingPage();
        }
        // The adapter must be attached before initialize, which moves the pager and then reads its
        // current item to save the reading page.
        adapter = new ViewPagerAdapter(PageViewActivity.this, loadImagesListAssets());
        viewPager.setAdapter(adapter);
        screenAlwaysOn();
        initialize();
    }

    private void screenAlwaysOn() {
        // The fullscreen flag is set only below API 16; the keep-screen-on flag is added on every
        // version so the display stays lit while reading.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    private void loadBanner() {
        // The banner unit id comes from string resources and the view is a fixed 50dp-high banner
        // placed in banner_container.
        adView = new AdView(this,
                this.getResources().getString(R.string.banner),
                AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = findViewById(R.id.banner_container);
        adContainer.addView(adView);
        // Every callback is empty, so a failed load leaves an empty container and nothing else
        // reacts.
        AdListener adListener = new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        };


        adView.setAdListener(adListener);

        adView.loadAd();

    }

    @Override
    protected void onDestroy() {
        // Destroy the ad view when activity is destroyed, as we won't
// use this ad view anymore
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    //load assets images
    private String[] loadImagesListAssets() {
        ArrayList<String> imagesPath = new ArrayList<String>();
        // Produces names numbered 1 to 611, in ascending order, inside the asset folder.
        for (int i = 0; i < imageUrls.length; i++) {
            imagesPath.add("file:///android_asset/q8767K/8274K (" + (i + 1) + ").jpg");
        }
        // After reversing, item 0 holds image (611) and item 610 holds image (1), so page p sits
        // at item totalPages - p. For example, page 1 is item 610 and page 611 is item 0.
        Collections.reverse(imagesPath);
        // Copies the reversed list into the field array, which is then returned itself and not a
        // copy.
        for (int i = 0; i < imageUrls.length; i++) {
            imageUrls[i] = imagesPath.get(i);
        }
return imageUrls;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

     @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The checks are separate ifs, but since the ids differ at most one branch runs; super is
        // always called afterwards.
        int id = item.getItemId();

        if(id== R.id.action_copyright){
            // Each settings-style item opens an activity and passes a PAGE_STATUS string that
            // tells it which screen to show.
            Intent intent= new Intent(PageViewActivity.this,information.class);
            intent.putExtra("PAGE_STATUS","copyright");
            startActivity(intent);
        }

        if(id==R.id.action_buy){
            Intent intent= new Intent(PageViewActivity.this,SettingActivity.class);
            intent.putExtra("PAGE_STATUS","buyproducts");
            startActivity(intent);
        }

        if(id==R.id.action_more){
            Intent intent= new Intent(PageViewActivity.this,SettingActivity.class);
            intent.putExtra("PAGE_STATUS","moreapps");
            startActivity(intent);
        }

        if(id==R.id.action_contactus){
            Intent intent= new Intent(PageViewActivity.this,SettingActivity.class);
            intent.putExtra("PAGE_STATUS","contact");
            startActivity(intent);
        }

        if(id==R.id.action_aboutus){
            Intent intent= new Intent(PageViewActivity.this,SettingActivity.class);
            intent.putExtra("PAGE_STATUS","about");
            startActivity(intent);
        }
        if(id==R.id.action_share){
            // Sharing asks for confirmation first; only the positive button builds the intent, and
            // the negative button simply closes the dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("تصدیق");
            builder.setMessage("کیا آپ تاج کمپنی کا مستند قران کریم دوست احباب کو تجویز کرنا چاھیں گے؟");
            builder.setPositiveButton("ھاں", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface arg0, int arg1) {
                    try{
                        // A plain-text ACTION_SEND is wrapped in a chooser so the user picks the
                        // app; any exception from starting it is caught and shown as a short
                        // toast.
                        Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "\u0627\u0644\u0642\u0631\u0627\u0646 \u06a9\u0631\u06cc\u0645 (\u0631\u0646\u06af\u06cc\u0646 \u062a\u062c\u0648\u06cc\u062f\u06cc)");
                        intent.putExtra(android.content.Intent.EXTRA_TEXT, "\n" +
                                "میں آپ کو تاج کمپنی کی مستند قران کریم(رنگین تجویدی) ایپ تجویز کرتا ھوں\n\n" +
                                "https://play.google.com/store/apps/details?id=" + "quran.taj.tajquran15line" + "\n\n");
                        startActivity(Intent.createChooser(intent, "انتخاب کریں"));
                    }catch (Exception e){
                        Toast.makeText(PageViewActivity.this,"تجویز",Toast.LENGTH_SHORT).show();
                    }
                }
            });
            builder.setNegativeButton("نھیں", null);
            builder.show();

         }

        return super.onOptionsItemSelected(item);
    }

    private void  initialize(){
        mainLayout=findViewById(R.id.page_View_layout);
        movableFloatingActionButton =findViewById(R.id.moveableFloatingBtn);
        // Restores the button position saved by saveReadingPage as float strings; both preference
        // values must parse as floats or this throws.
        movableFloatingActionButton.setX(Float.parseFloat(SharedPrefManager.getmInstance(getApplicationContext()).getKeyReadingPointx()));
        movableFloatingActionButton.setY(Float.parseFloat(SharedPrefManager.getmInstance(getApplicationContext()).getKeyReadingPointy()));
        search=findViewById(R.id.search_pageView);
        bookmark=findViewById(R.id.bookmark_pageView);
        search.setOnClickListener(this);
        bookmark.setOnClickListener(this);
        // The Quran font is loaded here and later used by bookmarkDialog and customSnackBar, so
        // those must run after initialize.
        typeface = Typeface.createFromAsset(getAssets(), "fonts/quran_majeed_fontt.ttf");
        //set the page no on viewPager
        int currentPageNo = Integer.valueOf(pgNo);

        // Same mapping as loadImagesListAssets. For example, page 20 gives item 611 - 20 = 591.
        int setCurrentPage = totalPages - currentPageNo;
        viewPager.setCurrentItem(setCurrentPage);
        //save Reading status

        saveReadingPage();
    }
    void changeStatusBarColor() {
        Window window = getWindow();
        // Clearing translucency and asking to draw system bar backgrounds are both needed for
        // setStatusBarColor to show; the colour itself is set only on API 21 and above.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(ContextCompat.getColor(getApplicationContext(), R.color.tcl_color));
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.search_pageView:
                Intent selectionIntent=new Intent(getApplicationContext(),SelectionActivity.class);
                startActivity(selectionIntent);
                // The activity finishes, so returning from selection does not stack a second page
                // view. The page reached is saved first, as on back.
                saveReadingPage();
                finish();
                break;
            case R.id.bookmark_pageView:
                Intent intent=new Intent(getApplicationContext(),BookMarkActivity.class);
                // Inverse of the mapping: the current item 591 gives page 20, which
                // BookMarkActivity receives as a string.
                int pageno=totalPages-viewPager.getCurrentItem();
                intent.putExtra("PAGE_NO", String.valueOf(pageno));
                // Request code 5 is the value onActivityResult checks to recognise this return.
                startActivityForResult(intent,5);
                break;
                default:break;
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        //request 5 returns the page number selected in BookMarkActivity
        if (requestCode == 5) {
            if (null != intent) { // checking empty selection
                pgNo = intent.getStringExtra("PAGE_NO");
                Toast.makeText(this,"done"+pgNo,Toast.LENGTH_SHORT).show();
                // The returned PAGE_NO must be a decimal page string; it is mapped to an item the
                // same way as at startup.
                int currentPageNo = Integer.valueOf(pgNo);
                int setCurrentPage = totalPages - currentPageNo;
                viewPager.setCurrentItem(setCurrentPage);
            }
        }
    }
    //-----Dialogue for adding a bookmark ----------
    private void bookmarkDialog() {
        // Builds a new dialog on every call, holding both the remark form for adding a bookmark
        // and the list of stored bookmarks.
        gotoDialog = new Dialog(PageViewActivity.this);
        gotoDialog.setContentView(R.layout.custom_dialog);
        gotoDialog.setTitle("Custom Dialog");
        TextView heading =  gotoDialog.findViewById(R.id.heading);
        TextView entertext =  gotoDialog.findViewById(R.id.enter_text);
        TextView rangeHint =  gotoDialog.findViewById(R.id.range_hint);
        heading.setTypeface(typeface, Typeface.BOLD);
        entertext.setTypeface(typeface, Typeface.BOLD);
        rangeHint.setTypeface(typeface);
        final EditText remark = gotoDialog.findViewById(R.id.ayat_no);
        Button ok = gotoDialog.findViewById(R.id.ok);
        Button cancel = gotoDialog.findViewById(R.id.cancel);
        // The dialog can only be closed with its buttons, not by back or by touching outside it.
        gotoDialog.setCancelable(false);
        gotoDialog.setCanceledOnTouchOutside(false);
        gotoDialog.show();
        // if button is clicked, close the custom dialog
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gotoDialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty remark shows an inline error and keeps the dialog open.
                if (TextUtils.isEmpty(remark.getText())) {
                    remark.setError("Enter Bookmark Remarks");
                    remark.requestFocus();
                    return;
                }
                //convert edittext to string
                bookmarkTitle = remark.getText().toString();
                gotoDialog.dismiss();
                // Page number and remark are each passed twice, with "0" as the last argument; the
                // page is recomputed from the pager's current item at the moment OK is pressed.
                db.insertBookMark(String.valueOf(totalPages - viewPager.getCurrentItem()), String.valueOf(totalPages - viewPager.getCurrentItem()), bookmarkTitle, bookmarkTitle, "0");
                // Uses the Quran typeface, so the confirmation shows the saved page number inside
                // the escaped text.
                customSnackBar("\u0635\u0641\u062d\u06c1 " + String.valueOf(totalPages - viewPager.getCurrentItem()) + " \u06cc\u0627\u062f\u0627\u0634\u062a \u0645\u06cc\u06ba \u0645\u062d\u0641\u0648 \u0638 \u06a9\u0631\u062f\u06cc\u0627");
            }
        });
//------------Bookmark  list initialize
        recyclerViewDialog = gotoDialog.findViewById(R.id.recycler_view_bookMarkList_dialog);
        bookmarkList = new ArrayList<>();
        // Reads all bookmarks from the database when the dialog is built, so one added with OK
        // does not appear in this list until the dialog is rebuilt.
        bookmarkList.addAll(db.getAllBookMarks());
        bookmarkAdapter = new BaseAdapter(bookmarkList, PageViewActivity.this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerViewDialog.setLayoutManager(mLayoutManager);
        recyclerViewDialog.setItemAnimator(new DefaultItemAnimator());
        recyclerViewDialog.setAdapter(bookmarkAdapter);
        //------------------Recyclerview click event-------------
        recyclerViewDialog.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerViewDialog, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Opening a bookmark starts a new instance of this activity with PAGE_NO and PARA
                // extras; the current instance is not finished.
                Intent intent = new Intent(getApplicationContext(), PageViewActivity.class);
                intent.putExtra("PAGE_NO", bookmarkList.get(position).getPageNumber());
                intent.putExtra("PARA", bookmarkList.get(position).getArabicTitle());
                startActivity(intent);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));


    }
    private void customSnackBar(String message) {
        // Anchored to the content root so it shows regardless of which view is focused.
        Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        sbView.setBackgroundColor(Color.WHITE);
        // snackbar_text is the support library's id for the message view; it is restyled to black,
        // bold, 20sp text on white.
        TextView textView = sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(typeface, Typeface.BOLD);
        textView.setTextSize(20);
        textView.setGravity(Gravity.NO_GRAVITY);
        snackbar.show();
    }
//--------------ON back Press save Reading status
    @Override
    public void onBackPressed() {
        // Saves before finishing so the next launch without extras reopens at this page and button
        // position.
        saveReadingPage();
        finish();
    }

    private void saveReadingPage() {
        // Stores the page as totalPages minus the current item, and the button position as float
        // strings, all of which initialize reads back.
        SharedPrefManager.getmInstance(getApplicationContext()).setReadingPage(String.valueOf(totalPages - viewPager.getCurrentItem()));
        SharedPrefManager.getmInstance(getApplicationContext()).setKeyReadingPointx(String.valueOf(movableFloatingActionButton.getX()));
        SharedPrefManager.getmInstance(getApplicationContext()).setKeyReadingPointy(String.valueOf(movableFloatingActionButton.getY()));
    }
    public void floatClick(View v) {
        if (!isFABOpen) {
            showFABMenu();
            // The tint is chosen after the toggle, so it is blue while the menu is open and
            // transparent while it is closed.
            v.setBackgroundTintList(v.getResources().getColorStateList(R.color.tcl_blue));
        } else {
            closeFABMenu();
            v.setBackgroundTintList(v.getResources().getColorStateList(R.color.tcl_transparent));
        }
    }
    private void showFABMenu(){
        isFABOpen=true;
        // Visibility is set before sliding back to Y 0 so the toolbar is drawn while it animates
        // in.
        toolbar.setVisibility(View.VISIBLE);
        toolbar.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
        scaleView(search, 0f, 1f);
        scaleView(bookmark, 0f, 1f);
    }
    private void closeFABMenu(){
        isFABOpen=false;
        // Slides the toolbar up by its own height to take it off screen; its visibility is left
        // unchanged.
        toolbar.animate().translationY(-toolbar.getHeight()).setInterpolator(new AccelerateInterpolator(2));
        scaleView(search, 1f, 0f);
        scaleView(bookmark, 1f, 0f);
    }

    public void scaleView(View v, float startScaleY, float endScaleY) {
        // Scales only vertically, with the pivot at the bottom edge (1f relative to self), so each
        // icon grows up from or shrinks down to its base.
        Animation anim = new ScaleAnimation(
                1f, 1f, // Start and end values for the X axis scaling
                startScaleY, endScaleY, // Start and end values for the Y axis scaling
                Animation.RELATIVE_TO_SELF, 0f, // Pivot point of X scaling
                Animation.RELATIVE_TO_SELF, 1f); // Pivot point of Y scaling
        anim.setFillAfter(true); // Needed to keep the result of the animation
        // Each show or hide lasts 500 ms.
        anim.setDuration(500);
        v.startAnimation(anim);
    }

    public void color1(View view) {
        // Only the pager background changes and nothing is saved, so the colour resets when the
        // activity is recreated.
        viewPager.setBackgroundResource(R.color.bgcolor1);
    }

    public void color2(View view) {
        viewPager.setBackgroundResource(R.color.bgcolor2);
    }

    public void color3(View view) {
        viewPager.setBackgroundResource(R.color.bgcolor3);
    }

    public void color4(View view) {
        viewPager.setBackgroundResource(R.color.bgcolor4);
    }
    public void color5(View view) {
        viewPager.setBackgroundResource(R.color.bgcolor5);
    }
}
