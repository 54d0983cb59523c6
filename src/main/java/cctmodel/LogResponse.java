package cctmodel;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;

/** The server's answer to an upload: how long to wait before the next one. */
public final class LogResponse {
    public final long nextRequestWaitMillis;

    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse fromJson(BufferedReader reader) throws IOException {
        StringBuilder json = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) {
            json.append(line);
        }
        try {
            return new LogResponse(new JSONObject(json.toString()).optLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
