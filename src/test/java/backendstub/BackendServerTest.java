package backendstub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.payment.AccessTokenResult;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quamenix.data.account.entity.AccountLinkageWithPayInfoResult;
import com.quamenix.data.account.entity.PayStatus;
import com.quamenix.data.store.entity.Store;
import com.quamenix.data.store.entity.StoreArea;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Runs the backend stand-in in-process on a free port and checks the work behind the app's endpoints, reading
 * answers into the app's own response classes where they are built.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendServerTest {

    private static final MediaType JSON = MediaType.get("application/json");

    private final Gson gson = new Gson();
    private final OkHttpClient client = new OkHttpClient();
    private BackendServer server;
    private String api;

    @Before
    public void start() throws IOException {
        server = BackendServer.start(0);
        api = server.baseUrl() + "jp/api/native-app/v5/ja/";
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Answers with the HTTP status and the parsed body (null when there is none); a path is read under the API root. */
    private Object[] call(String method, String path, Object body) throws IOException {
        RequestBody rb = body == null ? (method.equals("GET") || method.equals("DELETE") ? null : RequestBody.create("", JSON))
                : RequestBody.create(gson.toJson(body), JSON);
        Request request = new Request.Builder().url(path.startsWith("http") ? path : api + path).method(method, rb).build();
        try (Response response = client.newCall(request).execute()) {
            String text = response.body().string();
            return new Object[]{response.code(), text.isEmpty() ? null : JsonParser.parseString(text)};
        }
    }

    private JsonObject result(String method, String path, Object body) throws IOException {
        Object[] r = call(method, path, body);
        assertEquals(path + " -> " + r[1], 200, r[0]);
        return ((JsonElement) r[1]).getAsJsonObject().getAsJsonObject("result");
    }

    private static List<String> ids(JsonObject result) {
        List<String> ids = new ArrayList<>();
        for (JsonElement item : result.getAsJsonArray("items")) ids.add(item.getAsJsonObject().get("productId").getAsString());
        return ids;
    }

    private static int price(JsonElement item) {
        JsonObject prices = item.getAsJsonObject().getAsJsonObject("prices");
        return (prices.has("promo") ? prices.getAsJsonObject("promo") : prices.getAsJsonObject("base")).get("value").getAsInt();
    }

    private void signIn() throws IOException {
        JsonObject code = new JsonObject();
        code.addProperty("code", "auth-code");
        assertEquals(200, call("POST", "login?httpFailure=true", code)[0]);
    }

    @Test
    public void productSearchFiltersSortsPagesAndCounts() throws IOException {
        JsonObject all = result("GET", "products?q=shirt&sort=2&limit=3&offset=0&inventoryCondition=0", null);
        int total = all.getAsJsonObject("pagination").get("total").getAsInt();
        JsonArray first = all.getAsJsonArray("items");
        assertEquals(3, first.size());
        assertTrue(total > 3);
        for (int i = 1; i < first.size(); i++) assertTrue(price(first.get(i - 1)) <= price(first.get(i)));
        JsonObject rest = result("GET", "products?q=shirt&sort=2&limit=50&offset=3&inventoryCondition=0", null);
        assertEquals(total - 3, rest.getAsJsonArray("items").size());
        for (String id : ids(rest)) assertFalse(ids(all).contains(id));

        // Flag and in-stock filters narrow the set; the aggregations count what matched.
        JsonObject sale = result("GET", "products?flagCodes=sale&inventoryCondition=1&limit=50", null);
        for (JsonElement item : sale.getAsJsonArray("items")) {
            assertTrue(item.getAsJsonObject().getAsJsonObject("prices").has("promo"));
        }
        assertFalse(ids(sale).contains("E460015"));
        JsonArray flags = sale.getAsJsonObject("aggregations").getAsJsonArray("flags");
        assertTrue(flags.toString().contains("\"sale\""));

        // No hit for both words: each word with hits is offered instead.
        JsonObject relaxed = result("GET", "products?q=linen+wool&queryRelaxationFlag=true&inventoryCondition=0", null);
        assertEquals(0, relaxed.getAsJsonArray("items").size());
        assertEquals("[\"linen\",\"wool\"]", relaxed.getAsJsonArray("relaxedQueries").toString());

        JsonObject typeahead = result("GET", server.baseUrl()
                + "jp/api/typeahead-proxy/v1/ja/typeahead?q=lin&keywordsLimit=2&featuresLimit=1&categoriesLimit=1", null);
        assertEquals(2, typeahead.getAsJsonArray("keywords").size());
        assertTrue(typeahead.getAsJsonArray("keywords").get(0).getAsJsonObject().get("title").getAsString().startsWith("lin"));
        assertEquals("Summer linen", typeahead.getAsJsonArray("features").get(0).getAsJsonObject().get("title").getAsString());
    }

    @Test
    public void storesAreSearchedByPlaceAndStockIsCountedByStore() throws IOException {
        JsonObject near = result("GET", "stores?lat=35.68&lon=139.76&limit=2&offset=0&httpFailure=true", null);
        Store nearest = gson.fromJson(near.getAsJsonArray("items").get(0), Store.class);
        assertEquals(10101L, nearest.getStoreId());
        assertEquals(7, near.getAsJsonObject("pagination").get("total").getAsInt());

        StoreArea areas = gson.fromJson(call("GET", "stores/areas?httpFailure=true", null)[1].toString(), StoreArea.class);
        assertEquals(6, areas.getResult().getItems().size());
        assertEquals(404, call("GET", "stores/30201?includeClosed=false", null)[0]);
        assertEquals(200, call("GET", "stores/30201?includeClosed=true", null)[0]);

        JsonObject stock = result("GET", "l2s/E460001-00-M/stores?onlyStoreWithStock=true&httpFailure=true", null);
        List<String> withStock = new ArrayList<>();
        for (JsonElement s : stock.getAsJsonArray("items")) withStock.add(s.getAsJsonObject().get("g1ImsStoreId6").getAsString());
        assertEquals(List.of("10101", "10102", "10301"), withStock);

        // The basket takes no more than the store holds, and counts online and store lines apart.
        String basket = result("POST", "baskets", null).get("basketId").getAsString();
        JsonObject line = new JsonObject();
        line.addProperty("l2Id", "E460001-00-M");
        line.addProperty("quantity", 2);
        line.addProperty("storeId", "10102");
        assertEquals(200, call("POST", "baskets/" + basket + "/products", line)[0]);
        assertEquals(409, call("POST", "baskets/" + basket + "/products", line)[0]);
        line.remove("storeId");
        assertEquals(200, call("POST", "baskets/" + basket + "/products", line)[0]);
        Request count = new Request.Builder().url(api + "baskets?guestBasketId=" + basket)
                .header("Prefer", "return=only_number_products").build();
        try (Response response = client.newCall(count).execute()) {
            JsonObject c = JsonParser.parseString(response.body().string()).getAsJsonObject()
                    .getAsJsonObject("result").getAsJsonObject("productsCount");
            assertEquals(2, c.get("ec").getAsInt());
            assertEquals(2, c.get("store").getAsInt());
        }
        assertEquals(204, call("DELETE", "baskets/" + basket + "/products/E460001-00-M", null)[0]);
        assertEquals(404, call("DELETE", "baskets/" + basket + "/products/E460001-00-M", null)[0]);
    }

    @Test
    public void favouritesNeedSignInAndAreAddedAndRemoved() throws IOException {
        JsonArray add = JsonParser.parseString("[{\"l2Id\":\"E460002-00-S\",\"isRepresentative\":true},"
                + "{\"l2Id\":\"E460012-09-L\",\"isRepresentative\":false}]").getAsJsonArray();
        Object[] refused = call("POST", "favorites?httpFailure=true", add);
        assertEquals(401, refused[0]);
        assertEquals(4010, ((JsonElement) refused[1]).getAsJsonObject().getAsJsonObject("error").get("code").getAsInt());

        signIn();
        assertEquals(204, call("POST", "favorites?httpFailure=true", add)[0]);
        assertEquals(2, result("GET", "favorites/all", null).getAsJsonObject("favorites").get("count").getAsInt());
        assertEquals(204, call("DELETE", "favorites?ids=E460002-00-S&httpFailure=true", null)[0]);
        JsonObject left = result("GET", "favorites/all", null).getAsJsonObject("favorites");
        assertEquals(1, left.get("count").getAsInt());
        assertTrue(left.toString().contains("E460012-09-L"));
        assertEquals(404, call("DELETE", "favorites?ids=E460002-00-S&httpFailure=true", null)[0]);
        JsonArray unknown = JsonParser.parseString("[{\"l2Id\":\"E999999-00-S\",\"isRepresentative\":true}]").getAsJsonArray();
        assertEquals(404, call("POST", "favorites?httpFailure=true", unknown)[0]);
    }

    @Test
    public void walletStaysUnregisteredUntilAskedAndOptionsAreRegisteredAndDeactivated() throws IOException {
        assertEquals(401, call("GET", "uqpay/linkage", null)[0]);
        signIn();
        AccountLinkageWithPayInfoResult linkage = gson.fromJson(result("GET", "uqpay/linkage", null), AccountLinkageWithPayInfoResult.class);
        assertEquals(PayStatus.UNREGISTERED, linkage.getPayStatus());
        JsonObject card = new JsonObject();
        card.addProperty("type", "creditCard");
        assertEquals(403, call("POST", "uqpay/payment-options/registration?httpFailure=true", card)[0]);

        JsonObject device = new JsonObject();
        device.addProperty("deviceId", "device-1");
        assertEquals(204, call("POST", "uqpay/accounts", device)[0]);
        linkage = gson.fromJson(result("GET", "uqpay/linkage", null), AccountLinkageWithPayInfoResult.class);
        assertEquals(PayStatus.ENABLE, linkage.getPayStatus());
        AccessTokenResult token = gson.fromJson(result("GET", "uqpay/access-token?deviceId=device-1", null), AccessTokenResult.class);
        assertTrue(token.getCustomerAccessToken().length() > 0);
        assertEquals(403, call("GET", "uqpay/access-token?deviceId=device-2", null)[0]);

        // A registered option shows only once it is activated, and goes once it is deactivated.
        String code = result("POST", "uqpay/payment-options/registration?httpFailure=true", card).get("storecardDesignatedCode").getAsString();
        assertEquals(0, result("GET", "uqpay/payment-options", null).getAsJsonArray("creditCards").size());
        JsonObject activation = JsonParser.parseString("{\"paymentCreditCardInformation\":{\"storecardDesignatedCode\":\"" + code
                + "\",\"maskedCreditCardNo\":\"****1111\",\"creditCardExpiryDate\":\"12/29\",\"creditCardHolder\":\"T Y\"}}").getAsJsonObject();
        assertEquals(204, call("POST", "uqpay/payment-options/activation?httpFailure=true", activation)[0]);
        JsonArray cards = result("GET", "uqpay/payment-options", null).getAsJsonArray("creditCards");
        assertEquals(1, cards.size());
        assertEquals(12, cards.get(0).getAsJsonObject().get("expirationMonth").getAsInt());
        assertEquals(404, call("POST", "uqpay/payment-options/activation?httpFailure=true", activation)[0]);
        assertEquals(204, call("DELETE", "uqpay/payment-options?type=creditCard&code=" + code + "&httpFailure=true", null)[0]);
        assertEquals(0, result("GET", "uqpay/payment-options", null).getAsJsonArray("creditCards").size());
        assertEquals(404, call("DELETE", "uqpay/payment-options?type=creditCard&code=" + code + "&httpFailure=true", null)[0]);

        assertEquals(204, call("DELETE", "uqpay?sendEmail=false&httpFailure=true", null)[0]);
        linkage = gson.fromJson(result("GET", "uqpay/linkage", null), AccountLinkageWithPayInfoResult.class);
        assertEquals(PayStatus.UNREGISTERED, linkage.getPayStatus());
        assertNull(linkage.getDeviceId());
    }

    @Test
    public void ordersNeedSignInAndADeletedAccountCanNoLongerSignIn() throws IOException {
        assertEquals(401, call("GET", "orders?offset=0&limit=10&httpFailure=true&includePayAtStore=true", null)[0]);
        signIn();
        JsonObject all = result("GET", "orders?offset=0&limit=10&httpFailure=true&includePayAtStore=true", null);
        JsonObject online = result("GET", "orders?offset=0&limit=10&httpFailure=true&includePayAtStore=false", null);
        assertEquals(3, all.getAsJsonArray("orders").size());
        assertEquals(2, online.getAsJsonArray("orders").size());
        JsonObject first = online.getAsJsonArray("orders").get(0).getAsJsonObject();
        assertEquals("0001", first.get("no").getAsString());
        assertEquals(2 * 990 + 3990, first.getAsJsonObject("totalAmount").get("value").getAsInt());

        JsonObject device = new JsonObject();
        device.addProperty("deviceHash", "device-hash");
        assertEquals(204, call("DELETE", "accounts/app?httpFailure=true", device)[0]);
        assertEquals(401, call("GET", "orders?offset=0&limit=10&httpFailure=true&includePayAtStore=true", null)[0]);
        JsonObject code = new JsonObject();
        code.addProperty("code", "auth-code");
        assertEquals(403, call("POST", "login?httpFailure=true", code)[0]);
    }
}
