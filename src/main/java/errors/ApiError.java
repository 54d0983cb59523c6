package errors;

import com.google.android.gms.common.api.Status;

/** An API failure that carries a resolution (the status's pending intent). */
public final class ApiError extends FallbackError {
    /**
     * Same status as FallbackError; only the subtype tells callers a resolution exists.
     */
    public ApiError(Status status) {
        super(status);
    }
}
