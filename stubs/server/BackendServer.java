// Stand-in for the app's backend (its REST server cannot be had here), written from the app's
// callers: the Retrofit interfaces under src/main/java and the classes they read. It keeps real
// state in memory (accounts, access keys, devices, books, progress, assignments, lists) seeded from
// stubs/server/data/, and answers at the paths the interfaces give, with the result codes the app
// checks. Start: java -cp target/classes:$(cat cp.txt) server.BackendServer [port]  (default 8089,
// 127.0.0.1 only). Tests: new BackendServer().start(0) picks a free port; stop() ends it.
package server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendServer {
    public static final int DEFAULT_PORT = 8089;

    private final Store store;
    private final List<Route> routes = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    /** A server over the seed data in stubs/server/data (or -Dserver.data=DIR). */
    public BackendServer() throws IOException {
        this(Paths.get(System.getProperty("server.data", "stubs/server/data")));
    }

    public BackendServer(Path dataDir) throws IOException {
        this.store = new Store(dataDir);
        new AuthRoutes(store).register(this);
        new BookRoutes(store).register(this);
        new ListRoutes(store).register(this);
        new StandInRoutes(store).register(this);
        new DictionaryRoutes(store).register(this);
    }

    public Store store() {
        return store;
    }

    /** Listens on 127.0.0.1:port (0 = any free port) and returns the port bound. */
    public synchronized int start(int port) throws IOException {
        if (server != null) return port();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
        store.setBaseUrl("http://127.0.0.1:" + port() + "/");
        return port();
    }

    public synchronized int port() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    // ---- routing -------------------------------------------------------------------------

    private static final class Route {
        final String[] methods;
        final String[] segments;
        final Http.Handler handler;

        Route(String methods, String pattern, Http.Handler handler) {
            this.methods = methods.split(",");
            String p = pattern;
            while (p.startsWith("/")) p = p.substring(1);
            this.segments = p.split("/");
            this.handler = handler;
        }

        boolean matches(Http.Req req) {
            boolean methodOk = false;
            for (String m : methods) methodOk |= m.equals(req.method) || m.equals("*");
            if (!methodOk) return false;
            String[] parts = req.path.split("/");
            if (parts.length != segments.length) return false;
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (!(s.startsWith("{") && s.endsWith("}")) && !s.equals(parts[i])) return false;
            }
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    req.pathParams.put(s.substring(1, s.length() - 1), parts[i]);
                }
            }
            return true;
        }
    }

    /** Adds a route; methods is a comma list ("GET,POST"), {name} segments become path params. */
    void on(String methods, String pattern, Http.Handler handler) {
        routes.add(new Route(methods, pattern, handler));
    }

    private void dispatch(com.sun.net.httpserver.HttpExchange exchange) throws IOException {
        Http.Reply reply;
        try {
            Http.Req req = new Http.Req(exchange);
            reply = null;
            for (Route r : routes) {
                if (r.matches(req)) {
                    reply = r.handler.handle(req);
                    break;
                }
                req.pathParams.clear();
            }
            if (reply == null) reply = Http.Reply.json(404, Http.result(404, "no such endpoint: " + req.method + " /" + req.path));
        } catch (Exception e) {
            e.printStackTrace();
            reply = Http.Reply.json(500, Http.result(500, String.valueOf(e)));
        }
        System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + reply.status);
        exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().set(k, v));
        boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(reply.status, head ? -1 : (reply.body.length == 0 ? -1 : reply.body.length));
        if (!head && reply.body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.body);
            }
        }
        exchange.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendServer backend = new BackendServer();
        backend.start(port);
        System.out.println("Backend stand-in listening on http://127.0.0.1:" + backend.port() + "/ ("
                + "data: "
                + backend.store.dataDir().toAbsolutePath() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
    }
}
