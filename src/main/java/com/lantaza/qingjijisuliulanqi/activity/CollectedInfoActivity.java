/*
 * Reuses the document layout to list the device maker and model, the Android release, and how many
 * history and bookmark entries are stored.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantaza.qingjijisuliulanqi.R;

/** The personal information the app holds on this device, read from where it is kept. */
public class CollectedInfoActivity extends AppCompatActivity {

    public static void onBackButtonClicked(CollectedInfoActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_view);
        // The counts are the count keys of the history and bookmarks preferences files, 0 when a
        // file was never written; entries with an empty URL are still counted, unlike in
        // BookmarksActivity's list.
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(2, this));
        ((TextView) findViewById(R.id.tvTitle)).setText("已收集个人信息清单");
        ((TextView) findViewById(R.id.tvContent)).setText("设备型号：" + Build.MANUFACTURER + " " + Build.MODEL
                + "\n系统版本：Android " + Build.VERSION.RELEASE
                + "\n浏览历史：" + getSharedPreferences("history", MODE_PRIVATE).getInt("count", 0) + " 条"
                + "\n书签：" + getSharedPreferences("bookmarks", MODE_PRIVATE).getInt("count", 0) + " 条");
    }
}
