/*
 * Shows the para table in the Para tab; a tap hands the whole row to SelectionActivity.
 */
package quran.taj.tajquran15line.Fragments;

import java.util.List;

import quran.taj.tajquran15line.Activities.SelectionActivity;
import quran.taj.tajquran15line.DataBase.Data.QuranData;
import quran.taj.tajquran15line.DataBase.DatabaseHelper;

/**
 * The Para tab: the paras; a tap opens the quarter dialog.
 */
public class ParaListFragment extends SurahNameFragment {

    @Override
    protected List<QuranData> loadList(DatabaseHelper db) {
        return db.getAllParas();
    }

    @Override
    protected void open(SelectionActivity activity, QuranData item) {
        // Passes the whole row, not only its number, to SelectionActivity.
        activity.openPara(item);
    }
}
