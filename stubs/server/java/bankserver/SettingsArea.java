/*
 * Stand-in for the bapi settings of the signed-in user: its functional preferences (the seed user's "preferences",
 * type code -> on/off; a write keeps the types it sends) and its personal-finance synchronization (the seed user's
 * "pfmSynchronization": eligible, synchronized, requestDate; a request dates it).
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.OffsetDateTime;

final class SettingsArea implements Area {
    private static final String PREFERENCES = "/bapi/user/v1/users/currentUser/preferences";
    private static final String PFM = "/bapi/feature/v1/userPfmSynchronizations/currentUser";

    @Override
    public void routes(Router router, State state) {
        router.on("GET", PREFERENCES, call -> call.send(preferences(call.user(state))));
        router.on("PUT", PREFERENCES, call -> {
            ObjectNode user = call.user(state);
            ObjectNode preferences = user.with("preferences");
            for (JsonNode item : call.json().path("preferencesTypes"))
                preferences.put(item.path("preferenceType").path("code").asText(), item.path("preferenceValue").asBoolean(true));
            call.send(preferences(user));
        });
        router.on("GET", PFM, call -> {
            ObjectNode answer = State.object();
            answer.set("userPfmSynchronization", synchronization(call.user(state)));
            call.send(answer);
        });
        router.on("POST", PFM + "/synchronizationRequest", call -> {
            ObjectNode user = call.user(state);
            ObjectNode pfm = user.with("pfmSynchronization");
            if (pfm.path("eligible").asBoolean(true)) pfm.put("requestDate", OffsetDateTime.now().toString());
            ObjectNode answer = State.object();
            answer.putObject("synchronizationRequest").set("characteristics", synchronization(user));
            call.send(answer);
        });
    }

    private static ObjectNode preferences(JsonNode user) {
        ObjectNode answer = State.object();
        answer.putObject("identification").set("userId", UserArea.personId(user));
        ArrayNode types = answer.putArray("preferencesTypes");
        user.path("preferences").fields().forEachRemaining(p -> {
            ObjectNode item = types.addObject();
            item.set("preferenceType", State.codeLabel(p.getKey(), p.getKey()));
            item.put("preferenceValue", p.getValue().asBoolean());
        });
        return answer;
    }

    private static ObjectNode synchronization(JsonNode user) {
        JsonNode pfm = user.path("pfmSynchronization");
        ObjectNode answer = State.object();
        answer.putObject("identification").set("userPfmSynchronizationId", UserArea.personId(user));
        answer.put("bankId", user.path("bankCode").asText()).put("eligibilityIndicator", pfm.path("eligible").asBoolean(true))
                .put("synchronizationIndicator", pfm.path("synchronized").asBoolean(false));
        boolean requested = pfm.hasNonNull("requestDate");
        answer.set("statusType", State.codeLabel(requested ? "02" : "01", requested ? "Demandée" : "Non demandée"));
        answer.put("statusDate", pfm.path("requestDate").asText(null)).put("synchronizationRequestDate", pfm.path("requestDate").asText(null));
        return answer;
    }
}
