// Stand-in for the app's own start-up backend, answered from the settings file launch.json beside this file
// (system property "launch.settings" names another): POST /config (the switch request), POST /report (the mode
// report), POST /reason and POST /agreement (recorded), GET /ip (the caller's address).
package server;

import static server.StubServer.body;
import static server.StubServer.send;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LaunchBackend {
    /** Every body posted to /reason and /agreement, oldest first. */
    public static final List<String> records = new CopyOnWriteArrayList<>();

    private LaunchBackend() {
    }

    public static void register(HttpServer server) {
        server.createContext("/config", exchange -> answer(exchange, false));
        server.createContext("/report", exchange -> answer(exchange, true));
        server.createContext("/reason", LaunchBackend::record);
        server.createContext("/agreement", LaunchBackend::record);
        server.createContext("/ip", exchange -> send(exchange, exchange.getRemoteAddress().getAddress().getHostAddress()));
    }

    /** The app is looked up by its package name; none or several matching records give the code's two 400 messages. */
    private static void answer(HttpExchange exchange, boolean report) throws IOException {
        JsonObject request = JsonParser.parseString(body(exchange)).getAsJsonObject();
        String appName = request.has("appName") ? request.get("appName").getAsString() : "";
        JsonObject settings = JsonParser.parseString(Files.readString(
                Paths.get(System.getProperty("launch.settings", "stubs/server/launch.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray found = new JsonArray();
        for (JsonElement app : settings.getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("appName").getAsString().equals(appName)) found.add(app);
        }
        if (found.size() != 1) {
            send(exchange, new Gson().toJson(Map.of("code", 400, "message", found.isEmpty()
                    ? "未匹配到发布的apk包" : "One record is expected, but the query result is multiple records")));
            return;
        }
        JsonObject app = found.get(0).getAsJsonObject();
        JsonObject data = new JsonObject();
        if (report) {
            data.addProperty("uuid", UUID.randomUUID().toString());
            data.add("advertModel", app.get("advertModel"));
        } else {
            for (String key : new String[] {"riskConfig", "advertisement", "appid", "examine"}) data.add(key, app.get(key));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("code", 200);
        reply.add("data", data);
        send(exchange, reply.toString());
    }

    private static void record(HttpExchange exchange) throws IOException {
        records.add(body(exchange));
        send(exchange, "{\"code\":200}");
    }
}
