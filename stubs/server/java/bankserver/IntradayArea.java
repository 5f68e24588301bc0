/*
 * Stand-in for the wapi intraday services (/api-bp/wapi/2.0): the day's synthesis of the chosen accounts (balances,
 * operations counted and summed by type and status) and the day's operations of one status and some types, from the
 * seed user's "intraday" operations (each on an account number) and its accounts' balances (the bank's own: not those
 * joined from other banks).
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

final class IntradayArea implements Area {
    private static final String ROOT = "/api-bp/wapi/2.0/abonnes/current";

    @Override
    public void routes(Router router, State state) {
        router.on("GET", ROOT + "/synthese-intraday", call -> {
            ObjectNode user = call.user(state);
            List<String> accounts = accounts(user, call.query("listeNumerosComptes"));
            double balance = 0;
            for (JsonNode account : State.list(user, "accounts"))
                if (accounts.contains(account.path("number").asText()) && !account.has("userPfmRef")) balance += account.path("balance").asDouble();
            double pending = 0;
            Map<String, ObjectNode> types = new LinkedHashMap<>();
            for (JsonNode operation : operations(user, accounts, null, List.of())) {
                if (!operation.path("status").asText().equals("C")) pending += operation.path("amount").asDouble();
                ObjectNode type = types.computeIfAbsent(operation.path("type").asText() + "/" + operation.path("status").asText(), k -> State.object()
                        .put("typeOperation", operation.path("type").asText()).put("libelleOperation", operation.path("typeLabel").asText())
                        .put("nombreOperations", 0).put("statut", operation.path("status").asText()));
                type.put("nombreOperations", type.path("nombreOperations").asInt() + 1);
                type.set("montantCumule", amount(type.path("montantCumule").path("value").asDouble() + operation.path("amount").asDouble()));
            }
            ObjectNode answer = State.object();
            answer.set("soldeDateComptable", amount(balance));
            answer.set("soldeDateValeur", amount(balance + pending));
            answer.putArray("listeTypesOperations").addAll(types.values());
            answer.putObject("_links").putObject("operations-intraday").put("href", call.origin() + ROOT + "/operations-intraday");
            call.send(answer);
        });
        router.on("POST", ROOT + "/operations-intraday", call -> {
            ObjectNode user = call.user(state);
            ArrayNode list = State.JSON.createArrayNode();
            for (JsonNode operation : operations(user, accounts(user, call.query("listeNumerosComptes")), call.query("statut"), split(call.query("listeTypesOperations"))))
                list.addObject().put("typeOperation", operation.path("type").asText()).put("numeroCompte", operation.path("account").asText())
                        .set("montantOperation", amount(operation.path("amount").asDouble()));
            ObjectNode answer = State.object();
            answer.set("listeOperations", list);
            call.send(answer);
        });
    }

    private static List<JsonNode> operations(ObjectNode user, List<String> accounts, String status, List<String> types) {
        List<JsonNode> kept = new ArrayList<>();
        for (JsonNode operation : State.list(user, "intraday"))
            if (accounts.contains(operation.path("account").asText())
                    && (status == null || status.equals(operation.path("status").asText()))
                    && (types.isEmpty() || types.contains(operation.path("type").asText()))) kept.add(operation);
        return kept;
    }

    /** The account numbers asked for; with none, the user's current accounts (family 1). */
    private static List<String> accounts(JsonNode user, String asked) {
        List<String> accounts = new ArrayList<>(split(asked));
        if (accounts.isEmpty())
            for (JsonNode account : State.list(user, "accounts"))
                if (account.path("family").path("code").asText().equals("1")) accounts.add(account.path("number").asText());
        return accounts;
    }

    private static ObjectNode amount(double value) {
        ObjectNode amount = State.object().put("value", String.format(java.util.Locale.ROOT, "%.2f", value));
        amount.putObject("unit").put("code", "EUR").put("label", "EUR");
        return amount;
    }

    private static List<String> split(String list) {
        return list == null || list.isBlank() ? List.of() : Arrays.asList(list.split(","));
    }
}
