/*
 * Stand-in for the bapi user services: the identification routing before sign-in (which bank and subscription types
 * an identifier belongs to), the signed-in user, its capacities and last connection, its customer synthesis view (legal
 * situation and marketing market), from the seed's users; and the
 * user's profile on the mapi platform (GET /mapi/1.1/mon-profil: ids, identity, the seed's "profile" fields such as
 * its habilitations); the user's preferences (switches, kept per user).
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;

final class UserArea implements Area {
    @Override
    public void routes(Router router, State state) {
        router.on("POST", "/bapi/user/v1/users/identificationRouting", call -> {
            ObjectNode request = (ObjectNode) call.json();
            ObjectNode characteristics = request.with("characteristics");
            ObjectNode user = state.user(characteristics.path("userCode").asText());
            if (user == null) throw call.error(404, "userNotFound", "Aucun client ne correspond à ces informations.");
            characteristics.put("bankId", user.path("bankCode").asText());
            characteristics.set("subscribeTypeItems", user.path("subscribeTypes").deepCopy());
            characteristics.set("legalSituationType", user.path("legalSituation").deepCopy());
            call.send(request);
        });
        router.on("GET", "/bapi/user/v2/user", call -> {
            ObjectNode user = call.user(state);
            ObjectNode answer = State.object();
            answer.putObject("identification").set("userId", personId(user));
            ObjectNode subscriber = answer.putObject("subscriber").put("labelName", user.path("labelName").asText());
            subscriber.set("personId", personId(user));
            subscriber.set("legalSituationType", user.path("legalSituation").deepCopy());
            ObjectNode connection = answer.putObject("connection");
            if (user.hasNonNull("lastConnection")) connection.put("lastTime", user.path("lastConnection").asText());
            answer.put("name", user.path("name").asText()).put("firstName", user.path("firstName").asText());
            answer.set("physicalPersonId", personId(user));
            call.send(answer);
        });
        router.on("GET", "/bapi/user/v2/users/currentUser/capacities", call -> {
            ObjectNode capacity = State.object();
            capacity.set("capacity", call.user(state).path("capacity").deepCopy());
            call.send(capacity);
        });
        router.on("GET", "/bapi/customerSynthesisView/v1/customerSynthesisViews/currentUser", call -> {
            ObjectNode user = call.user(state);
            ObjectNode view = State.object();
            view.putObject("identification").set("customerSynthesisViewId", personId(user));
            ObjectNode informations = view.putObject("subscriberInformations");
            informations.set("subscriberId", State.entityId(user.path("bankCode").asText(), user.path("identifier").asText()));
            informations.set("legalSituation", user.path("legalSituation").deepCopy());
            if (user.has("marketingMarket")) informations.set("marketingMarket", user.path("marketingMarket").deepCopy());
            ObjectNode answer = State.object();
            answer.set("customerSynthesisView", view);
            call.send(answer);
        });
        router.on("GET", "/mapi/1.1/mon-profil", call -> {
            ObjectNode user = call.user(state);
            ObjectNode profile = user.path("profile").deepCopy();
            profile.putObject("idAbonne").put("codeBanque", user.path("bankCode").asText()).put("identifiant", user.path("identifier").asText());
            profile.put("codeEtablissement", user.path("bankCode").asText());
            profile.putObject("idClient").put("codeBanque", user.path("bankCode").asText()).put("identifiant", user.path("personId").asText());
            profile.putObject("identitePersonnePhysique").put("nomPatronymique", user.path("name").asText()).put("prenom", user.path("firstName").asText());
            if (user.hasNonNull("lastConnection")) profile.put("dateDerniereConnexion", user.path("lastConnection").asText());
            call.send(profile);
        });
        router.on("GET", "/bapi/user/v1/users/currentUser/preferences", call -> call.send(preferences(call.user(state))));
        router.on("PUT", "/bapi/user/v1/users/currentUser/preferences", call -> {
            ObjectNode user = call.user(state);
            // each preference sent replaces the one of the same type; the others stay
            JsonNode body = call.json();
            synchronized (state) {
                ArrayNode kept = State.list(user, "preferences");
                for (JsonNode sent : body.path("preferencesTypes")) {
                    for (int i = kept.size() - 1; i >= 0; i--)
                        if (kept.get(i).path("preferenceType").path("code").equals(sent.path("preferenceType").path("code"))) kept.remove(i);
                    kept.add(sent.deepCopy());
                }
            }
            call.send(preferences(user));
        });
        router.on("PUT", "/bapi/user/v1/user/lastConnect", call -> {
            call.user(state).put("lastConnection", OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            call.send(State.object());
        });
    }

    private static ObjectNode preferences(ObjectNode user) {
        ObjectNode answer = State.object();
        answer.putObject("identification").set("userId", personId(user));
        answer.set("preferencesTypes", State.list(user, "preferences").deepCopy());
        return answer;
    }

    static ObjectNode personId(JsonNode user) {
        return State.entityId(user.path("bankCode").asText(), user.path("personId").asText());
    }
}
