package util;

import common.Preconditions;

/** Argument checks, as the dispatcher names them. */
public final class Checks {
    public static <T> T checkNotNull(T value) {
        // A generic pass-through to Preconditions; the result has the argument's type.
        return Preconditions.checkNotNull(value);
    }
}
