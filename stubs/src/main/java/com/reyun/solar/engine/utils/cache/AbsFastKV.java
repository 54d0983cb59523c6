// Stand-in for the SolarEngine SDK's FastKV store base: only the external-value write that the app's cache task calls.
package com.reyun.solar.engine.utils.cache;

import com.reyun.solar.engine.utils.SolarEngineLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AbsFastKV {
    protected final String path;

    protected AbsFastKV(String path) {
        this.path = path;
    }

    /** Writes the large value of key to its own file, name, under the store's folder, unless the task was cancelled. */
    public static void a(AbsFastKV kv, String key, byte[] data, String name, AtomicBoolean canceled) {
        if (canceled.get()) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(new File(kv.path, name))) {
            out.write(data);
        } catch (IOException e) {
            SolarEngineLogger.error("FastKV", "external value of " + key + " not written", e);
        }
    }
}
