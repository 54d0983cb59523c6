package functional;

import inject.Provider;

/** A step of the transport: applied to an input, or provides its value. */
public interface Operation extends Provider {
    /**
     * Besides get() from Provider, a step can transform an input here.
     */
    Object apply(Object input);
}
