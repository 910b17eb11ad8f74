// Stand-in for the invoice recognition (OCR) server: POST /invoice/recognize {"image": base64}.
// It decodes the file and reads a text invoice ("发票号码：…" lines); answers in the server's shape.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Answers POST /invoice/recognize by Base64-decoding the request's "image" as UTF-8 text and
 * keeping lines whose label before a colon is one of eight field names. Matches become items of a
 * single card; bad input or no match gives a status-1 message.
 */
public final class RecognitionServer {
    private static final String[] FIELDS = {"发票号码", "购方名称", "销方名称", "购方税号", "销方税号", "金额", "税额", "开票日期"};

    private RecognitionServer() {
    }

    public static void register(HttpServer server) {
        server.createContext("/invoice/recognize", RecognitionServer::handle);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        String body = StubServer.body(exchange);
        JsonObject answer;
        try {
            byte[] file = Base64.getDecoder().decode(JsonParser.parseString(body).getAsJsonObject().get("image").getAsString());
            answer = recognize(new String(file, StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            answer = status(1, "InvoiceRecognizeImage5");   // the file could not be loaded
        }
        StubServer.send(exchange, answer.toString());
    }

    /** Reads "label：value" (or "label: value") lines; no invoice field at all is status InvoiceRecognizeImage6. */
    static JsonObject recognize(String text) {
        JsonArray items = new JsonArray();
        for (String line : text.split("\\R")) {
            String[] parts = line.split("[:：]", 2);
            for (String field : FIELDS) {
                if (parts.length == 2 && parts[0].trim().equals(field)) {
                    JsonObject item = new JsonObject();
                    item.addProperty("desc", field);
                    item.addProperty("content", parts[1].trim());
                    items.add(item);
                }
            }
        }
        if (items.isEmpty()) {
            return status(1, "InvoiceRecognizeImage6");
        }
        JsonObject card = new JsonObject();
        card.add("items", items);
        JsonArray cards = new JsonArray();
        cards.add(card);
        JsonObject answer = status(0, "");
        answer.add("cardsinfo", cards);
        return answer;
    }

    private static JsonObject status(int status, String value) {
        JsonObject message = new JsonObject();
        message.addProperty("status", status);
        message.addProperty("value", value);
        JsonObject answer = new JsonObject();
        answer.add("message", message);
        return answer;
    }
}
