package lifecycle;

import android.os.Bundle;

/** The lifecycle state a host has reached (0 none, 1 created ... 5 destroyed) and its saved state. */
public class LifecycleStateFrame {
    /**
     * Starts at 0, meaning no lifecycle state has been reached yet.
     */
    public int state;
    public Bundle savedState;
}
