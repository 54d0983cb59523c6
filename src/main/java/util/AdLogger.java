package util;

import app.ads.AdLog;

/** The GDT adapter's log under the name the express listener uses. */
public final class AdLogger extends AdLog {
}
