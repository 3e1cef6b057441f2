/*
 * Stand-in for the drawings portal's REST API, which can't be had here. It answers
 * POST <base>/api/<path> with JSON in the shapes of the app's response models, from the seed data
 * in seed.json, keeping likes, downloads, mails and device tokens in memory per device_id. It also
 * serves a placeholder PNG for every image URL and a small file for every file URL it hands out.
 * Start it with a port (0 for any); it prints its base URL.
 */
package portal;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Every request goes through the synchronized handle, so the per-device likes, downloads and
 * tokens maps and the seed products' counts change one request at a time; POST bodies under /api/
 * are parsed and dispatched by endpoint name in answer, and each reply is a status and message
 * object with optional data. Like and download counts are written into the shared product objects,
 * while view hands out a deep copy with per-device flags and URLs built from the slug. Listing
 * filters all products, sorts by download count for "popular", then slices pages of PAGE_SIZE, so
 * page 1 holds matches 6 to 11.
 */
public class PortalServer implements HttpHandler {

    static final int PAGE_SIZE = 6;

    private final HttpServer server;
    private final String baseUrl;
    private final JsonObject seed;
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<String, Set<Integer>> likes = new HashMap<>();
    private final Map<String, Set<Integer>> downloads = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<String> mailQueue = new ArrayList<>();

    private PortalServer(HttpServer server) {
        this.server = server;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        this.seed = new Gson().fromJson(new InputStreamReader(
                PortalServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8), JsonObject.class);
        for (JsonElement product : seed.getAsJsonArray("products")) {
            products.add(product.getAsJsonObject());
        }
    }

    /**
     * Runs the portal on 127.0.0.1 at the given port (0 for any free one).
     */
    public static PortalServer start(int port) throws IOException {
        HttpServer httpServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        PortalServer portal = new PortalServer(httpServer);
        httpServer.createContext("/", portal);
        httpServer.start();
        return portal;
    }

