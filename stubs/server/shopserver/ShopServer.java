/*
 * Stand-in for the shop server behind connection.mainurl, which can't be had here: a small HTTP
 * server on this machine, not part of the app. It keeps the stores in memory, starting from
 * stubs/server/stores.json, and answers the endpoints the app calls, reading form-encoded POST
 * bodies: checkNumber, SellerRegister, uploadedSeller, sellerAssign and SellerDetails.
 */
package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Each request goes to one synchronized handler that picks its answer from the last segment of the
 * URL path, so the shared stores array and the id counter change one request at a time. New store
 * ids continue upward from the highest numeric sid in the data file, and each new store starts
 * with status "0". An unknown endpoint or a missing store gives 404, and a JSON error gives 500
 * with its message as the body.
 */
public class ShopServer {

    private final HttpServer server;
    private final JSONArray stores;
    private final JSONArray assigned;
    private int lastSid;

    /** Starts on a free port of 127.0.0.1 with the stores of the data file. */
    public ShopServer(String dataFile) throws IOException, JSONException {
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
        stores = data.getJSONArray("stores");
        assigned = data.getJSONArray("assigned");
        for (int i = 0; i < stores.length(); i++) {
            lastSid = Math.max(lastSid, Integer.parseInt(stores.getJSONObject(i).getString("sid")));
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** The address to give the app as its mainurl. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/marketing/Market_boys/";
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        int code = 200;
        String answer;
        try {
            switch (path.substring(path.lastIndexOf('/') + 1)) {
                case "checkNumber":
                    answer = find("mobile1", form.get("number")) != null ? "duplicate" : "available";
                    break;
                case "SellerRegister":
                    JSONObject store = new JSONObject(form);
                    store.put("sid", String.valueOf(++lastSid));
                    store.put("status", "0");
                    stores.put(store);
                    answer = "Store registered with id " + lastSid;
                    break;
                case "uploadedSeller":
                    answer = list(false);
                    break;
                case "sellerAssign":
                    answer = list(true);
                    break;
                case "SellerDetails":
                    JSONObject found = find("sid", form.get("sellerid"));
                    answer = found != null ? found.toString() : "no such store";
                    code = found != null ? 200 : 404;
                    break;
                default:
                    answer = "unknown endpoint";
                    code = 404;
            }
        } catch (JSONException e) {
            answer = e.getMessage();
            code = 500;
        }
        byte[] body = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    private JSONObject find(String key, String value) throws JSONException {
        for (int i = 0; i < stores.length(); i++) {
            if (stores.getJSONObject(i).optString(key).equals(value)) {
                return stores.getJSONObject(i);
            }
        }
        return null;
    }

    /** The stores as rows of sid, sname, sshop and status: all of them, or those assigned. */
    private String list(boolean onlyAssigned) throws JSONException {
        Set<String> assignedSids = new HashSet<>();
        for (int i = 0; i < assigned.length(); i++) {
            assignedSids.add(assigned.getString(i));
        }
        JSONArray rows = new JSONArray();
        for (int i = 0; i < stores.length(); i++) {
            JSONObject store = stores.getJSONObject(i);
            if (!onlyAssigned || assignedSids.contains(store.getString("sid"))) {
                rows.put(new JSONObject()
                        .put("sid", store.getString("sid"))
                        .put("sname", store.optString("name"))
                        .put("sshop", store.optString("shop_name"))
                        .put("status", store.getString("status")));
            }
        }
        return rows.toString();
    }
}
