package sync;

import synchronization.CriticalSection;

/** Runs work under the store's lock. */
public interface SyncGuard {
    /**
     * Returns whatever the section returns; EventStore runs it synchronized on itself.
     */
    Object runGuarded(CriticalSection section);
}
