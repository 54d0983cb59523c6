package com.lantaza.qingjijisuliulanqi.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lantaza.qingjijisuliulanqi.R;
import com.lantaza.qingjijisuliulanqi.adapter.BookmarkHistoryAdapter;
import com.lantaza.qingjijisuliulanqi.utils.BrowserSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/** The files in the download folder (BrowserSettings.downloadPath), filtered by category chips. */
public class DownloadsActivity extends AppCompatActivity {

    /**
     * Each row holds the tag, the chip label and space-separated lower-case extensions; all and
     * other have no list and are handled by rule in showFiles and categoryOf.
     */
    private static final String[][] CATEGORIES = {
            {"all", "全部", ""},
            {"image", "图片", "png jpg jpeg gif webp bmp"},
            {"video", "视频", "mp4 mkv avi mov 3gp webm"},
            {"audio", "音乐", "mp3 wav aac flac ogg m4a"},
            {"document", "文档", "pdf doc docx xls xlsx ppt pptx txt html htm json"},
            {"apk", "安装包", "apk"},
            {"other", "其他", ""}};

    private String category = "all";

    /** The setting is a path label; it is kept under the app's external files folder. */
    public static File downloadDir(Context context) {
        // getExternalFilesDir can return null when external storage is unavailable; the File
        // constructor then treats the setting as a path on its own.
        File dir = new File(context.getExternalFilesDir(null), BrowserSettings.load(context).downloadPath);
        // The result of mkdirs is ignored; a folder that already exists is fine.
        dir.mkdirs();
        return dir;
    }

    static String categoryOf(String name) {
        // Takes the text after the last dot, lower-cased: photo.JPG gives jpg. A name without a
        // dot gives the whole name, so README is checked as readme and ends up in other.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        // Skips the first and last rows: their empty lists split into one empty string, which
        // would match a name ending in a dot.
        for (int i = 1; i < CATEGORIES.length - 1; i++) {
            if (Arrays.asList(CATEGORIES[i][2].split(" ")).contains(ext)) return CATEGORIES[i][0];
        }
        return "other";
    }

    public static void onBackButtonClicked(DownloadsActivity activity, View view) {
        activity.finish();
    }

    public static void onCategoryChipClicked(DownloadsActivity activity, String category, View view) {
        activity.category = category;
        activity.showFiles();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        findViewById(R.id.btnBack).setOnClickListener(new ActivityClickListener(4, this));
        LinearLayout chips = findViewById(R.id.layoutChips);
        for (String[] c : CATEGORIES) {
            TextView chip = new TextView(this);
            chip.setText(c[1]);
            chip.setTag(c[0]);
            // Padding values are in pixels, not dp.
            chip.setPadding(28, 12, 28, 12);
            // The tag set above is what showFiles compares with category to find the selected
            // chip.
            chip.setOnClickListener(new DownloadClickListener(0, this, c[0]));
            chips.addView(chip);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showFiles();
    }

    private void showFiles() {
        File dir = downloadDir(this);
        ((TextView) findViewById(R.id.tvPath)).setText(dir.getAbsolutePath());
        LinearLayout chips = findViewById(R.id.layoutChips);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = (TextView) chips.getChildAt(i);
            // Tags and category values come from the same CATEGORIES strings, so equals finds
            // exactly one selected chip.
            boolean selected = category.equals(chip.getTag());
            chip.setBackgroundColor(selected ? 0xFF2563EB : 0xFFF1F5F9);
            chip.setTextColor(selected ? 0xFFFFFFFF : 0xFF1E293B);
        }
        List<BookmarkHistoryAdapter.Item> items = new ArrayList<>();
        File[] files = dir.listFiles();
        // listFiles returns null when the folder can't be read, which leaves the list empty.
        if (files != null) {
            // Sorts by modification time, newest first.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File f : files) {
                // Folders are skipped; all accepts every file, and any other chip needs categoryOf
                // to give the same tag.
                if (f.isFile() && (category.equals("all") || category.equals(categoryOf(f.getName())))) {
                    items.add(new BookmarkHistoryAdapter.Item(f.getName(), "file://" + f.getAbsolutePath()));
                }
            }
        }
        findViewById(R.id.tvEmpty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        RecyclerView rv = findViewById(R.id.rvFiles);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // A new adapter is made on every call, so the list always reflects the latest folder
        // contents and chip.
        rv.setAdapter(new BookmarkHistoryAdapter(items, item -> {
            Intent intent = new Intent(this, WebBrowserActivity.class);
            intent.putExtra("url", item.url);
            intent.putExtra("title", item.title);
            startActivity(intent);
        }));
    }
}
