/*
 * Shows the open tabs as cards. setData copies the list and records the active id, then each bind
 * derives the title, host line, icon and highlight from the TabItem. Taps on a card or its close
 * button go to the registered listener.
 */
package com.lantaza.qingjijisuliulanqi.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.databinding.ItemTabCardBinding;
import com.lantaza.qingjijisuliulanqi.model.TabItem;

import java.util.ArrayList;
import java.util.List;

/** Cards of the open tabs; the active one is marked, each card opens or closes its tab. */
public class TabAdapter extends RecyclerView.Adapter<TabAdapter.Holder> {

    public interface OnTabClickListener {
        void onTabClick(TabItem tab);

        void onTabClose(TabItem tab);
    }

    /**
     * setData copies the caller's tabs into this list, so later changes to the caller's list don't
     * affect the cards until setData runs again.
     */
    private final List<TabItem> tabs = new ArrayList<>();
    private String activeTabId;
    private OnTabClickListener listener;

    public void setOnTabClickListener(OnTabClickListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the whole list and redraws every card; there is no per-item diff.
     */
    public void setData(List<TabItem> data, String activeId) {
        tabs.clear();
        tabs.addAll(data);
        activeTabId = activeId;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemTabCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        TabItem tab = tabs.get(position);
        // A null or empty URL counts as a blank tab. The title falls back from the tab title to
        // "新标签页" for blank tabs, or to the URL otherwise. Incognito tabs get a "[无痕] " prefix.
        boolean blank = tab.url == null || tab.url.isEmpty();
        String title = tab.title != null && !tab.title.isEmpty() ? tab.title : (blank ? "新标签页" : tab.url);
        holder.binding.tvTabTitle.setText(tab.incognito ? "[无痕] " + title : title);
        // String.valueOf prevents a null from Uri.getHost from failing; a URL with no host shows
        // the text "null".
        holder.binding.tvTabHost.setText(blank ? "空白页" : String.valueOf(Uri.parse(tab.url).getHost()));
        holder.binding.ivTabIcon.setImageResource(tab.incognito ? R.drawable.ic_tool_incognito : R.drawable.ic_tool_pc);
        // The card whose id equals activeTabId gets the blue fill and all others the grey one; a
        // null activeTabId highlights none.
        holder.binding.tabCard.setBackgroundColor(tab.id.equals(activeTabId) ? 0xFFBFDBFE : 0xFFF1F5F9);
        // setOnTabClickListener must have been called before a card is tapped, since the lambdas
        // call the listener without a null check.
        holder.binding.tabCard.setOnClickListener(v -> listener.onTabClick(tab));
        holder.binding.btnClose.setOnClickListener(v -> listener.onTabClose(tab));
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemTabCardBinding binding;

        Holder(ItemTabCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
