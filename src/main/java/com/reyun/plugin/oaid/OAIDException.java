/*
 * A checked exception carrying only a message, for OAID lookups that fail.
 */
package com.reyun.plugin.oaid;

public class OAIDException extends Exception {

    private static final long serialVersionUID = 1L;

    public OAIDException(String message) {
        super(message);
    }
}
