package app.ads;

import java.util.HashMap;
import java.util.Map;

/** The loggers made so far, one per key: get makes a key's logger on first use. */
public final class LoggerCache {
    public final int kind;
    private final Map<LogKey, FirelogLogger> loggers = new HashMap<>();

    public LoggerCache(int kind) {
        this.kind = kind;
    }

    public synchronized FirelogLogger get(LogKey key) {
        FirelogLogger logger = loggers.get(key);
        if (logger == null) {
            logger = new FirelogLogger(key);
            loggers.put(key, logger);
        }
        return logger;
    }
}
