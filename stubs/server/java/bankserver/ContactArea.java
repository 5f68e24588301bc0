/*
 * Stand-in for the contact services: the signed-in person (bapi person v3: its agency and advisor), the advisor's
 * professional role and agent (bapi agent), the agency (bapi org v2), the user reports (bapi event) and the mails to
 * the agency (mapi mon-agence) with their subjects (wapi codes, the seed's "codes" lists). The data is the seed user's "advisor" and "agency"; reports and mails are kept under
 * the user ("userReports", "agencyMails").
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.time.OffsetDateTime;

final class ContactArea implements Area {
    @Override
    public void routes(Router router, State state) {
        router.on("GET", "/bapi/person/v3/persons/{person}", call -> {
            ObjectNode user = call.user(state);
            String bank = user.path("bankCode").asText();
            ObjectNode identification = State.object();
            identification.set("personId", UserArea.personId(user));
            identification.put("label", user.path("labelName").asText());
            JsonNode agency = user.path("agency");
            if (agency.isObject()) {
                ObjectNode node = identification.putObject("agency").put("label", agency.path("label").asText());
                node.set("agencyId", State.entityId(bank, agency.path("id").asText()));
            }
            JsonNode advisor = user.path("advisor");
            if (advisor.isObject()) {
                ObjectNode node = identification.putObject("advisor").put("label", fullName(advisor));
                node.set("advisorId", State.entityId(bank, advisor.path("roleId").asText()));
            }
            ObjectNode person = State.object();
            person.putObject("person").set("identification", identification);
            ((ObjectNode) person.path("person")).putObject("communication").put("email", user.path("email").asText());
            call.send(person);
        });
        router.on("GET", "/bapi/agent/v1/professionalRoles/{role}", call -> {
            JsonNode advisor = advisor(state, call);
            ObjectNode role = State.object();
            role.putObject("identification").set("profesionnalRoleId", State.entityId(call.user(state).path("bankCode").asText(), advisor.path("roleId").asText()));
            role.putObject("identity").put("label", advisor.path("label").asText()).set("communication", communication(advisor));
            role.set("agent", identity(state, call, advisor).retain("agentId", "civility", "useName", "firstName", "familyName"));
            call.send(State.object().set("profesionnalRole", role));
        });
        router.on("GET", "/bapi/agent/v1/agents/search/byProfessionalRole/{role}", call -> {
            JsonNode advisor = advisor(state, call);
            ObjectNode agent = State.object();
            ObjectNode identity = identity(state, call, advisor);
            agent.putObject("identification").set("agentId", identity.remove("agentId"));
            identity.put("label", advisor.path("label").asText()).put("labelAgency", call.user(state).path("agency").path("label").asText());
            identity.set("communication", communication(advisor));
            agent.set("identity", identity);
            ObjectNode answer = State.object();
            answer.putArray("agents").add(agent);
            call.send(answer);
        });
        router.on("GET", "/bapi/org/v2/agencies/{agency}", call -> {
            ObjectNode user = call.user(state);
            JsonNode agency = user.path("agency");
            if (!call.segment(0).equals(user.path("bankCode").asText() + "-" + agency.path("id").asText()))
                throw call.error(404, "agencyNotFound", "unknown agency " + call.segment(0));
            ObjectNode answer = State.object();
            ObjectNode node = answer.putObject("agency");
            node.putObject("identificationV2").put("label", agency.path("label").asText())
                    .set("agencyId", State.entityId(user.path("bankCode").asText(), agency.path("id").asText()));
            ArrayNode days = node.putObject("openDays").putArray("openDaysItem");
            for (JsonNode day : agency.path("openDays")) {
                ObjectNode item = days.addObject();
                item.set("dayType", State.codeLabel(day.path("day").asText(), ""));
                item.set("dayOpeningCode", State.codeLabel(day.path("period").asText("3"), ""));
                item.put("openingTime", day.path("from").asText()).put("closingTime", day.path("to").asText()).put("openIndicator", true)
                        .put("appointmentOnlyIndicator", day.path("appointmentOnly").asBoolean(false));
            }
            node.putObject("communicationData").put("phoneNumber", agency.path("phone").asText()).put("phoneNumberCode", "33")
                    .put("callPricing", agency.path("callPricing").asText()).put("email", agency.path("email").asText());
            ObjectNode address = node.putObject("addressInformations").put("town", agency.path("town").asText()).put("townLabel", agency.path("town").asText())
                    .putObject("address").put("postalCode", agency.path("postalCode").asText()).put("countryIso2", "FR");
            address.set("location", agency.path("address").deepCopy());
            call.send(answer);
        });
        router.on("POST", "/bapi/event/v1/events/userReport", call -> {
            ObjectNode user = call.user(state);
            ObjectNode report = (ObjectNode) call.json();
            report.with("userReport").put("receivedAt", OffsetDateTime.now().toString());
            synchronized (state) {
                State.list(user, "userReports").add(report);
            }
            call.send(201, State.object());
        });
        router.on("GET", "/api-bp/wapi/2.0/codes/{list}", call -> {
            call.user(state);
            JsonNode codes = state.root.path("codes").path(call.segment(0));
            if (!codes.isArray()) throw call.error(404, "codeInconnu", "no code list " + call.segment(0));
            ObjectNode answer = State.object();
            answer.putObject("_embedded").set("content", codes.deepCopy());
            call.send(answer);
        });
        router.on("GET", "/mapi/1.1/keep-alive", call -> {
            call.user(state);
            call.send(State.object());
        });
        router.on("POST", "/mapi/1.1/mon-agence/contact", call -> {
            ObjectNode user = call.user(state);
            ObjectNode mail = (ObjectNode) call.json();
            if (mail.path("sujet").path("code").asText().isBlank() || mail.path("message").asText().isBlank())
                throw call.error(400, "invalidRequest", "a subject and a message are needed");
            mail.put("sentAt", OffsetDateTime.now().toString()).put("to", user.path("agency").path("email").asText());
            synchronized (state) {
                State.list(user, "agencyMails").add(mail);
            }
            call.noContent();
        });
    }

    /** The user's advisor, when the role asked is theirs. */
    private static JsonNode advisor(State state, Call call) {
        ObjectNode user = call.user(state);
        JsonNode advisor = user.path("advisor");
        if (!call.segment(0).equals(user.path("bankCode").asText() + "-" + advisor.path("roleId").asText()))
            throw call.error(404, "professionalRoleNotFound", "unknown professional role " + call.segment(0));
        return advisor;
    }

    private static ObjectNode identity(State state, Call call, JsonNode advisor) {
        ObjectNode identity = State.object().put("civility", advisor.path("civility").asText()).put("useName", advisor.path("familyName").asText())
                .put("firstName", advisor.path("firstName").asText()).put("familyName", advisor.path("familyName").asText());
        identity.set("agentId", State.entityId(call.user(state).path("bankCode").asText(), advisor.path("agentId").asText()));
        return identity;
    }

    private static ObjectNode communication(JsonNode advisor) {
        return State.object().put("phoneNumber", advisor.path("phone").asText()).put("email", advisor.path("email").asText());
    }

    private static String fullName(JsonNode advisor) {
        return advisor.path("firstName").asText() + " " + advisor.path("familyName").asText();
    }
}
