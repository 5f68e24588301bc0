/*
 * Stand-in for the bapi services of one account: its custom label (customized contracts), its account view with the
 * RIB/IBAN and the RIB document, a loan's contract (its loan synthesis view, from the seed's loan terms), and the history download (the file is made from the account's operations in the
 * asked period, the download date kept per account). The files are served by this server's file paths (/files/...).
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class AccountDetailsArea implements Area {
    private static final String CONTRACTS = "/bapi/customerSubscription/v1/customerSubscriptions/currentUser/customizedContracts";

    @Override
    public void routes(Router router, State state) {
        router.on("POST", CONTRACTS, call -> {
            JsonNode body = call.json();
            rename(call, state, account(call, state, body.path("customizedContractId").path("id").asText()), body.path("personalizedLabel").asText());
        });
        router.on("PUT", CONTRACTS + "/{entity}-{id}", call -> rename(call, state, account(call, state, call.segment(1)), call.json().path("personalizedLabel").asText()));
        router.on("DELETE", CONTRACTS + "/{entity}-{id}", call -> {
            ObjectNode account = account(call, state, call.segment(1));
            if (account.has("originalLabel")) account.set("label", account.remove("originalLabel"));
            call.noContent();
        });
        router.on("GET", "/bapi/contractSynthesis/v1/accountSynthesisView/{entity}-{id}", call -> {
            ObjectNode account = account(call, state, call.segment(1));
            if (!account.hasNonNull("iban")) throw call.error(403, "contractSynthesis.rib.accessDenied", "no RIB for this account");
            String iban = account.path("iban").asText();
            ObjectNode view = State.object().putNull("accountSupplied");
            view.putObject("identification").set("accountSynthesisViewId", State.entityId(call.segment(0), call.segment(1)));
            view.putNull("savingAccount");
            ObjectNode current = view.putObject("currentAccount");
            current.putObject("rib").put("bankid", iban.substring(4, 9)).put("deskid", iban.substring(9, 14)).put("accountNumber", iban.substring(14, 25)).put("ribKey", iban.substring(25));
            current.put("bic", account.path("bic").asText()).put("iban", iban).put("bankDomiciliationLabel", account.path("bankLabel").asText("Banque Exemple"));
            ObjectNode answer = State.object();
            answer.set("accountSynthesisView", view);
            call.send(answer);
        });
        router.on("GET", "/bapi/contractSynthesis/v1/loanSynthesisView/{entity}-{id}", call -> {
            ObjectNode account = account(call, state, call.segment(1));
            JsonNode loan = account.path("loan");
            if (loan.isMissingNode()) throw call.error(404, "contractSynthesis.loan.notFound", "no loan contract for this account");
            String currency = account.path("currency").asText("EUR");
            JsonNode debited = State.byId(State.list(call.user(state), "accounts"), loan.path("debitAccount").asText());
            ObjectNode contract = State.object();
            contract.set("amountBorrowed", State.amount(loan.path("borrowed").asDouble(), currency));
            contract.put("lastDuedate", loan.path("lastDue").asText()).put("nextDuedateDate", loan.path("nextDue").asText());
            contract.putObject("directDebitAccount").put("label", debited.path("label").asText()).put("iban", debited.path("iban").asText()).put("bic", debited.path("bic").asText());
            contract.put("duration", loan.path("months").asInt()).put("nominalRate", loan.path("rate").asDouble());
            contract.set("periodicityType", State.codeLabel("M", "Mensuelle"));
            contract.set("nextDuedateAmount", State.amount(loan.path("instalment").asDouble(), currency));
            ObjectNode answer = State.object();
            answer.putObject("loanSynthesisView").set("loanContract", contract);
            call.send(answer);
        });
        router.on("POST", "/bapi/account/v1/accounts/prepareRibDownload", call -> {
            JsonNode id = call.json().path("characteristics").path("accountId");
            account(call, state, id.path("id").asText());
            ObjectNode characteristics = State.object();
            characteristics.set("accountId", State.entityId(id.path("entityCode").asText(), id.path("id").asText()));
            characteristics.putObject("ribLink").put("href", call.origin() + "/files/rib/" + call.header("Authorization").replaceAll(".* ", "") + "/" + id.path("id").asText() + ".pdf");
            ObjectNode answer = State.object();
            answer.putObject("prepareRibDownload").set("characteristics", characteristics);
            call.send(answer);
        });
        router.on("GET", "/files/rib/{token}/{id}.pdf", call -> {
            ObjectNode user = state.userOfToken(call.segment(0));
            ObjectNode account = user == null ? null : State.byId(State.list(user, "accounts"), call.segment(1));
            if (account == null) throw call.error(404, "notFound", "no such RIB");
            call.send(200, "application/pdf", pdf("RIB " + account.path("label").asText() + "\n" + user.path("labelName").asText()
                    + "\nIBAN " + account.path("iban").asText() + "\nBIC " + account.path("bic").asText()));
        });
        router.on("GET", "/bapi/transactionPfm/v1/lastDownloadHistoryViews", call -> {
            ObjectNode user = call.user(state);
            ArrayNode items = State.JSON.createArrayNode();
            user.path("historyDownloads").fields().forEachRemaining(e -> {
                ObjectNode item = items.addObject();
                item.putObject("identification").set("lastDownloadHistoryViewId", State.entityId(user.path("bankCode").asText(), e.getKey()));
                item.putObject("identity").put("pfmContractId", Integer.parseInt(e.getKey())).put("downloadDate", e.getValue().asText());
            });
            ObjectNode answer = State.object();
            answer.set("page", State.page(items.size()));
            answer.set("items", items);
            call.send(answer);
        });
        router.on("POST", "/bapi/transactionPfm/v1/transactions/prepareDownloadHistory", call -> {
            ObjectNode user = call.user(state);
            ObjectNode asked = (ObjectNode) call.json().path("characteristics");
            String pfmId = asked.path("pfmContractId").asText(asked.path("pfmCardId").asText());
            String file = state.newId();
            synchronized (state) {
                user.with("historyDownloads").put(pfmId, LocalDate.now().toString());
                state.root.with("files").put(file, csv(user, pfmId, asked));
            }
            ObjectNode answer = State.object();
            ObjectNode prepared = asked.deepCopy().put("downloadURI", call.origin() + "/files/history/" + file);
            answer.putObject("prepareDownloadHistory").set("characteristics", prepared);
            call.send(answer);
        });
        router.on("GET", "/files/history/{file}", call -> {
            JsonNode file = state.root.path("files").path(call.segment(0));
            if (file.isMissingNode()) throw call.error(404, "notFound", "no such file");
            call.sendText(200, "text/csv; charset=utf-8", file.asText());
        });
    }

    /** The user's account whose id (contract id) or pfmId is id; refused with 404 when there is none. */
    static ObjectNode account(Call call, State state, String id) {
        for (JsonNode account : State.list(call.user(state), "accounts"))
            if (account.path("id").asText().equals(id) || account.path("pfmId").asText().equals(id)) return (ObjectNode) account;
        throw call.error(404, "accountNotFound", "no account " + id);
    }

    private static void rename(Call call, State state, ObjectNode account, String label) throws java.io.IOException {
        if (label.isBlank()) throw call.error(400, "invalidLabel", "empty label");
        synchronized (state) {
            if (!account.has("originalLabel")) account.put("originalLabel", account.path("label").asText());
            account.put("label", label);
        }
        call.noContent();
    }

    /** The operations of the account in the asked period, one line each: date;label;amount;currency. */
    private static String csv(ObjectNode user, String pfmId, JsonNode asked) {
        Map<String, String> query = new HashMap<>();
        query.put("accountIds", pfmId);
        if (asked.hasNonNull("startDate")) query.put("periodFrom", asked.path("startDate").asText());
        if (asked.hasNonNull("endDate")) query.put("periodTo", asked.path("endDate").asText());
        StringBuilder text = new StringBuilder("date;label;amount;currency\n");
        for (JsonNode row : PfmArea.search(PfmArea.transactions(user), query))
            text.append(row.path("originalDate").asText().substring(0, 10)).append(';').append(row.path("text").asText()).append(';')
                    .append(row.path("amount").asDouble()).append(';').append(row.path("currency").asText()).append('\n');
        return text.toString();
    }

    /** A one-page PDF that shows the text. */
    static byte[] pdf(String text) {
        return pdf(text, "11 Tf 40 780");
    }

    /** A one-page PDF that shows the text, each of its lines below the one before, at the given font size and place ("size Tf x y"), in the bytes it is sent as: one a character, as its font's encoding reads them. */
    static byte[] pdf(String text, String placement) {
        String content = "BT /F1 " + placement + " Td (" + text.replaceAll("([()\\\\])", "\\\\$1").replace("\n", ") Tj 0 -16 Td (") + ") Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>"
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(java.nio.charset.Charset.forName("windows-1252"));
    }
}
