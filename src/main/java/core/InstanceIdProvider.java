package core;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The ML SDK instance ids by key, made once per key. */
public final class InstanceIdProvider {
    public static final InstanceIdProvider INSTANCE = new InstanceIdProvider();

    private final Map<String, String> ids = new HashMap<>();

    /**
     * synchronized guards the HashMap. The same key gets the same random UUID for the life of this
     * instance.
     */
    public synchronized String get(String key) {
        return ids.computeIfAbsent(key, k -> UUID.randomUUID().toString());
    }
}
