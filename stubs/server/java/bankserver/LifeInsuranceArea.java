/*
 * Stand-in for the bapi life-insurance services: the signed-in user's life-insurance contracts (the seed's
 * accounts of a life-insurance sub-family) and their eligibility to a payment by transfer.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class LifeInsuranceArea implements Area {
    @Override
    public void routes(Router router, State state) {
        router.on("GET", "/bapi/lifeInsuranceBPCE/v1/lifeInsurances/search/byPerson", call -> {
            ObjectNode user = call.user(state);
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode contract : contracts(user)) {
                ObjectNode item = items.addObject();
                item.putObject("lifeInsuranceIdentification").set("lifeInsuranceId", TransferArea.id(user, contract));
                item.putObject("lifeInsuranceIdentity").set("balance", State.amount(contract.path("balance").asDouble(), "EUR"));
            }
            ObjectNode answer = State.object();
            answer.set("page", State.page(items.size()));
            answer.set("items", items);
            call.send(answer);
        });
        router.on("POST", "/bapi/lifeInsurance/v1/lifeinsurances/eligibility", call -> {
            ObjectNode user = call.user(state);
            ObjectNode characteristics = State.object();
            characteristics.set("personId", UserArea.personId(user));
            ArrayNode contracts = characteristics.putArray("lifeInsuranceContracts");
            for (JsonNode contract : contracts(user)) {
                ObjectNode item = contracts.addObject();
                item.set("contractId", TransferArea.id(user, contract));
                item.set("status", State.codeLabel("1", contract.path("status").asText("En cours")));
                item.put("subscriptionDate", contract.path("subscriptionDate").asText());
                item.set("product", State.codeLabel(contract.path("productCode").asText(), contract.path("label").asText()));
                item.set("balance", State.amount(contract.path("balance").asDouble(), "EUR"));
                item.putArray("lifeInsuranceEligibilities").addObject().put("eligibilityIndicator", contract.path("paymentAllowed").asBoolean())
                        .set("eventType", State.codeLabel("VL", "Versement libre"));
            }
            ObjectNode answer = State.object();
            answer.putObject("eligibility").set("characteristics", characteristics);
            call.send(answer);
        });
    }

    /** The user's accounts whose sub-family is a life insurance (05, 25, 26: the product types' life-insurance codes). */
    private static ArrayNode contracts(JsonNode user) {
        ArrayNode contracts = State.JSON.createArrayNode();
        for (JsonNode account : State.list(user, "accounts"))
            if (account.path("subFamily").path("code").asText().matches("05|25|26")) contracts.add(account);
        return contracts;
    }
}
