package apierror;

import com.google.android.gms.common.api.Status;

/** An API failure with its status. */
public class StatusException extends Exception {
    public final Status status;

    public StatusException(Status status) {
        super(status.b + ": " + status.c);
        this.status = status;
    }
}
