/*
 * Stand-in for the bapi Paylib person-to-person services: the accounts eligible to it (the user's accounts with an IBAN, and
 * their RIB), the user's enrollment (the seed's "paylib": adhesion id, the account's IBAN, whose RIB account number the app
 * looks for, phone number; before it, the user's own phone), enrolling
 * and leaving; the file server's Paylib terms.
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
                if (account.path("iban").asText().isEmpty()) continue;
                ObjectNode item = items.addObject();
                item.putObject("identification").set("accountId", TransferArea.id(user, account));
                ObjectNode identity = item.putObject("identity").put("iban", account.path("iban").asText()).put("bic", account.path("bic").asText())
                        .put("label", account.path("label").asText());
                identity.set("balance", State.amount(account.path("balance").asDouble(), account.path("currency").asText("EUR")));
                ObjectNode rib = TransferArea.rib(account);
                identity.putObject("rib").put("bankCode", rib.path("bankid").asText()).put("counterCode", rib.path("deskid").asText())
                        .put("accountNumber", rib.path("accountNumber").asText()).put("ribKey", rib.path("ribKey").asText());
            }
            call.send(answer);
        });
        router.on("POST", "/bapi/paylib/v1/paylibP2PAdhesions/check", call -> {
            JsonNode paylib = call.user(state).path("paylib");
            ObjectNode answer = State.object();
            JsonNode phone = call.user(state).path("phone");
            ObjectNode characteristics = answer.putObject("characteristics").put("activationIndicator", paylib.isObject())
                    .put("phoneNumber", paylib.path("phoneNumber").asText(phone.path("countryCode").asText() + phone.path("number").asText()));
            if (paylib.isObject()) {
                characteristics.set("adhesionId", State.entityId(call.user(state).path("bankCode").asText(), paylib.path("adhesionId").asText()));
                characteristics.put("accountId", paylib.path("accountId").asText());
                characteristics.set("maxUnitaryTransferAmount", State.amount(state.root.path("paylibMaxAmount").asDouble(500), "EUR"));
            }
            call.send(answer);
        });
        router.on("POST", "/bapi/paylib/v1/paylibP2PAdhesions", call -> {
            ObjectNode user = call.user(state);
            JsonNode identity = call.json().path("identity");
            if (identity.path("phoneNumber").asText().isBlank()) throw call.error(400, "missingPhoneNumber", "a phone number is needed");
            String id = state.newId();
            user.putObject("paylib").put("adhesionId", id).put("phoneNumber", identity.path("phoneNumber").asText())
                    .put("accountId", identity.path("iban").asText());
            ObjectNode answer = State.object();
            answer.putObject("identification").set("adhesionId", State.entityId(user.path("bankCode").asText(), id));
            ObjectNode kept = answer.putObject("identity");
            kept.putObject("accountId").put("id", identity.path("iban").asText());
            for (String field : new String[] {"accountLabel", "phoneNumber", "rib", "iban"}) kept.put(field, identity.path(field).asText());
            call.send(answer);
        });
        router.on("GET", "/files/paylib-terms.pdf", call -> call.send(200, "application/pdf", DocumentsArea.pdf("Conditions d'utilisation Paylib")));
        router.on("DELETE", "/bapi/paylib/v1/paylibP2PAdhesions/{entity}-{id}", call -> {
            ObjectNode user = call.user(state);
            if (!user.path("paylib").path("adhesionId").asText().equals(call.segment(1))) throw call.error(404, "adhesionNotFound", "no such enrollment");
            user.remove("paylib");
            call.noContent();
        });
    }
}
