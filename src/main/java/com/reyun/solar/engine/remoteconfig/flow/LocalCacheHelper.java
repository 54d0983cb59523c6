package com.reyun.solar.engine.remoteconfig.flow;

import com.reyun.solar.engine.remoteconfig.db.SeDbManager;
import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;

import java.util.List;

/**
 * Keeps the server's configs in the SQLite cache, where the fast reads find them.
 */
public final class LocalCacheHelper {

    private LocalCacheHelper() {
    }

    /**
     * The holder class creates the instance on first use, and class loading makes that
     * thread-safe.
     */
    public static LocalCacheHelper getInstance() {
        return ClassHolder.INSTANCE;
    }

    /** Each entry replaces the cached row of the same name; rows the answer does not name stay. */
    public void mergeWithLocalCacheNormally(List<RemoteConfigInfo> remoteConfigInfos) {
        // An empty list changes nothing; a null list throws.
        for (RemoteConfigInfo info : remoteConfigInfos) {
            SeDbManager.getInstance().rcServerInsert(info);
        }
    }

    public static final class ClassHolder {
        private static final LocalCacheHelper INSTANCE = new LocalCacheHelper();

        private ClassHolder() {
        }
    }
}
