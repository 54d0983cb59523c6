package com.reyun.plugin.oaid.impl;

import com.reyun.plugin.oaid.IGetter;
import com.reyun.plugin.oaid.IOAID;
import com.reyun.plugin.oaid.OAIDException;
import com.reyun.plugin.oaid.OAIDLog;

import java.util.List;

/**
 * Composite OAID implementation with fallback support.
 * Tries primary implementation first, then falls back to the fallback list if primary fails.
 * 
 * This class ensures that if the primary OAID implementation fails or returns an empty OAID,
 * the system will automatically try the next implementation in the fallback list until a valid
 * OAID is obtained or all implementations have been exhausted.
 */
public class FallbackOAID implements IOAID {
    
    private final IOAID primary;
    private final List<IOAID> fallbacks;
    private final String primaryName;
    /**
     * Flag to track if we've already called the callback, preventing duplicate callbacks
     */
    private volatile boolean isCompleted = false;

    public FallbackOAID(IOAID primary, List<IOAID> fallbacks) {
        this.primary = primary;
        this.fallbacks = fallbacks;
        // Cached once so that log lines still show a name when the primary is null.
        this.primaryName = primary != null ? primary.getClass().getSimpleName() : "null";
    }

    /**
     * Attempt to get OAID using fallback implementations recursively.
     * 
     * @param getter The callback to be called when OAID is obtained or error occurs
     * @param index Index in the fallbacks list to try
     */
    private void tryFallbacks(final IGetter getter, final int index) {
        // Check if already completed to prevent duplicate callbacks
        synchronized (this) {
            if (isCompleted) {
                OAIDLog.print("FallbackOAID: Already completed, ignoring fallback attempt at index " + index);
                return;
            }
        }

        // Check if we've exhausted all fallbacks
        if (fallbacks == null || index < 0 || index >= fallbacks.size()) {
            synchronized (this) {
                // Re-checked under the lock so that two threads reaching the end together report
                // the error only once.
                if (!isCompleted) {
                    isCompleted = true;
                    OAIDLog.print("FallbackOAID: All fallback implementations failed");
                    getter.onOAIDGetError(new OAIDException("All OAID implementations failed, including fallbacks"));
                }
            }
            return;
        }

        IOAID fallback = fallbacks.get(index);
        final String fallbackName = fallback != null ? fallback.getClass().getSimpleName() : "null";
        
        // Check if fallback is valid and supported
        if (fallback == null || !fallback.supported()) {
            OAIDLog.print("FallbackOAID: Fallback implementation " + index + " (" + fallbackName + ") not supported, trying next");
            // A null or unsupported entry is skipped without calling doGet, so the search walks on
            // to the next index in the same thread.
            tryFallbacks(getter, index + 1);
            return;
        }
        
        OAIDLog.print("FallbackOAID: Trying fallback implementation " + index + " (" + fallbackName + ")");
        
        // The next index is only tried from inside this callback, so fallbacks run one after
        // another, never in parallel.
        fallback.doGet(new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                synchronized (FallbackOAID.this) {
                    if (isCompleted) {
                        OAIDLog.print("FallbackOAID: Duplicate callback from fallback " + index + " ignored");
                        return;
                    }
                    
                    // Null and empty both count as failure here; only a non-empty value reaches
                    // the caller and ends the search.
                    if (oaid != null && !oaid.isEmpty()) {
                        isCompleted = true;
                        OAIDLog.print("FallbackOAID: Fallback implementation " + index + " (" + fallbackName + ") succeeded");
                        getter.onOAIDGetComplete(oaid);
                    } else {
                        OAIDLog.print("FallbackOAID: Fallback implementation " + index + " (" + fallbackName + ") returned empty OAID, trying next");
                        // This recursive call runs while the monitor is held; Java monitors are
                        // reentrant, so the nested synchronized blocks do not deadlock.
                        tryFallbacks(getter, index + 1);
                    }
                }
            }

            @Override
            public void onOAIDGetError(Exception error) {
                synchronized (FallbackOAID.this) {
                    if (isCompleted) {
                        OAIDLog.print("FallbackOAID: Duplicate callback from fallback " + index + " ignored");
                        return;
                    }
                    
                    String errorMsg = error != null ? error.getMessage() : "unknown error";
                    OAIDLog.print("FallbackOAID: Fallback implementation " + index + " (" + fallbackName + ") failed: " + errorMsg + ", trying next");
                    tryFallbacks(getter, index + 1);
                }
            }
        });
    }

    @Override
    public void doGet(final IGetter getter) {
        if (getter == null) {
            return;
        }

        // Reset completion flag for new request
        isCompleted = false;

        // With no primary, the fallbacks are tried from index 0 straight away.
        if (primary == null) {
            tryFallbacks(getter, 0);
            return;
        }

        // Try primary implementation
        primary.doGet(new IGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                synchronized (FallbackOAID.this) {
                    if (isCompleted) {
                        OAIDLog.print("FallbackOAID: Duplicate callback from primary ignored");
                        return;
                    }
                    
                    if (oaid != null && !oaid.isEmpty()) {
                        isCompleted = true;
                        OAIDLog.print("FallbackOAID: Primary implementation (" + primaryName + ") succeeded");
                        getter.onOAIDGetComplete(oaid);
                    } else {
                        OAIDLog.print("FallbackOAID: Primary implementation (" + primaryName + ") returned empty OAID, trying fallbacks");
                        // Any primary failure, empty result included, restarts at fallback 0.
                        tryFallbacks(getter, 0);
                    }
                }
            }

            @Override
            public void onOAIDGetError(Exception error) {
                synchronized (FallbackOAID.this) {
                    if (isCompleted) {
                        OAIDLog.print("FallbackOAID: Duplicate callback from primary ignored");
                        return;
                    }
                    
                    String errorMsg = error != null ? error.getMessage() : "unknown error";
                    OAIDLog.print("FallbackOAID: Primary implementation (" + primaryName + ") failed: " + errorMsg + ", trying fallbacks");
                    tryFallbacks(getter, 0);
                }
            }
        });
    }

    @Override
    public boolean supported() {
        // Only the primary is checked; supported fallbacks do not make this report true.
        return primary != null && primary.supported();
    }
}
