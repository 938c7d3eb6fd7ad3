// Stand-in for the Shopify Storefront API: answers the cartCreate mutation from its text (a new cart id, a checkout URL on the shop backend's stand-in or the shop's domain, the total of the lines at the prices of the shop's catalogue on the backend stand-in).
package app.content;

import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import a5.b_2;
import app.cart.CartResponse;

/**
 * Answers the cartCreate mutation text in this process instead of over HTTP: it parses the
 * mutation's arguments, prices each line from a catalogue fetched from the backend named by the
 * shop.backend.url system property, and returns either a cart or the per-line userErrors.
 */
public final class StorefrontServer {
    /** The carts made so far, by cart id: the checkout URL and the lines (variant gid to quantity). */
    public static final Map<String, Map<String, Object>> carts = new ConcurrentHashMap<>();

    /** Answers one request; the IOException stands for an HTTP error of the API. */
    public static CartResponse answer(String shopDomain, String accessToken, String query) throws IOException {
        if (accessToken == null || accessToken.isEmpty()) {
            throw new IOException("HTTP 401 Unauthorized: no Storefront access token");
        }
        if (shopDomain == null || shopDomain.isEmpty()) {
            throw new IOException("No shop domain");
        }
        int start = query.indexOf("cartCreate");
        // Unlike the Storefront API, which serves queries and many other mutations, this stub
        // rejects any text that is not a cartCreate mutation with an IOException.
        if (!query.trim().startsWith("mutation") || start < 0) {
            throw new IOException("HTTP 400 Bad Request: only the cartCreate mutation is served");
        }
        Parser parser = new Parser(query, start + "cartCreate".length());
        Map<String, Object> arguments = parser.arguments();
        Object input = arguments.get("input");
        List<?> lines = input instanceof Map ? (List<?>) ((Map<?, ?>) input).get("lines") : null;

        CartResponse.Payload payload = new CartResponse.Payload();
        List<Map<String, Object>> userErrors = new ArrayList<>();
        BigDecimal total = BigDecimal.ZERO;
        Map<String, Object> cartLines = new LinkedHashMap<>();
        if (lines != null) {
            // Prices come from the backend named by the property, not from the shop's own
            // catalogue as in the Storefront API; with no property set the map is empty, so every
            // line gets a "does not exist" user error.
            Map<String, BigDecimal> prices = prices();
            for (int i = 0; i < lines.size(); i++) {
                Map<?, ?> line = (Map<?, ?>) lines.get(i);
                String variant = (String) line.get("merchandiseId");
                Object quantity = line.get("quantity");
                int count = quantity == null ? 1 : ((BigDecimal) quantity).intValueExact();
                BigDecimal price = variant == null ? null : prices.get(variant.substring(variant.lastIndexOf('/') + 1));
                if (price == null) {
                    userErrors.add(error(i, "merchandiseId", "The merchandise with id " + variant + " does not exist."));
                } else if (count < 1) {
                    userErrors.add(error(i, "quantity", "The quantity must be at least 1."));
                } else {
                    total = total.add(price.multiply(BigDecimal.valueOf(count)));
                    cartLines.merge(variant, count, (a, b) -> (Integer) a + (Integer) b);
                }
            }
        }
        payload.fields.put("userErrors", userErrors);
        if (userErrors.isEmpty()) {
            String token = UUID.randomUUID().toString().replace("-", "");
            CartResponse.Cart cart = new CartResponse.Cart();
            cart.fields.put("id", new b_2("gid://shopify/Cart/" + token));
            // The checkout page: on the shop backend's stand-in when the setting points at it, else on the shop's domain.
            String backend = System.getProperty("shop.backend.url");
            String checkoutUrl = (backend != null && !backend.isEmpty() ? backend.replaceAll("/+$", "") : "https://" + shopDomain.replaceFirst("^https?://", "").replaceAll("/+$", "")) + "/cart/c/" + token;
            cart.fields.put("checkoutUrl", checkoutUrl);
            CartResponse.Money amount = new CartResponse.Money();
            // The Storefront API's MoneyV2 also carries a currencyCode; this stub sets only the
            // amount.
            amount.fields.put("amount", total.stripTrailingZeros().toPlainString());
            CartResponse.Cost cost = new CartResponse.Cost();
            cost.fields.put("totalAmount", amount);
            cart.fields.put("cost", cost);
            payload.fields.put("cart", cart);
            Map<String, Object> saved = new HashMap<>();
            saved.put("checkoutUrl", checkoutUrl);
            saved.put("lines", cartLines);
            // Carts are kept only in this static map, so they last only as long as the process.
            carts.put("gid://shopify/Cart/" + token, saved);
        } else {
            payload.fields.put("cart", null);
        }
        CartResponse mutation = new CartResponse();
        mutation.fields.put("cartCreate", payload);
        return mutation;
    }

