/*
 * Stand-in for the personal-finance server (Meniga, /pfm/user/v1.1) that the coach reads beside PfmArea's operations
 * and categories: the operations' series (sums per selector), the top merchants (subscriptions), the coach's account
 * selection; the coach notifications' user-event subscriptions (channels and settings, kept per user) and the cards'
 * notification of payments in another currency within the EEA (read and set on the user's cards). Computed
 * from the user's operations ("transactions") and the bank's categories ("pfmCategories"), with the user's "pfm"
 * data: the merchants, the accounts left out of the coach and the user events.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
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
        router.on("POST", ROOT + "/transactions/series", call -> {
            ObjectNode user = call.user(state);
            JsonNode body = call.json();
            JsonNode period = body.path("transactionFilter");
            Predicate<JsonNode> top = filter(state, user, period.path("periodFrom").asText(null), period.path("periodTo").asText(null),
                    ints(period.path("categoryIds")), strings(period.path("categoryTypes")));
            ObjectNode answer = State.object();
            ArrayNode data = answer.putArray("data");
            for (JsonNode selector : body.path("seriesSelectors")) {
                JsonNode filter = selector.path("filter");
                Predicate<JsonNode> selected = top.and(filter(state, user, null, null, ints(filter.path("categoryIds")), strings(filter.path("categoryTypes"))));
                double positive = 0, negative = 0;
                ArrayNode ids = State.JSON.createArrayNode();
                for (JsonNode operation : PfmArea.transactions(user)) {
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
        router.on("POST", ROOT + "/merchants/top", call -> {
            ObjectNode user = call.user(state);
            ObjectNode pfm = pfm(user);
            JsonNode period = call.json().path("transactionFilter");
            Predicate<JsonNode> filter = filter(state, user, period.path("periodFrom").asText(null), period.path("periodTo").asText(null), List.of(), List.of())
                    .and(in("merchantId", ints(period.path("merchantIds").asText(null))));
            Map<Integer, double[]> byMerchant = new LinkedHashMap<>();
            double total = 0;
            for (JsonNode operation : PfmArea.transactions(user)) {
                if (!filter.test(operation) || !operation.has("merchantId")) continue;
                double[] sum = byMerchant.computeIfAbsent(operation.path("merchantId").asInt(), id -> new double[2]);
                sum[0] += operation.path("amount").asDouble();
                sum[1]++;
                // the header's total is that of the subscriptions, the merchants that the app keeps from the top
                if (State.byId(State.list(pfm, "merchants"), operation.path("merchantId").asText()).path("subscription").asBoolean())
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
        router.on("GET", "/bapi/card/v1/cardNotificationForNonEuroInEEEViews/search/byUser", call -> {
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode card : State.list(call.user(state), "cards")) {
                if (!card.has("productLabel")) continue;
                ObjectNode item = items.addObject();
                item.putObject("cardNotificationForNonEuroInEEEViewIdentification").put("cardId", card.path("id").asText());
                item.putObject("cardNotificationForNonEuroInEEEViewIdentity").putObject("characteristics")
                        .put("primaryAccountNumberMask", card.path("pan").asText()).put("productLabel", card.path("productLabel").asText())
                        .put("cardHolderName", card.path("holderName").asText())
                        .put("notificationForNonEuroInEEEIndicator", card.path("notificationForNonEuroInEEE").asBoolean())
                        .set("cardStatusType", State.codeLabel(card.path("status").path("code").asText(), card.path("status").path("label").asText()));
            }
            ObjectNode answer = State.object();
            answer.set("items", items);
            call.send(answer);
        });
        router.on("POST", "/bapi/card/v1/cards/notificationForNonEuroInEEEUpdateBatch", call -> {
            ObjectNode user = call.user(state);
            JsonNode body = call.json();
            synchronized (state) {
                for (JsonNode update : body.path("characteristics").path("notificationForNonEuroInEEEUpdateItems")) {
                    JsonNode change = update.path("characteristics");
                    ObjectNode card = State.byId(State.list(user, "cards"), change.path("cardId").asText());
                    if (card == null) throw call.error(404, "cardNotFound", "no card " + change.path("cardId").asText());
                    card.put("notificationForNonEuroInEEE", change.path("notificationForNonEuroInEEEIndicator").asBoolean());
                }
            }
            ObjectNode answer = State.object();
            answer.putObject("notificationForNonEuroInEEEUpdateBatch").putObject("response").put("batchId", state.newId()).put("code", "OK").put("label", "OK");
            call.send(answer);
        });
        router.on("GET", ROOT + "/userevents/subscription/details", call -> call.send(userEvents(pfm(call.user(state)))));
        router.on("PUT", ROOT + "/userevents/subscription/details", call -> {
            ObjectNode pfm = pfm(call.user(state));
            JsonNode body = call.json();
            synchronized (state) {
                for (JsonNode identifier : body.path("userEventTypeIdentifiers")) {
                    ObjectNode event = userEvent(State.list(pfm, "userEvents"), identifier.asText());
                    if (event == null) throw call.error(404, "notFound", "no user event " + identifier.asText());
                    for (JsonNode change : body.path("subscriptions")) {
                        for (JsonNode channel : event.path("subscriptions")) {
                            if (!channel.path("channelName").asText().equals(change.path("channelName").asText())) continue;
                            // the app's update names the flag "subscribed"
                            ((ObjectNode) channel).put("isSubscribed", change.path(change.has("isSubscribed") ? "isSubscribed" : "subscribed").asBoolean());
                        }
                    }
                    for (JsonNode setting : body.path("subscriptionSettings")) {
                        ArrayNode settings = State.list(event, "settings");
                        for (int i = settings.size() - 1; i >= 0; i--) if (settings.get(i).path("identifier").asText().equals(setting.path("identifier").asText())) settings.remove(i);
                        settings.addObject().put("identifier", setting.path("identifier").asText()).put("value", setting.path("value").asText());
                    }
                }
            }
            call.send(userEvents(pfm));
        });
    }

    private static ObjectNode pfm(ObjectNode user) {
        return user.with("pfm");
    }

    /**
     * Operations of the period (its days as yyyyMMdd), of one of the categories, of one of the
     * category types, on an account the coach has not been told to leave out.
     */
    private static Predicate<JsonNode> filter(State state, ObjectNode user, String from, String to, List<Integer> categoryIds, List<String> types) {
        List<Integer> disabled = ints(pfm(user).path("disabledAccounts"));
        return operation -> {
            String day = PfmArea.day(operation.path("originalDate").asText());
            if (from != null && !from.isEmpty() && day.compareTo(PfmArea.day(from)) < 0) return false;
            if (to != null && !to.isEmpty() && day.compareTo(PfmArea.day(to)) > 0) return false;
            if (disabled.contains(operation.path("accountId").asInt())) return false;
            if (!categoryIds.isEmpty() && !categoryIds.contains(operation.path("categoryId").asInt())) return false;
            JsonNode category = PfmArea.category(state, operation.path("categoryId").asInt());
            return types.isEmpty() || category != null && types.contains(category.path("categoryType").asText());
        };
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
