package com.reyun.solar.engine.remoteconfig.flow;

import com.reyun.solar.engine.remoteconfig.info.RemoteConfigInfo;
import com.reyun.solar.engine.remoteconfig.util.RCUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * The default config the app sets; read when neither the server nor the SQLite cache holds a key.
 */
public final class UserDefaultHelper {

    /**
     * Replaced whole rather than changed in place, so a reader going through the old list is not
     * disturbed by a new set.
     */
    private volatile List<RemoteConfigInfo> defaults = new ArrayList<>();

    private UserDefaultHelper() {
    }

    public static UserDefaultHelper getInstance() {
        return ClassHolder.INSTANCE;
    }

    /** Replaces the defaults; each entry is kept as a local config (data_status 1). */
    public void setRemoteDefaultConfig(JSONArray defaultConfig) {
        List<RemoteConfigInfo> infos = new ArrayList<>();
        for (int i = 0; i < defaultConfig.length(); i++) {
            // A non-object entry gives null here, and parseInfo throws on it.
            // RCCheckUtil.checkDefaultConfig rejects such arrays.
            RemoteConfigInfo info = RCUtil.parseInfo(defaultConfig.optJSONObject(i));
            info.data_status = 1;
            infos.add(info);
        }
        defaults = infos;
    }

    public List<RemoteConfigInfo> getUserDefaultCache() {
        return defaults;
    }

    public RemoteConfigInfo getValueFromUserDefaultCache(String key) {
        for (RemoteConfigInfo info : defaults) {
            // The first entry with the name wins on duplicates, and a null key throws.
            if (key.equals(info.name)) {
                return info;
            }
        }
        return null;
    }

    public static final class ClassHolder {
        private static final UserDefaultHelper INSTANCE = new UserDefaultHelper();

        private ClassHolder() {
        }
    }
}
