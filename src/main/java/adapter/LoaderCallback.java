package adapter;

/** Told to load with the adapter's own code when no plugin loads. */
public interface LoaderCallback {
    void useOriginLoader();
}
