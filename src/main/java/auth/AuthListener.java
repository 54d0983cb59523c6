package auth;

import oauth.AuthResult;

/** Told the outcome of an OAuth authorisation. */
public interface AuthListener {
    void onSuccess(AuthResult result);

    void onFailure(AuthResult result);
}
