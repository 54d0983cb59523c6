/*
 * The ListView's ArrayAdapter wraps the results list itself, so setResults replaces that list in
 * place and then notifies the adapter. Saved tickets are one newline-separated string under the
 * key tickets in the bus_ticket preferences file.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantaza.qingjijisuliulanqi.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ticket list with a back, a primary (look up the saved tickets) and a secondary (clear) button.
 * The lookup runs off the main thread and answers through BusTicketLookupCallback, which shows a
 * message or the results on the main thread.
 */
public class BusTicketActivity extends AppCompatActivity {

    /**
     * The adapter's backing list; change it only on the main thread and follow each change with
     * notifyDataSetChanged.
     */
    private final List<String> results = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    public static void onBackButtonClick(BusTicketActivity activity, View view) {
        activity.finish();
    }

    public static void onPrimaryButtonClick(BusTicketActivity activity, View view) {
        activity.setMessage("正在查询…");
        BusTicketLookupCallback callback = new BusTicketLookupCallback(activity);
        // Read on the main thread before the worker starts; the worker only splits the string.
        String saved = activity.getSharedPreferences("bus_ticket", MODE_PRIVATE).getString("tickets", "");
        // The worker touches no views; the callback posts each answer back with runOnUiThread.
        new Thread(() -> {
            // With saved as a\nb the results are [a, b]; an empty string shows the no-tickets
            // message instead of a list with one blank entry.
            if (saved.isEmpty()) callback.onMessage("暂无车票");
            else callback.onResults(Arrays.asList(saved.split("\n")));
        }).start();
    }

    public static void onSecondaryButtonClick(BusTicketActivity activity, View view) {
        // clear() empties every key in the file, not only tickets.
        activity.getSharedPreferences("bus_ticket", MODE_PRIVATE).edit().clear().apply();
        activity.setResults(new ArrayList<>());
        // setResults has just set the count message, so this call replaces it with 已清空.
        activity.setMessage("已清空");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_ticket);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, results);
        ((ListView) findViewById(R.id.lvResults)).setAdapter(adapter);
        findViewById(R.id.btnBack).setOnClickListener(new BusTicketClickListener(this, 0));
        findViewById(R.id.btnPrimary).setOnClickListener(new BusTicketClickListener(this, 1));
        findViewById(R.id.btnSecondary).setOnClickListener(new BusTicketClickListener(this, 2));
    }

    void setMessage(String message) {
        ((TextView) findViewById(R.id.tvMessage)).setText(message);
    }

    void setResults(List<String> list) {
        results.clear();
        results.addAll(list);
        adapter.notifyDataSetChanged();
        // With three tickets the message reads 共 3 张车票.
        setMessage("共 " + list.size() + " 张车票");
    }
}
