/*
 * Stand-in for the start's servers: the waiting room (GET /v1/mob) and the digital parameters
 * (POST /bapi/digitalParameter/v1/technicalView). The parameters are the seed's "parameters" (topic -> code -> value:
 * feature switches, technical parameters, URL keys) and "banks" (the Bank topic's sub-topics); the Bank topic's
 * servers and each bank's base URLs are this server's own address, as is "{origin}" in a parameter's value. A topic
 * that the seed gives as a list (such as MaintenanceMessage's messages: id, title, message, type, viewable) has one
 * sub-topic an item, named by the item's "code".
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class StartArea implements Area {
    @Override
    public void routes(Router router, State state) {
        router.on("GET", "/v1/mob", call -> call.send(State.object().put("waiting-room", state.root.path("waitingRoom").asBoolean(false))));
        router.on("POST", "/bapi/digitalParameter/v1/technicalView", call -> call.send(digitalParameters(state, call.origin())));
    }

    static ObjectNode digitalParameters(State state, String origin) {
        ObjectNode answer = State.object();
        ArrayNode topics = answer.putObject("characteristics").putArray("topics");
        ObjectNode parameters = (ObjectNode) State.JSON.valueToTree(state.root.path("parameters")).deepCopy();
        parameters.fields().forEachRemaining(topic -> topic.getValue().fields().forEachRemaining(p -> ((ObjectNode) topic.getValue()).put(p.getKey(), p.getValue().asText().replace("{origin}", origin))));
        ObjectNode bank = parameters.with("Bank");
        for (String server : new String[] {"asServer", "rsServer", "webServer", "fileServer"}) bank.put(server, origin);
        for (Iterator<Map.Entry<String, JsonNode>> it = parameters.fields(); it.hasNext(); ) {
            Map.Entry<String, JsonNode> topic = it.next();
            ObjectNode node = topics.addObject().put("topicCode", topic.getKey());
            node.set("topicParameters", parameterList(topic.getValue()));
            if (topic.getValue().isArray()) node.set("subTopics", subTopics(topic.getValue()));
            if (topic.getKey().equals("Bank")) {
                ArrayNode subTopics = node.putArray("subTopics");
                for (JsonNode seedBank : state.root.path("banks")) {
                    ObjectNode values = ((ObjectNode) seedBank.deepCopy()).put("anonymousBaseUrl", origin).put("authBaseUrl", origin).put("viewable", "ON");
                    values.remove(List.of("code", "advisor"));
                    ObjectNode subTopic = subTopics.addObject().put("subTopicCode", seedBank.path("code").asText());
                    subTopic.set("subTopicParameters", parameterList(values));
                }
            }
        }
        return answer;
    }

    private static ArrayNode subTopics(JsonNode items) {
        ArrayNode subTopics = State.JSON.createArrayNode();
        for (JsonNode item : items) subTopics.addObject().put("subTopicCode", item.path("code").asText()).set("subTopicParameters", parameterList(item));
        return subTopics;
    }

    private static ArrayNode parameterList(JsonNode values) {
        ArrayNode list = State.JSON.createArrayNode();
        values.fields().forEachRemaining(e -> list.addObject().put("parameterCode", e.getKey()).put("parameterValue", e.getValue().asText()));
        return list;
    }
}
