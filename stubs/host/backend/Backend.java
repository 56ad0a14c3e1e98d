package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the company backend that the SDK's requests go to: one small HTTP server on
 * localhost. Each area registers its endpoints by key ("ct/ac" from the query, else the path) and
 * answers from the request's parameters. start() runs it once; pointUrls moves the code's URLs here.
 */
public class Backend {

    /** A request: query and form parameters together, and the raw body. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public String body = "";
        public String path = "";
    }

    public interface Endpoint {
        String answer(Request request) throws Exception;
    }

    private static final Map<String, Endpoint> endpoints = new HashMap<>();
    /** The last request under each key, for tests that look at what the code sent. */
    public static final Map<String, Request> last = new ConcurrentHashMap<>();
    private static String base;

    public static void on(String key, Endpoint endpoint) {
        endpoints.put(key, endpoint);
    }

    /** Starts the server once and gives its base URL, "http://127.0.0.1:PORT". */
    public static synchronized String start() throws IOException {
        if (base == null) {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", Backend::handle);
            server.start();
            base = "http://127.0.0.1:" + server.getAddress().getPort();
            ControlEndpoints.register();
            AccountEndpoints.register();
        }
        return base;
    }

    /** Points every URL field of that class (plain statics naming a host) at this server. */
    public static void pointUrls(Class<?> holder) throws Exception {
        for (Field f : holder.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) && !Modifier.isFinal(m) && f.getType() == String.class) {
                f.setAccessible(true);
                String url = (String) f.get(null);
                if (url != null && url.matches("https?://[^/]+.*")) {
                    f.set(null, url.replaceFirst("https?://[^/?]+", start()));
                }
            }
        }
    }

    private static void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.path = exchange.getRequestURI().getPath();
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        request.body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.contains("x-www-form-urlencoded")) {
            parse(request.body, request.params);
        }
        String key = request.params.containsKey("ct") ? (request.path.length() > 1 ? request.path : "")
                + request.params.get("ct") + "/" + request.params.get("ac") : request.path;
        last.put(key, request);
        Endpoint endpoint = endpoints.get(key);
        int status = 200;
        String answer;
        try {
            answer = endpoint == null ? "{\"code\":404,\"msg\":\"no endpoint " + key + "\"}" : endpoint.answer(request);
        } catch (Exception e) {
            status = 500;
            answer = "{\"code\":500,\"msg\":\"" + e + "\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (answer.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }
}
