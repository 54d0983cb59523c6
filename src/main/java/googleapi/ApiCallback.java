package googleapi;

/** A callback of the API manager. */
public final class ApiCallback {
}
