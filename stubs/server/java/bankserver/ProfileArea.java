/*
 * Stand-in for the bapi person services of the profile: the signed-in person's medias (e-mails, mobile and land-line
 * phones) from the seed user's "medias", their creation (a person's first e-mail is their favourite) and update, the
 * check of a media's date, and the change of the secured mobile, which needs the person's birth date ("birthDate")
 * and current secured number as control data.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.LocalDate;

final class ProfileArea implements Area {
    /** The MediaBapi fields that a media keeps. */
    private static final String[] MEDIA_FIELDS = {"reference", "phoneCountryCode", "type", "usage", "favorite", "contact", "onLineSecuredOperations", "comments", "checkDate", "checkStatus"};

    @Override
    public void routes(Router router, State state) {
        String person = "/bapi/person/v3/persons/{person}/medias";
        router.on("GET", person, call -> call.send(State.object().set("media", medias(state, call).deepCopy())));
        router.on("POST", person, call -> {
            ArrayNode medias = medias(state, call);
            ObjectNode media = State.object();
            media.set("mediaId", State.entityId(call.user(state).path("bankCode").asText(), "M" + state.newId()));
            copy(call.json(), media);
            synchronized (state) {
                // the person's first e-mail is their favourite one, the address the bank writes to
                if (isEmail(media) && !hasFavoriteEmail(medias)) media.put("favorite", true);
                medias.add(media);
            }
            call.send(media);
        });
        router.on("PUT", person + "/{media}", call -> {
            ObjectNode media = media(state, call, call.segment(1));
            copy(call.json(), media);
            call.send(media);
        });
        router.on("POST", person + "/recordingCheckBatch", call -> {
            ObjectNode batch = (ObjectNode) call.json();
            for (JsonNode item : batch.path("characteristics").path("recordingCheckBatchItems")) {
                ObjectNode checked = media(state, call, item.path("characteristics").path("mediaId").path("id").asText());
                checked.put("checkDate", LocalDate.now().toString());
                ((ObjectNode) item.path("characteristics")).put("checkDate", LocalDate.now().toString());
            }
            call.send(batch);
        });
        router.on("POST", person + "/{media}/securedPhoneUpdate", call -> {
            ObjectNode user = call.user(state);
            ObjectNode mobile = media(state, call, call.segment(1));
            JsonNode request = call.json().path("characteristics");
            JsonNode control = request.path("mandatoryControlData");
            if (control.isMissingNode() || control.isNull()) throw call.error(403, "insufficientAuthentLevelInformationsClient", "Informations client manquantes");
            JsonNode current = control.path("currentSecuredPhoneNumber");
            boolean known = control.path("birthdate").asText().equals(user.path("birthDate").asText())
                    && nationalNumber(current.path("value").asText()).equals(nationalNumber(mobile.path("reference").asText()));
            if (known) {
                JsonNode number = request.path("newSecuredPhoneNumber");
                mobile.put("reference", number.path("phoneCountryCode").asText() + number.path("value").asText()).put("phoneCountryCode", number.path("phoneCountryCode").asText()).put("onLineSecuredOperations", true);
            }
            ObjectNode answer = State.object();
            ObjectNode response = answer.putObject("securedPhoneUpdateRequest").putObject("response").put("interactionId", state.newId());
            response.put("code", known ? "00" : "01").put("label", known ? "Numéro sécurisé modifié" : "Données de contrôle erronées");
            call.send(answer);
        });
    }

    /** The medias of the person in the path, who must be the caller ({bankCode}-{personId}). */
    private static ArrayNode medias(State state, Call call) {
        ObjectNode user = call.user(state);
        if (!call.segment(0).equals(user.path("bankCode").asText() + "-" + user.path("personId").asText())) throw call.error(403, "forbidden", "not this user's person");
        return State.list(user, "medias");
    }

    private static ObjectNode media(State state, Call call, String id) {
        for (JsonNode media : medias(state, call))
            if (media.path("mediaId").path("id").asText().equals(id)) return (ObjectNode) media;
        throw call.error(404, "mediaNotFound", "no media " + id);
    }

    private static boolean isEmail(JsonNode media) {
        return media.path("type").path("code").asText().equals("3");
    }

    private static boolean hasFavoriteEmail(JsonNode medias) {
        for (JsonNode media : medias) if (isEmail(media) && media.path("favorite").asBoolean()) return true;
        return false;
    }

    private static void copy(JsonNode from, ObjectNode to) {
        for (String field : MEDIA_FIELDS) if (from.hasNonNull(field)) to.set(field, from.get(field).deepCopy());
    }

    /** The last nine digits of a phone number, the same with or without its country or trunk prefix. */
    private static String nationalNumber(String number) {
        String digits = number.replaceAll("[^0-9]", "");
        return digits.substring(Math.max(0, digits.length() - 9));
    }
}
