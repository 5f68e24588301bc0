/*
 * Stand-in for the personal-finance server (Meniga, /pfm/user/v1.1) that the coach reads: the categories, the
 * operations (filtered by period, category, type, merchant and account, paged), their series (sums per selector),
 * the top merchants (subscriptions), the coach's account selection and an operation's flag; and the coach
 * notifications' user-event subscriptions (channels and settings, kept per user). All from the user's "pfm" seed
 * data: an operation's date is "daysAgo" days before today, its type the one of its category's top category.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class CoachArea implements Area {
    private static final String ROOT = "/pfm/user/v1.1";

    @Override
    public void routes(Router router, State state) {
        router.on("GET", ROOT + "/categories", call -> {
            ObjectNode answer = State.object();
            ArrayNode data = answer.putArray("data");
            for (JsonNode category : State.list(pfm(call.user(state)), "categories")) data.add(category(category, null));
            call.send(answer);
        });
        router.on("GET", ROOT + "/transactions", call -> {
            ObjectNode pfm = pfm(call.user(state));
            Predicate<JsonNode> filter = filter(pfm, call.query("periodFrom"), call.query("periodTo"), ints(call.query("categoryIds")),
                    split(call.query("categoryTypes"))).and(in("merchantId", ints(call.query("merchantIds")))).and(in("accountId", ints(call.query("accountIds"))));
            List<JsonNode> found = new ArrayList<>();
            for (JsonNode operation : State.list(pfm, "transactions")) if (filter.test(operation)) found.add(operation);
            found.sort((a, b) -> Integer.compare(a.path("daysAgo").asInt(), b.path("daysAgo").asInt()));
            int skip = Integer.parseInt(call.query.getOrDefault("skip", "0"));
            int take = Integer.parseInt(call.query.getOrDefault("take", String.valueOf(found.size())));
            ObjectNode answer = State.object();
            ArrayNode data = answer.putArray("data");
            ArrayNode merchants = State.JSON.createArrayNode();
            double total = 0;
            for (JsonNode operation : found) total += operation.path("amount").asDouble();
            for (JsonNode operation : found.subList(Math.min(skip, found.size()), Math.min(skip + take, found.size()))) {
                data.add(transaction(operation));
                JsonNode merchant = State.byId(State.list(pfm, "merchants"), operation.path("merchantId").asText());
                if (merchant != null) merchants.addObject().put("id", merchant.path("id").asInt()).put("name", merchant.path("name").asText());
            }
            answer.putObject("meta").put("totalCount", found.size()).put("totalAmount", total);
            answer.putObject("included").set("merchants", merchants);
            call.send(answer);
        });
        router.on("POST", ROOT + "/transactions/series", call -> {
            ObjectNode pfm = pfm(call.user(state));
            JsonNode body = call.json();
            JsonNode period = body.path("transactionFilter");
            Predicate<JsonNode> top = filter(pfm, period.path("periodFrom").asText(null), period.path("periodTo").asText(null),
                    ints(period.path("categoryIds")), strings(period.path("categoryTypes")));
            ObjectNode answer = State.object();
            ArrayNode data = answer.putArray("data");
            for (JsonNode selector : body.path("seriesSelectors")) {
                JsonNode filter = selector.path("filter");
                Predicate<JsonNode> selected = top.and(filter(pfm, null, null, ints(filter.path("categoryIds")), strings(filter.path("categoryTypes"))));
                double positive = 0, negative = 0;
                ArrayNode ids = State.JSON.createArrayNode();
                for (JsonNode operation : State.list(pfm, "transactions")) {
                    if (!selected.test(operation)) continue;
                    double amount = operation.path("amount").asDouble();
                    if (amount >= 0) positive += amount;
                    else negative += amount;
                    ids.add(operation.path("id").asInt());
                }
                ObjectNode value = data.addObject().putArray("values").addObject()
                        .put("nettoAmount", positive + negative).put("totalPositive", positive).put("totalNegative", negative);
                if (body.path("options").path("includeTransactionIds").asBoolean()) value.set("transactionIds", ids);
            }
            call.send(answer);
        });
        router.on("PUT", ROOT + "/transactions/{id}", call -> {
            ObjectNode operation = State.byId(State.list(pfm(call.user(state)), "transactions"), call.segment(0));
            if (operation == null) throw call.error(404, "notFound", "no transaction " + call.segment(0));
            JsonNode body = call.json();
            if (body.has("isFlagged")) operation.put("isFlagged", body.path("isFlagged").asBoolean());
            ObjectNode answer = State.object();
            answer.set("data", transaction(operation));
            call.send(answer);
        });
        router.on("POST", ROOT + "/merchants/top", call -> {
            ObjectNode pfm = pfm(call.user(state));
            JsonNode period = call.json().path("transactionFilter");
            Predicate<JsonNode> filter = filter(pfm, period.path("periodFrom").asText(null), period.path("periodTo").asText(null), List.of(), List.of())
                    .and(in("merchantId", ints(period.path("merchantIds").asText(null))));
            Map<Integer, double[]> byMerchant = new LinkedHashMap<>();
            double total = 0;
            for (JsonNode operation : State.list(pfm, "transactions")) {
                if (!filter.test(operation) || !operation.has("merchantId")) continue;
                double[] sum = byMerchant.computeIfAbsent(operation.path("merchantId").asInt(), id -> new double[2]);
                sum[0] += operation.path("amount").asDouble();
                sum[1]++;
                total += operation.path("amount").asDouble();
            }
            ObjectNode answer = State.object();
            ObjectNode data = answer.putObject("data").put("totalNettoAmount", total);
            ArrayNode top = data.putArray("topMerchants");
            byMerchant.entrySet().stream().sorted((a, b) -> Double.compare(a.getValue()[0], b.getValue()[0])).forEach(entry -> {
                JsonNode merchant = State.byId(State.list(pfm, "merchants"), String.valueOf(entry.getKey()));
                ObjectNode item = top.addObject().put("merchantId", entry.getKey()).put("text", merchant.path("name").asText())
                        .put("nettoAmount", entry.getValue()[0]).put("transactionCount", (int) entry.getValue()[1]);
                ObjectNode attributes = item.putObject("customAttributes");
                attributes.putArray("isSubscription").add(merchant.path("subscription").asBoolean() ? "1" : "0");
                attributes.putArray("categoryDisplay").add(merchant.path("categoryDisplay").asText());
            });
            call.send(answer);
        });
        router.on("PUT", ROOT + "/accounts", call -> {
            ObjectNode pfm = pfm(call.user(state));
            JsonNode body = call.json();
            ArrayNode disabled = State.list(pfm, "disabledAccounts");
            for (int id : ints(body.path("accountIds").asText())) {
                for (int i = disabled.size() - 1; i >= 0; i--) if (disabled.get(i).asInt() == id) disabled.remove(i);
                if (body.path("isDisabled").asBoolean()) disabled.add(id);
            }
            call.noContent();
        });
        router.on("GET", ROOT + "/userevents/subscription/details", call -> call.send(userEvents(pfm(call.user(state)))));
        router.on("PUT", ROOT + "/userevents/subscription/details", call -> {
            ObjectNode pfm = pfm(call.user(state));
            JsonNode body = call.json();
            for (JsonNode identifier : body.path("userEventTypeIdentifiers")) {
                ObjectNode event = userEvent(State.list(pfm, "userEvents"), identifier.asText());
                if (event == null) throw call.error(404, "notFound", "no user event " + identifier.asText());
                for (JsonNode change : body.path("subscriptions")) {
                    for (JsonNode channel : event.path("subscriptions")) {
                        if (channel.path("channelName").asText().equals(change.path("channelName").asText())) ((ObjectNode) channel).put("isSubscribed", change.path("isSubscribed").asBoolean());
                    }
                }
                for (JsonNode setting : body.path("subscriptionSettings")) {
                    ArrayNode settings = State.list(event, "settings");
                    for (int i = settings.size() - 1; i >= 0; i--) if (settings.get(i).path("identifier").asText().equals(setting.path("identifier").asText())) settings.remove(i);
                    settings.addObject().put("identifier", setting.path("identifier").asText()).put("value", setting.path("value").asText());
                }
            }
            call.send(userEvents(pfm));
        });
    }

    private static ObjectNode pfm(ObjectNode user) {
        return user.with("pfm");
    }

    /** A category as Meniga gives it, its children nested; a child's type is its top category's. */
    private static ObjectNode category(JsonNode seed, JsonNode parent) {
        ObjectNode category = State.object().put("id", seed.path("id").asInt()).put("name", seed.path("name").asText())
                .put("categoryType", (parent != null ? parent : seed).path("categoryType").asText());
        if (parent != null) category.put("parentCategoryId", parent.path("id").asInt());
        if (seed.has("displayData")) category.put("displayData", seed.path("displayData").asText());
        ArrayNode children = category.putArray("children");
        for (JsonNode child : seed.path("children")) children.add(category(child, seed));
        return category;
    }

    private static ObjectNode transaction(JsonNode operation) {
        String date = LocalDate.now().minusDays(operation.path("daysAgo").asInt()) + "T00:00:00";
        ObjectNode transaction = State.object().put("id", operation.path("id").asInt()).put("amount", operation.path("amount").asDouble())
                .put("accountId", operation.path("accountId").asInt()).put("categoryId", operation.path("categoryId").asInt())
                .put("date", date).put("originalDate", date).put("text", operation.path("text").asText()).put("currency", "EUR")
                .put("isFlagged", operation.path("isFlagged").asBoolean());
        if (operation.has("merchantId")) transaction.put("merchantId", operation.path("merchantId").asInt());
        return transaction;
    }

    /**
     * Operations of the period (its days as yyyyMMdd), of one of the categories (or a child of
     * one), of one of the category types, on an account the coach has not been told to leave out.
     */
    private static Predicate<JsonNode> filter(ObjectNode pfm, String from, String to, List<Integer> categoryIds, List<String> types) {
        Map<Integer, JsonNode[]> categories = new LinkedHashMap<>();
        for (JsonNode top : State.list(pfm, "categories")) {
            categories.put(top.path("id").asInt(), new JsonNode[] {top, top});
            for (JsonNode child : top.path("children")) categories.put(child.path("id").asInt(), new JsonNode[] {child, top});
        }
        List<Integer> disabled = ints(pfm.path("disabledAccounts"));
        return operation -> {
            String day = digits(LocalDate.now().minusDays(operation.path("daysAgo").asInt()).toString());
            if (from != null && !from.isEmpty() && day.compareTo(digits(from)) < 0) return false;
            if (to != null && !to.isEmpty() && day.compareTo(digits(to)) > 0) return false;
            if (disabled.contains(operation.path("accountId").asInt())) return false;
            JsonNode[] category = categories.get(operation.path("categoryId").asInt());
            if (!categoryIds.isEmpty() && (category == null || !categoryIds.contains(operation.path("categoryId").asInt())
                    && !categoryIds.contains(category[1].path("id").asInt()))) return false;
            return types.isEmpty() || category != null && types.contains(category[1].path("categoryType").asText());
        };
    }

    /** A date's day as yyyyMMdd, whether it came as an ISO date, date-time or digits only. */
    private static String digits(String date) {
        return date.replaceAll("[^0-9]", "").substring(0, 8);
    }

    private static Predicate<JsonNode> in(String field, List<Integer> ids) {
        return operation -> ids.isEmpty() || ids.contains(operation.path(field).asInt());
    }

    private static List<String> split(String list) {
        return list == null || list.isBlank() ? List.of() : Arrays.stream(list.split(",")).map(String::trim).toList();
    }

    private static List<Integer> ints(String list) {
        return split(list).stream().map(Integer::valueOf).toList();
    }

    private static List<Integer> ints(JsonNode array) {
        List<Integer> ints = new ArrayList<>();
        for (JsonNode item : array) ints.add(item.asInt());
        return ints;
    }

    private static List<String> strings(JsonNode array) {
        List<String> strings = new ArrayList<>();
        for (JsonNode item : array) strings.add(item.asText());
        return strings;
    }

    private static ObjectNode userEvent(ArrayNode events, String identifier) {
        for (JsonNode event : events) {
            if (event.path("userEventTypeIdentifier").asText().equals(identifier)) return (ObjectNode) event;
            ObjectNode child = userEvent(State.list(event, "children"), identifier);
            if (child != null) return child;
        }
        return null;
    }

    private static ObjectNode userEvents(ObjectNode pfm) {
        ObjectNode answer = State.object();
        answer.set("data", State.list(pfm, "userEvents").deepCopy());
        return answer;
    }
}
