// Stand-in for the app's backend (the native-app v5 API, the typeahead proxy and the token endpoint), which can't be
// had: a small working server on this machine (the JDK's HTTP server and Gson) that serves every endpoint the app's
// Retrofit interfaces declare, from the data file backend-data.json beside it. The member starts logged out and the
// wallet unregistered; only requests change that, and a request is the member's only when it carries a session that the
// login gave. Start: `BackendServer.main [port] [data file]`; tests: start()/stop().
package backendstub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class BackendServer {

    /** System property naming the data file; without it the file is read from the classpath or stubs/backendstub/. */
    public static final String DATA_PROPERTY = "backend.data";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();

    // State that only requests change.
    /** The member's sessions: each login answers one (Fr-App-Session-Id), which the app sends with its later requests. */
    private final Set<String> sessions = new LinkedHashSet<>();
    /** Whether the request being answered carries one of them (requests are answered one at a time). */
    private boolean loggedIn;
    private String memberBasketId;
    private boolean walletRegistered;
    private String walletDeviceId;
    private int nextCode = 1;
    private final List<Map<String, Object>> paymentOptions = new ArrayList<>();
    private final Set<String> migratedCards = new LinkedHashSet<>();
    private final Set<String> carrierTokens = new LinkedHashSet<>();
    /** The customer access tokens issued to the registered wallet (uqpay/access-token); they go with the wallet. */
    private final Set<String> customerTokens = new LinkedHashSet<>();
    private final Map<String, Boolean> favorites = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> baskets = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> devices = new LinkedHashMap<>();
    private final Map<String, String> loginHashes = new LinkedHashMap<>();
    private final Map<String, String> channelUids = new LinkedHashMap<>();
    private final Map<String, String> notificationTokens = new LinkedHashMap<>();
    private final Map<String, JsonElement> deviceSettings = new LinkedHashMap<>();
    private final JsonArray consents;
    private boolean accountDeleted;

    private BackendServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        this.consents = data.getAsJsonArray("consents").deepCopy();
        for (JsonElement p : data.getAsJsonArray("products")) products.put(s(p, "id"), p.getAsJsonObject());
        for (JsonElement st : data.getAsJsonArray("stores")) stores.put(s(st, "id"), st.getAsJsonObject());
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts on 127.0.0.1 at the given port (0 picks a free one) with the data file found as loadData() says. */
    public static BackendServer start(int port) throws IOException {
        return start(port, loadData());
    }

    public static BackendServer start(int port, JsonObject data) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        BackendServer server = new BackendServer(http, data);
        http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to point the app at, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public static JsonObject loadData() throws IOException {
        String path = System.getProperty(DATA_PROPERTY);
        if (path != null) return readData(Paths.get(path));
        InputStream in = BackendServer.class.getResourceAsStream("backend-data.json");
        if (in != null) {
            try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(r).getAsJsonObject();
            }
        }
        return readData(Paths.get("stubs", "backendstub", "backend-data.json"));
    }

    private static JsonObject readData(Path file) throws IOException {
        try (Reader r = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        if (args.length > 1) System.setProperty(DATA_PROPERTY, args[1]);
        BackendServer server = start(port);
        System.out.println("Backend stand-in serving at " + server.baseUrl() + " (Ctrl-C stops it)");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }

    // ---------------------------------------------------------------- dispatch

    /** An error answered with the error body that the app's error mappers read. */
    private static final class ApiError extends RuntimeException {
        final int http;
        final int code;

        ApiError(int http, int code, String message) {
            super(message);
            this.http = http;
            this.code = code;
        }
    }

    /** A redirect answered with its Location and Set-Cookie headers and no body. */
    private static final class Redirect {
        final String location;
        final List<String> cookies;

        Redirect(String location, List<String> cookies) {
            this.location = location;
            this.cookies = cookies;
        }
    }

    private static final class Req {
        final String method;
        final List<String> rest;
        final Map<String, List<String>> query;
        final JsonElement body;
        final HttpExchange ex;

        Req(String method, List<String> rest, Map<String, List<String>> query, JsonElement body, HttpExchange ex) {
            this.method = method;
            this.rest = rest;
            this.query = query;
            this.body = body;
            this.ex = ex;
        }

        String q(String key) {
            List<String> v = query.get(key);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        Integer qi(String key) {
            String v = q(key);
            if (v == null || v.isEmpty()) return null;
            try {
                return Integer.valueOf(v);
            } catch (NumberFormatException e) {
                throw new ApiError(400, 4000, key + " must be a number");
            }
        }

        boolean qb(String key) {
            return "true".equalsIgnoreCase(q(key));
        }

        JsonObject obj() {
            if (body == null || !body.isJsonObject()) throw new ApiError(400, 4001, "a JSON object body is required");
            return body.getAsJsonObject();
        }

        boolean is(String m, String pattern) {
            if (!method.equals(m)) return false;
            String[] parts = pattern.isEmpty() ? new String[0] : pattern.split("/");
            if (parts.length != rest.size()) return false;
            for (int i = 0; i < parts.length; i++) {
                if (!parts[i].startsWith("{") && !parts[i].equals(rest.get(i))) return false;
            }
            return true;
        }

        String seg(int i) {
            return rest.get(i);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        // No client keeps a connection for a later request: this server closes idle ones (and those past its idle
        // limit) on its own, and a request sent on one of those would end unanswered.
        ex.getResponseHeaders().set("Connection", "close");
        try {
            List<String> segs = new ArrayList<>();
            for (String p : ex.getRequestURI().getRawPath().split("/")) {
                // URLDecoder decodes form encoding, so a '+' in a path segment turns into a space
                // here, whereas in a URI path a '+' stands for itself.
                if (!p.isEmpty()) segs.add(URLDecoder.decode(p, StandardCharsets.UTF_8));
            }
            Map<String, List<String>> query = parseQuery(ex.getRequestURI().getRawQuery());
            byte[] raw;
            try (InputStream in = ex.getRequestBody()) {
                raw = in.readAllBytes();
            }
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JsonElement body;
            try {
                body = text.isEmpty() ? null : JsonParser.parseString(text);
            } catch (RuntimeException e) {
                throw new ApiError(400, 4001, "the body is not JSON");
            }
            String method = ex.getRequestMethod();
            Object result;
            synchronized (this) {
                result = route(method, segs, query, body, ex);
            }
            if (result == null) {
                ex.sendResponseHeaders(204, -1);
            } else if (result instanceof Redirect) {
                ex.getResponseHeaders().set("Location", ((Redirect) result).location);
                ex.getResponseHeaders().put("Set-Cookie", ((Redirect) result).cookies);
                ex.sendResponseHeaders(302, -1);
            } else if (result instanceof byte[]) {
                ex.getResponseHeaders().set("Content-Type", "image/png");
                send(ex, 200, (byte[]) result);
            } else {
                ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                send(ex, 200, GSON.toJson(result).getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            Map<String, Object> error = map("id", UUID.randomUUID().toString(), "httpStatusCode", e.http, "code", e.code,
                    "message", e.getMessage(), "details", List.of());
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            send(ex, e.http, GSON.toJson(map("status", "nok", "error", error)).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, GSON.toJson(map("status", "nok", "error", map("code", 5000, "httpStatusCode", 500,
                    "message", String.valueOf(e)))).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, List<String>> parseQuery(String raw) {
        Map<String, List<String>> q = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            q.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return q;
    }

    private Object route(String method, List<String> segs, Map<String, List<String>> query, JsonElement body,
                         HttpExchange ex) {
        loggedIn = sessions.contains(ex.getRequestHeaders().getFirst("Fr-App-Session-Id"));
        if (segs.size() == 1 && segs.get(0).equals("token") && method.equals("POST")) {
            return token(new Req(method, segs, query, body, ex));
        }
        if (segs.size() == 2 && segs.get(0).equals("images")) return image(segs.get(1));
        // Firebase Remote Config's values, as the Remote Config stand-in (config.RemoteConfigSource) fetches them.
        if (segs.size() == 1 && segs.get(0).equals("remote-config") && method.equals("GET")) return data.get("remoteConfig");
        // The payment SDK's own server, as the SDK stand-in (jp.cyvotec.sppay.sdk) asks it.
        if (segs.size() > 1 && segs.get(0).equals("payment-sdk")) return paymentSdk(new Req(method, segs.subList(1, segs.size()), query, body, ex));
        int api = segs.indexOf("api");
        // {region}/api/{native-app|typeahead-proxy}/{version}/{locale}/...
        if (api < 0 || segs.size() < api + 4) throw new ApiError(404, 4040, "no such endpoint");
        Req r = new Req(method, segs.subList(api + 4, segs.size()), query, body, ex);
        if (segs.get(api + 1).equals("iq-chatbot")) return chatbot(segs.subList(api + 2, segs.size()), query);
        if (segs.get(api + 1).equals("typeahead-proxy")) {
            if (r.is("GET", "typeahead")) return ok(typeahead(r));
            if (r.is("GET", "trending-words")) return ok(trendingWords());
            throw new ApiError(404, 4040, "no such endpoint");
        }
        // baskets
        if (r.is("GET", "baskets")) return basket(r);
        if (r.is("POST", "baskets")) return ok(map("basketId", newBasket()));
        if (r.is("POST", "baskets/{id}/products")) return addToBasket(r);
        if (r.is("DELETE", "baskets/{id}/products/{l2Id}")) return removeFromBasket(r);
        // stores and store search
        if (r.is("GET", "stores")) return ok(searchStores(r));
        if (r.is("GET", "stores/areas")) return storeAreas();
        if (r.is("GET", "stores/{storeId}")) return storeDetail(r);
        if (r.is("GET", "l2s/{l2Id}/stores")) return ok(storeStocks(r));
        if (r.is("GET", "recommended-stores")) return ok(recommendedStores(r));
        if (r.is("GET", "stores/{storeId}/products/ranking")) return ok(storeRanking(r));
        // account
        if (r.is("POST", "login")) return login(r);
        if (r.is("GET", "linkages")) return ok(linkages());
        if (r.is("DELETE", "linkages")) return logout(r);
        if (r.is("POST", "webview-session")) return webViewSession(r);
        if (r.is("GET", "uqpay/linkage")) return ok(payLinkage());
        // products
        if (r.is("GET", "products")) return ok(searchProducts(r));
        if (r.is("GET", "products/taxonomies")) return ok(taxonomies(r));
        if (r.is("GET", "products/recommendations")) return ok(recommendations(r));
        if (r.is("GET", "products/{id}/price-groups/{pg}")) return ok(productDetail(product(r.seg(1), r.seg(3))));
        if (r.is("GET", "products/{id}/price-groups/{pg}/prices")) return ok(prices(product(r.seg(1), r.seg(3))));
        if (r.is("GET", "products/{id}/price-groups/{pg}/stock")) return ok(stock(product(r.seg(1), r.seg(3)), r.q("storeId")));
        if (r.is("GET", "products/{id}/price-groups/{pg}/similar-products")) return ok(similar(product(r.seg(1), r.seg(3))));
        if (r.is("GET", "styles/images/sh/normal")) return ok(styles(r, "sh", "productId"));
        if (r.is("GET", "styles/images/sb/normal")) return ok(styles(r, "sb", "productIds"));
        if (r.is("GET", "recommendations/mine/purchases")) return ok(purchases());
        // messages and devices
        if (r.is("GET", "messages")) return messages(r);
        if (r.is("PUT", "messages/devices/hash")) return moveDevice(r);
        if (r.is("POST", "messages/devices/token")) return registerDevice(r);
        if (r.is("POST", "devices/auth")) return ok(deviceAuth(r));
        if (r.is("PUT", "devices/auth")) return updateLoginHash(r);
        if (r.is("POST", "devices/channeluid")) return migrateChannelUid(r);
        if (r.is("POST", "notifications/devices/token")) return notificationToken(r);
        if (r.is("GET", "user/consents")) return ok(map("consents", consents));
        if (r.is("PUT", "notifications/mine/device-settings")) return deviceSettings(r);
        // orders, reviews, layouts
        if (r.is("GET", "orders")) return ok(orders(r));
        if (r.is("GET", "orders/{no}")) return ok(orderDetail(r.seg(1)));
        if (r.is("GET", "products/{id}/reviews")) return ok(reviews(r));
        if (r.is("GET", "layouts")) return ok(layouts(r));
        if (r.is("DELETE", "accounts/app")) return deleteAccount();
        // CMS
        if (r.is("GET", "cms")) return ok(cms(r));
        if (r.is("GET", "cms/membership-banners")) return ok(membershipBanners(r));
        // favourites
        if (r.is("GET", "favorites/all")) return ok(allFavorites());
        if (r.is("POST", "favorites")) return addFavorites(r);
        if (r.is("DELETE", "favorites")) return removeFavorites(r);
        if (r.is("GET", "favorites/styles/search")) return ok(favoriteStyles(r));
        // wallet and payment
        if (r.is("POST", "uqpay/accounts")) return createWallet(r);
        if (r.is("DELETE", "uqpay")) return deleteWallet();
        if (r.is("GET", "uqpay/access-token")) return ok(accessToken(r));
        if (r.is("GET", "uqpay/payment-options")) return ok(paymentOptionList());
        if (r.is("POST", "uqpay/payment-options/registration")) return registerOption(r);
        if (r.is("POST", "uqpay/payment-options/activation")) return activateOption(r);
        if (r.is("POST", "uqpay/payment-options/d-pay/token")) return dPayToken(r);
        if (r.is("DELETE", "uqpay/payment-options")) return deactivateOption(r);
        if (r.is("GET", "uqpay/banks")) return ok(map("items", data.getAsJsonArray("banks")));
        if (r.is("POST", "uqpay/migration")) return migrate(r);
        if (r.is("GET", "uqpay/migration/eligible")) return ok(eligibility());
        // a web content's address (the card list's migration guide)
        if (r.is("GET", "contents/{key}")) return map("url", baseUrl() + "contents/" + r.seg(1));
        if (r.is("GET", "email/verification")) return ok(emailVerification());
        if (r.is("GET", "cards")) return ok(cards(r.q("cardType")));
        if (r.is("POST", "cards/bluegate/preparation/uqpay-migration")) return ok(prepareMigration(r));
        if (r.is("POST", "coupons/promotion/{code}")) return ok(promotion(r.seg(2)));
        throw new ApiError(404, 4040, "no such endpoint: " + method + " " + String.join("/", r.rest));
    }

    // ---------------------------------------------------------------- helpers

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            if (kv[i + 1] != null) m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, Object> ok(Object result) {
        return map("status", "ok", "result", result);
    }

    private static String s(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int i(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static double d(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static boolean b(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    private static List<String> strings(JsonElement o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.getAsJsonObject().get(key);
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsString());
        return out;
    }

    private static List<String> csv(String value) {
        if (value == null || value.isBlank()) return List.of();
        return Arrays.stream(value.split(",")).map(String::trim).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    private static <T> List<T> page(List<T> all, Integer offset, Integer limit) {
        int from = Math.min(Math.max(offset == null ? 0 : offset, 0), all.size());
        int to = limit == null ? all.size() : Math.min(all.size(), from + Math.max(limit, 0));
        return new ArrayList<>(all.subList(from, to));
    }

    private static Map<String, Object> pagination(int total, Integer offset, int count, Integer limit) {
        return map("count", count, "total", total, "offset", offset == null ? 0 : offset, "limit", limit == null ? total : limit);
    }

    private JsonObject find(String arrayKey, int id) {
        for (JsonElement e : data.getAsJsonArray(arrayKey)) if (i(e, "id") == id) return e.getAsJsonObject();
        return null;
    }

    private void requireLogin() {
        if (!loggedIn) throw new ApiError(401, 4010, "sign-in required");
    }

    private void requireWallet() {
        requireLogin();
        if (!walletRegistered) throw new ApiError(403, 4031, "the wallet is not registered");
    }

    private static String required(JsonObject body, String key) {
        String v = body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
        if (v == null || v.isBlank()) throw new ApiError(400, 4002, key + " is required");
        return v;
    }

    private String imageUrl(String key) {
        return baseUrl() + "images/" + key + ".png";
    }

    // ---------------------------------------------------------------- products

    private JsonObject product(String id, String priceGroup) {
        JsonObject p = products.get(id);
        if (p == null || !"00".equals(priceGroup)) throw new ApiError(404, 4041, "no product " + id + " in price group " + priceGroup);
        return p;
    }

    private JsonObject subcategory(JsonObject p) {
        return find("subcategories", i(p, "subcategoryId"));
    }

    private JsonObject category(JsonObject p) {
        return find("categories", i(subcategory(p), "categoryId"));
    }

    private JsonObject gender(JsonObject p) {
        return find("genders", i(p, "genderId"));
    }

    private JsonObject color(String code) {
        for (JsonElement c : data.getAsJsonArray("colors")) if (s(c, "code").equals(code)) return c.getAsJsonObject();
        throw new IllegalStateException("unknown colour " + code);
    }

    private static int price(JsonObject p) {
        return p.has("promoPrice") && !p.get("promoPrice").isJsonNull() ? i(p, "promoPrice") : i(p, "price");
    }

    private Map<String, Object> money(long value) {
        return map("currency", data.get("currency"), "value", value);
    }

    private static Map<String, Object> colorSpa(JsonObject c) {
        return map("code", s(c, "code"), "displayCode", s(c, "code"), "filterCode", s(c, "filter"), "name", s(c, "name"),
                "display", map("showFlag", true));
    }

    private static Map<String, Object> sizeSpa(String size) {
        return map("code", size, "displayCode", size, "name", size, "display", map("showFlag", true));
    }

    private static String l2Id(JsonObject p, String color, String size) {
        return s(p, "id") + "-" + color + "-" + size;
    }

    private List<Map<String, Object>> flags(JsonObject p) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (String code : strings(p, "flags")) {
            for (JsonElement f : data.getAsJsonArray("flags")) {
                if (s(f, "code").equals(code)) out.add(map("id", i(f, "id"), "code", code, "name", s(f, "name"), "type", s(f, "type"), "flagColor", s(f, "flagColor")));
            }
        }
        return out;
    }

    private Map<String, Object> images(JsonObject p) {
        Map<String, Object> main = new LinkedHashMap<>();
        Map<String, Object> chip = new LinkedHashMap<>();
        for (String c : strings(p, "colors")) {
            main.put(c, map("image", imageUrl(s(p, "id") + "-" + c)));
            chip.put(c, imageUrl("chip-" + c));
        }
        return map("main", main, "chip", chip, "sub", List.of());
    }

    private Map<String, Object> representative(JsonObject p) {
        String c = strings(p, "colors").get(0);
        String size = strings(p, "sizes").get(0);
        return map("color", colorSpa(color(c)), "communicationCode", s(p, "id"),
                "flags", map("productFlags", flags(p), "priceFlags", List.of()), "l2Id", l2Id(p, c, size),
                "size", sizeSpa(size), "sales", p.has("promoPrice") && !p.get("promoPrice").isJsonNull());
    }

    private Map<String, Object> productItem(JsonObject p) {
        boolean promo = p.has("promoPrice") && !p.get("promoPrice").isJsonNull();
        Map<String, Object> m = map("productId", s(p, "id"), "priceGroup", "00", "l1Id", s(p, "id"), "name", s(p, "name"),
                "genderName", s(gender(p), "name"),
                "colors", strings(p, "colors").stream().map(c -> colorSpa(color(c))).collect(Collectors.toList()),
                "sizes", strings(p, "sizes").stream().map(BackendServer::sizeSpa).collect(Collectors.toList()),
                "plds", List.of(), "images", images(p),
                "prices", map("base", money(i(p, "price")), "promo", promo ? money(i(p, "promoPrice")) : null),
                "rating", map("average", d(p, "rating"), "count", i(p, "ratingCount")),
                "representative", representative(p), "promotionText", promo ? "Limited-time price" : "",
                "storeStockOnly", false);
        return m;
    }

    private boolean inStockOnline(JsonObject p) {
        return i(p, "onlineStock") > 0;
    }

    private int storeStock(JsonObject p, String storeId) {
        JsonObject st = p.getAsJsonObject("storeStock");
        return storeId != null && st.has(storeId) ? st.get(storeId).getAsInt() : 0;
    }

    private static String textOf(JsonObject p) {
        return (s(p, "name") + " " + s(p, "keywords")).toLowerCase(Locale.ROOT);
    }

    private boolean matchesKeyword(JsonObject p, String keyword) {
        String text = textOf(p) + " " + s(gender(p), "name").toLowerCase(Locale.ROOT) + " "
                + s(subcategory(p), "name").toLowerCase(Locale.ROOT) + " " + s(category(p), "name").toLowerCase(Locale.ROOT);
        for (String word : keyword.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!word.isEmpty() && !text.contains(word)) return false;
        }
        return true;
    }

    private Set<String> taxonomyKeys(JsonObject p) {
        JsonObject sub = subcategory(p), cat = category(p), g = gender(p);
        JsonObject cls = find("classes", i(cat, "classId"));
        Set<String> keys = new LinkedHashSet<>();
        for (JsonObject t : List.of(sub, cat, g, cls)) {
            keys.add(s(t, "key"));
            keys.add(String.valueOf(i(t, "id")));
        }
        return keys;
    }

    /** Reads "min-max" ranges (either end may be left out) and tells whether a value falls in any of them. */
    private static boolean inRanges(double value, List<String> ranges) {
        if (ranges.isEmpty()) return true;
        for (String range : ranges) {
            String[] ends = range.split("-", -1);
            double min = ends[0].isEmpty() ? Double.NEGATIVE_INFINITY : Double.parseDouble(ends[0]);
            double max = ends.length < 2 || ends[1].isEmpty() ? Double.POSITIVE_INFINITY : Double.parseDouble(ends[1]);
            if (value >= min && value <= max) return true;
        }
        return false;
    }

    private List<JsonObject> filterProducts(Req r, String keyword) {
        List<String> colors = csv(r.q("colorCodes")), sizes = csv(r.q("sizeCodes")), flagCodes = csv(r.q("flagCodes"));
        List<String> path = csv(r.q("path")), ids = csv(r.q("productIds")), priceRanges = csv(r.q("priceRanges"));
        List<String> ratingRanges = csv(r.q("ratingRanges"));
        Integer categoryId = r.qi("categoryId");
        int inventory = r.qi("inventoryCondition") == null ? 0 : r.qi("inventoryCondition");
        String storeId = r.q("storeId");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products.values()) {
            if (keyword != null && !keyword.isBlank() && !matchesKeyword(p, keyword)) continue;
            if (!ids.isEmpty() && !ids.contains(s(p, "id"))) continue;
            if (!colors.isEmpty() && strings(p, "colors").stream().noneMatch(c -> colors.contains(c) || colors.contains(s(color(c), "filter")))) continue;
            if (!sizes.isEmpty() && strings(p, "sizes").stream().noneMatch(sizes::contains)) continue;
            if (!flagCodes.isEmpty() && strings(p, "flags").stream().noneMatch(flagCodes::contains)) continue;
            // A path starts with the gender (then class, category, subcategory, or category, subcategory): gender and
            // class ids overlap, so the first is matched against the gender alone.
            if (!path.isEmpty() && (!taxonomyKeys(p).containsAll(path)
                    || !(path.get(0).equalsIgnoreCase(s(gender(p), "key")) || path.get(0).equals(String.valueOf(i(p, "genderId")))))) continue;
            if (categoryId != null && !taxonomyKeys(p).contains(String.valueOf(categoryId))) continue;
            if (!inRanges(price(p), priceRanges) || !inRanges(d(p, "rating"), ratingRanges)) continue;
            if (inventory == 1 && !inStockOnline(p)) continue;
            if (inventory == 2 && storeStock(p, storeId) <= 0) continue;
            out.add(p);
        }
        return out;
    }

    private static void sort(List<JsonObject> list, Integer sort) {
        Comparator<JsonObject> c;
        switch (sort == null ? 0 : sort) {
            case 1: c = Comparator.comparing((JsonObject p) -> s(p, "released")).reversed(); break;
            case 2: c = Comparator.comparingInt(BackendServer::price); break;
            case 3: c = Comparator.comparingInt(BackendServer::price).reversed(); break;
            case 4: c = Comparator.comparingDouble((JsonObject p) -> d(p, "rating")).reversed(); break;
            default: c = Comparator.comparingInt(p -> i(p, "rank"));
        }
        list.sort(c.thenComparing(p -> s(p, "id")));
    }

    private static final int[] PRICE_STEPS = {0, 1000, 2000, 3000, 5000};

    private Map<String, Object> aggregations(List<JsonObject> list) {
        Map<String, Map<String, Object>> colors = new LinkedHashMap<>(), flags = new LinkedHashMap<>(), sizes = new LinkedHashMap<>();
        Map<Integer, Integer> ratings = new java.util.TreeMap<>(Collections.reverseOrder());
        Map<String, Map<String, Object>> genders = new LinkedHashMap<>(), cats = new LinkedHashMap<>(), subs = new LinkedHashMap<>(),
                classes = new LinkedHashMap<>();
        List<Integer> prices = new ArrayList<>();
        for (JsonObject p : list) {
            for (String c : strings(p, "colors")) {
                JsonObject co = color(c);
                colors.putIfAbsent(c, map("code", c, "displayCode", c, "filterCode", s(co, "filter"), "name", s(co, "name"),
                        "hexBackgroundColor", s(co, "hex"), "display", map("showFlag", true)));
            }
            for (Map<String, Object> f : flags(p)) flags.putIfAbsent((String) f.get("code"), f);
            for (String size : strings(p, "sizes")) sizes.putIfAbsent(size, map("code", size, "name", size));
            ratings.merge((int) Math.floor(d(p, "rating")), 1, Integer::sum);
            prices.add(price(p));
            JsonObject cat = category(p);
            for (Object[] t : new Object[][]{{genders, gender(p)}, {cats, cat}, {subs, subcategory(p)},
                    {classes, find("classes", i(cat, "classId"))}}) {
                JsonObject o = (JsonObject) t[1];
                @SuppressWarnings("unchecked") Map<String, Map<String, Object>> into = (Map<String, Map<String, Object>>) t[0];
                into.putIfAbsent(s(o, "key"), map("id", i(o, "id"), "name", s(o, "name"), "key", s(o, "key")));
            }
        }
        List<Map<String, Object>> ratingList = new ArrayList<>();
        int accumulated = 0;
        for (Map.Entry<Integer, Integer> e : ratings.entrySet()) {
            accumulated += e.getValue();
            ratingList.add(map("rating", (double) e.getKey(), "count", e.getValue(), "accumulated", accumulated));
        }
        // Price buckets {key, from, to, count} over fixed steps, the last open-ended; only those holding a product.
        List<Map<String, Object>> priceList = new ArrayList<>();
        for (int b = 0; b < PRICE_STEPS.length; b++) {
            int from = PRICE_STEPS[b];
            Integer to = b + 1 < PRICE_STEPS.length ? PRICE_STEPS[b + 1] : null;
            long count = prices.stream().filter(v -> v >= from && (to == null || v < to)).count();
            if (count > 0) priceList.add(map("key", from + "-" + (to == null ? "" : to), "from", from, "to", to, "count", count));
        }
        return map("colors", new ArrayList<>(colors.values()), "flags", new ArrayList<>(flags.values()), "plds", List.of(),
                "sizes", new ArrayList<>(sizes.values()), "ratings", ratingList, "prices", priceList,
                "tree", map("genders", new ArrayList<>(genders.values()), "classes", new ArrayList<>(classes.values()),
                        "categories", new ArrayList<>(cats.values()), "subcategories", new ArrayList<>(subs.values())));
    }

    private Map<String, Object> searchProducts(Req r) {
        String keyword = r.q("q");
        List<JsonObject> found = filterProducts(r, keyword);
        sort(found, r.qi("sort"));
        Integer offset = r.qi("offset"), limit = r.qi("limit");
        List<Map<String, Object>> items = page(found, offset, limit).stream().map(this::productItem).collect(Collectors.toList());
        List<String> relaxed = new ArrayList<>();
        List<Map<String, Object>> relaxedItems = new ArrayList<>();
        // With no hit for all the words, each single word that has hits is offered instead.
        if (found.isEmpty() && keyword != null && r.qb("queryRelaxationFlag")) {
            for (String word : keyword.trim().split("\\s+")) {
                List<JsonObject> hits = filterProducts(r, word);
                if (hits.isEmpty() || relaxed.contains(word)) continue;
                sort(hits, r.qi("sort"));
                relaxed.add(word);
                relaxedItems.add(map("query", word, "items", page(hits, 0, limit).stream().map(this::productItem).collect(Collectors.toList())));
            }
        }
        return map("aggregations", aggregations(found), "pagination", pagination(found.size(), offset, items.size(), limit),
                "items", items, "relaxedQueries", relaxed, "relaxedQueryItems", relaxedItems);
    }

    private Map<String, Object> productDetail(JsonObject p) {
        Map<String, Object> item = productItem(p);
        boolean promo = p.has("promoPrice") && !p.get("promoPrice").isJsonNull();
        List<Map<String, Object>> l2s = new ArrayList<>();
        for (String c : strings(p, "colors")) {
            for (String size : strings(p, "sizes")) {
                l2s.add(map("l2Id", l2Id(p, c, size), "color", colorSpa(color(c)), "size", sizeSpa(size),
                        "communicationCode", s(p, "id"), "sales", promo, "flags", map("productFlags", flags(p), "priceFlags", List.of()),
                        "prices", map("base", money(i(p, "price")), "promo", promo ? money(i(p, "promoPrice")) : null),
                        "searchInStoresAvailable", !p.getAsJsonObject("storeStock").entrySet().isEmpty(),
                        "backInStockAvailable", !inStockOnline(p)));
            }
        }
        item.remove("storeStockOnly");
        item.put("l2s", l2s);
        item.put("l1Ids", List.of(s(p, "id")));
        item.put("topCategories", List.of(s(gender(p), "key")));
        item.put("shortDescription", s(p, "description"));
        item.put("longDescription", s(p, "description"));
        item.put("rating", map("average", d(p, "rating"), "count", i(p, "ratingCount"), "fit", 3.0));
        item.put("breadcrumbs", map("gender", crumb(gender(p), 1), "category", crumb(category(p), 2),
                "subcategory", crumb(subcategory(p), 3)));
        item.put("productSync", map("Header", List.of(), "Content", List.of(), "Footer", List.of()));
        item.put("purchaseLimit", map("productLimit", 10, "colorLimit", 10));
        item.put("writeReviewAvailable", loggedIn);
        item.put("isFlowerProduct", false);
        return item;
    }

    private static Map<String, Object> crumb(JsonObject t, int level) {
        return map("level", level, "name", s(t, "name"), "locale", s(t, "key"));
    }

    private Map<String, Object> prices(JsonObject p) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (String c : strings(p, "colors")) {
            for (String size : strings(p, "sizes")) {
                out.put(l2Id(p, c, size), map("base", money(i(p, "price")), "promo", money(price(p))));
            }
        }
        return out;
    }

    private static String stockStatus(int quantity) {
        return quantity <= 0 ? "OUT_OF_STOCK" : quantity <= 3 ? "LOW_STOCK" : "IN_STOCK";
    }

    private Map<String, Object> stock(JsonObject p, String storeId) {
        if (storeId != null && !stores.containsKey(storeId)) throw new ApiError(404, 4042, "no store " + storeId);
        Map<String, Object> out = new LinkedHashMap<>();
        int online = i(p, "onlineStock");
        for (String c : strings(p, "colors")) {
            for (String size : strings(p, "sizes")) {
                String status = stockStatus(online);
                out.put(l2Id(p, c, size), map("statusCode", status, "quantity", online,
                        "statusLocalized", status.equals("OUT_OF_STOCK") ? "Out of stock" : status.equals("LOW_STOCK") ? "Few left" : "In stock",
                        "backInStock", false,
                        "storeStockStatus", storeId == null ? null : stockStatus(storeStock(p, storeId)),
                        "storePurchaseFlag", storeId == null ? null : storeStock(p, storeId) > 0));
            }
        }
        return out;
    }

    private List<JsonObject> similarTo(JsonObject p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : products.values()) {
            if (o != p && i(o, "genderId") == i(p, "genderId") && i(category(o), "id") == i(category(p), "id")) out.add(o);
        }
        out.sort(Comparator.comparing((JsonObject o) -> i(o, "subcategoryId") != i(p, "subcategoryId")).thenComparingInt(o -> i(o, "rank")));
        return out;
    }

    private Map<String, Object> similar(JsonObject p) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject o : similarTo(p)) {
            String c = strings(o, "colors").get(0);
            boolean promo = o.has("promoPrice") && !o.get("promoPrice").isJsonNull();
            items.add(map("productId", s(o, "id"), "priceGroup", "00", "l1Id", s(o, "id"),
                    "l2Id", l2Id(o, c, strings(o, "sizes").get(0)), "productImage", imageUrl(s(o, "id") + "-" + c), "images", images(o),
                    "colorChip", strings(o, "colors").stream().map(x -> map("code", x, "displayCode", x, "filterCode",
                            s(color(x), "filter"), "name", s(color(x), "name"), "hidden", false)).collect(Collectors.toList()),
                    "repColorCode", c, "gender", s(gender(o), "name"), "productName", s(o, "name"),
                    "price", map("currency", s(data.getAsJsonObject("currency"), "code"), "price", price(o), "discountFlag", promo,
                            "multibuyFlag", false),
                    "sizes", strings(o, "sizes").stream().map(x -> map("code", x, "displayCode", x, "name", x, "hidden", false)).collect(Collectors.toList()),
                    "flags", flags(o), "tags", List.of(), "isFavorite", isFavoriteProduct(s(o, "id"))));
        }
        return map("pagination", map("count", items.size(), "total", items.size(), "offset", 0), "items", items);
    }

    private boolean isFavoriteProduct(String productId) {
        return favorites.keySet().stream().anyMatch(id -> id.startsWith(productId + "-"));
    }

    private Map<String, Object> taxonomies(Req r) {
        List<Map<String, Object>> genders = new ArrayList<>(), classes = new ArrayList<>(), cats = new ArrayList<>(), subs = new ArrayList<>();
        for (JsonElement g : data.getAsJsonArray("genders")) genders.add(map("id", i(g, "id"), "name", s(g, "name"), "genderKey", s(g, "key")));
        for (JsonElement c : data.getAsJsonArray("classes")) classes.add(map("id", i(c, "id"), "name", s(c, "name"), "key", s(c, "key"), "parents", List.of()));
        for (JsonElement c : data.getAsJsonArray("categories")) {
            JsonObject cls = find("classes", i(c, "classId"));
            cats.add(map("id", i(c, "id"), "name", s(c, "name"), "key", s(c, "key"),
                    "parents", List.of(map("id", i(cls, "id"), "name", s(cls, "name"), "key", s(cls, "key")))));
        }
        if (r.qb("withSubcategories")) {
            for (JsonElement c : data.getAsJsonArray("subcategories")) {
                JsonObject cat = find("categories", i(c, "categoryId"));
                subs.add(map("id", i(c, "id"), "name", s(c, "name"), "key", s(c, "key"),
                        "parents", List.of(map("id", i(cat, "id"), "name", s(cat, "name"), "key", s(cat, "key")))));
            }
        }
        return map("genders", genders, "classes", classes, "categories", cats, "subcategories", r.qb("withSubcategories") ? subs : null);
    }

    private Map<String, Object> recommendations(Req r) {
        List<String> itemIds = csv(r.q("itemIds"));
        String gender = r.q("gender");
        Integer categoryId = r.qi("categoryId"), limit = r.qi("limit");
        Map<String, Object> schemes = new LinkedHashMap<>();
        for (String scheme : csv(r.q("schemes"))) {
            List<JsonObject> base;
            if (scheme.startsWith("product") || scheme.startsWith("addtocart")) {
                base = itemIds.isEmpty() || !products.containsKey(itemIds.get(0)) ? List.of() : similarTo(products.get(itemIds.get(0)));
            } else if (scheme.equals("apprecentlyviewed_rr") || scheme.equals("gender3_rr")) {
                base = itemIds.stream().map(products::get).filter(p -> p != null).collect(Collectors.toList());
            } else if (scheme.equals("membership1_rr")) {
                base = loggedIn ? strings(data.getAsJsonObject("member"), "purchases").stream().map(products::get).collect(Collectors.toList()) : List.of();
            } else if (scheme.startsWith("store")) {
                base = products.values().stream().filter(p -> !p.getAsJsonObject("storeStock").entrySet().isEmpty())
                        .sorted(Comparator.comparingInt(p -> i(p, "rank"))).collect(Collectors.toList());
            } else {
                base = products.values().stream().sorted(Comparator.comparingInt(p -> i(p, "rank"))).collect(Collectors.toList());
            }
            List<JsonObject> list = base.stream()
                    .filter(p -> gender == null || gender.equalsIgnoreCase(s(gender(p), "key")) || gender.equals(String.valueOf(i(p, "genderId"))))
                    .filter(p -> categoryId == null || taxonomyKeys(p).contains(String.valueOf(categoryId)))
                    .collect(Collectors.toList());
            schemes.put(scheme, map("title", scheme, "items", page(list, 0, limit).stream().map(this::productItem).collect(Collectors.toList())));
        }
        return map("schemes", schemes);
    }

    private Map<String, Object> styles(Req r, String type, String productKey) {
        List<String> ids = csv(r.q("styleIds")), tags = csv(r.q("hashTags")), productIds = csv(r.q(productKey));
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("styles")) {
            JsonObject st = e.getAsJsonObject();
            if (!s(st, "type").equals(type)) continue;
            if (!ids.isEmpty() && !ids.contains(s(st, "id"))) continue;
            if (!tags.isEmpty() && strings(st, "hashTags").stream().noneMatch(tags::contains)) continue;
            if (!productIds.isEmpty() && strings(st, "productIds").stream().noneMatch(productIds::contains)) continue;
            found.add(st);
        }
        Comparator<JsonObject> byDate = Comparator.comparing(st -> s(st, "created"));
        found.sort("old".equalsIgnoreCase(r.q("order")) ? byDate : byDate.reversed());
        Integer offset = r.qi("offset"), limit = r.qi("limit");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject st : page(found, offset, limit)) {
            items.add(type.equals("sh") ? map("outfitId", i(st, "id"), "styleImageUrl", imageUrl("style-" + s(st, "id")))
                    : map("styleId", s(st, "id"), "styleImageUrl", imageUrl("style-" + s(st, "id"))));
        }
        return map("pagination", pagination(found.size(), offset, items.size(), limit), "images", items);
    }

    private Map<String, Object> purchases() {
        requireLogin();
        List<Map<String, Object>> items = new ArrayList<>();
        for (String id : strings(data.getAsJsonObject("member"), "purchases")) items.add(productItem(products.get(id)));
        return map("items", items);
    }

    private Map<String, Object> typeahead(Req r) {
        String q = r.q("q") == null ? "" : r.q("q").trim().toLowerCase(Locale.ROOT);
        int keywordsLimit = r.qi("keywordsLimit") == null ? 10 : r.qi("keywordsLimit");
        int featuresLimit = r.qi("featuresLimit") == null ? 3 : r.qi("featuresLimit");
        int categoriesLimit = r.qi("categoriesLimit") == null ? 5 : r.qi("categoriesLimit");
        Map<String, Map<String, Object>> keywords = new LinkedHashMap<>();
        Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
        List<Map<String, Object>> features = new ArrayList<>();
        if (!q.isEmpty()) {
            List<JsonObject> byRank = new ArrayList<>(products.values());
            byRank.sort(Comparator.comparingInt(p -> i(p, "rank")));
            for (JsonObject p : byRank) {
                JsonObject g = gender(p);
                List<String> words = new ArrayList<>(List.of(s(p, "name").toLowerCase(Locale.ROOT)));
                words.addAll(Arrays.asList(s(p, "keywords").split(" ")));
                for (String w : words) {
                    if (w.startsWith(q) || w.contains(" " + q)) {
                        keywords.putIfAbsent(w + "|" + i(g, "id"), map("title", w, "l1CategoryId", i(g, "id"), "l1Category", s(g, "name")));
                    }
                }
                // A two-level suggestion names a category (its id) under its class (l2), the levels the app resolves it in.
                JsonObject sub = subcategory(p), cat = category(p), cls = find("classes", i(cat, "classId"));
                if (s(sub, "name").toLowerCase(Locale.ROOT).contains(q) || s(cat, "name").toLowerCase(Locale.ROOT).contains(q)) {
                    categories.putIfAbsent(i(g, "id") + "|" + i(cat, "id"), map("title", s(g, "name") + " " + s(cat, "name"),
                            "id", i(cat, "id"), "l1CategoryName", s(g, "name"), "l1CategoryId", i(g, "id"),
                            "l2CategoryName", s(cls, "name"), "l2CategoryId", i(cls, "id")));
                }
            }
            for (JsonElement f : data.getAsJsonArray("features")) {
                if (strings(f, "keywords").stream().anyMatch(k -> k.startsWith(q) || q.startsWith(k))) {
                    features.add(map("title", s(f, "title"), "url", baseUrl() + s(f, "url").substring(1), "image", imageUrl(s(f, "image"))));
                }
            }
        }
        return map("keywords", page(new ArrayList<>(keywords.values()), 0, keywordsLimit),
                "features", page(features, 0, featuresLimit), "categories", page(new ArrayList<>(categories.values()), 0, categoriesLimit));
    }

    private Map<String, Object> trendingWords() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonElement w : data.getAsJsonArray("trendingWords")) {
            String word = w.getAsString();
            long hits = products.values().stream().filter(p -> matchesKeyword(p, word)).count();
            if (hits > 0) items.add(map("title", word, "url", "search?q=" + word.replace(" ", "+"), "count", hits));
        }
        return map("total", items.size(), "items", items);
    }

    // ---------------------------------------------------------------- stores

    private static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Distance in the unit asked for ("mile" or km), or null when the request gives no position. */
    private static Double distance(Req r, JsonObject st) {
        if (r.q("lat") == null || r.q("lon") == null) return null;
        double km = distanceKm(Double.parseDouble(r.q("lat")), Double.parseDouble(r.q("lon")), d(st, "lat"), d(st, "lon"));
        double v = "mile".equalsIgnoreCase(r.q("unit")) ? km / 1.609344 : km;
        return Math.round(v * 10) / 10.0;
    }

    private boolean storeMatches(Req r, JsonObject st) {
        String keyword = r.q("keyword"), areaCode = r.q("areaCode");
        if (keyword != null && !keyword.isBlank()) {
            String text = (s(st, "name") + " " + s(st, "address") + " " + s(st, "areaName")).toLowerCase(Locale.ROOT);
            if (!text.contains(keyword.toLowerCase(Locale.ROOT))) return false;
        }
        return areaCode == null || areaCode.isEmpty() || csv(areaCode).contains(String.valueOf(i(st, "areaCode")));
    }

    private List<JsonObject> byDistance(Req r, List<JsonObject> list) {
        if (r.q("lat") != null && r.q("lon") != null) list.sort(Comparator.comparingDouble(st -> distance(r, st)));
        return list;
    }

    private Map<String, Object> storeJson(JsonObject st, Double distance) {
        Map<String, Object> m = map("storeId", i(st, "id"), "storeName", s(st, "name"), "countryNameShort", "JP",
                "postcode", s(st, "postcode"), "area0Code", i(st, "areaCode"), "area0Name", s(st, "areaName"),
                "address", s(st, "address"), "phone", s(st, "phone"), "lat", s(st, "lat"), "lon", s(st, "lon"),
                "g1ImsStoreId6", s(st, "id"), "storeTypeCode", i(st, "storeTypeCode"), "parkingFlg", i(st, "parking"),
                "kidsFlag", i(st, "kids"), "babyFlag", i(st, "baby"), "maternityFlg", i(st, "maternity"),
                "womenFlg", i(st, "women"), "menFlg", i(st, "men"), "inventoryFlg", 1, "closedFlg", b(st, "closed") ? 1 : 0,
                "openDate", s(st, "openDate"), "clickAndCollectFlg", b(st, "clickAndCollect") ? 1 : 0,
                "orderAndPickFlag", b(st, "orderAndPick"), "businessStatus", s(st, "businessStatus"),
                "businessStatusShortComment", s(st, "statusComment"), "trainAccess", s(st, "access"),
                "paymentMethods", b(st, "payAtStore") ? "cash,card,wallet" : "cash,card",
                "storeImages", List.of(map("url", imageUrl("store-" + s(st, "id")), "width", 64, "height", 64)),
                "distance", distance == null ? null : String.valueOf(distance));
        String[] wd = strings(st, "weekday").toArray(new String[0]), we = strings(st, "weekend").toArray(new String[0]);
        String[] hol = strings(st, "holiday").toArray(new String[0]);
        m.put("wdOpenAt", wd[0]); m.put("wdCloseAt", wd[1]); m.put("weOpenAt", we[0]); m.put("weCloseAt", we[1]);
        for (String day : new String[]{"mon", "tue", "wed", "thu", "fri"}) { m.put(day + "OpenAt", wd[0]); m.put(day + "CloseAt", wd[1]); }
        for (String day : new String[]{"sat", "sun"}) { m.put(day + "OpenAt", we[0]); m.put(day + "CloseAt", we[1]); }
        m.put("holOpenAt", hol[0]);
        m.put("holCloseAt", hol[1]);
        m.put("openHours", "Weekdays " + wd[0] + "-" + wd[1] + ", weekends " + we[0] + "-" + we[1] + ", holidays " + hol[0] + "-" + hol[1]);
        return m;
    }

    private Map<String, Object> searchStores(Req r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject st : stores.values()) {
            if (b(st, "closed") || !storeMatches(r, st)) continue;
            if ("true".equals(r.q("payAtStore")) && !b(st, "payAtStore")) continue;
            if ("true".equals(r.q("clickAndCollect")) && !b(st, "clickAndCollect")) continue;
            found.add(st);
        }
        byDistance(r, found);
        Integer offset = r.qi("offset"), limit = r.qi("limit");
        List<Map<String, Object>> items = page(found, offset, limit).stream().map(st -> storeJson(st, distance(r, st))).collect(Collectors.toList());
        return map("items", items, "pagination", pagination(found.size(), offset, items.size(), limit));
    }

    private Map<String, Object> storeDetail(Req r) {
        JsonObject st = stores.get(r.seg(1));
        if (st == null || (b(st, "closed") && !r.qb("includeClosed"))) throw new ApiError(404, 4042, "no store " + r.seg(1));
        return ok(storeJson(st, null));
    }

    private Map<String, Object> storeAreas() {
        Map<Integer, Map<String, Object>> areas = new java.util.TreeMap<>();
        for (JsonObject st : stores.values()) {
            if (!b(st, "closed")) areas.putIfAbsent(i(st, "areaCode"), map("areaCode", i(st, "areaCode"), "areaName", s(st, "areaName")));
        }
        return ok(map("items", new ArrayList<>(areas.values())));
    }

    private JsonObject productOfL2(String l2Id) {
        String[] parts = l2Id.split("-");
        JsonObject p = products.get(parts[0]);
        if (p == null || parts.length != 3 || !strings(p, "colors").contains(parts[1]) || !strings(p, "sizes").contains(parts[2])) {
            throw new ApiError(404, 4043, "no item " + l2Id);
        }
        return p;
    }

    private Map<String, Object> storeStocks(Req r) {
        JsonObject p = productOfL2(r.seg(1));
        List<String> storeIds = csv(r.q("storeIds"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject st : stores.values()) {
            if (b(st, "closed") || !storeMatches(r, st)) continue;
            if (!storeIds.isEmpty() && !storeIds.contains(s(st, "id"))) continue;
            if (r.q("storeTypeCode") != null && !csv(r.q("storeTypeCode")).contains(String.valueOf(i(st, "storeTypeCode")))) continue;
            if (r.qi("parkingFlg") != null && r.qi("parkingFlg") == 1 && i(st, "parking") != 1) continue;
            if (r.q("businessStatus") != null && !csv(r.q("businessStatus")).contains(s(st, "businessStatus"))) continue;
            if (r.qb("onlyStoreWithStock") && storeStock(p, s(st, "id")) <= 0) continue;
            found.add(st);
        }
        byDistance(r, found);
        Integer offset = r.qi("offset"), limit = r.qi("limit");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject st : page(found, offset, limit)) {
            items.add(map("g1ImsStoreId6", s(st, "id"), "storeName", s(st, "name"), "businessStatus", s(st, "businessStatus"),
                    "businessStatusComment", s(st, "statusComment"), "distance", distance(r, st),
                    "stockStatus", stockStatus(storeStock(p, s(st, "id"))), "orderAndPickFlag", b(st, "orderAndPick"),
                    "kidsFlag", i(st, "kids") == 1, "babyFlag", i(st, "baby") == 1, "maternityFlag", i(st, "maternity") == 1,
                    "womenFlag", i(st, "women") == 1, "menFlag", i(st, "men") == 1, "storeTypeCode", i(st, "storeTypeCode")));
        }
        return map("items", items, "pagination", pagination(found.size(), offset, items.size(), limit));
    }

    private List<Map<String, Object>> recommendedStores(Req r) {
        String from = r.q("storeId");
        JsonObject origin = from == null ? null : stores.get(from);
        if (from != null && origin == null) throw new ApiError(404, 4042, "no store " + from);
        List<JsonObject> list = stores.values().stream()
                .filter(st -> !b(st, "closed") && "OPEN".equals(s(st, "businessStatus")) && st != origin)
                .collect(Collectors.toList());
        if (origin != null) {
            list.sort(Comparator.comparingDouble(st -> distanceKm(d(origin, "lat"), d(origin, "lon"), d(st, "lat"), d(st, "lon"))));
        } else {
            list.sort(Comparator.comparing((JsonObject st) -> !b(st, "orderAndPick")).thenComparing(st -> s(st, "id")));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject st : page(list, 0, r.qi("limit"))) {
            out.add(map("storeId", s(st, "id"), "storeName", s(st, "name"), "g1ImsStoreId6", s(st, "id"),
                    "businessStatus", s(st, "businessStatus"), "orderAndPickFlag", b(st, "orderAndPick"),
                    "isAlsoRecommendedStore", origin != null && i(origin, "areaCode") == i(st, "areaCode")));
        }
        return out;
    }

    private Map<String, Object> storeRanking(Req r) {
        String storeId = r.seg(1), gender = r.q("gender");
        if (!stores.containsKey(storeId)) throw new ApiError(404, 4042, "no store " + storeId);
        List<JsonObject> list = products.values().stream()
                .filter(p -> storeStock(p, storeId) > 0)
                .filter(p -> gender == null || gender.equalsIgnoreCase(s(gender(p), "key")) || gender.equals(String.valueOf(i(p, "genderId"))))
                .sorted(Comparator.comparingInt(p -> i(p, "rank")))
                .collect(Collectors.toList());
        List<Map<String, Object>> items = page(list, 0, r.qi("limit")).stream().map(this::productItem).collect(Collectors.toList());
        return map("aggregations", aggregations(list), "items", items);
    }

    // ---------------------------------------------------------------- baskets

    private String newBasket() {
        String id = "B" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
        baskets.put(id, new ArrayList<>());
        return id;
    }

    private List<Map<String, Object>> basketItems(String basketId) {
        List<Map<String, Object>> items = baskets.get(basketId);
        if (items == null) throw new ApiError(404, 4044, "no basket " + basketId);
        return items;
    }

    private static int quantity(List<Map<String, Object>> items, Predicate<Map<String, Object>> which) {
        return items.stream().filter(which).mapToInt(x -> (Integer) x.get("quantity")).sum();
    }

    private Object basket(Req r) {
        String guestId = r.q("guestBasketId");
        List<Map<String, Object>> guest = guestId == null || guestId.isEmpty() ? List.of() : basketItems(guestId);
        List<Map<String, Object>> own = loggedIn && memberBasketId != null ? basketItems(memberBasketId) : guest;
        Predicate<Map<String, Object>> inStore = x -> x.containsKey("storeId");
        String prefer = r.ex.getRequestHeaders().getFirst("Prefer");
        if (prefer != null && prefer.contains("only_number_products")) {
            return ok(map("productsCount", map("ec", quantity(own, inStore.negate()), "store", quantity(own, inStore),
                    "guest", quantity(guest, x -> true))));
        }
        return ok(map("basketId", loggedIn ? memberBasketId : guestId, "items", own,
                "totalQuantity", quantity(own, x -> true),
                "total", money(own.stream().mapToLong(x -> (long) price(productOfL2((String) x.get("l2Id"))) * (Integer) x.get("quantity")).sum())));
    }

    private Object addToBasket(Req r) {
        List<Map<String, Object>> items = basketItems(r.seg(1));
        JsonObject body = r.obj();
        String l2Id = required(body, "l2Id");
        JsonObject p = productOfL2(l2Id);
        int qty = body.has("quantity") ? body.get("quantity").getAsInt() : 1;
        if (qty < 1) throw new ApiError(400, 4003, "quantity must be at least 1");
        String storeId = body.has("storeId") ? body.get("storeId").getAsString() : null;
        int available = storeId == null ? i(p, "onlineStock") : storeStock(p, storeId);
        Map<String, Object> line = items.stream().filter(x -> x.get("l2Id").equals(l2Id) && java.util.Objects.equals(x.get("storeId"), storeId))
                .findFirst().orElse(null);
        int total = qty + (line == null ? 0 : (Integer) line.get("quantity"));
        if (total > available) throw new ApiError(409, 4091, "only " + available + " left of " + l2Id);
        if (line == null) items.add(map("l2Id", l2Id, "productId", s(p, "id"), "quantity", total, "storeId", storeId));
        else line.put("quantity", total);
        return ok(map("totalQuantity", quantity(items, x -> true)));
    }

    private Object removeFromBasket(Req r) {
        List<Map<String, Object>> items = basketItems(r.seg(1));
        if (!items.removeIf(x -> x.get("l2Id").equals(r.seg(3)))) throw new ApiError(404, 4043, "no item " + r.seg(3) + " in the basket");
        return null;
    }

    // ---------------------------------------------------------------- account

    private Object login(Req r) {
        JsonObject body = r.obj();
        required(body, "code");
        if (accountDeleted) throw new ApiError(403, 4033, "the account has been deleted");
        // The app keeps the member's access token and the session from these headers of the login answer
        // (SessionHeaderInterceptor); it sends the session with each later request until its logout clears it.
        r.ex.getResponseHeaders().set("Authorization", "Bearer " + UUID.randomUUID());
        String session = UUID.randomUUID().toString();
        sessions.add(session);
        r.ex.getResponseHeaders().set("Fr-App-Session-Id", session);
        if (memberBasketId == null) memberBasketId = newBasket();
        boolean merged = false;
        String guestId = body.has("basketId") && !body.get("basketId").isJsonNull() ? body.get("basketId").getAsString() : null;
        if (guestId != null && baskets.containsKey(guestId) && !guestId.equals(memberBasketId)) {
            List<Map<String, Object>> guest = baskets.remove(guestId);
            merged = !guest.isEmpty();
            basketItems(memberBasketId).addAll(guest);
        }
        boolean uqPayEnabled = body.has("isUQPayEnabled") && body.get("isUQPayEnabled").getAsBoolean();
        return map("status", "ok", "result", map("memberId", s(data.get("member"), "memberId"), "basketId", memberBasketId,
                "uqPayInvalidated", uqPayEnabled && !walletRegistered, "mergeNotifyFlag", merged ? "1" : "0"));
    }

    private Object logout(Req r) {
        requireLogin();
        sessions.remove(r.ex.getRequestHeaders().getFirst("Fr-App-Session-Id"));
        return null;
    }

    private List<Map<String, Object>> linkages() {
        requireLogin();
        JsonObject m = data.getAsJsonObject("member");
        return List.of(map("sub", s(m, "sub"), "accountEmail", s(m, "email"), "createTimestamp", m.get("createdAt").getAsLong(),
                "updateTimestamp", m.get("createdAt").getAsLong(), "channelKey", s(m, "channelKey"),
                "memberId", s(m, "memberId"), "status", "linked", "uid", s(m, "sub")));
    }

    private Object webViewSession(Req r) {
        JsonObject body = r.obj();
        String redirect = required(body, "redirectUrl");
        boolean optional = body.has("isAuthOptional") && body.get("isAuthOptional").getAsBoolean();
        if (!loggedIn && !optional) throw new ApiError(401, 4010, "sign-in required");
        String session = UUID.randomUUID().toString();
        String basketId = body.has("basketId") && !body.get("basketId").isJsonNull() ? body.get("basketId").getAsString() : null;
        List<String> cookies = new ArrayList<>(List.of("session=" + session + "; Path=/"));
        if (loggedIn && body.has("shouldMergeCart") && body.get("shouldMergeCart").getAsBoolean() && basketId != null
                && baskets.containsKey(basketId) && !basketId.equals(memberBasketId)) {
            basketItems(memberBasketId).addAll(baskets.remove(basketId));
            cookies.add("mergeNotifyFlag=merged; Path=/");
        }
        // The app reads the session from the redirect's headers (LinkageRepository.handleWebViewSession), not a body.
        return new Redirect(redirect + (redirect.contains("?") ? "&" : "?") + "session=" + session, cookies);
    }

    private Map<String, Object> payLinkage() {
        requireLogin();
        JsonObject m = data.getAsJsonObject("member");
        return map("sub", s(m, "sub"), "ecMemberId", s(m, "memberId"), "deviceId", walletDeviceId,
                "payStatus", walletRegistered ? "enabled" : "unregistered");
    }

    private Object token(Req r) {
        // The carrier's token endpoint, on the carrier's host, which the app's session doesn't reach: it answers while the
        // member is signed in (the carrier's sign-in page that gives the code opens from the member's wallet).
        if (sessions.isEmpty()) throw new ApiError(401, 4010, "sign-in required");
        // An OAuth 2.0 token endpoint takes grant_type, code and redirect_uri form-encoded in the
        // POST body, and answers an unknown grant type with 400 and {"error":
        // "unsupported_grant_type"}; this one reads them from the query string and answers in the
        // app's nok envelope instead.
        if (!"authorization_code".equals(r.q("grant_type"))) throw new ApiError(400, 4004, "unsupported grant_type");
        // Any non-blank code is taken here, and redirect_uri only has to be present. An OAuth 2.0
        // token endpoint accepts only a code it issued, and only once, with a redirect_uri equal
        // to the one in the authorization request.
        if (r.q("code") == null || r.q("code").isBlank() || r.q("redirect_uri") == null) throw new ApiError(400, 4002, "code and redirect_uri are required");
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        long now = Instant.now().getEpochSecond();
        String payload = GSON.toJson(map("sub", s(data.get("member"), "sub"), "iat", now, "exp", now + 3600));
        // Only sub, iat and exp go into this ID token, with alg none and an empty signature part;
        // OpenID Connect also requires iss and aud in every ID token.
        String idToken = enc.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + enc.encodeToString(payload.getBytes(StandardCharsets.UTF_8)) + ".";
        String accessToken = UUID.randomUUID().toString();
        // The answer gives expires_in 3600, yet the token stays in carrierTokens for the server's
        // whole life, so dPayToken accepts it however late it comes.
        carrierTokens.add(accessToken);
        // No Cache-Control: no-store header goes with this answer, though an OAuth 2.0 token
        // response must carry one.
        return map("access_token", accessToken, "token_type", "Bearer", "expires_in", 3600,
                "scope", "openid", "id_token", idToken);
    }

    // ---------------------------------------------------------------- messages and devices

    private Object messages(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("messages")) all.add(e.getAsJsonObject());
        all.sort(Comparator.comparingLong((JsonObject m) -> m.get("deliveryDatetime").getAsLong()).reversed());
        String sinceId = r.q("sinceMessageId");
        Integer since = r.qi("sinceTimestamp"), segment = r.qi("deliverySegmentId"), limit = r.qi("limit");
        boolean reset = false;
        if (sinceId != null && all.stream().noneMatch(m -> s(m, "id").equals(sinceId))) reset = true;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject m : all) {
            if (sinceId != null && !reset && s(m, "id").equals(sinceId)) break;
            if (since != null && m.get("deliveryDatetime").getAsLong() <= since) continue;
            int seg = i(m, "deliverySegment");
            // Segment 0 goes to everyone; the others go to signed-in members only.
            if (seg != 0 && (!loggedIn || (segment != null && segment != seg))) continue;
            found.add(m);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject m : page(found, 0, limit)) {
            items.add(map("id", s(m, "id"), "title", s(m, "title"), "body", s(m, "body"), "sender", s(m, "sender"),
                    "transition", s(m, "transition"), "iconUrl", imageUrl("icon-" + s(m, "type")),
                    "deliveryDatetime", m.get("deliveryDatetime").getAsLong(), "type", s(m, "type"),
                    "deliveryId", m.get("deliveryId").getAsLong(), "deliveryIdType", s(m, "deliveryIdType"),
                    "deliverySegment", i(m, "deliverySegment"), "imageUrl", m.has("image") ? imageUrl(s(m, "image")) : null));
        }
        JsonObject latest = found.isEmpty() ? null : found.get(0);
        String token = devices.values().stream().map(dv -> dv.get("deviceToken")).filter(t -> t != null).reduce((a, c) -> c).orElse(null);
        return map("status", "ok", "resetList", reset, "result", map(
                "lastTimestamp", latest == null ? (since == null ? 0 : since) : latest.get("deliveryDatetime").getAsInt(),
                "lastMessageId", latest == null ? (sinceId == null ? "" : sinceId) : s(latest, "id"),
                "deviceToken", token, "pushStatus", token == null ? 0 : 1, "items", items));
    }

    private Object registerDevice(Req r) {
        JsonObject body = r.obj();
        String hash = required(body, "deviceHash");
        devices.put(hash, new LinkedHashMap<>(Map.of("deviceName", required(body, "deviceName"))));
        if (body.has("deviceToken") && !body.get("deviceToken").isJsonNull()) devices.get(hash).put("deviceToken", body.get("deviceToken").getAsString());
        return null;
    }

    private Object moveDevice(Req r) {
        JsonObject body = r.obj();
        String hash = required(body, "deviceHash"), old = required(body, "oldDeviceHash");
        Map<String, String> device = devices.remove(old);
        if (device == null) throw new ApiError(404, 0, "no device " + old);
        devices.put(hash, device);
        return null;
    }

    private Map<String, Object> deviceAuth(Req r) {
        JsonObject body = r.obj();
        String hash = required(body, "deviceHash"), login = required(body, "loginHash");
        // A device seen for the first time signs in as a guest with its hashes; a known one must name its login hash.
        loginHashes.putIfAbsent(hash, login);
        if (!login.equals(loginHashes.get(hash))) throw new ApiError(401, 4011, "this device is not signed in");
        // The device's own guest values, from its hash: a member number as the app's card draws it (13 digits, "27" first
        // as in the member's own, the EAN-13 check digit last) and a sub.
        String number = "27" + String.format("%010d", Long.parseLong(sha256(hash).substring(0, 12), 16) % 10_000_000_000L);
        int sum = 0;
        for (int i = 0; i < 12; i++) sum += (number.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        return map("guestMemberId", number + (10 - sum % 10) % 10, "sub", UUID.nameUUIDFromBytes(hash.getBytes(StandardCharsets.UTF_8)).toString(),
                "channelUID", channelUids.get(hash));
    }

    private Object updateLoginHash(Req r) {
        JsonObject body = r.obj();
        String hash = required(body, "deviceHash"), login = required(body, "loginHash");
        String old = body.has("oldLoginHash") && !body.get("oldLoginHash").isJsonNull() ? body.get("oldLoginHash").getAsString() : null;
        // A signed-in member sets the hash; otherwise the hash held must be named as the old one.
        if (!loggedIn && (old == null || !old.equals(loginHashes.get(hash)))) throw new ApiError(401, 4011, "this device is not signed in");
        loginHashes.put(hash, login);
        return null;
    }

    private Object migrateChannelUid(Req r) {
        JsonObject body = r.obj();
        String hash = required(body, "deviceHash"), login = required(body, "loginHash");
        if (!login.equals(loginHashes.get(hash))) throw new ApiError(401, 4011, "this device is not signed in");
        channelUids.put(hash, required(body, "channelUID"));
        return null;
    }

    private Object notificationToken(Req r) {
        String app = r.ex.getRequestHeaders().getFirst("fr-app-name");
        if (app == null || app.isBlank()) throw new ApiError(400, 4002, "the fr-app-name header is required");
        JsonObject body = r.obj();
        notificationTokens.put(app + ":" + required(body, "deviceHash"), required(body, "deviceToken"));
        return null;
    }

    private Object deviceSettings(Req r) {
        JsonObject body = r.obj();
        String hash = required(body, "deviceHash");
        if (!body.has("deliverySegments") || !body.get("deliverySegments").isJsonArray()) throw new ApiError(400, 4002, "deliverySegments is required");
        deviceSettings.put(hash, body.get("deliverySegments"));
        // Moving the consent settings over turns each consent on that the device had on.
        if (b(body, "shouldMigrateConsentSettings")) {
            for (JsonElement c : consents) c.getAsJsonObject().addProperty("isEnabled", true);
        }
        return null;
    }

    private Object deleteAccount() {
        requireLogin();
        accountDeleted = true;
        sessions.clear();
        walletRegistered = false;
        walletDeviceId = null;
        customerTokens.clear();
        paymentOptions.clear();
        favorites.clear();
        loginHashes.clear();
        return null;
    }

    // ---------------------------------------------------------------- orders, reviews, layouts, assistant

    private Map<String, Object> orderJson(JsonObject o) {
        long total = 0, count = 0;
        for (JsonElement it : o.getAsJsonArray("items")) {
            JsonObject p = productOfL2(s(it, "l2Id"));
            total += (long) price(p) * i(it, "quantity");
            count += i(it, "quantity");
        }
        JsonObject st = o.has("storeId") ? stores.get(s(o, "storeId")) : null;
        JsonObject delivery = o.has("delivery") ? o.getAsJsonObject("delivery") : null;
        String first = s(o.getAsJsonArray("items").get(0), "l2Id");
        // The order's store is read under id, name and typeCode (OrderStatusStore), not the store search's keys.
        Map<String, Object> store = st == null ? null : storeJson(st, null);
        if (store != null) {
            store.put("id", store.remove("storeId"));
            store.put("name", store.remove("storeName"));
            store.put("typeCode", store.remove("storeTypeCode"));
        }
        return map("no", s(o, "no"), "status", s(o, "status"), "subStatus", s(o, "subStatus"), "statusWording", s(o, "statusWording"),
                "returnableOrderFlag", "DELIVERED".equals(s(o, "status")), "eReceiptId", "R" + s(o, "no"), "htmlExistenceFlag", false,
                "integratedOrderNo", s(o, "no"), "splitType", "NONE", "cancelable", "ORDERED".equals(s(o, "status")),
                "createdDateTime", o.get("createdDateTime").getAsLong(), "image", imageUrl(first.substring(0, first.lastIndexOf('-'))),
                "active", !"DELIVERED".equals(s(o, "status")), "totalItems", count,
                "totalAmount", map("currency", data.get("currency"), "value", (float) total), "isProvisionalOrder", false,
                "payAtStore", st == null ? null : map("store", store, "deadline", o.get("deadline").getAsLong()),
                "preOrderType", "NONE", "delivery", delivery, "showDeliveryStatusBar", delivery != null);
    }

    private Map<String, Object> orders(Req r) {
        requireLogin();
        boolean payAtStore = r.q("includePayAtStore") == null || r.qb("includePayAtStore");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement o : data.getAsJsonArray("orders")) if (payAtStore || !b(o, "payAtStore")) found.add(o.getAsJsonObject());
        found.sort(Comparator.comparingLong((JsonObject o) -> o.get("createdDateTime").getAsLong()).reversed());
        Integer offset = r.qi("offset"), limit = r.qi("limit");
        // The app asks for its orders by page number, from 1 (OrderRepositoryImpl, OrderListPresenter).
        int from = offset == null || limit == null ? 0 : (Math.max(offset, 1) - 1) * limit;
        List<Map<String, Object>> items = page(found, from, limit).stream().map(this::orderJson).collect(Collectors.toList());
        return map("orders", items, "pagination", pagination(found.size(), offset, items.size(), limit));
    }

    private Map<String, Object> orderDetail(String no) {
        requireLogin();
        for (JsonElement e : data.getAsJsonArray("orders")) {
            if (!s(e, "no").equals(no)) continue;
            JsonObject o = e.getAsJsonObject();
            List<Map<String, Object>> lines = new ArrayList<>();
            for (JsonElement it : o.getAsJsonArray("items")) {
                JsonObject p = productOfL2(s(it, "l2Id"));
                String l2Id = s(it, "l2Id");
                lines.add(map("productId", s(p, "id"), "name", s(p, "name"), "l2Id", l2Id, "quantity", i(it, "quantity"),
                        "price", money(price(p)), "image", imageUrl(l2Id.substring(0, l2Id.lastIndexOf('-')))));
            }
            JsonObject pick = o.has("pickupStore") ? stores.get(s(o, "pickupStore")) : null;
            return map("no", no, "items", List.of(map("products", lines)), "delivery", o.get("delivery"),
                    "pickUpStore", pick == null ? null : map("id", s(pick, "id"), "name", s(pick, "name"), "pickupLocation", "Service counter"));
        }
        throw new ApiError(404, 4050, "no order " + no);
    }

    private Map<String, Object> reviews(Req r) {
        String productId = r.seg(1);
        if (!products.containsKey(productId)) throw new ApiError(404, 4041, "no product " + productId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("reviews")) if (s(e, "productId").equals(productId)) found.add(e.getAsJsonObject());
        String sort = r.q("sort") == null ? "submission_time" : r.q("sort");
        Comparator<JsonObject> c = sort.startsWith("rating") ? Comparator.comparingInt(x -> i(x, "rating"))
                : sort.startsWith("helpful") ? Comparator.comparingInt(x -> i(x, "helpful")) : Comparator.comparing(x -> s(x, "submissionTime"));
        found.sort("asc".equalsIgnoreCase(r.q("order")) ? c : c.reversed());
        int[] counts = new int[6];
        double sum = 0, fit = 0;
        for (JsonObject x : found) {
            counts[i(x, "rating")]++;
            sum += i(x, "rating");
            fit += i(x, "fit");
        }
        Integer offset = r.qi("offset"), limit = r.qi("limit");
        List<Map<String, Object>> items = new ArrayList<>();
        for (JsonObject x : page(found, offset, limit)) {
            items.add(map("reviewId", i(x, "id"), "location", s(x, "location"), "rate", i(x, "rating"), "fit", i(x, "fit"),
                    "createDate", s(x, "submissionTime"), "comment", s(x, "text"), "title", s(x, "title"),
                    "name", s(x, "nickname"), "purchasedSize", s(x, "size"), "gender", s(x, "gender"),
                    "helpfulCount", i(x, "helpful"), "userCanLike", loggedIn, "userCanReport", loggedIn, "isIncentivized", false));
        }
        JsonObject p = products.get(productId);
        int n = found.size();
        return map("pagination", pagination(n, offset, items.size(), limit), "reviews", items,
                "rating", map("average", n == 0 ? 0f : (float) (sum / n), "count", n, "fit", n == 0 ? 0f : (float) (fit / n),
                        "rateCount", map("one", counts[1], "two", counts[2], "three", counts[3], "four", counts[4], "five", counts[5])),
                "breadcrumbs", map("gender", crumb(gender(p), 1), "category", crumb(category(p), 2), "subcategory", crumb(subcategory(p), 3)),
                "isAuthorized", loggedIn);
    }

    private Map<String, Object> layouts(Req r) {
        long now = System.currentTimeMillis();
        List<String> only = csv(r.q("includeOnly"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("layouts")) {
            JsonObject l = e.getAsJsonObject();
            if (l.get("startTime").getAsLong() > now || l.get("endTime").getAsLong() < now) continue;
            if (!only.isEmpty() && !only.contains(s(l, "type"))) continue;
            List<Map<String, Object>> children = new ArrayList<>();
            for (JsonElement c : l.getAsJsonArray("children")) {
                Map<String, Object> image = map("_type", "image", "smallMediumImageUrl", imageUrl(s(c, "image")),
                        "largeImageUrl", imageUrl(s(c, "image")), "smallMediumImageRatio", "1:1", "largeImageRatio", "1:1",
                        "altText", s(c, "promotionText"), "height", 64, "width", 64);
                children.add(map("_type", s(c, "type"), "display", true, "destination", s(c, "destination"), "link", s(c, "link"),
                        "promotionText", s(c, "promotionText"), "backgroundColor", s(c, "backgroundColor"), "gaCategory", s(c, "gaCategory"),
                        "gaLabel", s(c, "gaLabel"), "icon", List.of(), "mainImage", List.of(image), "logo", List.of()));
            }
            out.add(map("_type", s(l, "type"), "children", children, "startTime", l.get("startTime").getAsLong(),
                    "endTime", l.get("endTime").getAsLong()));
        }
        return map("quaroVex", out);
    }

    /** The shopping assistant's icon and bubble for a page: {region}/api/iq-chatbot/[{language}/]iq/admin/lanleRioResponse. */
    private Object chatbot(List<String> rest, Map<String, List<String>> query) {
        if (rest.size() < 3 || !String.join("/", rest.subList(rest.size() - 3, rest.size())).equals("iq/admin/lanleRioResponse")) {
            throw new ApiError(404, 4040, "no such endpoint");
        }
        String language = rest.size() == 4 ? rest.get(0) : "ja";
        Req r = new Req("GET", rest, query, null, null);
        for (JsonElement e : data.getAsJsonArray("iq")) {
            if (!s(e, "language").equals(language) || !s(e, "page").equals(r.q("page"))) continue;
            if (r.q("appType") != null && !s(e, "appType").equals(r.q("appType"))) continue;
            return map("page", s(e, "page"), "brand", r.q("brand") == null ? "" : r.q("brand"),
                    "country", r.q("country") == null ? "" : r.q("country"), "appType", s(e, "appType"),
                    "icon", map("show", true, "timeToShowIcon", i(e, "timeToShowIcon"), "iconImage", imageUrl("assistant"),
                            "position", map("left", 0f, "right", 16f, "top", 0f, "bottom", 96f)),
                    "bubble", map("show", true, "timeToShowBubble", i(e, "timeToShowBubble"), "bubbleText", s(e, "bubbleText"),
                            "abPatternName", s(e, "abPatternName"), "timeToHideBubble", i(e, "timeToHideBubble")),
                    "cxPageName", s(e, "cxPageName"));
        }
        throw new ApiError(404, 4051, "no assistant for page " + r.q("page") + " in " + language);
    }

    // ---------------------------------------------------------------- CMS

    private JsonObject cms(Req r) {
        String path = r.q("path");
        for (JsonElement e : data.getAsJsonArray("cms")) {
            if (s(e, "path").equals(path)) {
                JsonObject page = e.getAsJsonObject().deepCopy();
                page.addProperty("device", r.q("device"));
                return page;
            }
        }
        throw new ApiError(404, 4046, "no CMS page at " + path);
    }

    private JsonObject membershipBanners(Req r) {
        for (JsonElement e : data.getAsJsonArray("membershipBanners")) {
            if (s(e, "version").equals(r.q("version"))) return e.getAsJsonObject();
        }
        throw new ApiError(404, 4046, "no membership banners of version " + r.q("version"));
    }

    // ---------------------------------------------------------------- favourites

    private Map<String, Object> allFavorites() {
        requireLogin();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Boolean> e : favorites.entrySet()) {
            String productId = e.getKey().split("-")[0];
            items.add(map("l2Id", e.getKey(), "productId", products.containsKey(productId) ? productId : null, "isRepresentative", e.getValue()));
        }
        return map("favorites", map("items", items, "count", items.size()));
    }

    private Object addFavorites(Req r) {
        requireLogin();
        if (r.body == null || !r.body.isJsonArray()) throw new ApiError(400, 4001, "a JSON array body is required");
        Map<String, Boolean> adding = new LinkedHashMap<>();
        for (JsonElement e : r.body.getAsJsonArray()) {
            String id = required(e.getAsJsonObject(), "l2Id");
            if (!isStyleId(id)) productOfL2(id);
            adding.put(id, b(e, "isRepresentative"));
        }
        favorites.putAll(adding);
        return null;
    }

    private boolean isStyleId(String id) {
        for (JsonElement st : data.getAsJsonArray("styles")) if (s(st, "id").equals(id)) return true;
        return false;
    }

    private Object removeFavorites(Req r) {
        requireLogin();
        List<String> ids = csv(r.q("ids"));
        if (ids.isEmpty()) throw new ApiError(400, 4002, "ids is required");
        for (String id : ids) if (!favorites.containsKey(id)) throw new ApiError(404, 4047, id + " is not a favourite");
        ids.forEach(favorites::remove);
        return null;
    }

    private List<String> favoriteStyles(Req r) {
        requireLogin();
        String type = r.q("type");
        List<String> out = new ArrayList<>();
        for (String id : csv(r.q("ids"))) {
            for (JsonElement st : data.getAsJsonArray("styles")) {
                if (s(st, "id").equals(id) && s(st, "type").equals(type) && favorites.containsKey(id)) out.add(id);
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- wallet and payment

    private Object createWallet(Req r) {
        requireLogin();
        String deviceId = required(r.obj(), "deviceId");
        if (walletRegistered) throw new ApiError(409, 4092, "the wallet is already registered");
        walletRegistered = true;
        walletDeviceId = deviceId;
        return null;
    }

    private Object deleteWallet() {
        requireWallet();
        walletRegistered = false;
        walletDeviceId = null;
        customerTokens.clear();
        paymentOptions.clear();
        migratedCards.clear();
        return null;
    }

    private Map<String, Object> accessToken(Req r) {
        requireWallet();
        if (!java.util.Objects.equals(r.q("deviceId"), walletDeviceId)) throw new ApiError(403, 4032, "the wallet belongs to another device");
        Instant now = Instant.now();
        String token = UUID.randomUUID().toString();
        customerTokens.add(token);
        return map("customerAccessToken", token, "accessTokenExpiryDateTimeInformation",
                map("effectiveTime", 1800, "processingDateTime", now.toString(), "expiryDateTime", now.plusSeconds(1800).toString()));
    }

    private List<Map<String, Object>> options(String type, String state) {
        return paymentOptions.stream().filter(o -> o.get("type").equals(type) && o.get("state").equals(state)).collect(Collectors.toList());
    }

    private Map<String, Object> paymentOptionList() {
        requireWallet();
        List<Map<String, Object>> banks = new ArrayList<>(), cards = new ArrayList<>(), dPay = new ArrayList<>();
        for (Map<String, Object> o : options("bankAccount", "active")) {
            banks.add(map("registeredBankAccountCode", o.get("code"), "accountNo", o.get("accountNo"), "bankName", o.get("bankName"),
                    "bankCode", o.get("bankCode"), "branchCode", o.get("branchCode"), "accountType", o.get("accountType"),
                    "accountHolder", o.get("holder"), "registrationDateTime", o.get("registered"), "paymentMethodId", o.get("paymentMethodId")));
        }
        for (Map<String, Object> o : options("creditCard", "active")) {
            // The expiry as MMYY, which the app reads by position.
            cards.add(map("storecardDesignatedCode", o.get("code"), "creditCardBrand", o.get("brand"), "maskedCreditCardNo", o.get("number"),
                    "creditCardExpiryDate", ((String) o.getOrDefault("expiry", "")).replace("/", ""),
                    "registrationDateTime", o.get("registered"), "creditCardHolder", o.get("holder"), "paymentMethodId", o.get("paymentMethodId")));
        }
        for (Map<String, Object> o : options("dPay", "active")) {
            dPay.add(map("email", s(data.get("member"), "email"), "storecardDesignatedCode", o.get("code"),
                    "paymentMethodId", o.get("paymentMethodId")));
        }
        return map("bankAccounts", banks, "creditCards", cards, "dPay", dPay);
    }

    /** Reads the kind of payment option from whichever key the request names it under. */
    private static String optionType(JsonObject body) {
        for (String key : new String[]{"type", "paymentType", "uqpayLinkedPaymentType", "linkedPaymentType"}) {
            if (body.has(key) && !body.get(key).isJsonNull()) {
                String v = body.get(key).getAsString().toLowerCase(Locale.ROOT);
                if (v.contains("bank")) return "bankAccount";
                if (v.contains("card") || v.contains("credit")) return "creditCard";
                if (v.contains("dpay") || v.contains("d_pay") || v.contains("docomo") || v.equals("d")) return "dPay";
            }
        }
        throw new ApiError(400, 4005, "the kind of payment option is missing or unknown");
    }

    private Object registerOption(Req r) {
        requireWallet();
        String type = optionType(r.obj());
        String code = type.substring(0, 2).toUpperCase(Locale.ROOT) + String.format("%06d", nextCode++);
        paymentOptions.add(map("type", type, "code", code, "state", "pending"));
        String key = type.equals("bankAccount") ? "registeredBankAccountCode" : type.equals("creditCard") ? "storecardDesignatedCode" : "dPayDesignatedCode";
        return ok(map(key, code));
    }

    /**
     * A dPay registration's start: the carrier's access token (one this server issued) is exchanged for the payment
     * token that the carrier's payment page takes, made from the wallet and that token; the option waits for activation.
     * The answer is {"data": {"token"}}, outside the usual envelope.
     */
    private Object dPayToken(Req r) {
        requireWallet();
        JsonObject body = r.obj();
        if (!optionType(body).equals("dPay")) throw new ApiError(400, 4005, "only a dPay option takes a payment token");
        String carrierToken = required(body, "token");
        if (!carrierTokens.contains(carrierToken)) throw new ApiError(401, 4012, "the carrier's access token is not valid");
        String token = sha256(walletDeviceId + ":" + carrierToken);
        paymentOptions.add(map("type", "dPay", "code", "DP" + String.format("%06d", nextCode++), "state", "pending", "token", token));
        return map("data", map("token", token));
    }

    private Object activateOption(Req r) {
        requireWallet();
        JsonObject body = r.obj();
        JsonObject card = body.has("paymentCreditCardInformation") ? body.getAsJsonObject("paymentCreditCardInformation") : null;
        JsonObject bank = body.has("registeredBankAccountInformation") ? body.getAsJsonObject("registeredBankAccountInformation") : null;
        String type = card != null ? "creditCard" : bank != null ? "bankAccount" : optionType(body);
        String code = card != null ? s(card, "storecardDesignatedCode") : bank != null ? s(bank, "registeredBankAccountCode") : null;
        Map<String, Object> option = options(type, "pending").stream()
                .filter(o -> code == null || o.get("code").equals(code)).reduce((a, c) -> c).orElse(null);
        if (option == null) throw new ApiError(404, 4048, "no pending " + type + (code == null ? "" : " " + code));
        option.put("state", "active");
        option.put("paymentMethodId", body.has("paymentMethodId") && !body.get("paymentMethodId").isJsonNull()
                ? body.get("paymentMethodId").getAsString() : "PM" + option.get("code"));
        option.put("registered", Instant.now().toString());
        if (card != null) {
            option.put("number", s(card, "maskedCreditCardNo"));
            option.put("expiry", s(card, "creditCardExpiryDate"));
            option.put("holder", s(card, "creditCardHolder"));
        }
        if (bank != null) {
            String bankCode = s(bank, "bankCode");
            option.put("bankCode", bankCode);
            option.put("accountNo", s(bank, "accountNo"));
            option.put("holder", s(bank, "accountHolder"));
            option.put("branchCode", s(bank, "branchCode"));
            option.put("accountType", s(bank, "accountType"));
            for (JsonElement b : data.getAsJsonArray("banks")) if (s(b, "bankCode").equals(bankCode)) option.put("bankName", s(b, "bankName"));
        }
        return null;
    }

    // ---------------------------------------------------------------- the payment SDK's server

    /**
     * What the payment SDK asks its server, for the customer whose access token this server issued to the registered
     * wallet (any other is refused): the customer check of the token register call, which fields a bank's account form
     * needs (the bank's "inputFields" in the data), and a bank account's or a credit card's registration.
     */
    private Object paymentSdk(Req r) {
        String auth = r.ex.getRequestHeaders().getFirst("Authorization");
        if (!walletRegistered || auth == null || !customerTokens.contains(auth.replaceFirst("^Bearer ", ""))) {
            throw new ApiError(403, 4033, "No payment account is registered.");
        }
        if (r.is("GET", "customer")) return null;
        if (r.is("GET", "banks/{bankCode}/input-information")) {
            List<String> needed = strings(bank(r.seg(1)), "inputFields");
            return map("bankCode", r.seg(1), "accountNameFlag", needed.contains("accountName"),
                    "depositTypeFlag", needed.contains("depositType"), "branchCodeFlag", needed.contains("branchCode"),
                    "accountNumFlag", needed.contains("accountNum"));
        }
        if (r.is("POST", "bank-accounts")) return registerBankAccount(r.obj());
        if (r.is("POST", "credit-cards")) return registerCreditCard(r.obj());
        throw new ApiError(404, 4040, "no such endpoint: " + r.method + " payment-sdk/" + String.join("/", r.rest));
    }

    private JsonObject bank(String bankCode) {
        for (JsonElement b : data.getAsJsonArray("banks")) if (bankCode.equals(s(b, "bankCode"))) return b.getAsJsonObject();
        throw new ApiError(404, 4047, "no bank " + bankCode);
    }

    /**
     * A bank account that the SDK registers: each field its bank needs must be given and well formed (a 3-digit branch
     * code, a 7-digit account number); the account then waits for the app's activation under the code answered.
     */
    private Object registerBankAccount(JsonObject body) {
        String bankCode = required(body, "bankCode");
        for (String field : strings(bank(bankCode), "inputFields")) {
            String value = required(body, field);
            if ((field.equals("branchCode") && !value.matches("\\d{3}")) || (field.equals("accountNum") && !value.matches("\\d{7}"))) {
                throw new ApiError(400, 4006, field + " is not valid for bank " + bankCode);
            }
        }
        String code = "BA" + String.format("%06d", nextCode++);
        paymentOptions.add(map("type", "bankAccount", "code", code, "state", "pending"));
        return map("accountMethod", code, "accountNum", s(body, "accountNum"), "branchCode", s(body, "branchCode"),
                "limitType", s(body, "limitType"));
    }

    /**
     * A credit card that the SDK registers: a 14- to 16-digit number, an expiry as MMYY, a 3- or 4-digit security code
     * and the holder's name; the card then waits for the app's activation under the code answered.
     */
    private Object registerCreditCard(JsonObject body) {
        String number = required(body, "accountNum"), expiry = required(body, "expiryDate");
        required(body, "holderName");
        if (!number.matches("\\d{14,16}") || !expiry.matches("(0[1-9]|1[0-2])\\d{2}") || !required(body, "cvv").matches("\\d{3,4}")) {
            throw new ApiError(400, 4006, "the card's number, expiry or security code is not valid");
        }
        String code = "CR" + String.format("%06d", nextCode++);
        paymentOptions.add(map("type", "creditCard", "code", code, "state", "pending"));
        return map("accountMethod", code, "accountNum", "*".repeat(number.length() - 4) + number.substring(number.length() - 4),
                "limitType", s(body, "limitType"));
    }

    private Object deactivateOption(Req r) {
        requireWallet();
        String type = r.q("type"), code = r.q("code");
        if (type == null || code == null) throw new ApiError(400, 4002, "type and code are required");
        JsonObject t = new JsonObject();
        t.addProperty("type", type);
        String kind = optionType(t);
        if (!paymentOptions.removeIf(o -> o.get("type").equals(kind) && o.get("code").equals(code) && o.get("state").equals("active"))) {
            throw new ApiError(404, 4048, "no active " + kind + " " + code);
        }
        return null;
    }

    private Map<String, Object> eligibility() {
        requireLogin();
        String state = migratableCards().isEmpty() ? "INELIGIBLE" : walletRegistered ? "ELIGIBLE" : "ELIGIBLE_WITHOUT_UQPAY_MEMBER";
        return map("eligibility", state);
    }

    private List<JsonObject> migratableCards() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement c : data.getAsJsonObject("member").getAsJsonArray("ecCards")) {
            if ("credit".equals(s(c, "cardType")) && !migratedCards.contains(s(c, "cardId"))) out.add(c.getAsJsonObject());
        }
        return out;
    }

    private JsonObject migratableCard(String cardId) {
        return migratableCards().stream().filter(c -> s(c, "cardId").equals(cardId)).findFirst()
                .orElseThrow(() -> new ApiError(404, 4049, "no card " + cardId + " to move into the wallet"));
    }

    private Object migrate(Req r) {
        requireWallet();
        JsonObject body = r.obj();
        String cardId = null;
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            // The card comes as "cardId" or "storecardDesignatedCode", at the top or in a list of cards.
            JsonElement v = e.getValue().isJsonArray() && e.getValue().getAsJsonArray().size() > 0
                    ? e.getValue().getAsJsonArray().get(0).getAsJsonObject().get("cardId") : e.getValue();
            if (v != null && v.isJsonPrimitive() && (e.getKey().equals("cardId") || e.getKey().startsWith("storecard") || e.getValue().isJsonArray())) cardId = v.getAsString();
        }
        if (cardId == null) throw new ApiError(400, 4002, "cardId is required");
        JsonObject card = migratableCard(cardId);
        migratedCards.add(cardId);
        paymentOptions.add(map("type", "creditCard", "code", "CR" + String.format("%06d", nextCode++), "state", "active",
                "paymentMethodId", "PM-" + cardId, "number", s(card, "number"), "expiry", s(card, "expiration"),
                "holder", s(card, "holder"), "brand", s(card, "variant"), "registered", Instant.now().toString()));
        return null;
    }

    private Map<String, Object> emailVerification() {
        requireLogin();
        JsonObject m = data.getAsJsonObject("member");
        return map("email", s(m, "email"), "verified", b(m, "emailVerified"));
    }

    private Map<String, Object> cards(String cardType) {
        requireLogin();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement c : data.getAsJsonObject("member").getAsJsonArray("ecCards")) {
            if (cardType != null && !cardType.isEmpty() && !cardType.equalsIgnoreCase(s(c, "cardType"))) continue;
            out.add(map("cardId", s(c, "cardId"), "holder", s(c, "holder"), "number", s(c, "number"), "variant", s(c, "variant"),
                    "expiration", s(c, "expiration"), "registrationDateTime", c.getAsJsonObject().get("registrationDateTime").getAsLong()));
        }
        return map("cards", out);
    }

    private Map<String, Object> prepareMigration(Req r) {
        requireWallet();
        JsonObject body = r.obj();
        String back = required(body, "backUrl"), cardId = required(body, "storecardDesignatedCode");
        migratableCard(cardId);
        String orderNo = "ORD" + System.currentTimeMillis();
        String dbKey = UUID.randomUUID().toString();
        return map("dbKey1", dbKey, "msgDigest", sha256(dbKey + orderNo + cardId), "registerType", "1", "merchantId", "M0001",
                "storeId", "S0001", "pspRequestEndpoint", baseUrl() + "psp", "orderNo", orderNo, "paymentId", "PAY" + orderNo.substring(3),
                "paymentTypeCode", "01", "storecardDesignatedCode", cardId, "resultUrl", back, "securityCodeCheck", 1,
                "reqExpiryDate", Instant.now().plusSeconds(900).toString());
    }

    private static String sha256(String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> promotion(String code) {
        requireLogin();
        for (JsonElement p : data.getAsJsonArray("promotions")) {
            if (s(p, "code").equalsIgnoreCase(code)) {
                String expires = s(p, "expires");
                if (expires != null && Instant.parse(expires + "T23:59:59Z").isBefore(Instant.now())) {
                    throw new ApiError(410, 4100, "promotion " + code + " has ended");
                }
                return map("id", s(p, "id"), "image", map("url", imageUrl(s(p, "image"))));
            }
        }
        throw new ApiError(404, 4040, "no promotion " + code);
    }

    // ---------------------------------------------------------------- images

    /** A plain solid placeholder: the colour of a product's colour code, else one taken from the name. */
    private byte[] image(String file) {
        String key = file.endsWith(".png") ? file.substring(0, file.length() - 4) : file;
        Color fill = null;
        String last = key.substring(key.lastIndexOf('-') + 1);
        for (JsonElement c : data.getAsJsonArray("colors")) if (s(c, "code").equals(last)) fill = Color.decode(s(c, "hex"));
        if (fill == null) fill = Color.getHSBColor((key.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(fill);
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
