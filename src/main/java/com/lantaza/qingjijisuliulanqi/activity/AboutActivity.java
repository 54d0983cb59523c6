/*
 * Reuses the document layout to show the app name, its version and the about text, with a back
 * button that closes the screen.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantaza.qingjijisuliulanqi.R;

/** App name, version and a short description. */
public class AboutActivity extends AppCompatActivity {

    public static void onBackButtonClicked(AboutActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_view);
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(0, this));
        ((TextView) findViewById(R.id.tvTitle)).setText("关于");
        String version = "";
        try {
            // If the package info can't be read, the version stays empty and the text ends at the
            // label 版本.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        ((TextView) findViewById(R.id.tvContent)).setText(getString(R.string.app_name) + "\n版本 " + version
                + "\n\n" + getString(R.string.doc_about));
    }
}
