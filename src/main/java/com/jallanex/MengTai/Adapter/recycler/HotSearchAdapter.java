/*
 * Shows hot search keywords as tags, one text row per keyword, and passes the tapped keyword to an
 * optional listener. setKeywords replaces the contents of the adapter's own list, so the rows come
 * from a copy of the caller's list.
 */
package com.jallanex.MengTai.Adapter.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallanex.MengTai.R;

import java.util.ArrayList;

public class HotSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Created empty in the constructor and never reassigned, so getItemCount is zero until
     * setKeywords fills it.
     */
    private ArrayList<String> keywords;
    private Context context;
    private OnHotKeywordClickListener listener;

    public HotSearchAdapter(Context context) {
        keywords = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_search_hot, parent, false);
        return new HotTagHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final HotTagHolder holder = (HotTagHolder) viewHolder;
        holder.tagText.setText(keywords.get(position));
        holder.tagText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener registered does nothing; the keyword is looked up by the
                // holder's current position, not the bind-time one.
                if (listener != null) {
                    listener.onKeywordClick(keywords.get(holder.getAdapterPosition()));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return keywords.size();
    }

    private class HotTagHolder extends RecyclerView.ViewHolder {
        private final TextView tagText;

        HotTagHolder(View itemView) {
            super(itemView);
            tagText = (TextView) itemView.findViewById(R.id.tv_search_tag);
        }
    }

    public void setKeywords(ArrayList<String> keywords) {
        // Clears and then copies, so a later change to the caller's list does not change the rows
        // shown.
        this.keywords.clear();
        this.keywords.addAll(keywords);
        notifyDataSetChanged();
    }

    public void setOnKeywordClickListener(OnHotKeywordClickListener listener) {
        this.listener = listener;
    }

    public interface OnHotKeywordClickListener {
        void onKeywordClick(String s);
    }
}
