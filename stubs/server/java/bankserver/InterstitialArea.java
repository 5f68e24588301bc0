/*
 * Stand-in for the bapi interstitials shown after log-in: the signed-in user's first pending interstitial by priority,
 * from the seed user's "interstitials" (id, code, label, priority, required), and its acknowledgement, after which it
 * is no longer pending.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

final class InterstitialArea implements Area {
    private static final String BASE = "/bapi/interstitial/v1/interstitials";

    @Override
    public void routes(Router router, State state) {
        router.on("GET", BASE + "/identified/byFirstPriority", call -> {
            ObjectNode user = call.user(state);
            JsonNode first = null;
            for (JsonNode interstitial : user.path("interstitials"))
                if (!interstitial.path("acknowledged").asBoolean() && (first == null || interstitial.path("priority").asInt() < first.path("priority").asInt()))
                    first = interstitial;
            ObjectNode answer = State.object();
            if (first != null) {
                ObjectNode shown = answer.putObject("interstitial");
                shown.putObject("identification").set("interstitialId", State.entityId(user.path("bankCode").asText(), first.path("id").asText()));
                shown.putObject("settings").put("interstitialLabel", first.path("label").asText()).put("requiredAcknowledgementIndicator", first.path("required").asBoolean())
                        .put("interstitialCode", first.path("code").asText()).put("interstitialPriority", first.path("priority").asInt());
                shown.set("interstitialStatusType", State.codeLabel("1", "A afficher"));
                shown.putArray("suppliedDatas");
            }
            call.send(answer);
        });
        router.on("POST", BASE + "/{id}/acknowledgement", call -> {
            ObjectNode interstitial = State.byId(call.user(state).path("interstitials"), call.segment(0));
            if (interstitial == null) throw call.error(404, "interstitialNotFound", "no interstitial " + call.segment(0));
            synchronized (state) {
                interstitial.put("acknowledged", true);
            }
            call.send(State.object().set("acknowledgement", call.json()));
        });
    }
}
