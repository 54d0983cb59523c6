// Stand-in for the SolarEngine SDK's FastKV executor: only the task type that the app's cache task implements.
package com.reyun.solar.engine.utils.cache;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ExternalExecutor {
    private ExternalExecutor() {
    }

    public interface CancelableTask {
        void execute(AtomicBoolean canceled);
    }
}
