/*
 * Shows bookmark or history entries as rows of title and URL. The caller supplies the list and a
 * click listener, and each bound row passes its Item to that listener when tapped.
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

/** Rows of title and URL for the bookmarks and history lists; a tap hands the row on. */
public class BookmarkHistoryAdapter extends RecyclerView.Adapter<BookmarkHistoryAdapter.Holder> {

    /**
     * An immutable title and URL pair; the same type serves both bookmark and history rows.
     */
    public static class Item {
        public final String title;
        public final String url;

        public Item(String title, String url) {
            this.title = title;
            this.url = url;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(Item item);
    }

    /**
     * The caller's list is held as passed, not copied, so changes to it show only after the caller
     * notifies the adapter.
     */
    private final List<Item> items;
    private final OnItemClickListener listener;

    public BookmarkHistoryAdapter(List<Item> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bookmark_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Item item = items.get(position);
        holder.title.setText(item.title);
        holder.url.setText(item.url);
        // The click lambda captures the Item bound at this position, so a recycled row always
        // reports its current entry.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView url;

        Holder(View view) {
            super(view);
            title = view.findViewById(R.id.tvItemTitle);
            url = view.findViewById(R.id.tvItemUrl);
        }
    }
}
