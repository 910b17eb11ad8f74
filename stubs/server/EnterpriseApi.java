// Stand-in for the enterprise look-up API: GET /enterprise/query (company basic data by name or
// credit code) and GET /enterprise/detail (the detail page's company record), both answered from
// the company table companies.tsv beside this file (one row a company, the first row names the columns).
package server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class EnterpriseApi {
    /**
     * The fields copied, in this order, into the query answer's basic map; a key with no matching
     * column in companies.tsv maps to null there.
     */
    private static final String[] BASIC = {"name", "legalperson", "regcapitalcn", "status", "regdate", "scope",
            "creditno", "regno", "orgno", "regaddress", "regorgan", "tel", "email"};

    private EnterpriseApi() {
    }

    /**
     * Adds two contexts to the given server. Each handler reads only the URL query string, not the
     * body, and answers with JSON through StubServer.send.
     */
    public static void register(HttpServer server) {
        server.createContext("/enterprise/query", exchange -> {
            Map<String, String> q = params(exchange);
            String company = q.getOrDefault("company", "").trim();
            String creditNo = q.getOrDefault("creditno", "").trim();
            Map<String, Object> answer = new LinkedHashMap<>();
            // find is not called when both inputs are blank, so a blank query gets status 201 and
            // never a company row. Otherwise status 210 means no match, and 0 means a match with
            // result.basic.
            boolean blank = company.isEmpty() && creditNo.isEmpty();
            // When creditno is given, find matches on it alone and company is ignored.
            Map<String, String> row = blank ? null : find(company, creditNo);
            if (blank) {
                answer.put("status", 201);
                answer.put("msg", "公司名称和信用代码不能都为空");
            } else if (row == null) {
                answer.put("status", 210);
                answer.put("msg", "没有找到该企业");
            } else {
                Map<String, String> basic = new LinkedHashMap<>();
                for (String key : BASIC) {
                    basic.put(key, row.get(key));
                }
                answer.put("status", 0);
                answer.put("msg", "ok");
                answer.put("result", Map.of("basic", basic));
            }
            StubServer.send(exchange, new Gson().toJson(answer));
        });
        server.createContext("/enterprise/detail", exchange -> {
            String company = params(exchange).getOrDefault("company", "").trim();
            // The detail page looks a company up by name only. An empty or unmatched name gives
            // errCode 1 and no dataObj; a match gives errCode 0.
            Map<String, String> row = company.isEmpty() ? null : find(company, "");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("errCode", row == null ? 1 : 0);
            if (row != null) {
                Map<String, String> data = new LinkedHashMap<>();
                data.put("companyName", row.get("name"));
                data.put("taxNumber", row.get("creditno"));
                data.put("staff", row.get("staff"));
                data.put("scope", row.get("scope"));
                data.put("bankName", row.get("bankName"));
                data.put("bankNumber", row.get("bankNumber"));
                // String concatenation turns a missing column into the text null, so a row with
                // address X and no tel column gives "X null".
                data.put("addrPhone", row.get("regaddress") + " " + row.get("tel"));
                data.put("sealPath", row.get("sealPath"));
                data.put("status", row.get("status"));
                answer.put("dataObj", data);
            }
            StubServer.send(exchange, new Gson().toJson(answer));
        });
    }

    /** A credit code matches exactly (any case); a name matches exactly, else as a part of a company's name. */
    private static Map<String, String> find(String company, String creditNo) throws IOException {
        // The table is read again on every request from a path relative to the working directory.
        // Edits to it show up on the next call, and a missing file throws IOException out of the
        // handler.
        List<String> lines = Files.readAllLines(Paths.get("stubs/server/companies.tsv"), StandardCharsets.UTF_8);
        // The header row names the columns, so an empty file fails here.
        String[] columns = lines.get(0).split("\t");
        Map<String, String> partial = null;
        for (String line : lines.subList(1, lines.size())) {
            // split drops trailing empty cells, so short rows are padded below. With three
            // columns, the line "a\tb\t\t" gives a, b and an empty third cell.
            String[] cells = line.split("\t");
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < columns.length; i++) {
                row.put(columns[i], i < cells.length ? cells[i] : "");
            }
            // An exact match returns at once, even after an earlier partial match. Searching
            // "Acme" over rows "Acme Ltd" then "Acme" returns "Acme".
            if (!creditNo.isEmpty() ? row.get("creditno").equalsIgnoreCase(creditNo) : row.get("name").equals(company)) {
                return row;
            }
            // The first name containing the query is kept only as a fallback, and only when no
            // credit code was given.
            if (creditNo.isEmpty() && partial == null && row.get("name").contains(company)) {
                partial = row;
            }
        }
        return partial;
    }

    private static Map<String, String> params(HttpExchange exchange) {
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        // Pairs are split on & and = before URL-decoding, so an encoded %26 stays in the value:
        // "company=A%26B&creditno" gives company "A&B" and creditno "". A key repeated later
        // overwrites the earlier value.
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return params;
    }
}