    /** The price of each variant in the shop's catalogue on the backend stand-in, by the shop's variant id (a gid ends in it); empty when the setting names no backend. */
    static Map<String, BigDecimal> prices() throws IOException {
        Map<String, BigDecimal> prices = new HashMap<>();
        String backend = System.getProperty("shop.backend.url");
        if (backend == null || backend.isEmpty()) {
            return prices;
        }
        String base = backend.replaceAll("/+$", "") + "/";
        for (JsonElement product : get(base + "products/search").getAsJsonObject().getAsJsonArray("products")) {
            for (JsonElement summary : get(base + "product/variants?id=" + product.getAsJsonObject().get("id").getAsString()).getAsJsonArray()) {
                for (JsonElement v : summary.getAsJsonObject().getAsJsonArray("variants")) {
                    prices.put(v.getAsJsonObject().get("id").getAsString(), v.getAsJsonObject().get("price").getAsBigDecimal());
                }
            }
        }
        return prices;
    }

    private static JsonElement get(String url) throws IOException {
        try (InputStreamReader in = new InputStreamReader(new URL(url).openStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        }
    }

    private static Map<String, Object> error(int line, String field, String message) {
        Map<String, Object> error = new HashMap<>();
        List<String> path = new ArrayList<>();
        path.add("input");
        path.add("lines");
        path.add(String.valueOf(line));
        path.add(field);
        error.put("field", path);
        error.put("message", message);
        return error;
    }

    /** Reads GraphQL argument values: objects, lists, strings, numbers, true/false/null and enum names. */
    static final class Parser {
        private final String text;
        private int at;

        Parser(String text, int at) {
            this.text = text;
            this.at = at;
        }

        Map<String, Object> arguments() throws IOException {
            skip();
            if (at >= text.length() || text.charAt(at) != '(') {
                return new HashMap<>();
            }
            return fields('(', ')');
        }

        private Map<String, Object> fields(char open, char close) throws IOException {
            expect(open);
            Map<String, Object> map = new LinkedHashMap<>();
            skip();
            while (peek() != close) {
                String name = name();
                skip();
                expect(':');
                map.put(name, value());
                skip();
                if (peek() == ',') {
                    at++;
                    skip();
                }
            }
            at++;
            return map;
        }

        private Object value() throws IOException {
            skip();
            char c = peek();
            if (c == '{') {
                return fields('{', '}');
            }
            if (c == '[') {
                at++;
                List<Object> list = new ArrayList<>();
                skip();
                while (peek() != ']') {
                    list.add(value());
                    skip();
                    if (peek() == ',') {
                        at++;
                        skip();
                    }
                }
                at++;
                return list;
            }
            if (c == '"') {
                return string();
            }
            if (c == '-' || Character.isDigit(c)) {
                int from = at;
                while (at < text.length() && "-+.eE0123456789".indexOf(text.charAt(at)) >= 0) {
                    at++;
                }
                return new BigDecimal(text.substring(from, at));
            }
            String name = name();
            return name.equals("true") ? Boolean.TRUE : name.equals("false") ? Boolean.FALSE : name.equals("null") ? null : name;
        }

        private String string() throws IOException {
            expect('"');
            StringBuilder out = new StringBuilder();
            while (peek() != '"') {
                char c = text.charAt(at++);
                if (c == '\\') {
                    char e = text.charAt(at++);
                    switch (e) {
                        case 'n': out.append('\n'); break;
                        case 'r': out.append('\r'); break;
                        case 't': out.append('\t'); break;
                        case 'u': out.append((char) Integer.parseInt(text.substring(at, at + 4), 16)); at += 4; break;
                        default: out.append(e);
                    }
                } else {
                    out.append(c);
                }
            }
            at++;
            return out.toString();
        }

        private String name() throws IOException {
            int from = at;
            while (at < text.length() && (Character.isLetterOrDigit(text.charAt(at)) || text.charAt(at) == '_')) {
                at++;
            }
            if (from == at) {
                throw new IOException("HTTP 400 Bad Request: syntax error at " + at);
            }
            return text.substring(from, at);
        }

        private void skip() {
            while (at < text.length() && Character.isWhitespace(text.charAt(at))) {
                at++;
            }
        }

        private char peek() throws IOException {
            if (at >= text.length()) {
                throw new IOException("HTTP 400 Bad Request: unexpected end of query");
            }
            return text.charAt(at);
        }

        private void expect(char c) throws IOException {
            skip();
            if (peek() != c) {
                throw new IOException("HTTP 400 Bad Request: expected " + c + " at " + at);
            }
            at++;
        }
    }
}
