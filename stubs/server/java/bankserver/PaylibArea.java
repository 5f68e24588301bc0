/*
 * Stand-in for the bapi Paylib person-to-person services: the accounts eligible to it (the user's accounts), the
 * user's enrollment (the seed's "paylib": adhesion id, account, phone number), enrolling and leaving.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class PaylibArea implements Area {
    @Override
    public void routes(Router router, State state) {
        router.on("POST", "/bapi/account/v1/accounts/P2PAdhesionEligibility", call -> {
            ObjectNode user = call.user(state);
            ObjectNode answer = State.object();
            ObjectNode characteristics = answer.putObject("characteristics");
            characteristics.set("personId", UserArea.personId(user));
            ArrayNode items = characteristics.putArray("accountSynthesisItems");
            for (JsonNode account : State.list(user, "accounts")) {
                ObjectNode item = items.addObject();
                item.putObject("identification").set("accountId", TransferArea.id(user, account));
                ObjectNode identity = item.putObject("identity").put("iban", account.path("iban").asText()).put("bic", account.path("bic").asText())
                        .put("label", account.path("label").asText());
                identity.set("balance", State.amount(account.path("balance").asDouble(), account.path("currency").asText("EUR")));
            }
            call.send(answer);
        });
        router.on("POST", "/bapi/paylib/v1/paylibP2PAdhesions/check", call -> {
            JsonNode paylib = call.user(state).path("paylib");
            ObjectNode answer = State.object();
            ObjectNode characteristics = answer.putObject("characteristics").put("activationIndicator", paylib.isObject());
            if (paylib.isObject()) {
                characteristics.set("adhesionId", State.entityId(call.user(state).path("bankCode").asText(), paylib.path("adhesionId").asText()));
                characteristics.put("phoneNumber", paylib.path("phoneNumber").asText()).put("accountId", paylib.path("accountId").asText());
                characteristics.set("maxUnitaryTransferAmount", State.amount(state.root.path("paylibMaxAmount").asDouble(500), "EUR"));
            }
            call.send(answer);
        });
        router.on("POST", "/bapi/paylib/v1/paylibP2PAdhesions", call -> {
            ObjectNode user = call.user(state);
            ObjectNode request = (ObjectNode) call.json();
            JsonNode identity = request.path("identity");
            if (identity.path("phoneNumber").asText().isBlank()) throw call.error(400, "missingPhoneNumber", "a phone number is needed");
            String id = state.newId();
            user.putObject("paylib").put("adhesionId", id).put("phoneNumber", identity.path("phoneNumber").asText())
                    .put("accountId", identity.path("accountId").path("id").asText());
            request.putObject("identification").set("adhesionId", State.entityId(user.path("bankCode").asText(), id));
            call.send(request);
        });
        router.on("DELETE", "/bapi/paylib/v1/paylibP2PAdhesions/{entity}-{id}", call -> {
            ObjectNode user = call.user(state);
            if (!user.path("paylib").path("adhesionId").asText().equals(call.segment(1))) throw call.error(404, "adhesionNotFound", "no such enrollment");
            user.remove("paylib");
            call.noContent();
        });
    }
}
