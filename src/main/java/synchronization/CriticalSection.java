package synchronization;

/** Work run under the store's lock. */
public interface CriticalSection {
    /**
     * Called while the guard's lock is held; its return value is passed back.
     */
    Object execute();
}
