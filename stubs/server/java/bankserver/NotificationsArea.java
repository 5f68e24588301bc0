/*
 * Stand-in for the bapi notification centre (digitalCommunication notification messages) of the signed-in user, from
 * the seed user's "notifications" (id, subject, label, priority, status code 01 not seen / 02 seen / 03 read,
 * daysAgo: created that many days before today, variables): how many are new, the pages newest first within the asked
 * number of days, and the acknowledgements that change their status.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class NotificationsArea implements Area {
    private static final String BASE = "/bapi/digitalCommunication/v1/notificationMessages";
    private static final String[] STATUS_LABELS = {"Non vue", "Vue", "Lue"};

    @Override
    public void routes(Router router, State state) {
        router.on("POST", BASE + "/currentUserCheckNew", call -> {
            ObjectNode request = (ObjectNode) call.json();
            ObjectNode characteristics = request.with("currentUserCheckNew").with("characteristics");
            int days = characteristics.path("numberOfDays").asInt(31);
            int count = 0;
            for (JsonNode message : recent(call.user(state), days)) if (message.path("status").asText().equals("01")) count++;
            characteristics.put("numberOfDays", days).put("numberOfNew", count);
            call.send(request);
        });
        router.on("GET", BASE + "/search/byCriteria", call -> {
            List<JsonNode> messages = recent(call.user(state), Integer.parseInt(call.query.getOrDefault("numberOfDays", "31")));
            messages.sort(Comparator.comparingInt((JsonNode m) -> m.path("daysAgo").asInt()));
            int size = Integer.parseInt(call.query.getOrDefault("pageSize", "20"));
            int from = (Integer.parseInt(call.query.getOrDefault("pageNumber", "1")) - 1) * size;
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode message : messages.subList(Math.min(from, messages.size()), Math.min(from + size, messages.size()))) items.add(item(message));
            ObjectNode answer = State.object();
            answer.set("page", State.page(items.size()).put("totalElement", messages.size()));
            answer.putObject("sort").put("attributeName", "creationDate").put("direction", "DESC");
            answer.set("readNotificationMessagesSearchByCriteriaV1ResponseItems", items);
            call.send(answer);
        });
        router.on("POST", BASE + "/acknowledgementBatch", call -> {
            ObjectNode request = (ObjectNode) call.json();
            ObjectNode user = call.user(state);
            synchronized (state) {
                for (JsonNode item : request.path("characteristics").path("acknowledgementItems")) {
                    JsonNode ack = item.path("characteristics");
                    ObjectNode message = State.byId(user.path("notifications"), ack.path("notificationMessageId").path("id").asText());
                    if (message == null) throw call.error(404, "notificationNotFound", "no such notification message");
                    message.put("status", ack.path("acknowledgementType").path("code").asText());
                }
            }
            call.send(request);
        });
        router.on("POST", BASE + "/currentUserAcknowledgementAll", call -> {
            ObjectNode request = (ObjectNode) call.json();
            // the app's plain mapper writes the characteristics under their Kotlin property's name
            JsonNode type = request.path(request.has("characteristics") ? "characteristics" : "acknowledgementType").path("acknowledgementType");
            // a message goes from not seen (01) to seen (02) to read (03), never back
            synchronized (state) {
                for (JsonNode message : call.user(state).path("notifications"))
                    if (type.path("code").asText().compareTo(message.path("status").asText("01")) > 0) ((ObjectNode) message).put("status", type.path("code").asText());
            }
            ObjectNode answer = State.object();
            ObjectNode all = answer.putObject("currentUserAcknowledgementAll");
            all.putObject("characteristics").set("acknowledgementType", type.deepCopy());
            call.send(answer);
        });
    }

    /** The user's messages created within the last days. */
    private static List<JsonNode> recent(JsonNode user, int days) {
        List<JsonNode> messages = new ArrayList<>();
        for (JsonNode message : user.path("notifications")) if (message.path("daysAgo").asInt() <= days) messages.add(message);
        return messages;
    }

    private static ObjectNode item(JsonNode message) {
        ObjectNode item = State.object();
        item.putObject("notificationMessageIdentification").set("notificationMessageId", State.entityId(message.path("entityCode").asText(""), message.path("id").asText()));
        ObjectNode identity = item.putObject("notificationMessageIdentity")
                .put("messageSubjectReference", message.path("subject").asText()).put("label", message.path("label").asText());
        identity.set("priorityType", message.path("priority").deepCopy());
        String status = message.path("status").asText("01");
        identity.set("restitutionStatusType", State.codeLabel(status, STATUS_LABELS[Math.max(0, Math.min(2, Integer.parseInt(status) - 1))]));
        identity.put("creationDate", LocalDate.now().minusDays(message.path("daysAgo").asInt()) + "T09:00:00");
        ArrayNode variables = identity.putArray("messageVariableDatas");
        message.path("variables").fields().forEachRemaining(v -> variables.addObject().put("variableName", v.getKey()).put("variableValue", v.getValue().asText()));
        identity.put("totalNumberVariableDatas", variables.size());
        return item;
    }
}
