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
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Pattern;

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
        ObjectNode root = (ObjectNode) JSON.readTree(seed);
        if (root.hasNonNull("today")) moveDates(root, false, LocalDate.parse(root.path("today").asText()), LocalDate.now());
        return new State(root);
    }

    private static final Pattern DATE = Pattern.compile("\\d{4}-\\d{2}-\\d{2}.*");

    /**
     * The seed's dates are written as of the day it names ("today"): each moves by the days from that day to today, so
     * what was two days before is two days before today; an operation ("transactions") of that day's month stays in the
     * current month (on its first day at the earliest), so a month's figures hold on any day.
     */
    private static void moveDates(JsonNode node, boolean operation, LocalDate seedDay, LocalDate today) {
        for (Iterator<Map.Entry<String, JsonNode>> fields = node.fields(); fields.hasNext(); ) {
            Map.Entry<String, JsonNode> field = fields.next();
            JsonNode value = field.getValue();
            String text = value.asText();
            if (value.isTextual() && DATE.matcher(text).matches()) {
                LocalDate date = LocalDate.parse(text.substring(0, 10)), moved = date.plusDays(ChronoUnit.DAYS.between(seedDay, today));
                if (operation && YearMonth.from(date).equals(YearMonth.from(seedDay)) && moved.isBefore(today.withDayOfMonth(1))) moved = today.withDayOfMonth(1);
                ((ObjectNode) node).put(field.getKey(), moved + text.substring(10));
            }
            boolean operations = operation || field.getKey().equals("transactions");
            if (value.isObject()) moveDates(value, operations, seedDay, today);
            else for (JsonNode item : value) if (item.isObject()) moveDates(item, operations, seedDay, today);
        }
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
