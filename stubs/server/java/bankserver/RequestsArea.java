/*
 * Stand-in for the wapi requests services: the sale files awaiting the subscriber's electronic signature (module SEM:
 * the list, the preparation of a signature over some of them, its session, whose signing page is this server's
 * /web/signature, and the record of its result, which signs the files) and the documents the bank asks the
 * subscriber to send (module GDD). The data is the seed user's "saleFiles" and "documentRequests".
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class RequestsArea implements Area {
    private static final String WAPI = "/api-bp/wapi/2.0";

    /** The files of each prepared signature, by its id. */
    private final Map<String, List<String>> prepared = new HashMap<>();

    @Override
    public void routes(Router router, State state) {
        router.on("GET", WAPI + "/abonnes/current/dossiers-vente-multicanal", call -> {
            ObjectNode user = call.user(state);
            ArrayNode content = State.JSON.createArrayNode();
            for (JsonNode file : State.list(user, "saleFiles")) {
                if (call.query("statut") != null && file.path("signed").asBoolean()) continue;
                content.add(saleFile(user, file));
            }
            ObjectNode answer = State.object();
            answer.putObject("_embedded").set("content", content);
            link(answer, "preparerSignatures", call.origin() + WAPI + "/abonnes/current/dossiers-vente-multicanal/preparer-signatures");
            call.send(answer);
        });
        router.on("POST", WAPI + "/abonnes/current/dossiers-vente-multicanal/preparer-signatures", call -> {
            ObjectNode user = call.user(state);
            List<String> ids = new java.util.ArrayList<>();
            for (JsonNode item : call.json().path("idsDossiersBancaires")) {
                String id = item.path("identifiantDossierBancaire").path("identifiant").asText();
                JsonNode file = State.byId(State.list(user, "saleFiles"), id);
                if (file == null || file.path("signed").asBoolean()) throw call.error(404, "dossierInconnu", "no file to sign: " + id);
                ids.add(id);
            }
            if (ids.isEmpty()) throw call.error(400, "aucunDossier", "no file to sign");
            String signature = "S" + state.newId();
            synchronized (prepared) {
                prepared.put(signature, ids);
            }
            ObjectNode answer = State.object();
            answer.putObject("identifiantDossierSignature").put("identifiant", signature).put("codeBanque", user.path("bankCode").asText());
            link(answer, "prepareSessionSignature", call.origin() + WAPI + "/abonnes/current/signatures/" + signature + "/session");
            call.send(answer);
        });
        router.on("POST", WAPI + "/abonnes/current/signatures/{signature}/session", call -> {
            call.user(state);
            String signature = call.segment(0);
            if (!prepared.containsKey(signature)) throw call.error(404, "signatureInconnue", "no prepared signature " + signature);
            ObjectNode answer = State.object().put("identifiant", signature);
            link(answer, "urlICG", call.origin() + "/web/signature?session=" + signature + "&inBand=" + call.query("inBand"));
            link(answer, "enregistrerSignature", call.origin() + WAPI + "/abonnes/current/signatures/" + signature + "/enregistrer");
            call.send(answer);
        });
        router.on("POST", WAPI + "/abonnes/current/signatures/{signature}/enregistrer", call -> {
            ObjectNode user = call.user(state);
            List<String> ids;
            synchronized (prepared) {
                ids = prepared.remove(call.segment(0));
            }
            if (ids == null) throw call.error(404, "signatureInconnue", "no prepared signature " + call.segment(0));
            String code = call.query("codeRetour");
            if (code == null || code.equals("OK") || code.equals("0")) {
                synchronized (state) {
                    for (String id : ids) State.byId(State.list(user, "saleFiles"), id).put("signed", true);
                }
            }
            call.noContent();
        });
        router.on("GET", "/web/signature", call -> call.sendText(200, "text/html; charset=utf-8",
                "<html><body><h1>Signature</h1><p>Session " + call.query("session") + "</p></body></html>"));
        router.on("GET", WAPI + "/abonnes/current/demandes-document", call -> {
            ObjectNode user = call.user(state);
            ArrayNode content = State.JSON.createArrayNode();
            for (JsonNode request : State.list(user, "documentRequests")) {
                ObjectNode item = content.addObject();
                item.set("idDemandeDocument", identifier(user, request.path("id").asText()));
                item.set("idDossierDemande", identifier(user, request.path("folderId").asText()));
                item.set("typeDocument", State.codeLabel(request.path("type").asText(), request.path("typeLabel").asText()));
                item.set("statut", State.codeLabel(request.path("status").asText("NT"), request.path("statusLabel").asText("A transmettre")));
                item.put("libelleDossierDemandeDocument", request.path("folderLabel").asText()).put("libelleClient", user.path("labelName").asText());
            }
            ObjectNode answer = State.object();
            answer.putObject("_embedded").set("content", content);
            call.send(answer);
        });
    }

    private static ObjectNode saleFile(JsonNode user, JsonNode file) {
        ObjectNode item = State.object();
        item.set("idDossier", identifier(user, file.path("id").asText()));
        item.put("libelleDossier", file.path("label").asText()).put("intituleTitulaires", user.path("labelName").asText());
        item.put("dateSouscription", file.path("subscribed").asText()).put("dateFinValidite", file.path("validUntil").asText());
        item.put("attenteDocument", file.path("waitingDocument").asBoolean(false)).put("attenteDocumentsDRCAvantSignature", false);
        item.put("attenteSignatureAbonneConnecte", !file.path("signed").asBoolean()).put("attenteSignatureCoSignataire", false);
        item.put("signatureMultiDossiersPossible", file.path("multiple").asBoolean(true));
        item.putObject("eligibilite").put("estEligible", true);
        item.set("etatScenario", State.codeLabel(file.path("signed").asBoolean() ? "16" : "15", ""));
        item.set("canalDeVente", State.codeLabel(file.path("channel").asText("AGC"), ""));
        item.set("natureDossier", State.codeLabel(file.path("nature").asText(), ""));
        return item;
    }

    private static ObjectNode identifier(JsonNode user, String id) {
        return State.object().put("identifiant", id).put("codeBanque", user.path("bankCode").asText());
    }

    private static void link(ObjectNode node, String name, String href) {
        node.with("_links").putObject(name).put("href", href);
    }
}
