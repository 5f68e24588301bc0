/*
 * Stand-in for the bapi operation trays (the signature book of a company's orders): the trays waiting for the user's
 * decision and the processed ones (search by user, with the app's filters), a tray's detail and its validators, and
 * the batch decisions (validate, remove, relaunch) that change them, from the signed-in user's seed operationTrays.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;

final class OperationTraysArea implements Area {
    private static final String OPERATION = "/bapi/operation/v1/";
    /** The statuses of the trays still waiting for a decision; the others are processed. */
    private static final List<String> PENDING = List.of("00", "11");
    private static final Map<String, String> STATES = Map.of("00", "A valider", "11", "En cours", "10", "Validé", "40", "Supprimé",
            "60", "Exécuté", "30", "Refusé");

    @Override
    public void routes(Router router, State state) {
        router.on("GET", OPERATION + "decisionOperationTraysView/search/byUser", call -> {
            ObjectNode user = call.user(state);
            boolean pending = !"2".equals(call.query("decisionOperationCode"));
            String type = call.query("operationType"), account = call.query("operationAccount"), status = call.query("operationStatus");
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode tray : State.list(user, "operationTrays")) {
                if (pending != PENDING.contains(tray.path("status").asText())) continue;
                if (type != null && !type.isEmpty() && !type.equals(tray.path("type").asText())) continue;
                if (account != null && !account.isEmpty() && !account.equals(accountParameter(user, tray))) continue;
                if (status != null && !status.isEmpty() && !status.equals(tray.path("status").asText())) continue;
                ObjectNode item = items.addObject();
                item.putObject("decisionOperationTrayViewIdentification").set("decisionOperationTrayViewId", operationId(user, tray));
                item.set("decisionOperationTrayViewIdentity", identity(user, tray));
            }
            call.send(State.halList(items));
        });
        router.on("GET", OPERATION + "decisionOperationTraysView/{id}", call -> {
            ObjectNode user = call.user(state);
            JsonNode tray = find(call, user);
            ObjectNode answer = State.object();
            answer.putObject("identification").set("decisionOperationTrayViewId", operationId(user, tray));
            answer.set("identity", identity(user, tray));
            JsonNode offsetting = tray.path("offsetting");
            ObjectNode financial = answer.putObject("financialOperation")
                    .put("operationOffsettingAccountLabel", offsetting.path("label").asText());
            financial.putObject("operationOffsettingAccount").put("type", "IBAN").put("value", offsetting.path("account").asText());
            financial.put("operationOffsettingAccountBIC", offsetting.path("bic").asText())
                    .put("operationObject", tray.path("object").asText()).put("operationComplement", tray.path("complement").asText())
                    .put("operationOffsettingReference", tray.path("reference").asText())
                    .put("operationExecutionDate", tray.path("executionDate").asText());
            financial.set("operationStatus", status(tray));
            financial.set("channelTransmitter", State.codeLabel("MOB", "Application mobile"));
            ArrayNode transactions = financial.putArray("transactionItems");
            for (JsonNode transaction : tray.path("transactions")) {
                ObjectNode item = transactions.addObject().put("transactionId", transaction.path("id").asText());
                item.set("transactionStatus", State.codeLabel(transaction.path("status").asText(), "2".equals(transaction.path("status").asText()) ? "En erreur" : "Valide"));
                item.put("transactionReferenceAccountLabel", transaction.path("label").asText());
                item.set("transactionAmount", State.amount(transaction.path("amount").asDouble(), "EUR"));
                item.put("transactionCreationDate", tray.path("creationDate").asText()).put("transactionExecutionDate", tray.path("executionDate").asText());
            }
            call.send(answer);
        });
        router.on("GET", OPERATION + "operations/{id}/validation", call -> {
            ObjectNode user = call.user(state);
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode validator : find(call, user).path("validators")) {
                ObjectNode item = items.addObject();
                item.putObject("validationIdentification").set("validationId", State.entityId(user.path("bankCode").asText(), validator.path("label").asText()));
                ObjectNode identity = item.putObject("validationIdentity");
                identity.set("validationStatus", State.codeLabel(validator.path("status").asText("1"), ""));
                identity.put("validorGroup", validator.path("group").asText()).put("validorLabel", validator.path("label").asText());
                if (validator.hasNonNull("date")) identity.put("validationDate", validator.path("date").asText());
            }
            call.send(State.halList(items));
        });
        router.on("POST", OPERATION + "operations/validateOperationBatch", call ->
                batch(call, state, "validateOperationBatch", "validateOperationItems", "operationToValidateId", "enforcedValidationMode"));
        router.on("POST", OPERATION + "operations/removeOperationBatch", call ->
                batch(call, state, "removeOperationBatch", "removeOperationItems", "operationToRemoveId", "enforcedRemovingMode"));
        router.on("POST", OPERATION + "operations/relaunchDecisionOperationBatch", call ->
                batch(call, state, "relaunchDecisionOperationBatch", "relaunchOperationItems", "operationToRelaunchId", null));
    }

    /**
     * One decision on each tray of the batch: validating signs the user's part (the tray is validated once every
     * validator signed), removing deletes it, relaunching takes the user's signature back and asks their decision again.
     * A tray with deliveries in error is validated or removed only when the request forces it; each item answers 200 or
     * the reason it failed.
     */
    private static void batch(Call call, State state, String batchName, String itemsName, String idName, String forceName) throws Exception {
        ObjectNode user = call.user(state);
        ObjectNode request = (ObjectNode) call.json();
        int failed = 0;
        synchronized (state) {
            for (JsonNode item : request.path("characteristics").path(itemsName)) {
                JsonNode id = item.path("characteristics").path(idName);
                ObjectNode tray = State.byId(State.list(user, "operationTrays"), id.path("operationId").asText());
                boolean forced = forceName != null && item.path("characteristics").path(forceName).asBoolean();
                String code = "200", label = "Opération traitée";
                if (tray == null) {
                    code = "404";
                    label = "Opération introuvable";
                } else if (!PENDING.contains(tray.path("status").asText())) {
                    code = "409";
                    label = "Opération déjà traitée";
                } else if (forceName != null && tray.path("itemsInError").asInt() > 0 && !forced) {
                    code = "422";
                    label = "Opération comportant des remises en erreur";
                } else if (batchName.startsWith("validate")) {
                    sign(user, tray, true);
                } else if (batchName.startsWith("remove")) {
                    tray.put("status", "40").put("userDecision", false);
                } else {
                    sign(user, tray, false);
                }
                if (!"200".equals(code)) failed++;
                ((ObjectNode) item).putObject("response").put("code", code).put("label", label);
            }
        }
        ObjectNode response = State.object().put("batchId", state.newId()).put("code", failed == 0 ? "200" : "206")
                .put("label", failed == 0 ? "Traitement effectué" : failed + " opération(s) en erreur");
        request.set("response", response);
        ObjectNode answer = State.object();
        answer.set(batchName, request);
        answer.set("response", response.deepCopy());
        call.send(answer);
    }

    private static void sign(ObjectNode user, ObjectNode tray, boolean signed) {
        String now = OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        boolean all = true;
        for (JsonNode validator : tray.path("validators")) {
            if (validator.path("label").asText().equals(user.path("labelName").asText()))
                ((ObjectNode) validator).put("status", signed ? "2" : "1").put("date", signed ? now : null);
            all &= "2".equals(validator.path("status").asText());
        }
        tray.put("userDecision", !signed).put("status", all ? "10" : "00");
    }

    /** The account filter as the app sends it: the entity code and the number of the account that the tray debits (its IBAN). */
    private static String accountParameter(JsonNode user, JsonNode tray) {
        for (JsonNode account : State.list(user, "accounts"))
            if (account.path("iban").asText().equals(tray.path("account").asText()))
                return user.path("bankCode").asText() + "-" + account.path("number").asText();
        return tray.path("account").asText();
    }

    private static ObjectNode find(Call call, ObjectNode user) {
        String[] id = call.segment(0).split("-");
        ObjectNode tray = id.length == 3 ? State.byId(State.list(user, "operationTrays"), id[1]) : null;
        if (tray == null) throw call.error(404, "notFound", "no such operation: " + call.segment(0));
        return tray;
    }

    private static ObjectNode operationId(JsonNode user, JsonNode tray) {
        return State.object().put("entityCode", user.path("bankCode").asText()).put("operationId", tray.path("id").asText())
                .put("operationType", tray.path("type").asText());
    }

    private static ObjectNode status(JsonNode tray) {
        return State.codeLabel(tray.path("status").asText(), STATES.getOrDefault(tray.path("status").asText(), ""));
    }

    private static ObjectNode identity(JsonNode user, JsonNode tray) {
        ObjectNode identity = State.object();
        identity.set("decisionOperationCode", State.codeLabel(PENDING.contains(tray.path("status").asText()) ? "1" : "2", ""));
        identity.put("userDecisionIndicator", tray.path("userDecision").asBoolean()).put("administratorDecisionIndicator", false);
        identity.putObject("operationReferenceAccount").put("type", "IBAN").put("value", tray.path("account").asText());
        for (JsonNode account : State.list(user, "accounts"))
            if (account.path("iban").asText().equals(tray.path("account").asText())) identity.put("operationReferenceAccountLabel", account.path("label").asText());
        identity.set("operationAmount", State.amount(tray.path("amount").asDouble(), "EUR"));
        identity.set("operationAmountInitial", State.amount(tray.path("amount").asDouble(), "EUR"));
        identity.put("operationItemsNumber", tray.path("items").asInt()).put("operationItemsNumberInitial", tray.path("items").asInt())
                .put("operationItemsInErrorNumber", tray.path("itemsInError").asInt())
                .put("creationDate", tray.path("creationDate").asText()).put("operationCreatorLabel", tray.path("creator").asText());
        identity.set("operationStatus", status(tray));
        return identity;
    }
}
