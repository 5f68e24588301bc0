/*
 * Stand-in for the bapi direct-debit services: the accounts a direct debit may debit (account for debiting view), the
 * income debitings (SEPA direct debits received), the core mandates (their activity views, detail, opposition and
 * its revocation) and the company (B2B) mandates, or consentments (list, detail, validation, revocation, creation),
 * from the signed-in user's seed: accounts, directDebits, coreMandates, companyMandates.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.LocalDate;
import java.util.Map;

final class MandatesArea implements Area {
    private static final String MANDATE = "/bapi/mandate/v1/";
    private static final Map<String, String> DEBIT_STATES = Map.of("1", "Imputé", "2", "À venir", "3", "Annulé", "4", "Refusé");
    private static final Map<String, String> CONSENT_STATES = Map.of("1", "À valider", "2", "Accepté", "3", "Refusé", "4", "Révoqué", "5", "Non validé");

    @Override
    public void routes(Router router, State state) {
        router.on("GET", "/bapi/account/v1/accountForDebitingView/search/byPerson", call -> {
            ObjectNode user = call.user(state);
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode account : State.list(user, "accounts")) {
                if (account.has("userPfmRef") || !account.has("iban")) continue; // a debit debits an account with an IBAN
                ObjectNode item = items.addObject();
                item.putObject("identification").set("accountId", State.entityId(user.path("bankCode").asText(), account.path("id").asText()));
                ObjectNode identity = item.putObject("identity");
                identity.put("bic", account.path("bic").asText()).put("iban", account.path("iban").asText())
                        .put("accountNumber", account.path("number").asText()).put("label", account.path("label").asText())
                        .put("productId", account.path("family").path("code").asText()).put("productLabel", account.path("productLabel").asText())
                        .put("customerReference", account.path("number").asText());
            }
            ObjectNode response = State.object();
            response.set("page", State.page(items.size()));
            response.set("operationIdResponseItem", items);
            call.send(State.object().set("operationIdResponse", response));
        });
        router.on("GET", "/bapi/debiting/v2/incomeDebitings", call -> {
            ObjectNode user = call.user(state);
            String stateType = call.query("incomeDebitingStateType");
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode debit : State.list(user, "directDebits"))
                if (stateType == null || stateType.equals(debit.path("status").asText())) items.add(debit(user, debit));
            call.send(State.object().set("items", items));
        });
        router.on("GET", MANDATE + "mandateActivityViews", call -> {
            ObjectNode user = call.user(state);
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode mandate : State.list(user, "coreMandates")) items.add(activityView(user, mandate));
            call.send(State.object().set("items", items));
        });
        router.on("GET", MANDATE + "mandates/{id}", call -> {
            ObjectNode user = call.user(state);
            call.send(State.object().set("item", mandateItem(user, find(call, user, "coreMandates"))));
        });
        router.on("POST", MANDATE + "mandates/{id}/opposition", call -> {
            ObjectNode user = call.user(state);
            ObjectNode mandate = find(call, user, "coreMandates");
            String starting = call.json().path("characteristics").path("startingDate").asText(LocalDate.now().toString());
            mandate.putObject("opposition").put("type", "3").put("creationDate", starting);
            call.send(oppositionAnswer(user, mandate, starting));
        });
        router.on("POST", MANDATE + "mandates/{id}/revocateOpposition", call -> {
            ObjectNode user = call.user(state);
            ObjectNode mandate = find(call, user, "coreMandates");
            mandate.remove("opposition");
            call.send(oppositionAnswer(user, mandate, null));
        });
        router.on("GET", MANDATE + "consentments", call -> {
            ObjectNode user = call.user(state);
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode consent : State.list(user, "companyMandates")) {
                ObjectNode item = items.addObject();
                item.set("consentmentIdentification", consentIdentification(user, consent));
                item.set("consentmentIdentity", consentCharacteristics(consent));
            }
            ObjectNode answer = State.object();
            answer.set("page", State.page(items.size()));
            answer.set("items", items);
            call.send(answer);
        });
        router.on("GET", MANDATE + "consentments/{id}", call -> {
            ObjectNode user = call.user(state);
            ObjectNode consent = find(call, user, "companyMandates");
            ObjectNode detail = State.object();
            detail.set("identification", consentIdentification(user, consent));
            detail.set("characteristics", consentCharacteristics(consent));
            call.send(State.object().set("consentment", detail));
        });
        router.on("POST", MANDATE + "consentments/{id}/validate", call -> decide(call, state, "1", "2"));
        router.on("POST", MANDATE + "consentments/{id}/revocate", call -> decide(call, state, "2", "4"));
        router.on("POST", MANDATE + "consentments/initiate", call -> {
            ObjectNode user = call.user(state);
            JsonNode asked = call.json().path("characteristics");
            ObjectNode consent = State.object().put("id", "C" + state.newId());
            consent.put("creditor", asked.path("creditor").path("creditorLabel").asText())
                    .put("ics", asked.path("creditor").path("sepaCreditorIdentifier").asText())
                    .put("iban", asked.path("debitor").path("iban").path("value").asText())
                    .put("umr", asked.path("uniqueMandateReference").asText())
                    .put("signatureDate", asked.path("signatureDate").asText())
                    .put("creationDate", LocalDate.now().toString()).put("validationDate", LocalDate.now().toString())
                    .put("status", "2").put("paymentType", asked.path("paymentType").path("code").asText());
            synchronized (state) {
                State.list(user, "companyMandates").add(consent);
            }
            ObjectNode characteristics = ((ObjectNode) asked.deepCopy());
            characteristics.set("consentmentId", State.entityId(user.path("bankCode").asText(), consent.path("id").asText()));
            ObjectNode initiate = State.object();
            initiate.set("characteristics", characteristics);
            call.send(State.object().set("initiate", initiate));
        });
    }

    /** The seed element of the user's list named by the path's id ("entity-id" or "id"). */
    private static ObjectNode find(Call call, ObjectNode user, String list) {
        String id = call.segment(0);
        ObjectNode found = State.byId(State.list(user, list), id.substring(id.lastIndexOf('-') + 1));
        if (found == null) throw call.error(404, "notFound", "no such mandate: " + id);
        return found;
    }

    /** A consent decision: allowed only from the status "from"; the consent gets the status "to". */
    private static void decide(Call call, State state, String from, String to) throws Exception {
        ObjectNode user = call.user(state);
        ObjectNode consent = find(call, user, "companyMandates");
        if (!from.equals(consent.path("status").asText())) throw call.error(409, "forbiddenAction", "Action impossible sur ce mandat");
        consent.put("status", to).put("lastUpdateDate", LocalDate.now().toString());
        if ("2".equals(to)) consent.put("validationDate", LocalDate.now().toString());
        ObjectNode characteristics = State.object();
        characteristics.set("consentmentId", State.entityId(user.path("bankCode").asText(), consent.path("id").asText()));
        call.send(State.object().set("characteristics", characteristics));
    }

    private static ObjectNode debit(JsonNode user, JsonNode debit) {
        ObjectNode item = State.object();
        item.putObject("identification").set("incomeDebitingId", State.entityId(user.path("bankCode").asText(), debit.path("id").asText()));
        ObjectNode identity = item.putObject("identity");
        identity.put("label", debit.path("label").asText()).put("dueDate", debit.path("dueDate").asText());
        identity.set("amount", State.amount(debit.path("amount").asDouble(), "EUR"));
        String status = debit.path("status").asText();
        identity.set("incomeDebitingStateType", State.codeLabel(status, DEBIT_STATES.getOrDefault(status, "")));
        if (debit.has("cancelReason")) {
            identity.put("cancelReason", debit.path("cancelReason").asText()).put("cancelDate", debit.path("cancelDate").asText());
            identity.set("cancelOriginType", State.codeLabel("1", debit.path("cancelOrigin").asText("Banque")));
        }
        identity.putObject("accountId").put("type", "").put("value", debit.path("accountId").asText());
        identity.put("topForbiddenAccount", false).put("firstDirectDebitIndicator", debit.path("first").asBoolean());
        identity.set("creditor", creditor(debit));
        identity.set("sequenceType", State.codeLabel(debit.path("sequence").asText(), ""));
        ObjectNode mandate = identity.putObject("mandateInformations").put("uniqueMandateReference", debit.path("umr").asText());
        mandate.set("mandateId", State.entityId(user.path("bankCode").asText(), debit.path("mandateId").asText()));
        return item;
    }

    private static ObjectNode creditor(JsonNode owner) {
        String ics = owner.path("ics").asText();
        ObjectNode creditor = State.object().put("creditorLabel", owner.path("creditor").asText()).put("sepaCreditorIdentifier", ics);
        creditor.set("creditorCountryType", State.codeLabel(ics.substring(0, Math.min(2, ics.length())), owner.path("country").asText("France")));
        return creditor;
    }

    /** A core mandate with its last debit (the newest of the user's direct debits under this mandate). */
    private static ObjectNode activityView(JsonNode user, JsonNode mandate) {
        JsonNode last = null;
        for (JsonNode debit : State.list(user, "directDebits"))
            if (debit.path("mandateId").asText().equals(mandate.path("id").asText())
                    && (last == null || debit.path("dueDate").asText().compareTo(last.path("dueDate").asText()) > 0)) last = debit;
        ObjectNode view = State.object();
        ObjectNode identification = view.putObject("identification").put("uniqueMandateReference", mandate.path("umr").asText());
        identification.set("mandateId", State.entityId(user.path("bankCode").asText(), mandate.path("id").asText()));
        ObjectNode identity = view.putObject("identity");
        ObjectNode activity = identity.putObject("activity").put("newMandateIndicator", mandate.path("newMandate").asBoolean());
        if (last != null) {
            activity.set("incomeDebitingAmount", State.amount(last.path("amount").asDouble(), "EUR"));
            activity.put("incomeDebitingDate", last.path("dueDate").asText());
            activity.set("incomeDebitingStateType", State.codeLabel(last.path("status").asText(), DEBIT_STATES.getOrDefault(last.path("status").asText(), "")));
        }
        identity.set("categoryType", State.codeLabel("1", "Core"));
        identity.putObject("creditor").put("creditorLabel", mandate.path("creditor").asText()).put("sepaCreditorIdentifier", mandate.path("ics").asText());
        identity.putObject("debitor").set("accountId", State.entityId(user.path("bankCode").asText(), mandate.path("accountId").asText()));
        identity.put("mandateOppositionIndicator", mandate.has("opposition"));
        identity.set("paymentType", State.codeLabel(mandate.path("paymentType").asText(), ""));
        identity.put("signatureDate", mandate.path("signatureDate").asText()).put("uniqueMandateReference", mandate.path("umr").asText());
        return view;
    }

    private static ObjectNode mandateItem(JsonNode user, JsonNode mandate) {
        ObjectNode item = State.object();
        item.putObject("identification").set("mandateId", State.entityId(user.path("bankCode").asText(), mandate.path("id").asText()));
        ObjectNode identity = item.putObject("characteristics");
        identity.put("uniqueMandateReference", mandate.path("umr").asText()).put("recurrenceIndicator", "RCUR".equals(mandate.path("paymentType").asText()));
        identity.set("categoryType", State.codeLabel("1", "Core"));
        identity.set("paymentType", State.codeLabel(mandate.path("paymentType").asText(), ""));
        identity.put("signatureDate", mandate.path("signatureDate").asText());
        identity.set("creditor", creditor(mandate));
        identity.putObject("debitor").putObject("iban").put("type", "").put("value", mandate.path("iban").asText());
        // an opposition puts the mandate on the user's black list, from which it is reactivated
        JsonNode opposition = mandate.path("opposition");
        boolean opposed = !opposition.isMissingNode();
        identity.put("mandateLimitIndicator", false).put("mandateListIndicator", opposed).put("presenceListIndicator", opposed);
        identity.put("mandateOppositionIndicator", opposed);
        if (opposed) {
            ObjectNode characteristic = identity.putObject("oppositionCharacteristic").put("creationDate", opposition.path("creationDate").asText());
            characteristic.set("mandateOppositionType", State.codeLabel(opposition.path("type").asText(), "Mandat"));
            ObjectNode list = identity.putObject("listCharacteristic").put("startingDate", opposition.path("creationDate").asText());
            list.set("listType", State.codeLabel("2", "Liste noire"));
        }
        return item;
    }

    private static ObjectNode oppositionAnswer(JsonNode user, JsonNode mandate, String startingDate) {
        ObjectNode characteristics = State.object();
        characteristics.set("mandateId", State.entityId(user.path("bankCode").asText(), mandate.path("id").asText()));
        if (startingDate != null) characteristics.put("startingDate", startingDate);
        return State.object().set("characteristics", characteristics);
    }

    private static ObjectNode consentIdentification(JsonNode user, JsonNode consent) {
        ObjectNode identification = State.object();
        identification.set("consentmentId", State.entityId(user.path("bankCode").asText(), consent.path("id").asText()));
        return identification;
    }

    private static ObjectNode consentCharacteristics(JsonNode consent) {
        String status = consent.path("status").asText();
        ObjectNode characteristics = State.object().put("uniqueMandateReference", consent.path("umr").asText());
        characteristics.set("paymentType", State.codeLabel(consent.path("paymentType").asText(), ""));
        characteristics.put("signatureDate", consent.path("signatureDate").asText()).put("creationDate", consent.path("creationDate").asText());
        if (consent.hasNonNull("validationDate")) characteristics.put("validationDate", consent.path("validationDate").asText());
        if (consent.hasNonNull("lastUpdateDate")) characteristics.put("lastUpdateDate", consent.path("lastUpdateDate").asText());
        characteristics.set("consentmentStatus", State.codeLabel(status, CONSENT_STATES.getOrDefault(status, "")));
        characteristics.putObject("allowedSelfcare").put("validateIndicator", "1".equals(status)).put("modifyIndicator", false)
                .put("revocateIndicator", "2".equals(status)).put("refuseIndicator", "1".equals(status));
        characteristics.set("creditor", creditor(consent));
        characteristics.putObject("debitor").putObject("iban").put("type", "").put("value", consent.path("iban").asText());
        return characteristics;
    }
}
