package oauth;

import org.json.JSONObject;

/** An OAuth outcome with the authorisation's JSON. */
public final class OAuthResult extends AuthResult {
    /**
     * Starts as an empty object, so readers get one even when nothing was set.
     */
    public JSONObject resultJson = new JSONObject();
}
