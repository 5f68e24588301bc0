/* One request to the stand-in server and its answer: query, form and JSON bodies, the caller's user, JSON, text and redirect answers. */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Call {
    /** Thrown once an error answer has been sent: the handler stops there. */
    static final class Refused extends RuntimeException {
        Refused() {
            super(null, null, false, false);
        }
    }

    final HttpExchange exchange;
    final String method;
    final List<String> segments = new ArrayList<>();
    final Map<String, String> query;
    private String body;
    int status;

    Call(HttpExchange exchange) {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod();
        this.query = parseForm(exchange.getRequestURI().getRawQuery());
    }

    /** The i-th {name} segment of the route's path. */
    String segment(int i) {
        return segments.get(i);
    }

    String query(String name) {
        return query.get(name);
    }

    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** This server's own address as the caller reached it (http://host:port). */
    String origin() {
        String host = header("Host");
        return "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    /** A copy of the seed's node with "{origin}" in its texts standing for this server's own address. */
    JsonNode withOrigin(JsonNode node) throws IOException {
        return State.JSON.readTree(node.toString().replace("{origin}", origin()));
    }

    String body() throws IOException {
        if (body == null) body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return body;
    }

    JsonNode json() throws IOException {
        String text = body();
        return text.isBlank() ? State.JSON.createObjectNode() : State.JSON.readTree(text);
    }

    Map<String, String> form() throws IOException {
        return parseForm(body());
    }

    /**
     * The seed user that the bearer token of this call was given to; a missing or unknown token is refused with 401.
     * The mapi/wapi platform's calls carry no token but the gateway's NameId header: that user, while signed in.
     */
    ObjectNode user(State state) {
        String auth = header("Authorization");
        ObjectNode user = null;
        if (auth != null && auth.contains(" ")) user = state.userOfToken(auth.substring(auth.indexOf(' ') + 1).trim());
        else if (header("NameId") != null && state.signedIn(header("NameId"))) user = state.user(header("NameId"));
        if (user == null) {
            error(401, "invalidToken", "no valid token");
        }
        return user;
    }

    void send(int status, JsonNode json) throws IOException {
        send(status, "application/json; charset=utf-8", State.JSON.writeValueAsBytes(json));
    }

    void send(JsonNode json) throws IOException {
        send(200, json);
    }

    void sendText(int status, String contentType, String text) throws IOException {
        send(status, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    void noContent() throws IOException {
        this.status = 204;
        exchange.sendResponseHeaders(204, -1);
    }

    void redirect(String location) throws IOException {
        exchange.getResponseHeaders().set("Location", location);
        this.status = 302;
        exchange.sendResponseHeaders(302, -1);
    }

    void send(int status, String contentType, byte[] bytes) throws IOException {
        this.status = status;
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Answers an error in the bapi shape ({"errors":[{code, message}]}) and stops the handler. */
    Refused error(int status, String code, String message) {
        ObjectNode error = State.JSON.createObjectNode().put("code", code).put("message", message);
        ObjectNode errors = State.JSON.createObjectNode();
        errors.putArray("errors").add(error);
        try {
            send(status, errors);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new Refused();
    }

    static String decode(String text) {
        return URLDecoder.decode(text, StandardCharsets.UTF_8);
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) map.put(decode(pair), "");
            else map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }
}
