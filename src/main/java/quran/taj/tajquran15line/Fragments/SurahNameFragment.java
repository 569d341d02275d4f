/*
 * Builds a RecyclerView in code, fills it once from loadList and maps a row tap to open with that
 * row's item. The other tabs override only these two hooks. The host activity must be a
 * SelectionActivity, because a tap casts to it.
 */
package quran.taj.tajquran15line.Fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import quran.taj.tajquran15line.Activities.SelectionActivity;
import quran.taj.tajquran15line.Adapters.BaseAdapter;
import quran.taj.tajquran15line.DataBase.Data.QuranData;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;
import quran.taj.tajquran15line.utils.RecyclerTouchListener;

/**
 * The Surah tab: the surahs from the database; a tap opens the rokou/ayat dialog. The other tabs
 * extend it with their own list and their own way to open an item.
 */
public class SurahNameFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Loaded once each time the view is created; the list is final so the click listener below
        // can read it.
        final List<QuranData> list = loadList(new DatabaseHelper(getContext()));
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new BaseAdapter(list, getContext()));
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView, new RecyclerTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes the same list the adapter shows, so the item is the one on
                // the tapped row.
                open((SelectionActivity) getActivity(), list.get(position));
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return recyclerView;
    }

    /**
     * Hook for subclasses; the base class returns the surahs in id order.
     */
    protected List<QuranData> loadList(DatabaseHelper db) {
        return db.getAllSurahs();
    }

    /**
     * Hook for subclasses; the base class hands the surah row to SelectionActivity.
     */
    protected void open(SelectionActivity activity, QuranData item) {
        activity.openSurah(item);
    }
}
