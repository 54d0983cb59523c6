/*
 * Single-method callback interface with no arguments; what the removal means is left to each
 * implementer.
 */
package com.brivatec.gremorelib.outmanager.listener;

public interface IRemoveProgressListener {
    void removeProgressListener();
}
