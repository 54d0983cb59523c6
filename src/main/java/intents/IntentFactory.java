package intents;

import android.content.Intent;

/** The result intents of the OAuth page. */
public final class IntentFactory {
    // An intent carrying an error code and message as the extras the caller reads.
    public static Intent createErrorIntent(int code, String message) {
        Intent intent = new Intent();
        // These extra keys must match the ones the caller reads; renaming either side breaks error
        // delivery.
        intent.putExtra("extra_oauth_error_code", code);
        intent.putExtra("extra_oauth_error_msg", message);
        return intent;
    }
}
