/*
 * Binds QuranData rows to the list_item layout, one holder per row with three text views. The
 * adapter keeps the caller's list by reference and never copies it, so a caller that changes the
 * list must call notifyDataSetChanged itself, as BookMarkActivity does.
 */
package quran.taj.tajquran15line.Adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import quran.taj.tajquran15line.DataBase.Data.QuranData;
import quran.taj.tajquran15line.R;

/**
 * The rows of the selection tabs and of the bookmarks: index number, Arabic title, English title.
 */
public class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.MyViewHolder> {
    /**
     * Held by reference: BookMarkActivity clears and refills this same list instance, so it must
     * never be replaced by another list.
     */
    private final List<QuranData> dataList;
    private final Context context;

    public BaseAdapter(List<QuranData> dataList, Context context) {
        this.dataList = dataList;
        this.context = context;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        final TextView index, arabicTitle, englishTitle;

        MyViewHolder(View view) {
            super(view);
            index = view.findViewById(R.id.item_index);
            arabicTitle = view.findViewById(R.id.item_arabic);
            englishTitle = view.findViewById(R.id.item_english);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets the RecyclerView attach the row itself; the parent is still used to
        // resolve the row's layout parameters.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        QuranData data = dataList.get(position);
        // The index is a String from the table, so this is setText(CharSequence) and not the
        // resource-id overload.
        holder.index.setText(data.getIndexNumber());
        holder.arabicTitle.setText(data.getArabicTitle());
        holder.englishTitle.setText(data.getEnglishTitle());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
}
