/*
 * The stand-in server's state: the seed file's JSON tree (users with their accounts, operations, cards, payees, ...;
 * the bank's parameters), changed in place by the writes, plus the tokens given at sign-in. Also the small JSON
 * shapes that the bank's answers share (code/label, amounts, ids, pages, HAL lists).
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class State {
    static final ObjectMapper JSON = new ObjectMapper();

    /** The seed tree; writes change it. Guard multi-step changes with synchronized (state). */
    public final ObjectNode root;
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    private State(ObjectNode root) {
        this.root = root;
    }

    static State load(File seed) throws IOException {
        return new State((ObjectNode) JSON.readTree(seed));
    }

    ArrayNode users() {
        return (ArrayNode) root.withArray("users");
    }

    /** The seed user whose identifier matches (case apart), or null. */
    public ObjectNode user(String identifier) {
        for (JsonNode user : users())
            if (user.path("identifier").asText().equalsIgnoreCase(identifier)) return (ObjectNode) user;
        return null;
    }

    /** Gives a new token to the user. */
    String newToken(ObjectNode user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user.path("identifier").asText());
        return token;
    }

    ObjectNode userOfToken(String token) {
        String identifier = tokens.get(token);
        return identifier == null ? null : user(identifier);
    }

    /** Whether the user (by identifier) holds a token now. */
    boolean signedIn(String identifier) {
        return tokens.values().stream().anyMatch(identifier::equalsIgnoreCase);
    }

    void revoke(String token) {
        tokens.remove(token);
    }

    /** A new id, unique in this state. */
    String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** The list under name in node (created empty when the seed has none). */
    static ArrayNode list(JsonNode node, String name) {
        return ((ObjectNode) node).withArray(name);
    }

    /** The element of list whose field "id" is id, or null. */
    static ObjectNode byId(JsonNode list, String id) {
        for (JsonNode item : list) if (item.path("id").asText().equals(id)) return (ObjectNode) item;
        return null;
    }

    static ObjectNode object() {
        return JSON.createObjectNode();
    }

    static ObjectNode codeLabel(String code, String label) {
        return object().put("code", code).put("label", label);
    }

    static ObjectNode amount(double value, String currency) {
        return object().put("value", value).put("currencyCode", currency);
    }

    static ObjectNode entityId(String entityCode, String id) {
        return object().put("entityCode", entityCode).put("id", id);
    }

    /** The page header of a bapi list answer of count items in one page. */
    static ObjectNode page(int count) {
        return object().put("pageSize", count).put("totalElement", count).put("totalPages", 1).put("pageNumber", 0);
    }

    /** A HAL list ({globalCount, pageSize, items, _links}) of the given items. */
    static ObjectNode halList(ArrayNode items) {
        ObjectNode list = object().put("globalCount", items.size()).put("pageSize", items.size());
        list.set("items", items);
        list.putObject("_links");
        return list;
    }
}
