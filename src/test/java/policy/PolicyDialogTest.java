/*
 * Drives the consent flow that AdLibHelper shows over a Robolectric activity and records, in
 * order, which IPolicyDialogCallback methods fire. Declining the consent dialog (type 0) opens a
 * retention dialog (type 1) kept in AdLibHelper.retentionDialog, whose exit button cancels and
 * whose agree button confirms; each dialog's text carries two clickable link spans. The exit
 * dialog is checked on its own for dismissing without finishing the host.
 */
package policy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.brivatec.gremorelib.IPolicyDialogCallback;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibHelper;

import databinding.ExitDialogBinding;
import databinding.PolicyDialogBinding;
import databinding.RetentionDialogBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PolicyDialogTest {
    /**
     * Public and static so Robolectric can create it as the AppCompatActivity host the dialogs are
     * shown over.
     */
    public static class HostActivity extends AppCompatActivity {
    }

    static class Recorder extends IPolicyDialogCallback {
        final List<String> calls = new ArrayList<>();

        @Override public void onClickUserPolicy() { calls.add("user"); }
        @Override public void onClickPrivacyPolicy() { calls.add("privacy"); }
        @Override public void onCancel() { calls.add("cancel"); }
        @Override public void onSure() { calls.add("sure"); }
    }

    private ActivityController<HostActivity> controller;
    private final Recorder callback = new Recorder();

    @Before
    public void setUp() {
        // Sets the static application before the activity and any dialog are built.
        AdLibHelper.application = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(HostActivity.class).setup();
    }

    @After
    public void tearDown() {
        controller.close();
        // retentionDialog is static, so it is cleared to keep one test's dialog out of the next.
        AdLibHelper.retentionDialog = null;
    }

    private PolicyDialog showConsent() {
        AdLibHelper.showPolicyDialog(controller.get(), callback);
        // Runs any work posted to the main looper before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        PolicyDialog dialog = (PolicyDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, dialog.type);
        return dialog;
    }

    // Clicks both link spans of the text view; they must cover exactly the two link words.
    private void clickLinks(TextView view, String userWord, String privacyWord) {
        Spanned text = (Spanned) view.getText();
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        String[] words = {userWord, privacyWord};
        // Relies on getSpans returning the user link before the privacy link, since the callbacks
        // are checked in that order.
        for (int i = 0; i < 2; i++) {
            assertEquals(words[i], text.subSequence(text.getSpanStart(spans[i]), text.getSpanEnd(spans[i])).toString());
            spans[i].onClick(view);
        }
    }

    @Test
    public void consentShowsBothLinksAndAgreeGoesOn() {
        PolicyDialog dialog = showConsent();
        PolicyDialogBinding binding = (PolicyDialogBinding) dialog.binding;
        clickLinks(binding.tvDesc, "《用户服务协议》", "《隐私政策》");
        binding.btnAgree.performClick();
        // Agree dismisses the dialog and adds exactly one onSure after the two link calls.
        assertFalse(dialog.isShowing());
        assertEquals(List.of("user", "privacy", "sure"), callback.calls);
    }

    @Test
    public void declineShowsRetentionWhereExitCancelsAndAgreeGoesOn() {
        PolicyDialog consent = showConsent();
        ((PolicyDialogBinding) consent.binding).btnCancel.performClick();
        // Cancel on the consent dialog calls no callback itself; the retention dialog it opens is
        // read after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(consent.isShowing());
        PolicyDialog retention = AdLibHelper.retentionDialog;
        assertTrue(retention.isShowing());
        assertEquals(1, retention.type);
        RetentionDialogBinding binding = (RetentionDialogBinding) retention.binding;
        clickLinks(binding.tvContent, "《用户协议》", "《隐私政策》");
        // Only the retention dialog's exit reaches onCancel, so the list ends with cancel.
        binding.btnExit.performClick();
        assertFalse(retention.isShowing());
        assertEquals(List.of("user", "privacy", "cancel"), callback.calls);

        ((PolicyDialogBinding) showConsent().binding).btnCancel.performClick();
        ((RetentionDialogBinding) AdLibHelper.retentionDialog.binding).btnAgree.performClick();
        // In a second round the consent is declined again and the retention dialog's agree is
        // pressed, which dismisses it and ends the list with sure.
        assertFalse(AdLibHelper.retentionDialog.isShowing());
        assertEquals("sure", callback.calls.get(callback.calls.size() - 1));
    }

    @Test
    public void exitDialogCloseAndCancelDismissIt() {
        // Runs once per button, each on a fresh ExitDialog.
        for (int button = 0; button < 2; button++) {
            ExitDialog dialog = new ExitDialog(controller.get(), controller.get());
            dialog.show();
            shadowOf(Looper.getMainLooper()).idle();
            ExitDialogBinding binding = (ExitDialogBinding) dialog.binding;
            (button == 0 ? binding.btnClose : binding.btnCancel).performClick();
            // Both buttons dismiss the dialog without finishing the host activity.
            assertFalse(dialog.isShowing());
            assertFalse(controller.get().isFinishing());
        }
    }
}