    public static void main(String[] args) throws IOException {
        PortalServer portal = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(portal.getBaseUrl());
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /**
     * The base URL the app's server.url setting takes.
     */
    public String getApiUrl() {
        return baseUrl + "/api/";
    }

    public synchronized String getDeviceToken(String deviceId) {
        return tokens.get(deviceId);
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/api/") && "POST".equals(exchange.getRequestMethod())) {
                JsonObject body = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
                JsonObject answer = answer(path.substring("/api/".length()), body == null ? new JsonObject() : body);
                send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/images/")) {
                send(exchange, 200, "image/png", readAll(PortalServer.class.getResourceAsStream("placeholder.png")));
            } else if (path.startsWith("/files/")) {
                send(exchange, 200, "application/octet-stream", ("Drawing " + path.substring(7) + "\n").getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private JsonObject answer(String path, JsonObject body) {
        String device = text(body, "device_id");
        switch (path) {
            case "listProductFiles":
                return listProducts(body, device);
            case "showProductFile":
                return showProduct(body, device);
            case "projectLikes":
                return like(body, device);
            case "downloadProductFile":
                return download(body, device);
            case "getFilterData": {
                JsonObject data = new JsonObject();
                data.add("category", seed.get("categories").deepCopy());
                data.add("filetypes", seed.get("filetypes").deepCopy());
                return success("Filters", data);
            }
            case "getContent": {
                JsonElement page = seed.getAsJsonObject("pages").get(text(body, "cmsPage"));
                if (page == null) {
                    return failure("Page not found");
                }
                JsonObject data = new JsonObject();
                data.add("description", page);
                return success("Page", data);
            }
            case "storeDeviceToken":
                tokens.put(device, text(body, "device_token"));
                return success("Token stored", null);
            default:
                return failure("Unknown request " + path);
        }
    }

    private JsonObject listProducts(JsonObject body, String device) {
        String keyword = text(body, "searchKeyword").toLowerCase(Locale.ROOT);
        String returnType = text(body, "return_type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject product : products) {
            int id = product.get("id").getAsInt();
            boolean matches = (keyword.isEmpty()
                    || product.get("work_title").getAsString().toLowerCase(Locale.ROOT).contains(keyword)
                    || product.get("description").getAsString().toLowerCase(Locale.ROOT).contains(keyword))
                    && sameNumber(body, "category_id", product) && sameNumber(body, "subcategory_id", product)
                    && (text(body, "file_type").isEmpty() || text(body, "file_type").equalsIgnoreCase(product.get("file_type").getAsString()))
                    && (!returnType.equals("like") || set(likes, device).contains(id))
                    && (!returnType.equals("download") || set(downloads, device).contains(id));
            if (matches) {
                found.add(product);
            }
        }
        if (returnType.equals("popular")) {
            Collections.sort(found, new Comparator<JsonObject>() {
                @Override
                public int compare(JsonObject a, JsonObject b) {
                    return b.get("download_count").getAsInt() - a.get("download_count").getAsInt();
                }
            });
        }
        int page = text(body, "page_no").isEmpty() ? 0 : Integer.parseInt(text(body, "page_no"));
        JsonArray shown = new JsonArray();
        for (int i = page * PAGE_SIZE; i < Math.min(found.size(), (page + 1) * PAGE_SIZE); i++) {
            shown.add(view(found.get(i), device));
        }
        JsonObject data = new JsonObject();
        data.add("product", shown);
        return success(shown.size() + " drawings", data);
    }

    private JsonObject showProduct(JsonObject body, String device) {
        JsonObject product = find(body);
        if (product == null) {
            return failure("Drawing not found");
        }
        JsonArray related = new JsonArray();
        for (JsonObject other : products) {
            if (other != product && other.get("category_id").equals(product.get("category_id"))) {
                related.add(view(other, device));
            }
        }
        JsonObject data = new JsonObject();
        data.add("product", view(product, device));
        data.add("related_products", related);
        return success("Drawing", data);
    }

    private JsonObject like(JsonObject body, String device) {
        JsonObject product = find(body);
        if (product == null) {
            return failure("Drawing not found");
        }
        boolean like = text(body, "flag").equals("like");
        Set<Integer> liked = set(likes, device);
        boolean changed = like ? liked.add(product.get("id").getAsInt()) : liked.remove(product.get("id").getAsInt());
        if (changed) {
            product.addProperty("like_count", product.get("like_count").getAsInt() + (like ? 1 : -1));
        }
        return success(like ? "Liked" : "Unliked", null);
    }

    private JsonObject download(JsonObject body, String device) {
        JsonObject product = find(body);
        if (product == null) {
            return failure("Drawing not found");
        }
        set(downloads, device).add(product.get("id").getAsInt());
        product.addProperty("download_count", product.get("download_count").getAsInt() + 1);
        String email = text(body, "email");
        if (email.isEmpty()) {
            return success("Download recorded", null);
        }
        mailQueue.add(email + " " + product.get("slug").getAsString());
        return success("The file will be e-mailed to " + email + ".", null);
    }

    /**
     * The product named by "product_id", sent as a number or a string, or null.
     */
    private JsonObject find(JsonObject body) {
        for (JsonObject product : products) {
            if (product.get("id").getAsString().equals(text(body, "product_id"))) {
                return product;
            }
        }
        return null;
    }

    /**
     * A product as this device sees it, with its URLs on this server.
     */
    private JsonObject view(JsonObject product, String device) {
        JsonObject view = product.deepCopy();
        int id = product.get("id").getAsInt();
        String slug = view.remove("slug").getAsString();
        view.addProperty("image_url", baseUrl + "/images/" + slug + ".png");
        view.addProperty("file_url", baseUrl + "/files/" + slug + "." + product.get("file_type").getAsString().toLowerCase(Locale.ROOT));
        view.addProperty("page_url", baseUrl + "/project/" + slug);
        view.addProperty("download_count", product.get("download_count").getAsString());
        view.addProperty("project_like", set(likes, device).contains(id));
        view.addProperty("project_download", set(downloads, device).contains(id));
        return view;
    }

    private static boolean sameNumber(JsonObject body, String key, JsonObject product) {
        return text(body, key).isEmpty() || text(body, key).equals(product.get(key).getAsString());
    }

    private static Set<Integer> set(Map<String, Set<Integer>> map, String device) {
        Set<Integer> set = map.get(device);
        if (set == null) {
            set = new HashSet<>();
            map.put(device, set);
        }
        return set;
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static JsonObject success(String message, JsonObject data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        answer.addProperty("message", message);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject failure(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", false);
        answer.addProperty("message", message);
        return answer;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
