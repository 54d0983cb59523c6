package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import backend.BackendRequest;
import backend.BackendResponse;
import cct.CctBackend;
import cctmodel.BatchedLogRequest;
import mediation.tasks.DialogCallback;

@RunWith(RobolectricTestRunner.class)
public class TransportUploadTest {
    private HttpServer server;
    private final List<String> bodies = new ArrayList<>();
    private final List<String> apiKeys = new ArrayList<>();
    private final AtomicInteger loops = new AtomicInteger();

    @Before
    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/first", exchange -> redirect(exchange, "/upload"));
        server.createContext("/loop", exchange -> {
            loops.incrementAndGet();
            redirect(exchange, "/loop");
        });
        server.createContext("/upload", exchange -> {
            try (GZIPInputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                bodies.add(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            apiKeys.add(exchange.getRequestHeaders().getFirst("X-Goog-Api-Key"));
            exchange.getResponseHeaders().add("Content-Encoding", "gzip");
            exchange.sendResponseHeaders(200, 0);
            try (OutputStream out = new GZIPOutputStream(exchange.getResponseBody())) {
                out.write("{\"nextRequestWaitMillis\":4000}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.createContext("/missing", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
    }

    private void redirect(HttpExchange exchange, String path) throws IOException {
        exchange.getRequestBody().readAllBytes();
        exchange.getResponseHeaders().add("Location", url(path).toString());
        exchange.sendResponseHeaders(302, -1);
        exchange.close();
    }

    private URL url(String path) throws IOException {
        return new URL("http://127.0.0.1:" + server.getAddress().getPort() + path);
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private BackendResponse upload(String path) throws IOException {
        BatchedLogRequest batch = new BatchedLogRequest(
                Collections.singletonList(new JSONObject(Collections.singletonMap("source", "mlkit"))));
        return ProtoWireUtils.followRedirects(new BackendRequest(url(path), batch, "key-1"),
                new DialogCallback(13, new CctBackend(5000)));
    }

    @Test
    public void uploadFollowsTheRedirectAndReadsTheWait() throws Exception {
        BackendResponse response = upload("/first");
        assertEquals(200, response.code);
        assertNull(response.redirectUrl);
        assertEquals(4000, response.nextRequestMillis);
        assertEquals(1, bodies.size());
        assertEquals("mlkit", new JSONObject(bodies.get(0)).getJSONArray("logRequest").getJSONObject(0).get("source"));
        assertEquals("key-1", apiKeys.get(0));
    }

    @Test
    public void redirectsStopAfterFiveRequestsAndOtherStatusesPassThrough() throws Exception {
        BackendResponse looped = upload("/loop");
        assertEquals(302, looped.code);
        assertTrue(looped.redirectUrl.toString().endsWith("/loop"));
        assertEquals(5, loops.get());
        assertEquals(404, upload("/missing").code);
    }
}
