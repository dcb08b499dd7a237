// Stand-in for the chat backend (call server and Matrix homeserver): each call's state in memory, answered from it.
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public final class ChatBackend {
    static final class Call {
        long seq;
        String state;
        final String accessHash = UUID.randomUUID().toString();
    }

    final Map<String, Call> calls = new HashMap<>();
    final HttpServer server;
    final ExecutorService pool = Executors.newCachedThreadPool();
    static final long POLL_MILLIS = 20_000;

    // Serves on 127.0.0.1 at port (0 = any free port).
    public ChatBackend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(pool);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        pool.shutdownNow();
    }

    // Sets (or creates) a call's state, e.g. "ringing", "missed", "elsewhere", and wakes its long-polls.
    public synchronized void setState(String callId, String state) {
        Call call = calls.computeIfAbsent(callId, id -> new Call());
        call.state = state;
        call.seq++;
        notifyAll();
    }

    public synchronized String state(String callId) {
        Call call = calls.get(callId);
        return call == null ? null : call.state;
    }

    /**
     * No Authorization header or access token is read here, unlike a Matrix homeserver, which
     * answers 401 to a client request without one.
     */
    void handle(HttpExchange exchange) throws IOException {
        String[] path = exchange.getRequestURI().getPath().split("/");
        String query = exchange.getRequestURI().getQuery();
        int code = 200;
        JSONObject answer = new JSONObject();
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                String method = exchange.getRequestMethod();
                if (path.length == 4 && path[1].equals("calls") && path[3].equals("state") && method.equals("GET")) {
                    long seen = Long.parseLong(query.replaceAll(".*seq=(\\d+).*", "$1"));
                    long until = System.currentTimeMillis() + POLL_MILLIS;
                    Call call;
                    while ((call = calls.get(path[2])) != null && call.seq <= seen && System.currentTimeMillis() < until) {
                        wait(Math.max(1, until - System.currentTimeMillis()));
                    }
                    if (call == null) code = 404;
                    else if (call.seq <= seen) code = 204;
                    else answer.put("seq", call.seq).put("state", call.state).put("access_hash", call.accessHash);
                } else if (path.length == 4 && path[1].equals("calls") && path[3].equals("discard") && method.equals("POST")) {
                    JSONObject discard = new JSONObject(body);
                    Call call = calls.get(path[2]);
                    if (call == null) code = 404;
                    else if (!call.accessHash.equals(discard.getString("access_hash"))) code = 403;
                    else setState(path[2], discard.getString("reason"));
                } else if (path.length == 9 && path[4].equals("rooms") && path[6].equals("state") && method.equals("GET")) {
                    Call call = calls.get(path[8]);
                    if (call == null) code = 404;
                    else answer.put("state", call.state);
                } else if (path.length == 9 && path[4].equals("rooms") && path[6].equals("send") && method.equals("PUT")) {
                    JSONObject content = new JSONObject(body);
                    // A hangup event here also sets the call's state to its reason and wakes
                    // long-polls; a homeserver only stores the event in the room.
                    if (path[7].equals("m.call.hangup")) setState(content.getString("call_id"), content.getString("reason"));
                    // The transaction id in path[8] is ignored, so a repeated PUT gets a new event
                    // id, whereas Matrix returns the same event for a repeated transaction id.
                    answer.put("event_id", "$" + UUID.randomUUID());
                } else {
                    code = 404;
                }
            }
        } catch (InterruptedException e) {
            code = 503;
        } catch (JSONException | RuntimeException e) {
            code = 400;
        }
        byte[] bytes = code == 200 ? answer.toString().getBytes(StandardCharsets.UTF_8) : new byte[0];
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    // Runs on the port given (default any) and reads "callId state" lines from stdin.
    public static void main(String[] args) throws IOException {
        ChatBackend backend = new ChatBackend(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
        var in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length == 2) backend.setState(parts[0], parts[1]);
        }
    }
}
