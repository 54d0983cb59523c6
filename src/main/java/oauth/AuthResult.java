package oauth;

/** The outcome of an OAuth authorisation: a code (0 success) and its message. */
public class AuthResult {
    public int code;
    public String msg;

    /**
     * Returns msg as is, which is null when never set.
     */
    public String message() {
        return msg;
    }
}
