/*
 * Stand-in for the bapi card services and the cards' file resources: the signed-in user's cards (carousel views, from
 * the seed's "cards" under the user), their lock and unlock, the opposition settings and the opposition, the remote,
 * abroad and cash-withdrawal blockings, the limits with the temporary and permanent profiles a card may take, the
 * online activation, the online-payment information the digital card display asks for (encrypted to the key it sends),
 * the card fraud alert and the decision on it; on the file server, the fraud centres' list (the seed's "fraudCenters") and
 * the cards' documents (benefits, FAQ, insurance: the seed's "cardDocuments", by path under /resources/plc/) and their
 * visuals (a plain card-sized image in the colour the seed's "cardVisuals" gives each product).
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HexFormat;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class CardsArea implements Area {
    private static final String CARDS = "/bapi/card/v1/cards/{id}/";

    @Override
    public void routes(Router router, State state) {
        router.on("GET", "/bapi/card/v2/cardCarouselViews/search/byUser", call -> {
            ArrayNode items = State.JSON.createArrayNode();
            for (JsonNode card : State.list(call.user(state), "cards")) items.add(carouselView(card));
            call.send(State.halList(items));
        });
        router.on("GET", "/bapi/card/v2/cardCarouselViews/{id}", call -> {
            ObjectNode answer = State.object();
            answer.set("cardCarouselView", carouselView(card(call, state)));
            call.send(answer);
        });
        router.on("POST", CARDS + "cardLocking", call -> call.send(status(call, state, "300", "Verrouillée")));
        router.on("POST", CARDS + "cardUnlocking", call -> call.send(status(call, state, "100", "Active")));
        router.on("POST", CARDS + "cardOppositionSetting", call -> {
            ObjectNode card = card(call, state);
            ObjectNode setting = State.object().put("onlineOrderIndicator", true)
                    .put("onlineOppositionIndicator", card.path("onlineOpposition").asBoolean(true)).put("cardDeliveryAgencyIndicator", false);
            ArrayNode reasons = setting.putArray("blockingReasonAutoManufactures");
            for (String reason : new String[] {"01", "03", "04", "05"})
                reasons.addObject().put("indicator", true).set("blockedReasonType", State.codeLabel(reason, ""));
            call.send(interaction(setting, "OK"));
        });
        router.on("POST", CARDS + "cardOpposition", call -> {
            ObjectNode card = card(call, state);
            String reason = call.json().path("characteristics").path("blockedReasonType").path("code").asText();
            if (reason.isEmpty()) throw call.error(400, "missingReason", "no opposition reason");
            synchronized (state) {
                if (card.path("status").path("code").asText().equals("200")) throw call.error(409, "alreadyOpposed", "the card is already opposed");
                card.set("status", State.codeLabel("200", "En opposition"));
                card.put("blockedReason", reason).put("blockedDate", LocalDate.now().toString()).put("blockedReference", "OPP" + state.newId());
            }
            ObjectNode characteristics = State.object().put("digitalPinIndicator", false).put("cardId", card.path("id").asText());
            characteristics.set("blockedReasonType", State.codeLabel(reason, ""));
            call.send(interaction(characteristics, "OK"));
        });
        router.on("PUT", CARDS + "eComBlocking", call -> {
            card(call, state).put("eComBlocking", call.json().path("eComBlocking").path("indicator").asBoolean());
            call.noContent();
        });
        router.on("PUT", CARDS + "geoBlockings", call -> {
            ObjectNode card = card(call, state);
            for (JsonNode change : call.json().path("geoBlockings"))
                for (JsonNode zone : card.path("geoBlockings"))
                    if (zone.path("code").asText().equals(change.path("zoneType").path("code").asText()))
                        ((ObjectNode) zone).put("blocked", change.path("indicator").asBoolean());
            call.noContent();
        });
        router.on("PUT", CARDS + "cashWithdrawBlocking", call -> {
            card(call, state).with("cashWithdraw").put("blocked", call.json().path("cashWithdrawBlockingIndicator").asBoolean());
            call.noContent();
        });
        router.on("GET", CARDS + "limits", call -> call.send(State.halList(limits(card(call, state).path("limits"), true))));
        router.on("GET", "/bapi/card/v3/cards/{id}/limitSettings", call -> {
            ObjectNode card = card(call, state);
            ObjectNode settings = State.object();
            settings.set("limits", limits(card.path("limits"), true));
            settings.set("limitProfile", profileKey(card.path("limitProfile")));
            settings.set("activeProfileType", card.path("activeProfileType").deepCopy());
            ObjectNode answer = State.object();
            answer.set("limitSettings", settings);
            call.send(answer);
        });
        router.on("POST", CARDS + "tempLimitUpdateEligibility", call -> {
            ObjectNode card = card(call, state);
            int allowed = card.path("temporaryChanges").asInt(), previous = card.path("temporaryChangesDone").asInt();
            ObjectNode eligibility = State.object().put("cardId", card.path("id").asText()).put("allowedChanges", allowed)
                    .put("remainingChanges", Math.max(0, allowed - previous)).put("previousChanges", previous)
                    .put("eligibilityIndicator", active(card) && previous < allowed);
            eligibility.set("ineligibilityReason", State.codeLabel(!active(card) ? "003" : previous >= allowed ? "007" : "", ""));
            ArrayNode profiles = eligibility.putArray("tempLimitProfile");
            for (JsonNode profile : card.path("temporaryProfiles")) {
                // the app shows it as it comes ("Nouveaux plafonds valables jusqu'au %1$s"): the end date that taking it gives, written as the app writes dates
                ObjectNode item = profileKey(profile).put("tempLimitProfileValidity", endDate(profile).format(DateTimeFormatter.ofPattern("dd/MM/yyyy")));
                item.put("permanentCode", card.path("limitProfile").path("permanentCode").asText());
                item.set("limitItem", limits(profile.path("limits"), false));
                profiles.add(item);
            }
            call.send(interaction(eligibility, "OK"));
        });
        router.on("PUT", "/bapi/card/v3/cards/{id}/limitProfile", call -> {
            ObjectNode card = card(call, state);
            JsonNode wanted = call.json();
            synchronized (state) {
                for (JsonNode profile : card.path("temporaryProfiles"))
                    if (profile.path("distributorTemporaryCode").asText().equals(wanted.path("distributorTemporaryCode").asText())) {
                        takeProfile(card, profile);
                        ((ObjectNode) card.path("limitProfile")).put("distributorTemporaryCode", profile.path("distributorTemporaryCode").asText())
                                .put("startDate", LocalDate.now().toString()).put("endDate", endDate(profile).toString());
                        card.put("temporaryChangesDone", card.path("temporaryChangesDone").asInt() + 1);
                        call.noContent();
                        return;
                    }
            }
            throw call.error(400, "unknownProfile", "no such temporary limit profile");
        });
        router.on("POST", "/bapi/card/v1/cards/permanentProfileUpdateEligibility", call -> {
            ObjectNode card = card(state, call, call.json().path("characteristics").path("cardId").asText());
            ObjectNode eligibility = State.object().put("cardId", card.path("id").asText()).put("eligibilityIndicator", active(card));
            ArrayNode profiles = eligibility.putArray("permanentLimitProfile");
            for (JsonNode profile : card.path("permanentProfiles")) {
                ObjectNode item = profiles.addObject().put("permanentCode", profile.path("permanentCode").asText());
                item.set("limits", limits(profile.path("limits"), false));
            }
            ObjectNode answer = State.object();
            answer.putObject("permanentProfileUpdateEligibilityInteraction").set("characteristics", eligibility);
            answer.set("response", State.object().put("code", "OK"));
            call.send(answer);
        });
        router.on("PUT", CARDS + "permanentLimitProfile", call -> {
            ObjectNode card = card(call, state);
            String code = call.json().path("permanentCode").asText();
            synchronized (state) {
                for (JsonNode profile : card.path("permanentProfiles"))
                    if (profile.path("permanentCode").asText().equals(code)) {
                        takeProfile(card, profile);
                        card.set("limitProfile", State.object().put("permanentCode", code));
                        call.noContent();
                        return;
                    }
            }
            throw call.error(400, "unknownProfile", "no such permanent limit profile");
        });
        router.on("POST", CARDS + "cardOnlineActivation", call -> {
            ObjectNode card = card(call, state);
            card.put("digitalActivated", true);
            // a card sent for delivery is active once activated
            if (card.path("status").path("code").asText().matches("[67]00")) card.set("status", State.codeLabel("100", "Active"));
            // "0": activated ("1" would be an activation still under way)
            ObjectNode activation = interaction(State.object().put("cardId", card.path("id").asText()), "0");
            ObjectNode answer = State.object();
            answer.set("cardOnlineActivation", activation);
            call.send(answer);
        });
        router.on("POST", CARDS + "BccRestitution", call -> {
            ObjectNode card = card(call, state);
            if (!card.path("digitalPin").asBoolean()) throw call.error(403, "noDigitalPin", "the card's secret code is not given digitally");
            PublicKey key = publicKey(call.json().path("characteristics").path("rsaPemPublicKey").asText());
            // the PIN block (ISO 9564 format 0: the code's length, the code, F padding, xor the PAN's 12 last digits but the check
            // digit) under a fresh working key, that key under a fresh transport key, that one with its banner under the app's key
            String pan = card.path("pan").asText(), diver = pan.substring(pan.length() - 13, pan.length() - 1), pin = card.path("pin").asText();
            byte[] block = xor(hex("0" + pin.length() + pin + "F".repeat(14 - pin.length())), hex("0000" + diver));
            byte[] working = random(16), transport = random(16);
            ObjectNode restitution = State.object()
                    .put("ktk", Base64.getEncoder().encodeToString(encrypt(key, concat(hex("0000" + diver + "9999"), transport))))
                    .put("kta", Base64.getEncoder().encodeToString(tripleDes(transport, working)))
                    .put("pinBlock", Base64.getEncoder().encodeToString(tripleDes(working, block)));
            ObjectNode answer = State.object();
            answer.set("bccRestitution", interaction(restitution, "OK"));
            call.send(answer);
        });
        router.on("POST", CARDS + "onlinePaymentInformation", call -> {
            ObjectNode card = card(call, state);
            if (!active(card)) throw call.error(403, "cardNotActive", "the card is not active");
            JsonNode request = call.json().path("characteristics");
            PublicKey key = publicKey(request.path("rsaPemPublicKey").asText());
            String alea = state.newId();
            ObjectNode cardBlock = State.object().put("alea", alea).put("primaryAccountNumber", card.path("pan").asText())
                    .put("cardExpirationDate", card.path("expirationDate").asText().substring(0, 7).replace("-", "")); // yyyyMM
            ObjectNode code = State.object().put("alea", alea).put("algo", "RSA").put("cvx2", card.path("cvv").asText());
            ObjectNode information = State.object().put("cardId", card.path("id").asText()).put("bankId", call.user(state).path("bankCode").asText())
                    .put("expirationDate", card.path("expirationDate").asText()).put("productLabel", card.path("productLabel").asText())
                    .put("primaryAccountNumberMask", mask(card)).put("rsaPemPublicKey", request.path("rsaPemPublicKey").asText())
                    .put("cardBlock", Base64.getUrlEncoder().withoutPadding().encodeToString(encrypt(key, cardBlock.toString())))
                    .put("verificationCodeBlock", Base64.getEncoder().encodeToString(encrypt(key, code.toString())));
            ObjectNode answer = State.object();
            answer.set("onlinePaymenInformation", interaction(information, "OK"));
            call.send(answer);
        });
        router.on("POST", "/bapi/digitalServiceProvider/v1/digitalCards/enrolmentRequestCheck", call -> {
            JsonNode request = call.json().path("characteristics");
            ObjectNode card = card(state, call, request.path("cardId").asText());
            if (!active(card)) throw call.error(403, "cardNotActive", "the card is not active");
            synchronized (state) {
                State.list(card, "walletTokens").addObject().put("tokenReferenceId", request.path("tokenReferenceId").asText())
                        .put("tokenRequestorId", request.path("tokenRequestorId").asText());
            }
            call.send(interaction(State.object(), "OK"));
        });
        router.on("GET", "/bapi/card/v1/cardFraudAlerts/search/byUser", call -> {
            ObjectNode answer = State.object();
            for (JsonNode alert : State.list(call.user(state), "cardFraudAlerts"))
                if (!alert.has("decision")) {
                    answer.set("cardFraudAlert", fraudAlert(call.user(state), alert));
                    break;
                }
            call.send(answer);
        });
        router.on("GET", "/bapi/card/v1/cards/{id}/cardFraudAlert", call -> {
            ObjectNode card = card(call, state);
            ObjectNode answer = State.object();
            for (JsonNode alert : State.list(call.user(state), "cardFraudAlerts"))
                if (alert.path("cardId").asText().equals(card.path("id").asText()) && card.path("status").path("code").asText().equals(call.query("statusType"))) {
                    answer.set("cardFraudAlert", fraudAlert(call.user(state), alert));
                    break;
                }
            call.send(answer);
        });
        router.on("POST", CARDS + "doubtRemovalRegistration", call -> {
            ObjectNode user = call.user(state);
            ObjectNode card = card(call, state);
            JsonNode decision = call.json().path("characteristics");
            ObjectNode alert = State.byId(State.list(user, "cardFraudAlerts"), decision.path("cardFraudAlertId").path("id").asText());
            if (alert == null || !alert.path("cardId").asText().equals(card.path("id").asText())) throw call.error(404, "alertNotFound", "no such fraud alert on this card");
            String type = decision.path("fraudAlertDecisionType").path("code").asText();
            synchronized (state) {
                if (alert.has("decision")) throw call.error(409, "decisionAlreadySent", "the decision on this alert was already sent");
                // the alert read next answers "03", the app's "decision already sent"; operations not the customer's, with the
                // card kept, leave it limited (a card still in alert then is one the app shows as unavailable)
                alert.put("decision", type).set("status", State.codeLabel("03", "Décision transmise"));
                if (type.equals("CONFIRMED_ALERT_WITH_OPPOSITION")) {
                    // an opposition the customer made just before (cardOpposition) keeps the reason they gave
                    if (!card.path("status").path("code").asText().equals("200")) card.put("blockedReason", "04").put("blockedDate", LocalDate.now().toString());
                    card.set("status", State.codeLabel("200", "En opposition"));
                } else if (type.equals("NOT_CONFIRMED_ALERT")) card.set("status", State.codeLabel("100", "Active"));
                else if (type.equals("CONFIRMED_ALERT_WITHOUT_OPPOSITION")) card.set("status", State.codeLabel("120", "Active limitée"));
            }
            ObjectNode registration = State.object().put("cardId", card.path("id").asText()).put("doubtRemovalRegistrationIndicator", true);
            registration.set("cardFraudAlertId", State.entityId(user.path("bankCode").asText(), alert.path("id").asText()));
            registration.set("fraudAlertDecisionType", State.codeLabel(type, ""));
            ObjectNode answer = State.object();
            answer.putObject("doubtRemovalRegistration").set("characteristics", registration);
            call.send(answer);
        });
        for (String folder : new String[] {"benefits/visa/ce", "faq/ce/android", "assurances/ce"})
            router.on("GET", "/resources/plc/" + folder + "/{file}", call -> {
                JsonNode document = state.root.path("cardDocuments").path(folder + "/" + call.segment(0));
                if (document.isMissingNode()) throw call.error(404, "notFound", "no such document");
                call.send(call.withOrigin(document));
            });
        router.on("GET", "/resources/plc/visuels/{file}", call -> {
            String color = state.root.path("cardVisuals").path(call.segment(0).replaceAll("\\..*", "")).asText();
            if (color.isEmpty()) throw call.error(404, "notFound", "no such card visual");
            BufferedImage image = new BufferedImage(86, 54, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            graphics.setColor(Color.decode(color));
            graphics.fillRect(0, 0, 86, 54);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            call.status = 200;
            call.exchange.getResponseHeaders().set("Content-Type", "image/png");
            call.exchange.sendResponseHeaders(200, png.size());
            try (OutputStream out = call.exchange.getResponseBody()) {
                png.writeTo(out);
            }
        });
        router.on("GET", "/resources/plc/ldd/crc.json", call -> {
            ObjectNode answer = State.object();
            answer.set("items", state.root.path("fraudCenters").deepCopy());
            call.send(answer);
        });
    }

    /** The card of the caller's user named by the route's first segment; an unknown one answers 404. */
    private static ObjectNode card(Call call, State state) {
        return card(state, call, call.segment(0));
    }

    private static ObjectNode card(State state, Call call, String id) {
        ObjectNode card = State.byId(State.list(call.user(state), "cards"), id);
        if (card == null) throw call.error(404, "cardNotFound", "no such card");
        return card;
    }

    /** The card's number as the app shows it: its first and last four digits. */
    private static String mask(JsonNode card) {
        String pan = card.path("pan").asText();
        return pan.substring(0, 4) + " XXXX XXXX " + pan.substring(pan.length() - 4);
    }

    private static boolean active(JsonNode card) {
        return card.path("status").path("code").asText("100").startsWith("1");
    }

    /** A lock or unlock: allowed on an active or locked card only; the card takes the new status. */
    private static ObjectNode status(Call call, State state, String code, String label) {
        ObjectNode card = card(call, state);
        synchronized (state) {
            String now = card.path("status").path("code").asText("100");
            if (!active(card) && !now.equals("300")) throw call.error(409, "cardNotLockable", "the card can't be locked or unlocked in its status");
            card.set("status", State.codeLabel(code, label));
        }
        ObjectNode characteristics = State.object().put("cardId", card.path("id").asText()).put("digitalPinIndicator", false);
        characteristics.set("cardStatusType", card.path("status").deepCopy());
        return interaction(characteristics, "OK");
    }

    /** The card's limits in the bapi shape; usage only for the card's own limits. */
    private static ArrayNode limits(JsonNode limits, boolean withUsage) {
        ArrayNode items = State.JSON.createArrayNode();
        for (JsonNode limit : limits) {
            ObjectNode item = items.addObject().put("name", limit.path("name").asText())
                    .put("period", limit.path("period").asInt()).put("periodData", limit.path("period").asInt());
            item.set("limit", State.amount(limit.path("limit").asDouble(), "EUR"));
            if (withUsage) item.set("usage", State.amount(limit.path("usage").asDouble(), "EUR"));
        }
        return items;
    }

    private static ObjectNode profileKey(JsonNode profile) {
        return State.object().put("permanentCode", profile.path("permanentCode").asText())
                .put("distributorTemporaryCode", profile.path("distributorTemporaryCode").asText())
                .put("startDate", profile.path("startDate").asText()).put("endDate", profile.path("endDate").asText());
    }

    /** The last day of a temporary profile taken today: its validity in days, 30 when the seed gives none. */
    private static LocalDate endDate(JsonNode profile) {
        return LocalDate.now().plusDays(profile.path("validity").asLong(30));
    }

    /** The card takes the profile's limits, keeping what it used of each. */
    private static void takeProfile(ObjectNode card, JsonNode profile) {
        ArrayNode limits = State.JSON.createArrayNode();
        for (JsonNode limit : profile.path("limits")) {
            double usage = 0;
            for (JsonNode old : card.path("limits")) if (old.path("name").asText().equals(limit.path("name").asText())) usage = old.path("usage").asDouble();
            limits.add(((ObjectNode) limit.deepCopy()).put("usage", usage));
        }
        card.set("limits", limits);
    }

    private static ObjectNode interaction(ObjectNode characteristics, String code) {
        ObjectNode answer = State.object();
        answer.set("characteristics", characteristics);
        answer.putObject("response").put("interactionId", "I" + System.nanoTime()).put("code", code).put("label", "");
        return answer;
    }

    /** A card's carousel view (bapi v2) from its seed row. */
    static ObjectNode carouselView(JsonNode card) {
        ObjectNode view = State.object();
        view.putObject("identification").put("cardId", card.path("id").asText()).put("expirationDate", card.path("expirationDate").asText());
        ObjectNode characteristics = view.putObject("characteristics").put("primaryAccountNumberMask", mask(card))
                .put("productLabel", card.path("productLabel").asText()).put("productRef", card.path("productRef").asText());
        characteristics.set("visualId", State.entityId("", card.path("productRef").asText()));
        view.putObject("cardHolder").put("cardHolderName", card.path("holderName").asText()).put("cardHolderCompanyName", card.path("holderCompany").asText());
        view.putObject("cardUser").set("cardUserType", card.path("userType").deepCopy());
        ObjectNode status = view.putObject("cardStatus");
        status.set("cardStatusType", card.path("status").deepCopy());
        // the card's form (physical, digital or both) and, sent for delivery, its shipping and planned delivery days
        if (card.has("formType")) status.set("cardFormType", State.codeLabel(card.path("formType").asText(), ""));
        if (card.has("expeditionDate")) status.put("expeditionDate", card.path("expeditionDate").asText()).put("plannedDeliveryDate", card.path("plannedDeliveryDate").asText());
        if (card.has("blockedReason")) {
            status.set("blockedReasonType", State.codeLabel(card.path("blockedReason").asText(), ""));
            status.put("blockedDate", card.path("blockedDate").asText()).put("blockedReference", card.path("blockedReference").asText(""));
        }
        ObjectNode indicators = view.putObject("indicators");
        indicators.putObject("eComBlocking").put("eComBlockingIndicator", card.path("eComBlocking").asBoolean());
        ArrayNode zones = indicators.putObject("geoBlockings").putArray("geoBlockingDatas");
        for (JsonNode zone : card.path("geoBlockings"))
            zones.addObject().put("indicator", zone.path("blocked").asBoolean()).set("zoneType", State.codeLabel(zone.path("code").asText(), zone.path("label").asText()));
        ArrayNode functions = indicators.putObject("userFunctions").putArray("userFunctionList");
        // a function is its code, or its code with the rights the bank withholds ("activation": false, "deactivation": false)
        for (JsonNode function : card.path("functions"))
            functions.addObject().put("activation", function.path("activation").asBoolean(true)).put("deactivation", function.path("deactivation").asBoolean(true))
                    .put("availability", true).set("serviceCode", State.codeLabel(function.isTextual() ? function.asText() : function.path("code").asText(), ""));
        JsonNode cash = card.path("cashWithdraw");
        indicators.putObject("cashWithdrawBlocking").put("cashWithdrawBlockingIndicator", cash.path("blocked").asBoolean())
                .put("updateCapabilityIndicator", cash.path("updatable").asBoolean()).put("featureAvailabilityIndicator", cash.path("featured").asBoolean());
        view.putObject("restitutionModalities").put("visualizeCVx2Indicator", card.has("cvv")).put("visualizePINIndicator", card.has("pin"))
                .put("digitalCVx2Indicator", false).put("digitalPINIndicator", card.path("digitalPin").asBoolean());
        return view;
    }

    private static ObjectNode fraudAlert(JsonNode user, JsonNode alert) {
        ObjectNode answer = State.object().put("cardId", alert.path("cardId").asText());
        answer.putObject("identification").set("cardFraudAlertId", State.entityId(user.path("bankCode").asText(), alert.path("id").asText()));
        answer.set("statusType", alert.path("status").deepCopy());
        ArrayNode operations = answer.putArray("operations");
        for (JsonNode operation : alert.path("operations")) {
            ObjectNode item = operations.addObject().put("operationDate", operation.path("date").asText())
                    .put("countryLabel", operation.path("country").asText()).put("merchantDesignation", operation.path("merchant").asText())
                    .put("paymentModeLabel", operation.path("mode").asText()).put("acceptanceIndicator", operation.path("accepted").asBoolean());
            item.set("amount", State.amount(operation.path("amount").asDouble(), "EUR"));
        }
        return answer;
    }

    /** The app's public key: a PEM or bare base64 of its X.509 encoding. */
    private static PublicKey publicKey(String pem) throws Exception {
        String base64 = pem.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }

    private static byte[] encrypt(PublicKey key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }

    /** Two-key triple DES (the key's first half again as its third), one block at a time, no padding. */
    private static byte[] tripleDes(byte[] key, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(concat(key, Arrays.copyOf(key, 8)), "DESede"));
        return cipher.doFinal(data);
    }

    private static byte[] hex(String digits) {
        return HexFormat.of().parseHex(digits);
    }

    private static byte[] xor(byte[] a, byte[] b) {
        byte[] out = new byte[a.length];
        for (int i = 0; i < a.length; i++) out[i] = (byte) (a[i] ^ b[i]);
        return out;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }

    private static byte[] random(int size) {
        byte[] out = new byte[size];
        new SecureRandom().nextBytes(out);
        return out;
    }

    private static byte[] encrypt(PublicKey key, String text) throws Exception {
        return encrypt(key, text.getBytes(StandardCharsets.UTF_8));
    }
}
