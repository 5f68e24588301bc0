/*
 * Stand-in for the sign-in servers (OAuth + websso transactions + SAML): the anonymous token, the authorize call that
 * opens a transaction, its steps (identifier, then password; the password comes RSA-OAEP encrypted under the
 * certificate that the app ships as assets/icg.pem, whose key is stubs/server/password-key.pem), the SAML post that
 * ends in the redirect URL with the user's token in its fragment, the keep-alive and the revocation; and the token that
 * the wapi calls carry (as/2.0/tokens), given to the signed-in user that the Nameid header names. A wrong password
 * answers the failed step the app parses; after the seed's "auth.retries" failures the user is locked. A single sign-on
 * (bpcesta's "typ_act":"sso") for a signed-in user ends at once with an authorization code, which the offline client
 * exchanges for a long-lived refresh token: that one is not used up, and gives the user's token before any log in.
 * A password reset (bpcesta's "phase":"resetpassword") asks for SecurPass instead of the password: the SecurPass server
 * gets a signature request for the user's active keyring, and the factor passes once that request is signed; with no
 * active keyring the reset ends on the error redirect whose description names "NoPlugin".
 * A password renewal (bpcesta's "typ_act":"renew") asks, once the current password passed, for the new one
 * (PASSWORD_ENROLL), which the user keeps.
 * A step-up: a bank call that asks more than a log in, for a user whose SecurPass is active, is refused with a token
 * (X-StepUp-Token); the log in that hands it back (id_token_hint) asks that SecurPass the same way, and once it is signed
 * the next such call of the user passes.
 * A seed user whose "otp" is SMS or EMAIL is asked, once the password passed, a one-time code sent to the user's phone or
 * e-mail address: the server makes the code, keeps it in the user's state ("otpCode") and prints it, as the message it
 * stands in for; a wrong code is a failed step, counted with the password's against the seed's retries.
 * A seed user whose "passwordLookup" is true is asked the identifier and the password in one factor (PASSWORD_LOOKUP).
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.crypto.Cipher;

final class AuthArea implements Area {
    private static final String SSO = "/dacswebssoissuer";

    /** One sign-in transaction: its redirect URI, the identifier given, the failures, the code of its SAML post. */
    private static final class Transaction {
        final String id;
        final String redirectUri;
        String identifier;
        String step = "IDENTIFIER";
        ObjectNode response;
        boolean sso;
        boolean reset;
        /** The step-up token this log in answers. */
        String stepUp;
        /** A password renewal: the current password, then the new one (PASSWORD_ENROLL). */
        boolean renew;
        /** The SecurPass signature request of a reset, and the name of the device that signs it. */
        String request;
        String device;
        /** The one-time code this transaction asks, once its password passed. */
        String code;

        Transaction(String id, String redirectUri) {
            this.id = id;
            this.redirectUri = redirectUri;
        }
    }

    private final Map<String, Transaction> transactions = new ConcurrentHashMap<>();
    /** SAML code -> (transaction, user identifier or null when cancelled, the error's description). */
    private final Map<String, String[]> samlCodes = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** Authorization code -> user identifier; long-lived (offline) refresh token -> user identifier. */
    private final Map<String, String> authCodes = new ConcurrentHashMap<>();
    private final Map<String, String> offlineTokens = new ConcurrentHashMap<>();

    @Override
    public void routes(Router router, State state) {
        router.on("POST", SSO + "/api/oauth/v2/token", call -> token(call, state));
        router.on("POST", SSO + "/api/oauth/v2/authorize", call -> {
            Map<String, String> form = call.form();
            String number = state.newId();
            Transaction tx = new Transaction("/transactions/" + number, form.getOrDefault("redirect_uri", ""));
            String hint = form.get("login_hint");
            tx.reset = form.getOrDefault("bpcesta", "").contains("\"phase\":\"resetpassword\"");
            tx.renew = form.getOrDefault("bpcesta", "").contains("\"typ_act\":\"renew\"");
            if (state.root.path("stepUps").has(form.getOrDefault("id_token_hint", ""))) {
                tx.stepUp = form.get("id_token_hint");
                tx.identifier = state.root.path("stepUps").path(tx.stepUp).asText();
                next(call, state, tx);
            } else if (hint != null && !hint.isEmpty()) {
                tx.identifier = hint;
                next(call, state, tx);
            }
            transactions.put(number, tx);
            if (hint != null && state.signedIn(hint) && form.getOrDefault("bpcesta", "").contains("\"typ_act\":\"sso\"")) {
                tx.sso = true;
                endWith(call, tx, "AUTHENTICATION_SUCCESS", state.user(hint).path("identifier").asText());
            }
            ObjectNode init = State.object().put("enctype", "application/x-www-form-urlencoded").put("method", "GET").put("action", call.origin() + SSO + tx.id);
            init.putObject("parameters");
            call.send(init);
        });
        router.on("GET", SSO + "/transactions/{number}", call -> call.send(transaction(call, state, find(call))));
        router.on("POST", SSO + "/transactions/{number}/step", call -> step(call, state, find(call)));
        router.on("POST", SSO + "/saml", call -> {
            String code = call.form().get("samlResponse");
            if (code == null || !samlCodes.containsKey(code)) throw call.error(400, "invalidSaml", "unknown SAML response");
            call.redirect(call.origin() + SSO + "/sessions/" + code);
        });
        router.on("GET", SSO + "/sessions/{code}", call -> {
            String[] saml = samlCodes.remove(call.segment(0));
            if (saml == null) throw call.error(400, "invalidSaml", "unknown session");
            Transaction tx = transactions.remove(saml[0]);
            ObjectNode user = saml[1] == null ? null : state.user(saml[1]);
            if (user == null) {
                call.redirect(tx.redirectUri + "#error=access_denied&error_description=" + encode(saml[2]));
                return;
            }
            if (tx.sso) {
                String authCode = UUID.randomUUID().toString();
                authCodes.put(authCode, saml[1]);
                call.redirect(tx.redirectUri + "?code=" + authCode);
                return;
            }
            StringBuilder fragment = new StringBuilder();
            newToken(state, user).forEach((name, value) -> fragment.append(fragment.length() == 0 ? "" : "&").append(name).append('=').append(value));
            call.redirect(tx.redirectUri + "#" + fragment);
        });
        router.on("POST", "/as-bp/as/2.0/tokens", call -> {
            ObjectNode user = state.user(String.valueOf(call.header("Nameid")));
            if (user == null || !call.header("Authorization").startsWith("Basic ")) throw call.error(401, "invalid_client", "no signed-in user named");
            call.send(State.object().put("access_token", state.newToken(user)).put("token_type", "Bearer").put("expires_in", 3600));
        });
        router.on("GET", SSO + "/keepalive.js", call -> call.sendText(200, "application/javascript", "var dacs_keepalive_success = true;"));
        router.on("POST", SSO + "/api/oauth/revoke", call -> {
            state.revoke(call.form().getOrDefault("token", ""));
            call.send(State.object());
        });
    }

    private Transaction find(Call call) {
        Transaction tx = transactions.get(call.segment(0));
        if (tx == null) throw call.error(404, "unknownTransaction", "no such transaction");
        return tx;
    }

    /** The client-credentials token (no user), the refresh of a user's token and the offline token of a code. */
    private void token(Call call, State state) throws IOException {
        Map<String, String> form = call.form();
        String grant = form.getOrDefault("grant_type", "");
        if (grant.equals("client_credentials")) {
            call.send(State.object().put("access_token", "anonymous-" + UUID.randomUUID()).put("expires_in", 3600).put("token_type", "Bearer").put("refresh_token", ""));
        } else if (grant.equals("authorization_code") && authCodes.containsKey(form.getOrDefault("code", ""))) {
            String refresh = UUID.randomUUID().toString();
            offlineTokens.put(refresh, authCodes.remove(form.get("code")));
            call.send(offlineToken(state, refresh));
        } else if (grant.equals("refresh_token") && offlineTokens.containsKey(form.getOrDefault("refresh_token", ""))) {
            call.send(offlineToken(state, form.get("refresh_token")));
        } else if (grant.equals("refresh_token") && refreshTokens.containsKey(form.getOrDefault("refresh_token", ""))) {
            ObjectNode token = State.object();
            newToken(state, state.user(refreshTokens.remove(form.get("refresh_token")))).forEach(token::put);
            token.put("expires_in", 3600);
            call.send(token);
        } else {
            call.send(400, State.object().put("error", "invalid_grant").put("error_description", "unsupported grant"));
        }
    }

    /** A new token for the user of a long-lived refresh token, which stays (the offline client reads no id_token). */
    private ObjectNode offlineToken(State state, String refresh) {
        ObjectNode token = State.object().put("access_token", state.newToken(state.user(offlineTokens.get(refresh))));
        return token.put("token_type", "Bearer").put("expires_in", 3600).put("refresh_token", refresh);
    }

    /** access_token, expires_in, token_type, id_token and refresh_token of a new token for the user. */
    private Map<String, String> newToken(State state, ObjectNode user) {
        String refresh = UUID.randomUUID().toString();
        refreshTokens.put(refresh, user.path("identifier").asText());
        Map<String, String> token = new LinkedHashMap<>();
        token.put("access_token", state.newToken(user));
        token.put("expires_in", "3600");
        token.put("token_type", "Bearer");
        token.put("id_token", Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"sub\":\"" + user.path("identifier").asText() + "\"}").getBytes(StandardCharsets.UTF_8)));
        token.put("refresh_token", refresh);
        return token;
    }

    private ObjectNode transaction(Call call, State state, Transaction tx) {
        ObjectNode node = State.object().put("id", tx.id).put("locale", "fr");
        node.putObject("context");
        if (tx.response != null) node.set("response", tx.response);
        else node.set("step", step(state, tx, null));
        return node;
    }

    /** The step that asks for the transaction's next factor; previousResult tells of the last try. */
    private static ObjectNode step(State state, Transaction tx, String previousResult) {
        JsonNode auth = state.root.path("auth");
        ObjectNode step = State.object();
        ObjectNode phase = step.putObject("phase").put("state", "AUTHENTICATION").put("fallbackFactorAvailable", false);
        if (previousResult != null) phase.put("previousResult", previousResult);
        if (tx.identifier != null && state.user(tx.identifier) != null)
            phase.put("retryCounter", auth.path("retries").asInt(3) - state.user(tx.identifier).path("failedPasswords").asInt(0));
        ObjectNode factor = step.putArray("validationUnits").addObject().putArray("unit").addObject().put("id", tx.step.toLowerCase()).put("type", tx.step);
        if (tx.step.startsWith("PASSWORD")) factor.put("minSize", auth.path("passwordMinSize").asText("8")).put("maxSize", auth.path("passwordMaxSize").asText("8"));
        if (tx.step.equals("CLOUDCARD")) factor.put("cloudCardRequestId", tx.request).putArray("devices").addObject().put("friendlyName", tx.device);
        if (tx.code != null) factor.put("minSize", "6").put("maxSize", "6");
        if (tx.step.equals("SMS")) {
            // the number as a message shows it, its middle digits hidden
            String phone = "0" + state.user(tx.identifier).path("phone").path("number").asText();
            factor.put("phoneNumber", phone.substring(0, 2) + "X".repeat(phone.length() - 4) + phone.substring(phone.length() - 2));
        }
        if (tx.step.equals("EMAIL")) factor.put("emailAddress", state.user(tx.identifier).path("email").asText());
        return step;
    }

    private void step(Call call, State state, Transaction tx) throws Exception {
        JsonNode body = call.json();
        if (body.has("cancel")) {
            endWith(call, tx, "AUTHENTICATION_CANCELED", null);
            call.send(transaction(call, state, tx));
            return;
        }
        JsonNode factor = null;
        for (JsonNode unit : body.path("validate")) factor = unit.path(0);
        if (factor == null || factor.isMissingNode()) {
            call.send(transaction(call, state, tx));
            return;
        }
        switch (factor.path("type").asText()) {
            case "IDENTIFIER" -> {
                tx.identifier = factor.path("login").asText();
                next(call, state, tx);
                call.send(transaction(call, state, tx));
            }
            case "PASSWORD" -> password(call, state, tx, decrypt(factor.path("password").asText(), tx.id));
            case "PASSWORD_LOOKUP" -> password(call, state, tx, factor.path("login").asText().equals(tx.identifier) ? factor.path("password").asText() : null);
            case "SMS", "EMAIL" -> password(call, state, tx, factor.path(factor.path("type").asText().equals("SMS") ? "otp_sms" : "otp_email").asText());
            case "PASSWORD_ENROLL" -> {
                synchronized (state) {
                    state.user(tx.identifier).put("password", decrypt(factor.path("password").asText(), tx.id));
                }
                endWith(call, tx, "AUTHENTICATION_SUCCESS", tx.identifier);
                call.send(transaction(call, state, tx));
            }
            case "CLOUDCARD" -> {
                if (tx.request != null && state.root.path("ccmid").path("signatures").path(tx.request).path("status").asText().equals("FINISHED")) {
                    if (tx.stepUp != null) state.user(tx.identifier).put("stepUpPassed", ((ObjectNode) state.root.path("stepUps")).remove(tx.stepUp) != null);
                    endWith(call, tx, "AUTHENTICATION_SUCCESS", tx.identifier);
                } else {
                    call.send(step(state, tx, "FAILED_AUTHENTICATION"));
                    return;
                }
                call.send(transaction(call, state, tx));
            }
            default -> throw call.error(400, "unsupportedFactor", "factor " + factor.path("type").asText());
        }
    }

    /**
     * The factor after the identifier: the password, or for a reset SecurPass, whose signature request goes to the
     * user's last active keyring.
     */
    private void next(Call call, State state, Transaction tx) {
        boolean securPass = tx.reset || tx.stepUp != null;
        ObjectNode user = state.user(tx.identifier);
        tx.step = securPass ? "CLOUDCARD" : user != null && user.path("passwordLookup").asBoolean() ? "PASSWORD_LOOKUP" : "PASSWORD";
        JsonNode device = securPass ? activeDevice(user) : null;
        if (device == null) {
            // a reset for a user with no active keyring ends on the error the app reads as "no SecurPass"
            if (securPass) endWith(call, tx, "AUTHENTICATION_FAILED", null, "NoPlugin: no active SecurPass keyring");
            return;
        }
        ObjectNode body = State.object().put("securPassId", device.path("securPassId").asText()).put("title", tx.reset ? "Mot de passe oublié" : "Opération sensible");
        body.putObject("description").put("type_Fonct", "GENE").put("type_Tech", "in-band");
        synchronized (state) {
            tx.request = CcmidArea.signatureRequest(state, call, body).path("id").asText();
        }
        tx.device = device.path("friendlyName").asText();
    }

    /** The user's last active SecurPass device, or null. */
    private static JsonNode activeDevice(ObjectNode user) {
        JsonNode device = null;
        if (user != null)
            for (JsonNode each : user.path("securPass").path("devices")) if (each.path("status").asText().equals("0")) device = each;
        return device;
    }

    /** Refuses the call with a step-up token when the user's SecurPass is active, unless a step-up of the user passed since. */
    static void stepUp(Call call, State state, ObjectNode user) {
        if (activeDevice(user) == null || user.remove("stepUpPassed") != null) return;
        String token = UUID.randomUUID().toString();
        state.root.with("stepUps").put(token, user.path("identifier").asText());
        call.exchange.getResponseHeaders().set("X-StepUp-Token", token);
        throw call.error(403, "insufficientAuthLevel", "SecurPass validation required");
    }

    private void password(Call call, State state, Transaction tx, String password) throws IOException {
        ObjectNode user = tx.identifier == null ? null : state.user(tx.identifier);
        synchronized (state) {
            if (user != null && user.path("locked").asBoolean(false)) {
                endWith(call, tx, "AUTHENTICATION_LOCKED", null);
            } else if (user != null && (tx.code == null ? user.path("password").asText() : tx.code).equals(password)) {
                user.put("failedPasswords", 0);
                if (tx.renew) tx.step = "PASSWORD_ENROLL";
                else if (tx.code == null && user.has("otp")) sendCode(state, tx, user);
                else endWith(call, tx, "AUTHENTICATION_SUCCESS", user.path("identifier").asText());
            } else {
                if (user != null) {
                    int failed = user.path("failedPasswords").asInt(0) + 1;
                    user.put("failedPasswords", failed);
                    if (failed >= state.root.path("auth").path("retries").asInt(3)) user.put("locked", true);
                }
                if (user != null && user.path("locked").asBoolean(false)) {
                    endWith(call, tx, "AUTHENTICATION_LOCKED", null);
                } else {
                    call.send(step(state, tx, "FAILED_AUTHENTICATION"));
                    return;
                }
            }
        }
        call.send(transaction(call, state, tx));
    }

    /** Asks the user's one-time code factor (SMS or EMAIL) with a new code of 6 digits, kept and printed as sent. */
    private static void sendCode(State state, Transaction tx, ObjectNode user) {
        tx.step = user.path("otp").asText();
        tx.code = String.format("%06d", new java.security.SecureRandom().nextInt(1_000_000));
        user.put("otpCode", tx.code);
        System.out.println("otp " + tx.step + " to " + user.path("identifier").asText() + ": " + tx.code);
    }

    /** Ends the transaction on a response whose SAML post leads to the token (identifier given) or to an error. */
    private void endWith(Call call, Transaction tx, String status, String identifier, String... error) {
        String code = UUID.randomUUID().toString();
        samlCodes.put(code, new String[] {tx.id.substring(tx.id.lastIndexOf('/') + 1), identifier, error.length > 0 ? error[0] : "authentication cancelled"});
        tx.response = State.object().put("status", status);
        tx.response.putObject("saml2_post").put("samlResponse", code).put("method", "POST").put("action", call.origin() + SSO + "/saml");
    }

    /** The password factor: base64 of RSA-OAEP(transaction id + password). */
    private static String decrypt(String encrypted, String transactionId) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
        cipher.init(Cipher.DECRYPT_MODE, passwordKey());
        String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.US_ASCII);
        return plain.startsWith(transactionId) ? plain.substring(transactionId.length()) : plain;
    }

    static PrivateKey passwordKey() throws Exception {
        return privateKey(System.getProperty("server.passwordKey", "stubs/server/password-key.pem"));
    }

    /** An RSA private key from its PKCS#8 PEM file. */
    static PrivateKey privateKey(String file) throws Exception {
        String base64 = Files.readString(Path.of(file)).replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(base64)));
    }

    private static String encode(String text) {
        return URLEncoder.encode(text, StandardCharsets.UTF_8);
    }
}
