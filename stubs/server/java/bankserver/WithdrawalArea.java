/*
 * Stand-in for the cardless withdrawal services: the wapi subscriber's withdrawal information (eligibility, limits,
 * the accounts a withdrawal may debit), its withdrawal tokens (list, creation, deletion) and the subscription, and the
 * bapi cash-withdraw service's secret code, from the signed-in user's seed cardlessWithdrawal and accounts. The secret
 * code comes encrypted under assets/smartretrait_prod_cert.pem, a certificate made for the stand-in in place of the
 * bank's; its key, stubs/server/withdrawal-pin-key.pem, decrypts it here.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;

final class WithdrawalArea implements Area {
    private static final String WAPI = "/api-bp/wapi/2.0/abonnes/current/";
    /** How the app reads a token's dates. */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSSSSSSSS");
    private static final String ACTIVE = "01", DELETED = "08";
    /** The key of the certificate that the app encrypts the secret code with. */
    private static final String PIN_KEY = "stubs/server/withdrawal-pin-key.pem";

    @Override
    public void routes(Router router, State state) {
        router.on("GET", WAPI + "informations-retrait-sans-carte", call -> {
            ObjectNode user = call.user(state);
            call.send(information(call, user, withdrawal(call, user)));
        });
        router.on("GET", WAPI + "retraits-sans-carte", call -> {
            ObjectNode user = call.user(state);
            ArrayNode content = State.JSON.createArrayNode();
            for (JsonNode token : State.list(withdrawal(call, user), "tokens")) content.add(token(call, user, token));
            ObjectNode embedded = State.object();
            embedded.putObject("_embedded").set("content", content);
            call.send(embedded);
        });
        router.on("PUT", WAPI + "retraits-sans-carte", call -> {
            ObjectNode user = call.user(state);
            ObjectNode withdrawal = withdrawal(call, user);
            JsonNode asked = call.json();
            int amount = asked.path("montantRetrait").path("value").asInt();
            String account = asked.path("idCompteCible").path("identifiant").asText();
            if (amount <= 0 || amount > withdrawal.path("maxAmount").asInt())
                throw call.error(400, "montantInvalide", "Le montant dépasse le plafond de retrait");
            if (State.byId(State.list(user, "accounts"), account) == null) throw call.error(400, "compteInvalide", "Compte inconnu");
            ObjectNode token = State.object();
            synchronized (state) {
                if (active(withdrawal) >= withdrawal.path("maxTokens").asInt())
                    throw call.error(409, "nbreMaxJetonEnCoursAtteint", "Nombre maximal de retraits en cours atteint");
                LocalDateTime start = OffsetDateTime.parse(asked.path("dateRetrait").asText()).atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime();
                token.put("id", "R" + state.newId()).put("status", ACTIVE).put("amount", amount).put("account", account)
                        .put("created", LocalDateTime.now().format(DATE)).put("start", start.format(DATE))
                        .put("hours", withdrawal.path("validityHours").asInt(48));
                State.list(withdrawal, "tokens").add(token);
            }
            call.send(token(call, user, token));
        });
        router.on("DELETE", WAPI + "retraits-sans-carte/{id}", call -> {
            ObjectNode token = State.byId(State.list(withdrawal(call, call.user(state)), "tokens"), call.segment(0));
            if (token == null || !ACTIVE.equals(token.path("status").asText())) throw call.error(404, "jetonInconnu", "Retrait introuvable");
            token.put("status", DELETED);
            call.noContent();
        });
        router.on("POST", WAPI + "souscription-retrait-sans-carte", call -> {
            ObjectNode withdrawal = withdrawal(call, call.user(state));
            String status = withdrawal.path("status").asText();
            if ("03".equals(status) || "04".equals(status)) throw call.error(403, "nonEligible", "Service indisponible");
            // subscribing again (the way to a forgotten secret code) ends the codes in progress and waits for a new secret code
            for (JsonNode token : withdrawal.path("tokens"))
                if (ACTIVE.equals(token.path("status").asText())) ((ObjectNode) token).put("status", DELETED);
            withdrawal.put("status", "01").remove("pin");
            call.noContent();
        });
        router.on("POST", "/bapi/cashWithdraw/v1/cashWithdrawServices/currentUser/setPinCode", call -> {
            ObjectNode withdrawal = withdrawal(call, call.user(state));
            JsonNode asked = call.json().path("characteristics");
            String pin = pin(asked.path("encryptedPincode").asText());
            // a new secret code within pinDelayHours of the last one kept is refused with the delay's code, DELAI
            JsonNode last = withdrawal.path("pinSet");
            boolean early = pin != null && last.isTextual() && withdrawal.has("pinDelayHours")
                    && LocalDateTime.parse(last.asText(), DATE).plusHours(withdrawal.path("pinDelayHours").asInt()).isAfter(LocalDateTime.now());
            if (pin != null && !early) withdrawal.put("status", "00").put("pin", pin).put("pinSet", LocalDateTime.now().format(DATE));
            String code = pin == null ? "KO" : early ? "DELAI" : "OK";
            ObjectNode answer = State.object();
            JsonNode service = asked.path("cashWithdrawServiceId");
            answer.putObject("characteristics").putObject("cashWithdrawServiceId")
                    .put("entityCode", service.path("entityCode").asText()).put("id", service.path("id").asText());
            answer.putObject("response").put("code", code)
                    .put("label", pin == null ? "Code secret illisible" : early ? "Nouveau code secret trop proche du précédent" : "Code secret enregistré");
            call.send(answer);
        });
    }

    /**
     * The secret code that the app sends: base64 of RSA-OAEP, under the certificate it ships as
     * assets/smartretrait_prod_cert.pem, of 20 padding digits, the code, and the SHA-256 of both; null when it does not
     * decrypt, its digest differs or it is no 4-digit code.
     */
    private static String pin(String encrypted) {
        try {
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            cipher.init(Cipher.DECRYPT_MODE, AuthArea.privateKey(PIN_KEY));
            byte[] plain = cipher.doFinal(Base64.getMimeDecoder().decode(encrypted));
            byte[] padded = Arrays.copyOf(plain, plain.length - 32);
            if (!Arrays.equals(MessageDigest.getInstance("SHA-256").digest(padded), Arrays.copyOfRange(plain, padded.length, plain.length)))
                return null;
            String pin = new String(padded, 20, padded.length - 20, StandardCharsets.UTF_8);
            return pin.matches("[0-9]{4}") ? pin : null;
        } catch (Exception unreadable) {
            return null;
        }
    }

    private static ObjectNode withdrawal(Call call, ObjectNode user) {
        JsonNode withdrawal = user.path("cardlessWithdrawal");
        if (!withdrawal.isObject()) throw call.error(403, "nonEligible", "Service indisponible");
        return (ObjectNode) withdrawal;
    }

    private static int active(JsonNode withdrawal) {
        int count = 0;
        for (JsonNode token : withdrawal.path("tokens")) if (ACTIVE.equals(token.path("status").asText())) count++;
        return count;
    }

    private static ObjectNode information(Call call, JsonNode user, JsonNode withdrawal) {
        String status = withdrawal.path("status").asText();
        ObjectNode answer = State.object();
        answer.putObject("statutEligibilite").put("code", status).put("label", "03".equals(status) ? "Non éligible" : "Eligible");
        answer.put("nbJeton", withdrawal.path("maxTokens").asInt()).put("nbJetonActif", active(withdrawal));
        answer.set("plafondRetrait", euros(withdrawal.path("maxAmount").asText()));
        answer.putObject("periodeRetrait").put("lowerLimit", "0").put("upperLimit", withdrawal.path("periodDays").asText());
        ArrayNode accounts = answer.putObject("_embedded").putArray("comptes");
        for (JsonNode account : State.list(user, "accounts")) {
            if (!"1".equals(account.path("family").path("code").asText())) continue;
            ObjectNode compte = accounts.addObject().put("titreCivilite", "").put("nomClient", user.path("labelName").asText());
            compte.putObject("idContrat").put("identifiant", account.path("id").asText()).put("codeBanque", user.path("bankCode").asText());
            compte.put("intitule", account.path("label").asText());
            compte.set("soldeEncours", euros(account.path("balance").asText()));
        }
        ObjectNode links = answer.putObject("_links");
        links.putObject("retraitsSansCarte").put("href", call.origin() + WAPI + "retraits-sans-carte");
        links.putObject("souscriptionRetraitSansCarte").put("href", call.origin() + WAPI + "souscription-retrait-sans-carte");
        return answer;
    }

    private static ObjectNode token(Call call, JsonNode user, JsonNode token) {
        ObjectNode answer = State.object();
        answer.putObject("idRetraitSansCarte").put("identifiant", token.path("id").asText()).put("codeBanque", user.path("bankCode").asText());
        answer.putObject("statutJeton").put("code", token.path("status").asText());
        answer.put("dateCreationJeton", token.path("created").asText()).put("dateDebutValiditeJeton", token.path("start").asText());
        answer.putObject("dureeValiditeJeton").put("value", token.path("hours").asText()).putObject("unit").put("code", "h").put("label", "heures");
        answer.set("montantRetrait", euros(token.path("amount").asText()));
        answer.putObject("compteCible").put("identifiant", token.path("account").asText()).put("codeBanque", user.path("bankCode").asText());
        answer.putObject("_links").putObject("self").put("href", call.origin() + WAPI + "retraits-sans-carte/" + token.path("id").asText());
        return answer;
    }

    private static ObjectNode euros(String value) {
        ObjectNode amount = State.object().put("value", value);
        amount.putObject("unit").put("code", "978").put("label", "EUR");
        return amount;
    }
}
