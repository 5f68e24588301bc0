/*
 * Stand-in for the personal-finance server (Meniga, /pfm/user/v1.1): the signed-in user's operations (the seed user's
 * "transactions", each on the account whose pfmId is its accountId) searched, filtered, sorted and paged as the app's
 * queries ask; a category (also on the earlier operations of the same text when asked), a flag and comments set on an
 * operation; the search suggestions, the popular tags and the bank's categories (the seed's "pfmCategories").
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class PfmArea implements Area {
    static final String ROOT = "/pfm/user/v1.1";

    @Override
    public void routes(Router router, State state) {
        router.on("GET", ROOT + "/transactions", call -> {
            List<JsonNode> rows = search(transactions(call.user(state)), call.query);
            Set<String> types = values(call.query.get("categoryTypes"));
            if (!types.isEmpty()) rows.removeIf(r -> {
                JsonNode category = category(state, r.path("categoryId").asInt());
                return category == null || !types.contains(category.path("categoryType").asText());
            });
            int skip = Integer.parseInt(call.query.getOrDefault("skip", "0"));
            int take = Integer.parseInt(call.query.getOrDefault("take", String.valueOf(rows.size())));
            ObjectNode answer = State.object();
            ArrayNode data = answer.putArray("data");
            rows.stream().skip(skip).limit(take).forEach(row -> data.add(row.deepCopy()));
            answer.putObject("meta").put("totalCount", rows.size()).put("totalAmount", rows.stream().mapToDouble(r -> r.path("amount").asDouble()).sum());
            ArrayNode merchants = answer.putObject("included").putArray("merchants");
            for (JsonNode merchant : call.user(state).path("pfm").path("merchants")) {
                for (JsonNode row : data) {
                    if (row.path("merchantId").asInt(-1) != merchant.path("id").asInt()) continue;
                    merchants.addObject().put("id", merchant.path("id").asInt()).put("name", merchant.path("name").asText());
                    break;
                }
            }
            call.send(answer);
        });
        router.on("GET", ROOT + "/transactions/suggestions", call -> {
            String text = call.query.getOrDefault("text", "").toLowerCase(Locale.ROOT);
            Map<String, ObjectNode> found = new LinkedHashMap<>();
            for (JsonNode row : search(transactions(call.user(state)), Map.of("accountIds", call.query.getOrDefault("accountIds", "")))) {
                if (row.path("text").asText().toLowerCase(Locale.ROOT).contains(text))
                    found.putIfAbsent("D" + row.path("text").asText(), suggestion(row.path("text").asText(), row.path("id").asInt(), "Description"));
                for (JsonNode comment : row.path("comments"))
                    if (comment.path("comment").asText().toLowerCase(Locale.ROOT).contains(text))
                        found.putIfAbsent("C" + comment.path("comment").asText(), suggestion(comment.path("comment").asText(), comment.path("id").asInt(), "Comment"));
                JsonNode category = category(state, row.path("categoryId").asInt());
                if (category != null && category.path("name").asText().toLowerCase(Locale.ROOT).contains(text))
                    found.putIfAbsent("K" + category.path("id").asInt(), suggestion(category.path("name").asText(), category.path("id").asInt(), "Category"));
            }
            ObjectNode answer = State.object();
            answer.putArray("data").addAll(found.values());
            call.send(answer);
        });
        router.on("PUT", ROOT + "/transactions/{id}", call -> {
            JsonNode body = call.json();
            ObjectNode row = transaction(call, state);
            synchronized (state) {
                if (body.has("categoryId")) row.put("categoryId", body.path("categoryId").asInt());
                // "recategorizePast": the user's earlier operations with the same text take the category too
                if (body.has("categoryId") && "true".equals(call.header("recategorizePast")))
                    for (JsonNode other : transactions(call.user(state)))
                        if (other.path("text").equals(row.path("text")) && other.path("originalDate").asText().compareTo(row.path("originalDate").asText()) < 0)
                            ((ObjectNode) other).put("categoryId", body.path("categoryId").asInt());
                if (body.has("isFlagged")) row.put("isFlagged", body.path("isFlagged").asBoolean());
            }
            call.send(data(row.deepCopy()));
        });
        router.on("POST", ROOT + "/transactions/{id}/comments", call -> {
            String text = call.json().path("comment").asText();
            if (text.isBlank()) throw call.error(400, "invalidComment", "empty comment");
            ObjectNode row = transaction(call, state);
            String now = LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
            ObjectNode comment = State.object().put("id", Integer.parseInt(state.newId())).put("personId", 1).put("comment", text).put("createdDate", now).put("modifiedDate", now);
            synchronized (state) {
                State.list(row, "comments").add(comment);
            }
            call.send(data(comment.deepCopy()));
        });
        router.on("PUT", ROOT + "/transactions/{id}/comments/{commentId}", call -> {
            ObjectNode comment = comment(call, transaction(call, state));
            comment.put("comment", call.json().path("comment").asText()).put("modifiedDate", LocalDateTime.now().withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
            call.send(data(comment.deepCopy()));
        });
        router.on("DELETE", ROOT + "/transactions/{id}/comments/{commentId}", call -> {
            ArrayNode comments = State.list(transaction(call, state), "comments");
            JsonNode comment = comment(call, transaction(call, state));
            synchronized (state) {
                for (int i = 0; i < comments.size(); i++) if (comments.get(i) == comment) comments.remove(i);
            }
            call.noContent();
        });
        router.on("GET", ROOT + "/categories", call -> {
            call.user(state);
            ObjectNode answer = State.object();
            answer.set("data", state.root.path("pfmCategories").deepCopy());
            call.send(answer);
        });
        router.on("GET", ROOT + "/tags/popular", call -> {
            Set<String> tags = new LinkedHashSet<>();
            for (JsonNode row : transactions(call.user(state))) row.path("tags").forEach(tag -> tags.add(tag.asText()));
            ObjectNode answer = State.object();
            ArrayNode data = answer.putArray("data");
            int id = 0;
            for (String tag : tags) data.addObject().put("id", ++id).put("name", tag);
            call.send(answer);
        });
    }

    static ArrayNode transactions(ObjectNode user) {
        return State.list(user, "transactions");
    }

    /** The rows that the query's filters keep, in the order it asks (by operation date, newest first unless ascending). */
    static List<JsonNode> search(ArrayNode rows, Map<String, String> query) {
        List<Predicate<JsonNode>> filters = new ArrayList<>();
        Set<String> accounts = values(query.get("accountIds"));
        if (!accounts.isEmpty()) filters.add(r -> accounts.contains(r.path("accountId").asText()));
        Set<String> categories = values(query.get("categoryIds"));
        if (!categories.isEmpty()) filters.add(r -> categories.contains(r.path("categoryId").asText()));
        Set<String> tags = values(query.get("tags"));
        if (!tags.isEmpty()) filters.add(r -> { for (JsonNode t : r.path("tags")) if (tags.contains(t.asText())) return true; return false; });
        boolean absolute = "true".equals(query.get("useAbsoluteAmountSearch"));
        if (query.get("amountFrom") != null) filters.add(r -> amount(r, absolute) >= Double.parseDouble(query.get("amountFrom")));
        if (query.get("amountTo") != null) filters.add(r -> amount(r, absolute) <= Double.parseDouble(query.get("amountTo")));
        if (query.get("periodFrom") != null) filters.add(r -> day(r.path("originalDate").asText()).compareTo(day(query.get("periodFrom"))) >= 0);
        if (query.get("periodTo") != null) filters.add(r -> day(r.path("originalDate").asText()).compareTo(day(query.get("periodTo"))) <= 0);
        String flag = query.get("withFlagState");
        if (flag != null) filters.add(r -> r.path("isFlagged").asBoolean() == flag.equals("Flagged"));
        String text = query.get("searchText") != null ? query.get("searchText") : query.get("text");
        if (text != null && !text.isBlank()) filters.add(r -> contains(r.path("text").asText() + " " + r.path("parsedData").path("label2").asText(), text));
        if (query.get("comment") != null) filters.add(r -> { for (JsonNode c : r.path("comments")) if (contains(c.path("comment").asText(), query.get("comment"))) return true; return false; });
        Set<String> merchants = values(query.get("merchantIds"));
        if (!merchants.isEmpty()) filters.add(r -> merchants.contains(r.path("merchantId").asText()));
        if (query.get("parsedData") != null) {
            Map<String, Set<String>> wanted = new LinkedHashMap<>();
            try {
                for (JsonNode pair : State.JSON.readTree(query.get("parsedData")))
                    wanted.computeIfAbsent(pair.path("key").asText(), k -> new LinkedHashSet<>()).add(pair.path("value").asText());
            } catch (Exception e) {
                throw new IllegalArgumentException("parsedData: " + e.getMessage());
            }
            wanted.forEach((key, values) -> filters.add(r -> values.contains(r.path("parsedData").path(key).asText())));
        }
        List<JsonNode> kept = new ArrayList<>();
        for (JsonNode row : rows) if (filters.stream().allMatch(f -> f.test(row))) kept.add(row);
        Comparator<JsonNode> order = "ByParsedData".equals(query.get("orderBy"))
                ? Comparator.comparing(r -> r.path("parsedData").path("accountingDate").asText())
                : Comparator.comparing(r -> r.path("originalDate").asText());
        kept.sort("true".equals(query.get("ascendingOrder")) ? order : order.reversed());
        return kept;
    }

    /** A date's day as yyyyMMdd, whether it comes as an ISO date, a date-time or digits only (the coach's periods). */
    static String day(String date) {
        return date.replaceAll("[^0-9]", "").substring(0, 8);
    }

    private static Set<String> values(String list) {
        Set<String> set = new LinkedHashSet<>();
        if (list != null) for (String v : list.split(",")) if (!v.isBlank()) set.add(v.trim());
        return set;
    }

    private static double amount(JsonNode row, boolean absolute) {
        double amount = row.path("amount").asDouble();
        return absolute ? Math.abs(amount) : amount;
    }

    private static boolean contains(String text, String part) {
        return text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT).trim());
    }

    private static ObjectNode suggestion(String text, int id, String type) {
        return State.object().put("text", text).put("id", id).put("value", text).put("type", type);
    }

    static JsonNode category(State state, int id) {
        List<JsonNode> queue = new ArrayList<>();
        state.root.path("pfmCategories").forEach(queue::add);
        while (!queue.isEmpty()) {
            JsonNode c = queue.remove(0);
            if (c.path("id").asInt() == id) return c;
            c.path("children").forEach(queue::add);
        }
        return null;
    }

    private static ObjectNode transaction(Call call, State state) {
        ObjectNode row = State.byId(transactions(call.user(state)), call.segment(0));
        if (row == null) throw call.error(404, "transactionNotFound", "no operation " + call.segment(0));
        return row;
    }

    private static ObjectNode comment(Call call, ObjectNode row) {
        ObjectNode comment = State.byId(State.list(row, "comments"), call.segment(1));
        if (comment == null) throw call.error(404, "commentNotFound", "no comment " + call.segment(1));
        return comment;
    }

    static ObjectNode data(JsonNode item) {
        ObjectNode answer = State.object();
        answer.set("data", item);
        return answer;
    }
}
