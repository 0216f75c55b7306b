// Stand-in for the VideoClaim app's claims backend (the real one cannot be had): one loopback port
// serving the app's API under /video_mobile/ (JDK HttpServer), its websocket under
// /video_mobile/websocket/... (ClaimSocket), the uploaded pictures under /files/ and the desk
// agent's own calls under /agent/. Start it with main(port) or, in a test, StubServer.start(port).
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class StubServer {
    private final Claims claims = new Claims();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-server");
        t.setDaemon(true);
        return t;
    });
    private HttpServer http;
    private ClaimSocket socket;
    private ServerSocket front;

    /** Starts the server on 127.0.0.1:port (0 = any free port; see getPort()). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.open(port);
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in claims server on " + s.getBaseUrl() + " (API " + s.getBaseUrl() + "/video_mobile/, agent "
                + s.getBaseUrl() + "/agent/next|picture|leave|sessions)");
    }

    public int getPort() { return front.getLocalPort(); }

    /** http://127.0.0.1:port; the API is under /video_mobile/, the socket at ws://127.0.0.1:port/video_mobile/websocket/... */
    public String getBaseUrl() { return "http://127.0.0.1:" + getPort(); }

    /** The data and the test hooks (expireTokens, disableUser). */
    public Claims claims() { return claims; }

    /** Plays the desk agent: "next", "picture", "leave" (sessionId null = the oldest fitting session) or "sessions". */
    public JsonObject agent(String op, String sessionId) { return claims.agent(op, sessionId); }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
            // already closed
        }
        http.stop(0);
        try {
            socket.stop(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        pool.shutdownNow();
    }

    private void open(int port) throws IOException {
        InetAddress lo = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(lo, 0), 50);
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        http.start();
        socket = new ClaimSocket(claims);
        claims.socket = socket;
        socket.start();
        try {
            if (!socket.started.await(10, TimeUnit.SECONDS)) throw new IOException("websocket server did not start");
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        front = new ServerSocket();
        front.setReuseAddress(true);
        front.bind(new InetSocketAddress(lo, port));
        Thread accept = new Thread(this::accept, "stub-server-accept");
        accept.start();
    }

    /** The one public port: a websocket upgrade goes to ClaimSocket, anything else to the HttpServer. */
    private void accept() {
        while (!front.isClosed()) {
            try {
                Socket c = front.accept();
                pool.execute(() -> route(c));
            } catch (IOException e) {
                return;
            }
        }
    }

    private void route(Socket c) {
        try {
            InputStream in = c.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b, crlf = 0;
            while (crlf < 4 && (b = in.read()) != -1) {
                head.write(b);
                crlf = b == '\r' || b == '\n' ? crlf + 1 : 0;
            }
            boolean ws = new String(head.toByteArray(), StandardCharsets.ISO_8859_1).toLowerCase().contains("upgrade: websocket");
            Socket t = new Socket(InetAddress.getLoopbackAddress(), ws ? socket.getPort() : http.getAddress().getPort());
            t.getOutputStream().write(head.toByteArray());
            pool.execute(() -> pipe(t, c));
            pipe(c, t);
        } catch (IOException e) {
            close(c);
        }
    }

    private static void pipe(Socket from, Socket to) {
        byte[] buf = new byte[16384];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
            // either side went away
        }
        close(from);
        close(to);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // nothing left to do
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        if (path.startsWith("/files/")) {
            byte[] f = claims.file(path.substring(7));
            if (f == null) send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, "image/jpeg", f);
        } else if (path.startsWith("/agent/")) {
            sendJson(ex, claims.agent(path.substring(7), q.get("sessionId")));
        } else if (path.startsWith("/video_mobile/")) {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
            JsonObject b = body.startsWith("{") ? new JsonParser().parse(body).getAsJsonObject() : new JsonObject();
            String host = ex.getRequestHeaders().getFirst("Host");
            sendJson(ex, claims.api(path.substring(14), b, q, ex.getRequestHeaders().getFirst("token"),
                    ex.getRequestHeaders().getFirst("deviceNo"), "http://" + host + "/files/"));
        } else {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null)
            for (String kv : raw.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
        return q;
    }

    private void sendJson(HttpExchange ex, JsonObject o) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", claims.gson.toJson(o).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) {
        try {
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            if (body.length > 0) ex.getResponseBody().write(body);
        } catch (IOException ignored) {
            // the client went away
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        for (int n; (n = in.read(buf)) != -1; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
