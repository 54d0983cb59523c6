// Stand-in for the SolarEngine SDK's settings: values come from system properties "solarengine.<key>".
package com.reyun.solar.engine.setting;

public final class SettingManager {
    private static final SettingManager INSTANCE = new SettingManager();

    private SettingManager() {
    }

    public static SettingManager getInstance() {
        return INSTANCE;
    }

    public String getString(String key, String defaultValue) {
        return System.getProperty("solarengine." + key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        try {
            return Integer.parseInt(getString(key, String.valueOf(defaultValue)));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
}
