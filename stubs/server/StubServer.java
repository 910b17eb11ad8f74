// Stand-in for the app's outside servers (its own backend, the enterprise API, the invoice
// recognition server): one JDK HttpServer on loopback; each area registers its handlers here.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public final class StubServer {
    private StubServer() {
    }

    /** Starts on the given loopback port (0 = a free one) and points the app's setting at it. */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        LaunchBackend.register(server);
        RecognitionServer.register(server);
        EnterpriseApi.register(server);
        server.start();
        System.setProperty("server.url", "http://127.0.0.1:" + server.getAddress().getPort());
        return server;
    }

    static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Answers 200 with a JSON text. */
    static void send(HttpExchange exchange, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server at " + System.getProperty("server.url"));
    }
}
