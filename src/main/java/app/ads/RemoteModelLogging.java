package app.ads;

import core.TagLogger;

/** The log of remote-model events. */
public final class RemoteModelLogging {
    public static final TagLogger LOGGER = new TagLogger("RemoteModelUtils");
}
