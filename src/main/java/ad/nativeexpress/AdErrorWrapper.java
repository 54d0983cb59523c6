package ad.nativeexpress;

import com.qq.e.comm.util.AdError;

/** A GDT error as handed to the mediation SDK (key 50006); a missing error reads as code -1. */
public final class AdErrorWrapper {
    public final int code;
    public final String message;

    public AdErrorWrapper(AdError error) {
        // A null error gives a null message as well as code -1, instead of throwing.
        code = error != null ? error.getErrorCode() : -1;
        message = error != null ? error.getErrorMsg() : null;
    }
}
