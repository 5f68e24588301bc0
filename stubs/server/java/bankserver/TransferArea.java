/*
 * Stand-in for the bapi transfer services: the debit accounts (the user's accounts), the credit accounts (the user's
 * accounts and payees), payees added, changed and deleted, eligibility (instant payment to another's account from an account
 * whose instant-payment setting is on, with the seed's fee), the transfer request (refused over the balance or what the debit
 * limits leave; debits the debit account, and an instant one's fee, credits the credit account when it is the user's own,
 * adds a history row), the transfer history (newest
 * first; a scheduled one is changed or cancelled), the debit limits, instant-payment settings and Wise quotes (the
 * seed's rates and fee); and the file server's transfer resources (the seed's "resources").
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

final class TransferArea implements Area {
    private static final String T = "/bapi/transfer";

    @Override
    public void routes(Router router, State state) {
        router.on("GET", T + "/v2/transferDebtors", call -> call.send(State.halList(debtors(call.user(state)))));
        router.on("GET", T + "/v2/transferDebtors/search/byCriteria", call -> call.send(search(debtors(call.user(state)))));
        router.on("GET", T + "/v2/transferCreditors", call -> call.send(State.halList(creditors(call.user(state)))));
        router.on("GET", T + "/v2/transferCreditors/search/byCriteria", call -> call.send(search(creditors(call.user(state)))));
        router.on("POST", T + "/v2/transferCreditors", call -> {
            ObjectNode user = call.user(state);
            ObjectNode identity = (ObjectNode) call.json();
            String iban = identity.path("iban").asText(identity.path("reference").asText()).replace(" ", "").toUpperCase();
            if (!validIban(iban)) throw call.error(400, "invalidIban", "the IBAN is not valid");
            ObjectNode payee = State.object().put("id", state.newId()).put("iban", iban)
                    .put("label", identity.path("designationLabel").asText(identity.path("ownerLabel").asText(identity.path("label").asText())))
                    .put("bic", identity.path("bic").asText("")).put("bankLabel", identity.path("bankLabel").asText(""))
                    .put("activationDate", now());
            synchronized (state) {
                State.list(user, "payees").add(payee);
            }
            call.send(creditor(user, payee, false).get("transferCreditorIdentity"));
        });
        router.on("PUT", T + "/v2/transferCreditors/{id}", call -> {
            ObjectNode payee = payee(call, state);
            JsonNode identity = call.json();
            if (identity.hasNonNull("designationLabel")) payee.put("label", identity.path("designationLabel").asText());
            if (identity.hasNonNull("ownerLabel")) payee.put("label", identity.path("ownerLabel").asText());
            if (identity.hasNonNull("label")) payee.put("accountLabel", identity.path("label").asText());
            call.noContent();
        });
        router.on("DELETE", T + "/v2/transferCreditors/{id}", call -> {
            ObjectNode payee = payee(call, state);
            synchronized (state) {
                ArrayNode payees = State.list(call.user(state), "payees");
                for (int i = 0; i < payees.size(); i++) if (payees.get(i) == payee) payees.remove(i);
            }
            call.noContent();
        });
        router.on("GET", T + "/v1/transferDebtors/{id}/limits", call -> {
            ObjectNode user = call.user(state);
            ObjectNode account = account(call, user, call.segment(0));
            ObjectNode limit = State.object();
            limit.putObject("limit").set("transferDebtorId", id(user, account));
            ArrayNode limits = ((ObjectNode) limit.get("limit")).putArray("limits");
            double[] figures = limits(state, user, account);
            limitItem(limits, "10", "Plafond journalier", figures[0], figures[1]);
            limitItem(limits, "11", "Plafond mensuel", figures[2], figures[3]);
            call.send(limit);
        });
        router.on("POST", T + "/v3/transfers/eligibility", call -> {
            ObjectNode request = (ObjectNode) call.json();
            ObjectNode characteristics = request.with("characteristics");
            check(call, state, characteristics.path("debtor").path("transferDebtorId"), characteristics.path("transferAmount"));
            ObjectNode result = characteristics.putObject("transferResult");
            result.set("outboundTransferOperationModeType", characteristics.path("inboundTransferOperationModeType").isObject()
                    ? characteristics.get("inboundTransferOperationModeType") : State.codeLabel("2", "SEPA"));
            ObjectNode ip = result.putObject("ipInformation");
            ip.set("feeAmount", State.amount(0, "EUR"));
            ip.put("transferExecutionDelay", "0");
            request.set("response", response("0", "OK"));
            call.send(withoutCoreIds(request));
        });
        router.on("POST", T + "/v1/transfers/eligibility", call -> {
            JsonNode request = call.json();
            ObjectNode user = call.user(state);
            ObjectNode debtor = account(call, user, request.path("debtor").path("id").asText());
            String creditorId = request.path("creditor").path("id").asText();
            boolean own = State.byId(State.list(user, "accounts"), creditorId.substring(creditorId.indexOf('-') + 1)) != null;
            JsonNode instant = state.root.path("instantPayment");
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode type : request.path("transferTypes")) {
                // an instant transfer only to another's account, from an account whose instant payment is on (its settings), with the seed's fee and delay
                if (type.path("code").asText().equals("3")) {
                    if (!own && debtor.path("instantPayment").asBoolean(false))
                        items.addObject().put("transferFeeAmount", String.format(java.util.Locale.FRANCE, "%.2f", instant.path("fee").asDouble()))
                                .put("transferExecutionDelay", instant.path("delay").asText("0"))
                                .put("additionalInformation", instant.path("information").asText()).set("transferType", type);
                } else items.addObject().put("transferFeeAmount", "0").put("transferExecutionDelay", "0").set("transferType", type);
            }
            call.send(State.halList(items));
        });
        router.on("POST", T + "/v2/transfers/eligibility", call -> {
            ObjectNode request = (ObjectNode) call.json();
            ObjectNode transfer = (ObjectNode) request.path("caracteristics").path("transfer");
            check(call, state, transfer.path("debtor").path("id"), transfer.path("amount"));
            ObjectNode method = request.with("caracteristics").putObject("transferMethod");
            method.set("id", transfer.path("transferType").isObject() ? transfer.get("transferType") : State.codeLabel("2", "SEPA"));
            request.set("response", response("0", "OK"));
            call.send(request);
        });
        router.on("POST", T + "/v1/transfers/request", call -> request(call, state, false));
        router.on("POST", T + "/v2/transfers/request", call -> request(call, state, true));
        router.on("GET", T + "/v1/transfers", call -> {
            ArrayNode items = State.JSON.createArrayNode();
            JsonNode transfers = State.list(call.user(state), "transfers");
            for (int i = transfers.size() - 1; i >= 0; i--) items.add(transfers.get(i).deepCopy());
            call.send(State.halList(items));
        });
        router.on("PUT", T + "/v1/transfers/{id}", call -> {
            ObjectNode transfer = transfer(call, state);
            if (!transfer.path("isAlterable").asBoolean()) throw call.error(400, "notAlterable", "this transfer can't be changed");
            JsonNode changed = call.json();
            for (String field : new String[] {"amount", "remittanceInformation", "uniqueTransfer", "standingTransfer"})
                if (changed.hasNonNull(field)) transfer.set(field, changed.get(field));
            call.noContent();
        });
        router.on("DELETE", T + "/v1/transfers/{id}", call -> {
            ObjectNode transfer = transfer(call, state);
            if (!transfer.path("isAlterable").asBoolean()) throw call.error(400, "notAlterable", "this transfer can't be cancelled");
            transfer.put("isAlterable", false).set("transferStatus", State.codeLabel("4", "Annulé"));
            call.noContent();
        });
        router.on("GET", T + "/v1/transferDebtorSettings", call -> {
            ObjectNode user = call.user(state);
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode account : transferable(user)) {
                ObjectNode item = items.addObject();
                item.putObject("debtor").put("id", id(user, account).path("id").asText()).set("idType", State.codeLabel("1", "Compte"));
                item.put("reference", account.path("iban").asText()).put("ownerLabel", user.path("labelName").asText())
                        .put("accountLabel", account.path("label").asText()).put("bic", account.path("bic").asText());
                item.set("amount", State.amount(account.path("balance").asDouble(), account.path("currency").asText("EUR")));
                ObjectNode ip = item.putObject("instantPaymentSettings").put("isActive", account.path("instantPayment").asBoolean(false)).put("isAlterable", true);
                ip.set("settingServiceId", id(user, account));
            }
            call.send(State.halList(items));
        });
        router.on("PUT", T + "/v1/transferDebtorSettings", call -> {
            ObjectNode account = account(call, call.user(state), call.query("debtorId"));
            account.put("instantPayment", call.json().path("instantPaymentSettings").path("isActive").asBoolean());
            call.noContent();
        });
        router.on("POST", T + "/v1/transfers/transferWiseSimulator", call -> {
            ObjectNode request = (ObjectNode) call.json();
            ObjectNode characteristics = request.with("characteristics");
            String currency = characteristics.path("currencyCreditedCode").asText(characteristics.path("creditedAmount").path("currencyCode").asText());
            JsonNode wise = state.root.path("wise");
            if (!wise.path("rates").has(currency)) throw call.error(400, "unknownCurrency", "no rate for " + currency);
            double rate = wise.path("rates").path(currency).asDouble();
            BigDecimal feeRate = BigDecimal.valueOf(wise.path("feeRate").asDouble()), fixedFee = BigDecimal.valueOf(wise.path("fee").asDouble());
            boolean received = characteristics.path("debitedAmount").path("value").asDouble() <= 0;
            if (received) {
                // the amount received typed: the amount to send is what, less its fee, converts to it
                double credited = characteristics.path("creditedAmount").path("value").asDouble();
                characteristics.set("debitedAmount", State.amount(cents(BigDecimal.valueOf(credited / rate).add(fixedFee).divide(BigDecimal.ONE.subtract(feeRate), MathContext.DECIMAL64)), "EUR"));
            }
            BigDecimal debited = BigDecimal.valueOf(characteristics.path("debitedAmount").path("value").asDouble());
            double fee = cents(fixedFee.add(feeRate.multiply(debited)));
            if (!received) characteristics.set("creditedAmount", State.amount(cents(debited.subtract(BigDecimal.valueOf(fee)).max(BigDecimal.ZERO).multiply(BigDecimal.valueOf(rate))), currency));
            characteristics.set("fee", State.amount(fee, "EUR"));
            characteristics.put("changeRate", rate).put("currencyCreditedCode", currency);
            call.send(request);
        });
        router.on("GET", "/resources/transfer/{path}", call -> resource(call, state));
        router.on("GET", "/resources/transfer/{a}/{path}", call -> resource(call, state));
        router.on("GET", "/resources/transfer/{a}/{b}/{path}", call -> resource(call, state));
    }

    /** The file server's resource at the call's path, from the seed's "resources". */
    private static void resource(Call call, State state) throws Exception {
        JsonNode resource = state.root.path("resources").path(call.exchange.getRequestURI().getPath());
        if (resource.isMissingNode()) throw call.error(404, "notFound", "no such resource");
        call.send(resource);
    }

    /** An amount rounded half up to the cent (1242.25 x 0.94 = 1167.715 is 1167.72). */
    private static double cents(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A bapi search answer ({items, page}) of all the items. */
    private static ObjectNode search(ArrayNode items) {
        ObjectNode answer = State.object();
        answer.set("items", items);
        answer.set("page", State.page(items.size()));
        return answer;
    }

    static ObjectNode id(JsonNode user, JsonNode row) {
        return State.entityId(user.path("bankCode").asText(), row.path("id").asText());
    }

    /** The account whose id, or "entityCode-id", is given. */
    private static ObjectNode account(Call call, JsonNode user, String id) {
        ObjectNode account = State.byId(State.list(user, "accounts"), id == null ? "" : id.substring(id.indexOf('-') + 1));
        if (account == null) throw call.error(404, "accountNotFound", "no such account");
        return account;
    }

    private static ObjectNode payee(Call call, State state) {
        String id = call.segment(0);
        ObjectNode payee = State.byId(State.list(call.user(state), "payees"), id.substring(id.indexOf('-') + 1));
        if (payee == null) throw call.error(404, "payeeNotFound", "no such payee");
        return payee;
    }

    private static ObjectNode transfer(Call call, State state) {
        String id = call.segment(0);
        ObjectNode transfer = null;
        for (JsonNode row : State.list(call.user(state), "transfers"))
            if (row.path("transferId").path("id").asText().equals(id.substring(id.indexOf('-') + 1))) transfer = (ObjectNode) row;
        if (transfer == null) throw call.error(404, "transferNotFound", "no such transfer");
        return transfer;
    }

    static ObjectNode rib(JsonNode account) {
        String iban = account.path("iban").asText();
        ObjectNode rib = State.object();
        if (iban.length() == 27) rib.put("bankid", iban.substring(4, 9)).put("deskid", iban.substring(9, 14))
                .put("accountNumber", iban.substring(14, 25)).put("ribKey", iban.substring(25));
        return rib;
    }

    /** The user's accounts that transfers debit and credit: current and savings accounts (family 1 and 3), not loans. */
    private static ArrayNode transferable(JsonNode user) {
        ArrayNode accounts = State.JSON.createArrayNode();
        for (JsonNode account : State.list(user, "accounts"))
            if (account.path("family").path("code").asText("1").matches("[13]")) accounts.add(account);
        return accounts;
    }

    private static ArrayNode debtors(ObjectNode user) {
        ArrayNode items = State.JSON.createArrayNode();
        for (JsonNode account : transferable(user)) {
            ObjectNode item = items.addObject();
            item.putObject("identification").set("transferDebtorId", id(user, account));
            ObjectNode identity = item.putObject("transferDebtorIdentity").put("label", account.path("label").asText())
                    .put("designationLabel", user.path("labelName").asText()).put("bankLabel", bankLabel(user))
                    .put("reference", account.path("iban").asText()).put("iban", account.path("iban").asText()).put("bic", account.path("bic").asText());
            identity.set("rib", rib(account));
            identity.set("balance", State.amount(account.path("balance").asDouble(), account.path("currency").asText("EUR")));
            identity.set("transferDebtorFamilyType", State.codeLabel("1", "Compte courant"));
            identity.put("internalAccountProfessionalRelationContextIndicator", true);
        }
        return items;
    }

    private static ArrayNode creditors(ObjectNode user) {
        ArrayNode items = State.JSON.createArrayNode();
        for (JsonNode account : transferable(user)) items.add(creditor(user, account, true));
        for (JsonNode payee : State.list(user, "payees")) {
            ObjectNode item = creditor(user, payee, false);
            // the list gives an activation date only while the payee waits for it
            String activation = payee.path("activationDate").asText();
            if (!activation.isEmpty() && !OffsetDateTime.parse(activation).isAfter(OffsetDateTime.now()))
                ((ObjectNode) item.get("transferCreditorIdentity")).remove("activationDate");
            items.add(item);
        }
        return items;
    }

    /** A credit account: one of the user's own accounts (with its RIB and balance) or a payee (IBAN and BIC). */
    private static ObjectNode creditor(ObjectNode user, JsonNode row, boolean own) {
        ObjectNode item = State.object();
        item.putObject("identification").set("transferCreditorId", id(user, row));
        ObjectNode identity = item.putObject("transferCreditorIdentity");
        identity.set("creditorType", own ? State.codeLabel("1", "Compte interne") : State.codeLabel("3", "IBAN"));
        identity.put("label", row.path(own ? "label" : "accountLabel").asText(row.path("label").asText()))
                .put("designationLabel", own ? user.path("labelName").asText() : row.path("label").asText())
                .put("bankLabel", own ? bankLabel(user) : row.path("bankLabel").asText())
                .put("reference", row.path("iban").asText()).put("iban", row.path("iban").asText()).put("bic", row.path("bic").asText())
                .put("holderIndicator", own).put("countryCode", row.path("iban").asText("FR").substring(0, 2));
        if (own) {
            identity.set("rib", rib(row));
            identity.set("balance", State.amount(row.path("balance").asDouble(), row.path("currency").asText("EUR")));
        } else if (row.hasNonNull("phone")) {
            identity.putObject("phoneNumber").put("phoneCountryCode", "33").put("value", row.path("phone").asText());
        }
        if (row.hasNonNull("activationDate")) identity.put("activationDate", row.path("activationDate").asText());
        identity.putArray("creditorUse").addObject().set("transferCategoryType", State.codeLabel("1", "Normal"));
        return item;
    }

    private static String bankLabel(JsonNode user) {
        return "Banque " + user.path("bankCode").asText();
    }

    private static ObjectNode response(String code, String label) {
        return State.object().put("interactionId", "").put("code", code).put("label", label);
    }

    /** Refuses an amount that is not positive, over the debit account's balance (with its overdraft) or over what its limits leave. */
    private static void check(Call call, State state, JsonNode debtorId, JsonNode amount) {
        ObjectNode account = account(call, call.user(state), debtorId.isObject() ? debtorId.path("id").asText() : debtorId.asText());
        double value = amount.path("value").asDouble();
        if (value <= 0) throw call.error(400, "bpce.badAmount", "Le montant doit être supérieur à zéro.");
        if (value > account.path("balance").asDouble() + account.path("overdraft").asDouble())
            throw call.error(400, "bpce.balance", "Le montant dépasse le solde disponible du compte à débiter.");
        double[] limits = limits(state, call.user(state), account);
        if (value > limits[0] - limits[1] || value > limits[2] - limits[3])
            throw call.error(400, "bpce.badAmount", "Le montant dépasse le plafond de virement du compte à débiter.");
    }

    /** The account's debit limits, of the day (the account's or the bank's) and of the month, each with what its transfers used of it. */
    private static double[] limits(State state, JsonNode user, JsonNode account) {
        double daily = account.path("transferLimit").asDouble(state.root.path("transferLimit").asDouble(10000));
        String today = LocalDate.now().toString();
        return new double[] {daily, usedSince(user, account.path("id").asText(), today),
                daily * state.root.path("transferMonthlyDays").asDouble(3), usedSince(user, account.path("id").asText(), today.substring(0, 8))};
    }

    /** What the account's transfers made since the day or month (its date's start, "2026-12-17" or "2026-12-") came to, cancelled ones (status 4) aside. */
    private static double usedSince(JsonNode user, String accountId, String period) {
        double used = 0;
        for (JsonNode t : State.list(user, "transfers"))
            if (t.path("creationDateTime").asText().startsWith(period) && t.path("debtor").path("id").asText().endsWith("-" + accountId)
                    && !t.path("transferStatus").path("code").asText().equals("4"))
                used += t.path("amount").path("value").asDouble();
        return used;
    }

    /** A debit limit (10: the day's, 11: the month's): its amount, what is used and what is left. */
    private static void limitItem(ArrayNode limits, String code, String label, double max, double used) {
        ObjectNode item = limits.addObject();
        item.set("limitType", State.codeLabel(code, label));
        item.set("limitAmount", State.amount(max, "EUR"));
        item.set("limitUsedAmount", State.amount(used, "EUR"));
        item.set("limitAvailableAmount", State.amount(Math.max(0, max - used), "EUR"));
    }

    /** The transfer request: checks it, moves the money (now, or when a later date is given: then it stays alterable), keeps a history row. */
    private static void request(Call call, State state, boolean v2) throws Exception {
        ObjectNode user = call.user(state);
        ObjectNode request = (ObjectNode) call.json();
        ObjectNode c = request.with("characteristics");
        JsonNode debtor = c.path("debtor");
        JsonNode creditor = c.path("creditor");
        String debtorId = v2 ? debtor.path("transferDebtorId").path("id").asText() : debtor.path("id").asText();
        String creditorId = v2 ? creditor.path("transferCreditorId").path("id").asText() : creditor.path("id").asText();
        JsonNode amount = c.path(v2 ? "transferAmount" : "amount");
        ObjectNode row = State.object();
        synchronized (state) {
            check(call, state, debtor.path(v2 ? "transferDebtorId" : "id"), amount);
            ObjectNode from = account(call, user, debtorId);
            ObjectNode to = State.byId(State.list(user, "accounts"), creditorId.substring(creditorId.indexOf('-') + 1));
            JsonNode payee = to != null ? null : State.byId(State.list(user, "payees"), creditorId.substring(creditorId.indexOf('-') + 1));
            // a Paylib transfer goes to a phone number (v2: its phoneNumber; v1: a creditor of id type 6)
            boolean phone = creditor.hasNonNull("phoneNumber") || creditor.path("idType").path("code").asText().equals("6");
            if (to == null && payee == null && !phone) throw call.error(404, "creditorNotFound", "no such credit account");
            if (payee != null) AuthArea.stepUp(call, state, user);
            String date = c.path("uniqueTransfer").path("requestedExecutionDate").asText(c.path("requestedExecutionDate").asText(""));
            boolean standing = c.path("standingTransfer").isObject() && c.path("standingTransfer").size() > 0;
            boolean later = standing || (!date.isEmpty() && date.substring(0, Math.min(10, date.length())).compareTo(LocalDate.now().toString()) > 0);
            double value = amount.path("value").asDouble();
            // an instant transfer (mode 2) to another's account costs the bank's fee, debited with it
            boolean instant = to == null && c.path(v2 ? "inboundTransferOperationModeType" : "transferOperationModeType").path("code").asText().equals("2");
            if (!later) {
                from.put("balance", Math.round((from.path("balance").asDouble() - value - (instant ? state.root.path("instantPayment").path("fee").asDouble() : 0)) * 100) / 100.0);
                if (to != null) to.put("balance", Math.round((to.path("balance").asDouble() + value) * 100) / 100.0);
            }
            String id = state.newId();
            ObjectNode transferId = State.entityId(user.path("bankCode").asText(), id);
            row.set("transferId", transferId);
            row.put("creationDateTime", now());
            row.set("debtor", party(user, from, null));
            row.set("creditor", to != null ? party(user, to, c.path("transferLabel").asText(creditor.path("transferLabel").asText(null)))
                    : payee != null ? party(null, payee, creditor.path("transferLabel").asText(null))
                    : State.object().put("id", creditorId).put("ownerLabel", creditor.path("ownerLabel").asText(""))
                            .put("accountLabel", creditor.path("phoneNumber").path("value").asText(creditor.path("accountLabel").asText()))
                            .put("transferLabel", firstText(creditor.path("transferLabel"), c.path("transferLabel"), c.path("remittanceInformation"))));
            row.put("remittanceInformation", c.path("remittanceInformation").asText(""));
            if (standing) row.set("standingTransfer", c.get("standingTransfer"));
            else row.putObject("uniqueTransfer").put("requestedExecutionDate", date.isEmpty() ? row.path("creationDateTime").asText() : date);
            row.set("transferType", c.path(v2 ? "inboundTransferOperationModeType" : "transferOperationModeType").isObject()
                    ? c.get(v2 ? "inboundTransferOperationModeType" : "transferOperationModeType") : State.codeLabel(to != null ? "1" : "2", ""));
            row.set("transferStatus", later ? State.codeLabel("1", "Programmé") : State.codeLabel("2", "Exécuté"));
            row.set("frequencyType", standing ? State.codeLabel("2", "Permanent") : State.codeLabel(later ? "3" : "1", later ? "Différé" : "Immédiat"));
            row.set("amount", State.amount(value, amount.path("currencyCode").asText("EUR")));
            row.put("isAlterable", later);
            State.list(user, "transfers").add(row);
            c.set("transferId", transferId);
            if (!v2) c.set("transferStatus", row.get("transferStatus"));
        }
        request.set("response", response("0", "OK"));
        call.send(withoutCoreIds(request));
    }

    /** The answer that echoes a request, without the "coreId" that the app's ids write and do not read back. */
    private static JsonNode withoutCoreIds(JsonNode node) {
        if (node.isObject()) ((ObjectNode) node).remove("coreId");
        for (JsonNode child : node) withoutCoreIds(child);
        return node;
    }

    /** A debtor or creditor of a history row. */
    private static ObjectNode party(JsonNode user, JsonNode row, String transferLabel) {
        ObjectNode party = State.object().put("id", (user == null ? "" : user.path("bankCode").asText()) + "-" + row.path("id").asText())
                .put("accountLabel", row.path(user == null ? "accountLabel" : "label").asText(row.path("label").asText()))
                .put("ownerLabel", user == null ? row.path("label").asText() : user.path("labelName").asText())
                .put("reference", row.path("iban").asText());
        party.set("idType", State.codeLabel(user == null ? "3" : "1", ""));
        if (transferLabel != null) party.put("transferLabel", transferLabel);
        return party;
    }

    /** The first of the texts that is not empty (a Paylib transfer's label is the one its form shows, sent as its remittance), else "". */
    private static String firstText(JsonNode... texts) {
        for (JsonNode text : texts) if (!text.asText("").isEmpty()) return text.asText();
        return "";
    }

    /** This moment, to the second, with its offset. */
    private static String now() {
        return OffsetDateTime.now().withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /** An IBAN's check digits (ISO 13616: the rearranged number mod 97 is 1). */
    static boolean validIban(String iban) {
        if (!iban.matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{11,30}")) return false;
        StringBuilder digits = new StringBuilder();
        for (char ch : (iban.substring(4) + iban.substring(0, 4)).toCharArray()) digits.append(Character.digit(ch, 36));
        return new BigInteger(digits.toString()).mod(BigInteger.valueOf(97)).intValue() == 1;
    }
}
