/*
 * Stand-in for the bapi settings of the signed-in user beside its preferences (UserArea): its personal-finance
 * synchronization (the seed user's "pfmSynchronization": eligible, synchronized, requestDate; a request dates it).
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.OffsetDateTime;

final class SettingsArea implements Area {
    private static final String PFM = "/bapi/feature/v1/userPfmSynchronizations/currentUser";

    @Override
    public void routes(Router router, State state) {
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
