package app.ads;

/** Whether the GDT adapter logs (set from the slot's load_can_log). */
public final class LogConfig {
    public static boolean canLog;
}
