/*
 * Reads the page number from the intent and shows it in the hint, then lists every saved bookmark
 * under the remark field. OK stores a bookmark and reloads the list from the database. Cancel
 * closes the screen. Tapping a row sets RESULT_OK with that row's page and finishes, so the page
 * view that started this screen for a result can move to that page.
 */
package quran.taj.tajquran15line;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import quran.taj.tajquran15line.Adapters.BaseAdapter;
import quran.taj.tajquran15line.DataBase.Data.QuranData;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;
import quran.taj.tajquran15line.utils.RecyclerTouchListener;

/**
 * Opened from the page view with its current page as PAGE_NO: saves a bookmark of that page with
 * a remark, lists the saved bookmarks, and returns a tapped one's page as PAGE_NO.
 */
public class BookMarkActivity extends AppCompatActivity {
    DatabaseHelper db;
    String pageNo;
    /**
     * The same list object the adapter shows; loadBookmarks refills it in place.
     */
    private final List<QuranData> bookmarkList = new ArrayList<>();
    private BaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_dialog);
        db = new DatabaseHelper(this);
        // Null if the caller passed no PAGE_NO; the bookmark would then be stored with null page
        // columns.
        pageNo = getIntent().getStringExtra("PAGE_NO");
        ((TextView) findViewById(R.id.range_hint)).setText(getString(R.string.bookmark_page, pageNo));

        final EditText remark = findViewById(R.id.ayat_no);
        findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty remark is refused, as in the page view's bookmark dialog.
                if (TextUtils.isEmpty(remark.getText())) {
                    remark.setError(getString(R.string.bookmark_empty));
                    remark.requestFocus();
                    return;
                }
                String title = remark.getText().toString();
                // Stores the page as both the index and the page number, and the remark as both
                // the English and the Arabic title, with "0" as down_available, so each row of the
                // list shows the page and the remark.
                db.insertBookMark(pageNo, pageNo, title, title, "0");
                // Clears the field so the next bookmark starts empty.
                remark.setText("");
                loadBookmarks();
            }
        });
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        RecyclerView recyclerView = findViewById(R.id.recycler_view_bookMarkList_dialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseAdapter(bookmarkList, this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position comes from the tapped row and matches bookmarkList because the
                // adapter shows that list; the page is still the string that was stored.
                setResult(RESULT_OK, new Intent().putExtra("PAGE_NO", bookmarkList.get(position).getPageNumber()));
                finish();
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Runs after the adapter is set, because loadBookmarks notifies it.
        loadBookmarks();
    }

    /**
     * Reads all bookmarks in id order, that is, the order they were saved, then tells the adapter
     * the whole data set changed.
     */
    private void loadBookmarks() {
        bookmarkList.clear();
        bookmarkList.addAll(db.getAllBookMarks());
        adapter.notifyDataSetChanged();
    }
}
