/*
 * Serialises a batch's log requests as a JSON array inside one object and writes it in a single
 * call.
 */
package encoding;

import org.json.JSONArray;

import java.io.IOException;
import java.io.Writer;

import cctmodel.BatchedLogRequest;

/** Writes an upload batch as JSON: {"logRequest": [...]}. */
public final class JsonDataEncoder {
    public void encode(Writer writer, BatchedLogRequest request) throws IOException {
        writer.write("{\"logRequest\":" + new JSONArray(request.logRequests) + "}");
        writer.flush();
    }
}
