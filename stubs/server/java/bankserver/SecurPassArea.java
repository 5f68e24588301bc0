/*
 * Stand-in for the bank's SecurPass calls (bapi authenticationFactor/v1/securPass): the user's eligibility (read from
 * the card, mobile and e-mail that the seed holds), the start of an enrolment (the card to check and its control
 * token), the enrolment request (the card checked by its MAC over the control token; a pending SecurPass whose
 * activation code the CCMID stand-in (CcmidArea) accepts, and the SMS code it sends; three wrong card numbers lock the
 * enrolment for a day), its finalization, and the status that the settings read: the user's SecurPass devices under
 * "securPass" in the state, or the lock while it lasts.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HexFormat;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class SecurPassArea implements Area {
    private static final String BASE = "/bapi/authenticationFactor/v1/securPass/";
    static final int MAX_PAN_ERRORS = 3;
    static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void routes(Router router, State state) {
        router.on("POST", BASE + "securPassCheckStatus", call -> call.send(checkStatus(state, call.user(state))));
        router.on("POST", BASE + "securPassStartEnrolment", call -> call.send(startEnrolment(call.user(state))));
        router.on("POST", BASE + "securPassEnrolmentRequest", call -> call.send(enrolmentRequest(state, call, call.user(state))));
        router.on("POST", BASE + "{id}/securPassFinalizeEnrolment", call -> call.send(finalizeEnrolment(call, call.user(state))));
    }

    /** The user's SecurPass record (devices, the enrolment under way), created empty. */
    static ObjectNode record(ObjectNode user) {
        return user.with("securPass");
    }

    static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static ObjectNode checkStatus(State state, ObjectNode user) {
        ObjectNode eligibility = State.object().put("eligibilityIndicator", true);
        eligibility.set("eligibilityType", State.codeLabel(record(user).path("provision").asText("0"), "Selfcare"));
        ArrayNode reasons = eligibility.putArray("reasonTypes");
        if (!user.path("phone").has("number")) reason(reasons, "1", "Pas de numéro de mobile");
        if (user.path("cards").isEmpty()) reason(reasons, "2", "Pas de carte");
        if (!user.hasNonNull("email")) reason(reasons, "4", "Pas d'e-mail");
        if (!reasons.isEmpty()) eligibility.put("eligibilityIndicator", false);
        ObjectNode status = State.object();
        status.putObject("enrolmentEligibility").putArray("eligibilityStatus").add(eligibility);
        ObjectNode information = status.putObject("enrolmentInformation");
        ArrayNode devices = information.putArray("securPass");
        for (JsonNode device : State.list(record(user), "devices")) {
            ObjectNode securPass = devices.addObject();
            securPass.putObject("identification").put("securPassId", device.path("securPassId").asText());
            securPass.putObject("identity").put("technicalId", device.path("technicalId").asText())
                    .put("creationDate", device.path("creationDate").asText())
                    .put("activationDate", device.path("activationDate").asText())
                    .set("status", State.codeLabel(device.path("status").asText(), "Statut"));
        }
        information.set("status", devices.isEmpty() ? State.codeLabel("1", "Non enrôlé") : State.codeLabel("0", "Enrôlé"));
        if (locked(record(user))) information.put("unlockDate", record(user).path("unlockDate").asText()).set("status", State.codeLabel("2", "Verrouillé temporairement"));
        ObjectNode answer = State.object();
        answer.set("securPassCheckStatus", status);
        return answer;
    }

    /** Whether the enrolment is locked (three wrong card numbers) until a day not yet come. */
    private static boolean locked(JsonNode record) {
        return record.has("unlockDate") && OffsetDateTime.parse(record.path("unlockDate").asText()).isAfter(OffsetDateTime.now());
    }

    private static void reason(ArrayNode reasons, String code, String label) {
        reasons.addObject().putObject("ineligibilityReasonType").put("code", code).put("label", label).put("shortLabel", label);
    }

    private static ObjectNode startEnrolment(ObjectNode user) {
        // the control token: 16 characters, the card's MAC over it proves the card number
        String token = HexFormat.of().formatHex(randomBytes(8));
        record(user).put("controlToken", token);
        ObjectNode start = State.object();
        ObjectNode information = start.putObject("information").put("controlToken", token);
        ArrayNode cards = information.putArray("cards");
        JsonNode card = user.path("cards").path(0);
        String pan = card.path("pan").asText(), expiry = card.path("expirationDate").asText("2029-12-31");
        if (!pan.isEmpty()) {
            // the digits that the user types stand as '_' (the app spaces the mask itself)
            String mask = pan.substring(0, 4) + "_".repeat(pan.length() - 8) + pan.substring(pan.length() - 4);
            cards.addObject().put("primaryAccountNumberMask", mask)
                    .put("cardHolder", card.path("holderName").asText()).put("expirationDate", expiry.substring(5, 7) + "/" + expiry.substring(2, 4)) // MM/yy
                    .set("visualId", State.entityId("", card.path("productRef").asText()));
        }
        start.putObject("characteristics").put("companyName", card.path("holderCompany").asText())
                .put("emailAddress", user.path("email").asText()).set("enroledType", State.codeLabel("0", "Carte"));
        ObjectNode answer = State.object();
        answer.set("securPassStartEnrolment", start);
        return answer;
    }

    private static ObjectNode enrolmentRequest(State state, Call call, ObjectNode user) throws Exception {
        JsonNode body = call.json();
        ObjectNode record = record(user);
        ObjectNode result = State.object();
        synchronized (state) {
            String token = record.path("controlToken").asText();
            String proof = body.path("information").path("cardId").asText();
            boolean matches = false;
            for (JsonNode card : user.path("cards")) matches |= !token.isEmpty() && mac(card.path("pan").asText(), token).equals(proof);
            // while locked, any card is refused; the tries count from none again once the lock is past
            boolean locked = locked(record);
            if (!matches || locked) {
                int errors = locked ? MAX_PAN_ERRORS : record.path("panErrors").asInt() + 1;
                record.put("panErrors", errors % MAX_PAN_ERRORS);
                ObjectNode attributes = State.object().put("maxRequestNumber", MAX_PAN_ERRORS).put("errorRequestNumber", errors);
                if (errors >= MAX_PAN_ERRORS) {
                    if (!locked) record.put("unlockDate", OffsetDateTime.now(ZoneOffset.UTC).plusDays(1).withNano(0).toString());
                    attributes.put("unlockDate", record.path("unlockDate").asText());
                }
                result.putObject("response").put("code", "7").put("label", "Numéro de carte erroné").set("attributes", attributes);
            } else {
                record.put("panErrors", 0);
                String securPassId = "SP" + state.newId();
                String code = HexFormat.of().formatHex(randomBytes(6));
                ObjectNode pending = record.putObject("pending").put("securPassId", securPassId).put("activationCode", code)
                        .put("technicalId", body.path("characteristics").path("technicalId").asText())
                        .put("friendlyName", body.path("characteristics").path("securPassFriendlyName").asText())
                        .put("creationDate", now());
                CcmidArea.registration(state, user, pending);
                String phone = user.path("phone").path("number").asText();
                result.putObject("activationInformation").put("activationLink", call.origin() + CcmidArea.BASE)
                        .put("activationCode", code).put("securPassId", securPassId)
                        .put("securedPhoneInformation", "+33 " + "X".repeat(Math.max(0, phone.length() - 2)) + phone.substring(Math.max(0, phone.length() - 2)));
            }
        }
        ObjectNode answer = State.object();
        answer.set("securPassEnrolmentRequest", result);
        return answer;
    }

    private static ObjectNode finalizeEnrolment(Call call, ObjectNode user) throws Exception {
        String name = call.json().path("characteristics").path("securPassFriendlyName").asText();
        ObjectNode device = null;
        for (JsonNode item : State.list(record(user), "devices"))
            if (item.path("securPassId").asText().equals(call.segment(0))) device = (ObjectNode) item;
        if (device == null) throw call.error(404, "notFound", "no SecurPass " + call.segment(0));
        if (!name.isEmpty()) device.put("friendlyName", name);
        ObjectNode answer = State.object();
        answer.putObject("securPassFinalizeEnrolment").putObject("characteristics")
                .put("creationDate", device.path("creationDate").asText()).put("activationDate", device.path("activationDate").asText());
        return answer;
    }

    /** The card's proof as the app computes it: HMAC-SHA256 keyed by the card number over the control token, in hex. */
    static String mac(String pan, String token) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(StandardCharsets.US_ASCII.encode(pan).array(), "HmacSHA256"));
        return HexFormat.of().formatHex(mac.doFinal(StandardCharsets.US_ASCII.encode(token).array()));
    }

    static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
