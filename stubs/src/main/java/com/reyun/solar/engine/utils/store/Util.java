// Stand-in for the SolarEngine SDK's store helper: list joining.
package com.reyun.solar.engine.utils.store;

import java.util.List;

public final class Util {
    private Util() {
    }

    public static String list2String(List<String> list, char separator) {
        return String.join(String.valueOf(separator), list);
    }
}
