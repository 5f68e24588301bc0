/*
 * Stand-in for the subscription management services: the bank's offers catalogues (file resources
 * /resources/offers/subscription/offers-data/prod/{brand}/{catalogue}.json, from the seed's "offers", one per catalogue
 * name, where "{origin}" in a link stands for this server) and the signed-in user's requests (bapi purchaseFolder v2: the purchase proposals and the actions they await,
 * from the seed user's "proposals"; a signature folder that one of their actions names can be signed on the small monitor
 * while that action is not signed; a loan request's detail, from its "loan"; several requests' folders signed together in
 * one signature book, kept in the user's "signatureBooks"; a home-loan request's folder, offer and documents, from its
 * "homeLoan").
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class SubscriptionArea implements Area {
    @Override
    public void routes(Router router, State state) {
        router.on("GET", "/resources/offers/subscription/offers-data/prod/{brand}/{catalogue}", call -> {
            JsonNode offers = state.root.path("offers").path(call.segment(1).replaceFirst("\\.json$", ""));
            if (!offers.isObject()) throw call.error(404, "notFound", "no offers catalogue " + call.segment(1));
            call.send(call.withOrigin(offers));
        });
        router.on("GET", "/bapi/purchaseFolder/v2/purchaseProposalsActionView/search/byUser", call -> {
            ObjectNode user = call.user(state);
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode proposal : State.list(user, "proposals")) items.add(proposal(call, user, proposal));
            call.send(State.halList(items));
        });
        router.on("GET", "/bapi/purchaseFolder/v2/purchaseProposalsActionView/{id}", call -> {
            ObjectNode user = call.user(state);
            for (JsonNode proposal : State.list(user, "proposals"))
                if (call.segment(0).equals(user.path("bankCode").asText() + "-" + proposal.path("id").asText()) || call.segment(0).equals(proposal.path("id").asText())) {
                    call.send(proposal(call, user, proposal));
                    return;
                }
            throw call.error(404, "purchaseProposalNotFound", "unknown request " + call.segment(0));
        });
        router.on("GET", "/bapi/personalLoanPurchase/v1/personalLoanSynthesisViews/{id}", call -> {
            ObjectNode user = call.user(state);
            String bank = user.path("bankCode").asText();
            for (JsonNode proposal : State.list(user, "proposals")) {
                JsonNode loan = proposal.path("loan");
                if (!loan.isObject() || !call.segment(0).equals(proposal.path("id").asText())) continue;
                ObjectNode view = State.object();
                view.putObject("identification").set("personalLoanSynthesisViewId", State.entityId(bank, proposal.path("id").asText()));
                ObjectNode folder = view.putObject("personalLoanFolderCharacteristics");
                folder.set("personalLoanFolderId", State.entityId(bank, proposal.path("folderId").asText()));
                folder.set("personalLoanType", State.codeLabel(loan.path("type").asText(), ""));
                ObjectNode characteristics = view.putObject("proposalCharacteristics").put("loanDuration", loan.path("months").asInt());
                characteristics.set("proposalId", State.entityId(bank, proposal.path("id").asText()));
                characteristics.set("amountBorrowed", State.amount(loan.path("amount").asDouble(), "EUR"));
                characteristics.set("montlyPayment", State.amount(loan.path("monthly").asDouble(), "EUR"));
                ObjectNode answer = State.object();
                answer.set("personalLoanSynthesisView", view);
                call.send(answer);
                return;
            }
            throw call.error(404, "personalLoanSynthesisViewNotFound", "no loan for request " + call.segment(0));
        });
        router.on("POST", "/bapi/signatureFolder/v1/signatureFolders/{folder}/checkAvailabilitySmallMonitor", call -> {
            ObjectNode user = call.user(state);
            for (JsonNode proposal : State.list(user, "proposals"))
                for (JsonNode action : proposal.path("actions"))
                    if (call.segment(0).equals(user.path("bankCode").asText() + action.path("signatureFolderId").asText())) {
                        ObjectNode answer = State.object();
                        answer.putObject("characteristics").put("recommendationIndicator", !action.path("signed").asBoolean(false));
                        call.send(answer);
                        return;
                    }
            throw call.error(404, "signatureFolderNotFound", "unknown signature folder " + call.segment(0));
        });
        router.on("POST", "/bapi/signatureBook/v1/signatureBooks/initiate", call -> {
            ObjectNode user = call.user(state);
            ObjectNode book = State.object().put("id", "SB" + state.newId());
            ArrayNode folders = book.putArray("folders");
            for (JsonNode folder : call.json().path("characteristics").path("purchaseFolders")) {
                boolean known = false;
                for (JsonNode proposal : State.list(user, "proposals"))
                    known |= proposal.path("folderId").asText().replaceFirst("^DVT", "").equals(folder.path("id").asText());
                if (!known) throw call.error(404, "purchaseFolderNotFound", "unknown folder " + folder.path("id").asText());
                folders.add(folder.path("id").asText());
            }
            if (folders.size() < 2) throw call.error(400, "signatureBookInvalid", "a signature book holds several folders");
            synchronized (state) {
                State.list(user, "signatureBooks").add(book);
            }
            ObjectNode answer = State.object();
            answer.putObject("initiate").putObject("characteristics")
                    .set("signatureBookId", State.entityId(user.path("bankCode").asText(), book.path("id").asText()));
            call.send(answer);
        });
        homeLoanRoutes(router, state);
    }

    private static final String HOME_LOAN = "/bapi/homeLoan/v1/homeLoanFolders";

    /**
     * A home-loan request (a proposal with "homeLoan"): its folder, the days of its offer's cooling-off period left
     * before signing (all of them until the receipt is acknowledged), the receipt acknowledged (kept, and the action
     * that awaited it done), the offer's documents and their files.
     */
    private static void homeLoanRoutes(Router router, State state) {
        router.on("GET", HOME_LOAN + "/{id}", call -> {
            ObjectNode user = call.user(state);
            call.send(State.object().set("homeloanFolder", homeLoanFolder(user, homeLoan(call, user, call.segment(0)))));
        });
        router.on("POST", HOME_LOAN + "/calculateDayBeforeSigning", call -> {
            JsonNode id = call.json().path("characteristics").path("homeLoanFolderId");
            JsonNode loan = homeLoan(call, call.user(state), id.path("id").asText()).path("homeLoan");
            int days = loan.path("coolingOffDays").asInt();
            if (loan.has("offerReceived"))
                days = (int) Math.max(0, days - java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(loan.path("offerReceived").asText()), java.time.LocalDate.now()));
            ObjectNode answer = State.object();
            answer.putObject("calculateDayBeforeSigning").putObject("characteristics").put("coolingOffPeriodBeforeSigning", days)
                    .set("homeLoanFolderId", State.entityId(id.path("entityCode").asText(), id.path("id").asText()));
            call.send(answer);
        });
        router.on("POST", HOME_LOAN + "/acknowledgeReceiptOffer", call -> {
            ObjectNode proposal = homeLoan(call, call.user(state), call.json().path("characteristics").path("homeLoanFolderId").path("id").asText());
            ((ObjectNode) proposal.path("homeLoan")).put("offerReceived", java.time.LocalDate.now().toString());
            ArrayNode actions = State.list(proposal, "actions");
            for (int i = actions.size() - 1; i >= 0; i--) if (actions.get(i).path("type").asText().equals("5")) actions.remove(i);
            ObjectNode answer = State.object();
            answer.putObject("response").put("code", "OK").put("label", "Réception de l'offre enregistrée");
            call.send(answer);
        });
        router.on("GET", "/bapi/signatureFolder/v1/signatureFolders/{folder}/documents", call -> {
            ObjectNode user = call.user(state);
            ArrayNode documents = State.JSON.createArrayNode();
            for (JsonNode document : homeLoan(call, user, call.segment(0)).path("homeLoan").path("documents")) {
                ObjectNode item = documents.addObject();
                item.set("documentId", State.entityId(user.path("bankCode").asText(), document.path("id").asText()));
                item.putObject("characteristics").put("label", document.path("label").asText()).put("rank", documents.size());
            }
            call.send(State.object().set("documents", documents));
        });
        router.on("POST", "/bapi/signatureFolder/v1/signatureFolders/{folder}/documents/{document}/prepareDownload", call -> {
            ObjectNode user = call.user(state);
            String folder = homeLoan(call, user, call.segment(0)).path("folderId").asText();
            ObjectNode characteristics = State.object();
            characteristics.set("documentId", State.entityId(user.path("bankCode").asText(), call.segment(1)));
            characteristics.putObject("downloadUri").put("href", call.origin() + "/files/offers/" + folder + "/" + call.segment(1) + ".pdf");
            ObjectNode answer = State.object();
            answer.putObject("prepareDownloadSignatureFolder").set("characteristics", characteristics);
            call.send(answer);
        });
        router.on("GET", "/files/offers/{folder}/{document}.pdf", call -> {
            for (JsonNode user : state.users())
                for (JsonNode proposal : user.path("proposals"))
                    if (proposal.path("folderId").asText().equals(call.segment(0)))
                        for (JsonNode document : proposal.path("homeLoan").path("documents"))
                            if (document.path("id").asText().equals(call.segment(1))) {
                                call.send(200, "application/pdf", DocumentsArea.pdf(document.path("label").asText()));
                                return;
                            }
            throw call.error(404, "notFound", "no such document");
        });
    }

    /** The user's home-loan request whose folder (or signature folder) is id, the bank's code before it or not. */
    private static ObjectNode homeLoan(Call call, JsonNode user, String id) {
        String bare = id.startsWith(user.path("bankCode").asText()) ? id.substring(user.path("bankCode").asText().length()).replaceFirst("^-", "") : id;
        for (JsonNode proposal : State.list(user, "proposals")) {
            if (!proposal.has("homeLoan")) continue;
            if (proposal.path("folderId").asText().equals(bare)) return (ObjectNode) proposal;
            for (JsonNode action : proposal.path("actions")) if (action.path("signatureFolderId").asText().equals(bare)) return (ObjectNode) proposal;
        }
        throw call.error(404, "homeLoanFolderNotFound", "no home loan folder " + id);
    }

    /** A home-loan request's folder as the bank gives it: its project, financing, property, status and law. */
    private static ObjectNode homeLoanFolder(JsonNode user, JsonNode proposal) {
        JsonNode loan = proposal.path("homeLoan");
        ObjectNode folder = State.object();
        folder.putObject("identification").set("homeLoanFolderId", State.entityId(user.path("bankCode").asText(), proposal.path("folderId").asText()));
        ObjectNode project = folder.putObject("project");
        project.set("homeLoanProjectType", loan.path("project").deepCopy());
        project.set("totalCost", State.amount(loan.path("cost").asDouble(), "EUR"));
        ObjectNode plan = folder.putObject("financialPlan").put("fundingDurationMax", loan.path("months").asInt());
        plan.set("amountBorrowed", State.amount(loan.path("amount").asDouble(), "EUR"));
        ObjectNode property = folder.putObject("property").put("townLabel", loan.path("address").path("town").asText());
        property.set("propertyType", loan.path("propertyType").deepCopy());
        property.set("propertyUseType", loan.path("propertyUse").deepCopy());
        ObjectNode address = property.putObject("address").put("postalCode", loan.path("address").path("postalCode").asText()).put("countryIso2", "FR");
        address.putArray("location").add(loan.path("address").path("street").asText());
        folder.set("status", State.codeLabel(loan.path("status").asText(), loan.path("statusLabel").asText()));
        folder.put("statusDate", loan.path("statusDate").asText()).put("creationDate", proposal.path("created").asText());
        folder.set("salesModeType", State.codeLabel(proposal.path("salesMode").asText(), proposal.path("salesModeLabel").asText()));
        folder.set("lawType", State.codeLabel(loan.path("lawType").asText(), ""));
        return folder;
    }

    /**
     * One request as the purchase proposals list gives it: its proposal, its folder, the actions it awaits and, for a loan,
     * the link to the loan's detail.
     */
    private static ObjectNode proposal(Call call, JsonNode user, JsonNode proposal) {
        String bank = user.path("bankCode").asText();
        ObjectNode view = State.object();
        view.putObject("identification").set("purchaseProposalActionViewId", State.entityId(bank, proposal.path("id").asText()));
        ObjectNode characteristics = view.putObject("proposalCharacteristics").put("label", proposal.path("label").asText())
                .put("creationDate", proposal.path("created").asText());
        // the request's id as the app looks it up (a notification's request is "<bank code>-<id>")
        characteristics.set("proposalId", State.entityId(bank, bank + "-" + proposal.path("id").asText()));
        characteristics.set("distributionProductFamily", State.codeLabel(proposal.path("family").asText(), ""));
        ObjectNode folder = view.putObject("purchaseFolderCharacteristics");
        folder.set("purchaseFolderId", State.entityId(bank, proposal.path("folderId").asText()));
        folder.set("salesModeType", State.codeLabel(proposal.path("salesMode").asText(), ""));
        if (proposal.has("expiry")) view.put("expiryDateSubscriberAction", proposal.path("expiry").asText());
        ArrayNode actions = view.putArray("userActions");
        for (JsonNode action : proposal.path("actions")) {
            ObjectNode item = actions.addObject().put("applicationRef", action.path("application").asText());
            item.set("userActionType", State.codeLabel(action.path("type").asText(), ""));
            if (action.has("signatureFolderId")) {
                ObjectNode signature = item.putObject("forSignature").put("multiFoldersSigningIndicator", action.path("multiFolders").asBoolean(false));
                signature.set("signatureFolderId", State.entityId(bank, action.path("signatureFolderId").asText()));
            }
            // documents to send go to the request's folder
            if (action.path("type").asText().equals("1"))
                item.putObject("forCollecte").putArray("digitalFolderItems").addObject().set("digitalFolderId", State.entityId(bank, proposal.path("folderId").asText()));
        }
        ObjectNode answer = State.object();
        answer.set("purchaseProposalActionView", view);
        if (proposal.has("loan")) answer.putObject("_links").putObject("viewDetail")
                .put("href", call.origin() + "/bapi/personalLoanPurchase/v1/personalLoanSynthesisViews/" + proposal.path("id").asText());
        if (proposal.has("homeLoan")) answer.putObject("_links").putObject("viewDetail").put("href", call.origin() + HOME_LOAN + "/" + proposal.path("folderId").asText());
        return answer;
    }
}
