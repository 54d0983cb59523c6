package app.ads;

import transport.FieldRecord;

/** The download details of a model event: identifier, status, size, latencies. */
public final class DownloadExtension {
    public final FieldRecord fields;

    public DownloadExtension(FieldRecord fields) {
        this.fields = fields;
    }
}
