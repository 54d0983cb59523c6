/*
 * Receives an OAID lookup's outcome: the identifier, or the exception that stopped it.
 */
package com.reyun.plugin.oaid;

public interface IGetter {
    void onOAIDGetComplete(String oaid);

    void onOAIDGetError(Exception error);
}
