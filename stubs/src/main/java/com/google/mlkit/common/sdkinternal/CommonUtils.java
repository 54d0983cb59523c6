package com.google.mlkit.common.sdkinternal;

import java.util.Locale;

/** Stand-in for ML Kit's common utilities: a locale's BCP 47 tag. */
public class CommonUtils {
    public static String languageTagFromLocale(Locale locale) {
        return locale.toLanguageTag();
    }
}
