/*
 * One text screen for the user agreement, the privacy policy or the shared-information list,
 * chosen by the type extra, with the title taken from the title extra.
 */
package com.lantaza.qingjijisuliulanqi.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lantaza.qingjijisuliulanqi.R;

/** Shows one of the app's documents, chosen by the "type" extra: user, privacy or shared. */
public class DocViewActivity extends AppCompatActivity {

    public static void onBackButtonClicked(DocViewActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_view);
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(3, this));
        // String.valueOf turns a missing extra into the text null, so equals can't throw; any type
        // but privacy or shared, including none, shows the user agreement.
        String type = String.valueOf(getIntent().getStringExtra("type"));
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.tvContent)).setText(type.equals("privacy") ? R.string.doc_privacy
                : type.equals("shared") ? R.string.doc_shared : R.string.doc_user);
    }
}
