/*
 * Stand-in for the bapi quick balance ("easy balance") services: the accounts of the token's user that the quick
 * balance may show (the user's own current and savings accounts), and the balances of those asked for, one item each
 * (easyBalanceBatch) or as synthesis views (searchAccountEasyBalance). The login home calls them before any log in,
 * with the token that the user's offline refresh token gives (AuthArea).
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.ArrayList;
import java.util.List;

final class EasyBalanceArea implements Area {
    /** The product families that the quick balance shows: current accounts and savings. */
    private static final List<String> FAMILIES = List.of("1", "3");

    @Override
    public void routes(Router router, State state) {
        router.on("POST", "/bapi/account/v1/accounts/easyBalanceEligibility", call -> {
            ObjectNode user = call.user(state);
            ObjectNode answer = State.object();
            ArrayNode items = answer.putObject("characteristics").putArray("easyBalanceAccount");
            for (JsonNode account : eligible(user)) items.add(item(user, account));
            call.send(answer);
        });
        router.on("POST", "/bapi/account/v1/accounts/easyBalanceBatch", call -> {
            ObjectNode user = call.user(state);
            List<String> ids = new ArrayList<>();
            for (JsonNode asked : call.json().path("characteristics").path("easyBalanceItems"))
                ids.add(asked.path("characteristics").path("accountId").path("id").asText());
            ObjectNode answer = State.object();
            ArrayNode items = answer.putObject("characteristics").putArray("easyBalanceItems");
            for (JsonNode account : eligible(user))
                if (ids.contains(account.path("id").asText())) items.addObject().set("characteristics", item(user, account));
            call.send(answer);
        });
        router.on("POST", "/bapi/contract/v1/contracts/searchAccountEasyBalance", call -> {
            ObjectNode user = call.user(state);
            JsonNode asked = call.json().path("characteristics");
            List<String> ids = new ArrayList<>();
            for (JsonNode account : asked.path("accounts")) ids.add(account.path("accountId").path("id").asText());
            ObjectNode characteristics = State.object().put("pfmCharacteristicsIndicator", asked.path("pfmCharacteristicsIndicator").asBoolean());
            ArrayNode accounts = characteristics.putArray("accounts");
            ArrayNode views = characteristics.putArray("accountSynthesis");
            for (JsonNode account : eligible(user)) {
                if (!ids.contains(account.path("id").asText())) continue;
                accounts.addObject().set("accountId", State.entityId(user.path("bankCode").asText(), account.path("id").asText()));
                views.add(AccountsArea.synthesisView(user, account));
            }
            ObjectNode answer = State.object();
            answer.putObject("searchAccountEasyBalance").set("characteristics", characteristics);
            call.send(answer);
        });
    }

    /** The user's own current and savings accounts, in the seed's order. */
    private static List<JsonNode> eligible(JsonNode user) {
        List<JsonNode> accounts = new ArrayList<>();
        for (JsonNode account : State.list(user, "accounts"))
            if (FAMILIES.contains(account.path("family").path("code").asText()) && account.path("holder").asBoolean(false) && !account.has("userPfmRef"))
                accounts.add(account);
        return accounts;
    }

    /** One account's quick balance. */
    private static ObjectNode item(JsonNode user, JsonNode account) {
        String currency = account.path("currency").asText("EUR");
        ObjectNode item = State.object();
        item.set("accountId", State.entityId(user.path("bankCode").asText(), account.path("id").asText()));
        item.put("customerReference", account.path("number").asText()).put("productLabel", account.path("productLabel").asText());
        item.put("customerLabel", account.path("label").asText());
        item.set("balance", State.amount(account.path("balance").asDouble(), currency));
        return item;
    }
}
