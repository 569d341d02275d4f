/*
 * Shows the manzil items from getAllManzils in the Manzil tab, using the base tab's list and tap
 * handling.
 */
package quran.taj.tajquran15line.Fragments;

import java.util.List;

import quran.taj.tajquran15line.Activities.SelectionActivity;
import quran.taj.tajquran15line.DataBase.Data.QuranData;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;

/**
 * The Manzil tab: the manzils; a tap opens the manzil's page.
 */
public class ManzilFragment extends SurahNameFragment {

    @Override
    protected List<QuranData> loadList(DatabaseHelper db) {
        return db.getAllManzils();
    }

    @Override
    protected void open(SelectionActivity activity, QuranData item) {
        // The index number is the manzil number, which SELECT_PLACE puts in that column.
        activity.openManzil(item.getIndexNumber());
    }
}
