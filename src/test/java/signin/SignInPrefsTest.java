/*
 * Checks that SignInPrefs reads strings from the shared preferences file named
 * com.google.android.gms.signin and refuses a null context.
 */
package signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignInPrefsTest {
    @Test
    public void getStringReadsTheSignInPreferencesAndNullContextIsRefused() {
        SignInPrefs.instance = null;
        assertThrows(NullPointerException.class, () -> SignInPrefs.getInstance(null));
        // A refused call caches nothing, so instance stays null.
        assertNull(SignInPrefs.instance);

        Context context = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so getInstance sees the value.
        context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)
                .edit().putString("token", "account").commit();
        SignInPrefs prefs = SignInPrefs.getInstance(context);
        assertEquals("account", prefs.getString("token"));
        assertNull(prefs.getString("missing"));
        // Reset so the singleton does not carry into other tests.
        SignInPrefs.instance = null;
    }
}
