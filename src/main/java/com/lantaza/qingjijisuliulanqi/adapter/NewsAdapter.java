/*
 * Binds hot-list entries into rows showing a title and an info text. Row taps pass the NewsItem,
 * including its URL, to the caller's listener; the URL itself isn't displayed.
 */
package com.lantaza.qingjijisuliulanqi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantaza.qingjijisuliulanqi.R;

import java.util.List;

/**
 * Rows of a hot list: the title, with the hot score or publish time beside it.
 */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {

    public static class NewsItem {
        public final String title;
        public final String url;
        /** Hot score or time; "" shows nothing. */
        public final String info;

        public NewsItem(String title, String url, String info) {
            this.title = title;
            this.url = url;
            this.info = info;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(NewsItem item);
    }

    /**
     * The caller's list is used directly, so any update needs a notify call from the caller.
     */
    private final List<NewsItem> items;
    private final OnItemClickListener listener;

    public NewsAdapter(List<NewsItem> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        NewsItem item = items.get(position);
        holder.title.setText(item.title);
        // An empty info string leaves the side label blank rather than hiding it.
        holder.info.setText(item.info);
        // Each bind sets a new listener on the recycled row so a tap reports the item currently
        // shown.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView info;

        ViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tvNewsTitle);
            info = view.findViewById(R.id.tvNewsInfo);
        }
    }
}
