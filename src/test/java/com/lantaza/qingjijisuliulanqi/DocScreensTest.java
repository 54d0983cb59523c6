/*
 * Opens DocViewActivity for two document types, then CollectedInfoActivity and AboutActivity, and
 * checks that each shows the expected text in tvContent and finishes when btnBack is tapped. The
 * collected-info screen reads the history count from the "history" preferences, so the test writes
 * that count before building the activity.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.lantaza.qingjijisuliulanqi.activity.AboutActivity;
import com.lantaza.qingjijisuliulanqi.activity.CollectedInfoActivity;
import com.lantaza.qingjijisuliulanqi.activity.DocViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Mine's documents, collected info and about screens, closed through ActivityClickListener. */
@RunWith(RobolectricTestRunner.class)
public class DocScreensTest {

    /**
     * Reads the content before tapping back, then asserts the activity is finishing and hands the
     * text to the caller for its own check. All four screens share the tvContent and btnBack ids,
     * so one helper serves them all.
     */
    static String shownAndClosed(Activity activity) {
        String text = ((TextView) activity.findViewById(R.id.tvContent)).getText().toString();
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
        return text;
    }

    @Test
    public void documentsByTypeInfoAndAbout() {
        Intent shared = new Intent(RuntimeEnvironment.getApplication(), DocViewActivity.class)
                .putExtra("type", "shared").putExtra("title", "第三方共享个人信息清单");
        DocViewActivity doc = Robolectric.buildActivity(DocViewActivity.class, shared).setup().get();
        assertTrue(((TextView) doc.findViewById(R.id.tvTitle)).getText().toString().startsWith("第三方"));
        assertTrue(shownAndClosed(doc).contains("广告服务"));
        // Reuses the same Intent with only the type extra changed, so the title extra stays and
        // only the document body differs.
        shared.putExtra("type", "privacy");
        assertTrue(shownAndClosed(Robolectric.buildActivity(DocViewActivity.class, shared).setup().get()).contains("无痕模式"));

        // commit writes synchronously, so the count 3 is stored before the activity's setup reads
        // it and is shown as 浏览历史：3 条.
        RuntimeEnvironment.getApplication().getSharedPreferences("history", 0).edit().putInt("count", 3).commit();
        assertTrue(shownAndClosed(Robolectric.buildActivity(CollectedInfoActivity.class).setup().get()).contains("浏览历史：3 条"));
        assertTrue(shownAndClosed(Robolectric.buildActivity(AboutActivity.class).setup().get()).contains("版本 1.0"));
    }
}
