/*
 * Builds the home shortcut grid: each cell shows the link's letter on a round background in the
 * link's colour, with its name beneath. Taps pass the QuickLink to the caller's listener.
 */
package com.lantaza.qingjijisuliulanqi.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantaza.qingjijisuliulanqi.R;

import java.util.List;

/**
 * The home page's shortcut grid: each link shows its letter on a disc of its colour, and its name.
 */
public class QuickLinkAdapter extends RecyclerView.Adapter<QuickLinkAdapter.ViewHolder> {

    public static class QuickLink {
        public final String name;
        public final String url;
        public final String letter;
        /**
         * A packed ARGB colour, such as 0xFF2563EB, that becomes the disc's fill.
         */
        public final int color;

        public QuickLink(String name, String url, String letter, int color) {
            this.name = name;
            this.url = url;
            this.letter = letter;
            this.color = color;
        }
    }

    public interface OnLinkClickListener {
        void onLinkClick(QuickLink link);
    }

    private final List<QuickLink> links;
    private final OnLinkClickListener listener;

    public QuickLinkAdapter(List<QuickLink> links, OnLinkClickListener listener) {
        this.links = links;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quick_link, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuickLink link = links.get(position);
        // A new GradientDrawable is built on every bind. Reusing one mutable drawable across rows
        // would make each setColor recolour every row that shares it.
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(link.color);
        holder.icon.setBackground(disc);
        // The letter is text drawn over the disc, so a longer string still fits inside the same
        // TextView.
        holder.icon.setText(link.letter);
        holder.name.setText(link.name);
        holder.itemView.setOnClickListener(v -> listener.onLinkClick(link));
    }

    @Override
    public int getItemCount() {
        return links.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView icon;
        final TextView name;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.tvQuickIcon);
            name = view.findViewById(R.id.tvQuickName);
        }
    }
}
