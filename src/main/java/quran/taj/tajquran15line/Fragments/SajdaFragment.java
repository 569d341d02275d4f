/*
 * Shows the sajda items from getAllSajdas in the Sajda tab; a tap opens that sajda.
 */
package quran.taj.tajquran15line.Fragments;

import java.util.List;

import quran.taj.tajquran15line.Activities.SelectionActivity;
import quran.taj.tajquran15line.DataBase.Data.QuranData;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;

/**
 * The Sajda tab: the sajdas; a tap opens the sajda's page.
 */
public class SajdaFragment extends SurahNameFragment {

    @Override
    protected List<QuranData> loadList(DatabaseHelper db) {
        return db.getAllSajdas();
    }

    @Override
    protected void open(SelectionActivity activity, QuranData item) {
        // The index number is the sajda number, as SELECT_PLACE fills it.
        activity.openSajda(item.getIndexNumber());
    }
}
