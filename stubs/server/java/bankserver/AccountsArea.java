/*
 * Stand-in for the bapi account services: the accounts synthesis (augmented synthesis views) of the signed-in user,
 * from the seed's accounts (filtered by product family and aggregation reference, as the app asks), and the
 * synthesis' custom tabs (filters), kept per user.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.Arrays;
import java.util.List;

final class AccountsArea implements Area {
    @Override
    public void routes(Router router, State state) {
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
            call.send(answer);
        });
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
        identity.set("augmentedCards", State.JSON.createArrayNode());
        identity.set("status", State.codeLabel("2", "Actif"));
        return view;
    }
}
