/*
 * Stand-in for the bapi account services: the accounts synthesis (augmented synthesis views) of the signed-in user,
 * from the seed's accounts (filtered by product family and aggregation reference, as the app asks), and the
 * synthesis' custom tabs (filters), kept per user; an account's cards (the user's seed cards on it) with a deferred
 * debit card's outstanding amounts from its operations. Asked without the personal-finance characteristics
 * (pfmCharacteristicsIndicator=false), the synthesis is partial (206). An account's deferred debit cards by period
 * (previous, current, next due date) and a card's operations of one period; an account's operations, newest first.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

final class AccountsArea implements Area {
    @Override
    public void routes(Router router, State state) {
        filterRoutes(router, state);
        router.on("GET", "/bapi/contract/v2/augmentedSynthesisViews", call -> {
            ObjectNode user = call.user(state);
            List<String> families = split(call.query("productFamilyPFM"));
            List<String> pfmRefs = split(call.query("userPfmRef"));
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode account : State.list(user, "accounts")) {
                if (!families.isEmpty() && !families.contains(account.path("family").path("code").asText())) continue;
                if (!pfmRefs.isEmpty() && !pfmRefs.contains(account.path("userPfmRef").asText())) continue;
                items.add(synthesisView(user, account));
            }
            ObjectNode answer = State.object();
            answer.set("page", State.page(items.size()));
            answer.set("items", items);
            call.send("false".equals(call.query("pfmCharacteristicsIndicator")) ? 206 : 200, answer);
        });
        router.on("GET", "/bapi/card/v1/cardOutstandingSynthesisViews/search/byAccount", call -> {
            ObjectNode user = call.user(state);
            String bank = user.path("bankCode").asText();
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode card : user.path("cards")) {
                if (!card.path("deferredDebit").asBoolean() || !call.query("accountId").equals(bank + "-" + card.path("accountId").asText())) continue;
                ObjectNode item = items.addObject();
                item.putObject("identification").set("cardOutstandingSynthesisViewId", State.entityId(bank, card.path("id").asText()));
                String pan = card.path("pan").asText();
                ObjectNode identity = item.putObject("identity").put("primaryAccountNumberMask", pan.substring(0, 4) + "X".repeat(pan.length() - 8) + pan.substring(pan.length() - 4))
                        .put("cardHolder", card.path("holderName").asText()).put("cardProductLabel", card.path("productLabel").asText());
                ArrayNode amounts = identity.putArray("outstandingAmounts");
                TreeMap<String, Double> byDueDate = dueDates(user, card);
                String[] periods = periods(byDueDate);
                for (int i = 0; i < 3; i++) if (periods[i] != null)
                    amounts.addObject().put("periodCode", String.valueOf(i + 1)).put("date", iso(periods[i])).set("amount", State.amount(byDueDate.get(periods[i]), "EUR"));
            }
            call.send(State.halList(items).without(List.of("globalCount", "pageSize")));
        });
        router.on("GET", "/bapi/transaction/v1/transactions/search/byCard", call -> {
            ObjectNode user = call.user(state);
            JsonNode card = null;
            for (JsonNode each : user.path("cards")) if (call.query("cardId").equals(user.path("bankCode").asText() + "-" + each.path("id").asText())) card = each;
            if (card == null) throw call.error(404, "cardNotFound", "no such card");
            String due = periods(dueDates(user, card))[Integer.parseInt(call.query("outstandingAmountPeriod")) - 1];
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode operation : user.path("transactions"))
                if (deferred(operation, card) && PfmArea.day(operation.path("dueDate").asText()).equals(due)) items.add(transaction(user, operation, iso(due)));
            call.send(State.halList(items).without(List.of("globalCount", "pageSize")));
        });
        router.on("GET", "/bapi/transaction/v1/transactions/search/byContract", call -> {
            ObjectNode user = call.user(state);
            String contract = call.query("contractId");
            String pfmId = AccountDetailsArea.account(call, state, contract.substring(contract.indexOf('-') + 1)).path("pfmId").asText();
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode operation : PfmArea.search(PfmArea.transactions(user), java.util.Map.of("accountIds", pfmId)))
                items.add(transaction(user, operation, operation.path("date").asText().substring(0, 10)));
            call.send(State.halList(items).without(List.of("globalCount", "pageSize")));
        });
    }

    /** An operation as the transaction searches list it, valued on valueDate (yyyy-MM-dd). */
    private static ObjectNode transaction(JsonNode user, JsonNode operation, String valueDate) {
        ObjectNode item = State.object();
        item.putObject("identification").set("transactionId", State.entityId(user.path("bankCode").asText(), operation.path("id").asText()));
        item.putObject("identity").put("label1", operation.path("text").asText()).put("tradeDate", operation.path("date").asText().substring(0, 10))
                .put("postingDate", operation.path("date").asText().substring(0, 10)).put("valueDate", valueDate)
                .set("balance", State.amount(operation.path("amount").asDouble(), operation.path("currency").asText("EUR")));
        return item;
    }

    /** A deferred debit card's operations summed by due date (yyyyMMdd). */
    private static TreeMap<String, Double> dueDates(JsonNode user, JsonNode card) {
        TreeMap<String, Double> byDueDate = new TreeMap<>();
        for (JsonNode operation : user.path("transactions"))
            if (deferred(operation, card))
                byDueDate.merge(PfmArea.day(operation.path("dueDate").asText()), operation.path("amount").asDouble(), Double::sum);
        return byDueDate;
    }

    /** Whether the operation is one of the deferred debit card's (on its pfmId, with a due date). */
    private static boolean deferred(JsonNode operation, JsonNode card) {
        return operation.path("accountId").asInt() == card.path("pfmId").asInt() && operation.hasNonNull("dueDate");
    }

    /** The previous, current and next due dates (null when none): the current one is the first not past, else the last. */
    private static String[] periods(TreeMap<String, Double> byDueDate) {
        String today = PfmArea.day(LocalDate.now().toString());
        String current = byDueDate.ceilingKey(today) != null ? byDueDate.ceilingKey(today) : byDueDate.isEmpty() ? null : byDueDate.lastKey();
        if (current == null) return new String[3];
        return new String[] {byDueDate.lowerKey(current), current, byDueDate.higherKey(current)};
    }

    private static String iso(String day) {
        return day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
    }

    private static final String FILTERS = "/bapi/userSetting/v1/augmentedSynthesisViewFilters";

    /** The user's custom tabs: listed by order; created last, edited, deleted, reordered as the app asks. */
    private static void filterRoutes(Router router, State state) {
        router.on("GET", FILTERS + "/search/byUser", call -> {
            ArrayNode items = State.JSON.createArrayNode();
            State.list(call.user(state), "viewFilters").forEach(filter -> items.add(filterView(filter)));
            call.send(State.halList(items));
        });
        router.on("POST", FILTERS + "/reorder", call -> {
            ArrayNode filters = State.list(call.user(state), "viewFilters");
            for (JsonNode item : call.json().path("characteristics").path("augmentedSynthesisViewFilters")) {
                ObjectNode filter = State.byId(filters, item.path("augmentedSynthesisViewFilterId").path("id").asText());
                if (filter == null) throw call.error(404, "viewFilterNotFound", "no such filter");
                filter.put("order", item.path("order").asInt());
            }
            List<JsonNode> sorted = new java.util.ArrayList<>();
            filters.forEach(sorted::add);
            sorted.sort(java.util.Comparator.comparingInt(filter -> filter.path("order").asInt()));
            filters.removeAll();
            filters.addAll(sorted);
            call.noContent();
        });
        router.on("POST", FILTERS, call -> {
            JsonNode body = call.json();
            synchronized (state) {
                ArrayNode filters = State.list(call.user(state), "viewFilters");
                ObjectNode filter = filters.addObject().put("id", state.newId()).put("order", filters.size());
                edit(filter, body);
            }
            call.noContent();
        });
        router.on("PUT", FILTERS + "/{id}", call -> {
            ObjectNode filter = State.byId(State.list(call.user(state), "viewFilters"), call.segment(0));
            if (filter == null) throw call.error(404, "viewFilterNotFound", "no such filter");
            edit(filter, call.json());
            call.noContent();
        });
        router.on("DELETE", FILTERS + "/{id}", call -> {
            ArrayNode filters = State.list(call.user(state), "viewFilters");
            for (int i = 0; i < filters.size(); i++) if (filters.get(i).path("id").asText().equals(call.segment(0))) filters.remove(i--);
            call.noContent();
        });
    }

    /** A custom tab's label and accounts, as the app sends them. */
    private static void edit(ObjectNode filter, JsonNode body) {
        filter.put("label", body.path("label").asText());
        ArrayNode accounts = filter.putArray("accounts");
        for (JsonNode view : body.path("augmentedSynthesisViews")) accounts.add(view.path("augmentedSynthesisViewId").path("id").asText());
    }

    /** One custom tab as the filters' search lists it: a view type named by the seed (Custom unless it says). */
    private static ObjectNode filterView(JsonNode filter) {
        ObjectNode view = State.object();
        view.putObject("identification").putObject("augmentedSynthesisViewFilterId").put("id", filter.path("id").asText());
        ObjectNode identity = view.putObject("identity");
        identity.put("label", filter.path("label").asText()).put("order", filter.path("order").asInt());
        identity.set("viewType", State.codeLabel(filter.path("viewType").asText("Custom"), filter.path("label").asText()));
        identity.set("selectionType", State.codeLabel(filter.path("selection").asText("CUSTOM"), ""));
        ArrayNode accounts = identity.putArray("augmentedSynthesisViews");
        for (JsonNode id : filter.path("accounts")) accounts.addObject().putObject("augmentedSynthesisViewId").put("id", id.asText()).put("identifierType", "CONTRACT");
        return view;
    }

    private static List<String> split(String list) {
        return list == null || list.isBlank() ? List.of() : Arrays.asList(list.split(","));
    }

    /** One account as the synthesis lists it. */
    static ObjectNode synthesisView(JsonNode user, JsonNode account) {
        String bank = user.path("bankCode").asText();
        String currency = account.path("currency").asText("EUR");
        ObjectNode view = State.object();
        ObjectNode identification = view.putObject("identification");
        identification.putObject("augmentedSynthesisViewId").put("entityCode", bank).put("id", account.path("id").asText()).put("identifierType", "CONTRACT");
        identification.set("contractId", State.entityId(bank, account.path("id").asText()));
        identification.put("contractPfmId", account.path("pfmId").asInt());
        ObjectNode identity = view.putObject("identity");
        identity.put("contractLabel", account.path("label").asText()).put("productLabel", account.path("productLabel").asText());
        if (account.has("originalLabel")) identity.put("contractLabelOrigine", account.path("originalLabel").asText());
        identity.set("balance", State.amount(account.path("balance").asDouble(), currency));
        identity.set("upcomingTransactionsTotalAmount", State.amount(account.path("upcoming").asDouble(), currency));
        if (account.has("overdraft")) identity.set("authorizedOverdraft", State.amount(account.path("overdraft").asDouble(), currency));
        identity.set("productFamilyPFM", account.path("family").deepCopy());
        if (account.has("subFamily")) identity.set("subProductFamilyPFM", account.path("subFamily").deepCopy());
        identity.put("holderIndicator", account.path("holder").asBoolean(true)).put("internalIndicator", !account.has("userPfmRef"));
        identity.put("bankingClientLabel", user.path("labelName").asText()).put("bankingInstitutionLabel", account.path("bankLabel").asText("Banque Exemple"));
        identity.put("bic", account.path("bic").asText()).put("customerReference", account.path("number").asText()).put("entityCode", bank);
        if (account.has("userPfmRef")) identity.put("userPfmRef", account.path("userPfmRef").asText());
        if (account.has("relationContext")) identity.set("relationContext", State.codeLabel(account.path("relationContext").asText(), account.path("relationContext").asText().equals("2") ? "Professionnel" : "Particulier"));
        ArrayNode cards = identity.putArray("augmentedCards");
        for (JsonNode card : user.path("cards")) if (card.path("accountId").asText().equals(account.path("id").asText())) cards.add(augmentedCard(user, card, bank, currency));
        double outstanding = 0;
        for (JsonNode card : cards) outstanding += card.path("outstandingCard").path("currentMonth").path("amount").path("value").asDouble();
        if (outstanding != 0) identity.set("outstandingCardsTotalAmount", State.amount(outstanding, currency));
        identity.set("status", State.codeLabel("2", "Actif"));
        return view;
    }

    /**
     * A card of the account as the synthesis lists it. A deferred debit card's outstanding amounts are the sums of its
     * operations (those on its pfmId) by due date: the first due date not past is the current month's, the next one the
     * next month's.
     */
    private static ObjectNode augmentedCard(JsonNode user, JsonNode card, String bank, String currency) {
        String pan = card.path("pan").asText();
        ObjectNode view = State.object();
        view.set("cardId", State.entityId(bank, card.path("id").asText()));
        view.put("cardPfmId", card.path("pfmId").asInt()).put("primaryAccountNumberMask", pan.substring(0, 4) + "X".repeat(pan.length() - 8) + pan.substring(pan.length() - 4));
        view.put("cardProductLabel", card.path("productLabel").asText()).put("cardHolder", card.path("holderName").asText());
        view.set("cardStatusType", card.path("status").deepCopy());
        view.put("defferedDebitIndicator", card.path("deferredDebit").asBoolean()).put("cardCreditIndicator", false);
        if (!card.path("deferredDebit").asBoolean()) return view;
        TreeMap<String, Double> byDueDate = dueDates(user, card);
        String current = periods(byDueDate)[1];
        if (current == null) return view;
        ObjectNode outstanding = view.putObject("outstandingCard");
        outstanding.putObject("currentMonth").put("date", current).set("amount", State.amount(byDueDate.get(current), currency));
        String next = byDueDate.higherKey(current);
        if (next != null) outstanding.putObject("nextMonth").put("date", next).set("amount", State.amount(byDueDate.get(next), currency));
        return view;
    }
}
