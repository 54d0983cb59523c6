package errors;

import com.google.android.gms.common.api.Status;

import apierror.StatusException;

/** An API failure that carries no resolution. */
public class FallbackError extends StatusException {
    /**
     * Passes the status straight to StatusException; this class adds no state.
     */
    public FallbackError(Status status) {
        super(status);
    }
}
