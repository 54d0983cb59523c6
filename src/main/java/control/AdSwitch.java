/*
 * A single shared flag, false at start, that any code can read or set.
 */
package control;

/**
 * 归因查询暂停开关
 */
public class AdSwitch {
    public static boolean paused = false;
}
