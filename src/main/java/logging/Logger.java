package logging;

/** The transport's debug log, as the upload helpers name it. */
public final class Logger extends TransportLog {
}
