/*
 * Stand-in for the documents servers: the wapi e-documents subscription (eligibility, contract) from the seed user's
 * "edocuments"; the web pages of the digital documents and of the digital safe, listing the user's "documents", each
 * one a small PDF built here, and the e-documents' conditions (a PDF too); and the bapi document OCR requests of the upload (prepare, the files sent to the upload
 * links, validate, read), kept under the user's "documentOcrRequests".
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.security.MessageDigest;
import java.util.HexFormat;

final class DocumentsArea implements Area {
    private static final String OCR = "/bapi/documentOCR/v1/documentOcrRequests";

    @Override
    public void routes(Router router, State state) {
        router.on("GET", "/api-bp/wapi/2.0/ventes-e-document/eligibilite", call -> {
            ObjectNode user = call.user(state);
            JsonNode edocuments = user.path("edocuments");
            boolean email = false;
            for (JsonNode media : user.path("medias")) email |= media.path("type").path("code").asText().equals("3");
            call.send(State.object().put("topEligible", edocuments.path("eligible").asBoolean()).put("topAbonne", edocuments.path("subscribed").asBoolean()).put("topEmail", email));
        });
        router.on("POST", "/api-bp/wapi/2.0/ventes-e-document/contractualisation", call -> {
            ObjectNode user = call.user(state);
            if (!user.path("edocuments").path("eligible").asBoolean()) throw call.error(403, "notEligible", "not eligible to e-documents");
            user.with("edocuments").put("subscribed", true);
            call.send(State.object().put("codeBanque", user.path("bankCode").asText()).put("identifiant", user.path("identifier").asText()));
        });
        router.on("GET", "/documents/cgu.pdf", call -> call.send(200, "application/pdf", pdf("Conditions generales des e-documents")));
        router.on("GET", "/documents/{kind}", call -> call.sendText(200, "text/html; charset=utf-8", page(call.user(state), call.segment(0))));
        router.on("GET", "/documents/file/{id}", call -> {
            JsonNode document = State.byId(call.user(state).path("documents"), call.segment(0));
            if (document == null) throw call.error(404, "documentNotFound", "no document " + call.segment(0));
            call.send(200, "application/pdf", pdf(document.path("label").asText() + " - " + document.path("date").asText()));
        });

        router.on("POST", OCR + "/prepareUpload", call -> {
            ObjectNode user = call.user(state);
            String id = state.newId();
            ObjectNode request = State.object().put("id", id).put("label", "Demande " + id).put("status", "1");
            ArrayNode files = request.putArray("files");
            ObjectNode characteristics = State.object();
            characteristics.set("documentOcrRequestId", State.entityId(user.path("bankCode").asText(), id));
            ArrayNode links = characteristics.putArray("files");
            int n = 0;
            for (JsonNode file : call.json().path("characteristics").path("files")) {
                files.addObject().put("fileName", file.path("fileName").asText());
                links.addObject().put("fileName", file.path("fileName").asText()).put("fileHash", "")
                        .putObject("uploadLink").put("href", call.origin() + OCR + "/" + id + "/files/" + n++);
            }
            synchronized (state) {
                State.list(user, "documentOcrRequests").add(request);
            }
            call.send(State.object().set("prepareUpload", State.object().set("characteristics", characteristics)));
        });
        router.on("PUT", OCR + "/{id}/files/{n}", call -> {
            JsonNode file = request(state, call).path("files").path(Integer.parseInt(call.segment(1)));
            if (file.isMissingNode()) throw call.error(404, "fileNotFound", "no such file in the request");
            byte[] bytes = call.exchange.getRequestBody().readAllBytes();
            ((ObjectNode) file).put("size", bytes.length).put("fileHash", HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(bytes)));
            call.send(State.object());
        });
        router.on("POST", OCR + "/{id}/validateUpload", call -> {
            ObjectNode request = request(state, call);
            boolean complete = request.path("files").size() > 0;
            for (JsonNode file : request.path("files")) complete &= file.has("size") && file.path("size").asInt() > 0;
            synchronized (state) {
                request.put("status", complete ? "3" : "1");
                if (!complete) request.put("refusalReasonLabel", "Un fichier n'a pas été reçu");
            }
            ObjectNode characteristics = State.object();
            characteristics.set("documentOcrRequestId", State.entityId(call.user(state).path("bankCode").asText(), request.path("id").asText()));
            ObjectNode analysis = characteristics.putObject("analysisInformation").put("estimatedRadTime", 1).put("estimatedLadTime", 1);
            analysis.set("status", State.codeLabel(complete ? "code OK" : "code KO", complete ? "Reçu" : "Incomplet"));
            if (!complete) analysis.put("refusalReasonLabel", request.path("refusalReasonLabel").asText());
            call.send(State.object().set("validateUpload", State.object().set("characteristics", characteristics)));
        });
        router.on("GET", OCR + "/{id}", call -> {
            ObjectNode request = request(state, call);
            ObjectNode answer = State.object().put("label", request.path("label").asText()).put("refusalReasonLabel", request.path("refusalReasonLabel").asText(""));
            answer.set("status", State.codeLabel(request.path("status").asText(), request.path("status").asText().equals("3") ? "Traité" : "En attente"));
            call.send(State.object().set("documentOcrRequest", answer));
        });
    }

    private static ObjectNode request(State state, Call call) {
        ObjectNode request = State.byId(call.user(state).path("documentOcrRequests"), call.segment(0));
        if (request == null) throw call.error(404, "requestNotFound", "no document request " + call.segment(0));
        return request;
    }

    /** The page of the user's documents of one kind ("mde": the digital documents, "cfn": the digital safe). */
    private static String page(JsonNode user, String kind) {
        StringBuilder html = new StringBuilder("<html><body><h1>").append(kind.equals("cfn") ? "Coffre-fort numérique" : "Documents numériques").append("</h1><ul>");
        for (JsonNode document : user.path("documents"))
            if (document.path("place").asText("mde").equals(kind))
                html.append("<li><a href=\"/documents/file/").append(document.path("id").asText()).append("\">")
                        .append(document.path("label").asText()).append(" (").append(document.path("date").asText()).append(")</a></li>");
        return html.append("</ul></body></html>").toString();
    }

    /** A one-page PDF that shows the text. */
    static byte[] pdf(String text) {
        return AccountDetailsArea.pdf(text, "18 Tf 72 720");
    }
}
