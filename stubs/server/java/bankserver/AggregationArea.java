/*
 * Stand-in for the personal-finance server's aggregation of other banks' accounts (/pfm/user/v1.1 terms and sync):
 * the terms and their acceptance, the bank list (the seed's "aggregationBanks"), a bank's log-in form and its check
 * against that bank's login and password, the bank's accounts, and the accounts the user authorizes, which join the
 * user's accounts (with the connection's id as userPfmRef) until the connection is removed. The other banks
 * themselves are not rebuilt: each is its seed entry. The sync configuration's key is made at start; the app encrypts
 * each log-in field to it (compact JWE, RSA-OAEP and A256CBC-HS512), which the stand-in decrypts to check them.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class AggregationArea implements Area {
    private static final String ROOT = PfmArea.ROOT;
    /** The log-in sessions in progress: session token -> bank id. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();

    @Override
    public void routes(Router router, State state) {
        KeyPair keys = keyPair();
        RSAPublicKey key = (RSAPublicKey) keys.getPublic();
        router.on("GET", ROOT + "/terms", call -> {
            ObjectNode user = call.user(state);
            ObjectNode terms = State.object().put("creationDate", "2026-01-01T00:00:00").put("content", state.root.path("aggregationTerms").asText()).put("culture", "fr-FR");
            terms.putObject("termsAndConditionsType").put("id", 1).put("name", "Agregation").put("description", "Conditions de l'agrégation");
            terms.put("acceptanceRequired", true).put("termsAndConditionsState", user.path("aggregationTermsAccepted").asBoolean() ? "Accepted" : null).put("modifiedAt", "2026-01-01T00:00:00");
            ObjectNode answer = State.object();
            answer.putArray("data").add(terms);
            call.send(answer);
        });
        router.on("PUT", ROOT + "/terms/{id}/accept", call -> {
            call.user(state).put("aggregationTermsAccepted", true);
            call.noContent();
        });
        // the terms' text in lines that fit the page at 11 pt, broken between words
        router.on("GET", "/files/aggregation-terms.pdf", call -> call.send(200, "application/pdf",
                AccountDetailsArea.pdf(state.root.path("aggregationTerms").asText().replaceAll("(.{1,85})(?:\\s+|$)", "$1\n").strip())));
        router.on("GET", ROOT + "/sync/config", call -> {
            call.user(state);
            Base64.Encoder base64 = Base64.getUrlEncoder().withoutPadding();
            ObjectNode jwk = State.object().put("alg", "RSA-OAEP").put("e", base64.encodeToString(key.getPublicExponent().toByteArray()))
                    .put("kid", "standin").put("kty", "RSA").put("n", base64.encodeToString(unsigned(key.getModulus().toByteArray()))).put("use", "enc");
            ObjectNode answer = State.object();
            answer.putObject("data").putObject("encryption").setAll(jwk);
            call.send(answer);
        });
        router.on("POST", ROOT + "/sync/realm/50/auth", call -> {
            ObjectNode user = call.user(state);
            JsonNode request = call.json();
            Map<String, String> parameters = new ConcurrentHashMap<>();
            request.path("parameters").forEach(p -> parameters.put(p.path("name").asText(), decrypt(keys, p.path("value").asText())));
            String session = request.path("sessionToken").asText("");
            if (parameters.isEmpty()) call.send(answer(banks(state), null, null));
            else if (parameters.containsKey("id_bank")) {
                JsonNode bank = bank(state, parameters.get("id_bank"));
                if (bank == null) throw call.error(404, "bankNotFound", "no bank " + parameters.get("id_bank"));
                String token = state.newId();
                sessions.put(token, bank.path("id").asText());
                call.send(answer(loginFields(), null, token));
            } else {
                JsonNode bank = bank(state, sessions.getOrDefault(session, ""));
                if (bank == null) throw call.error(400, "sessionNotFound", "no log-in in progress");
                if (!bank.path("login").asText().equals(parameters.get("login")) || !bank.path("password").asText().equals(parameters.get("password"))) {
                    ObjectNode refused = answer(loginFields(), "AuthenticationFailed", session);
                    call.send(refused);
                    return;
                }
                sessions.remove(session);
                int realmUserId = Integer.parseInt(state.newId());
                synchronized (state) {
                    State.list(user, "aggregations").addObject().put("realmUserId", realmUserId).put("bankId", bank.path("id").asInt());
                }
                ObjectNode done = answer(null, null, null);
                ((ObjectNode) done.path("data")).put("authenticationDone", true).put("realmUserId", realmUserId).put("userIdentifier", String.valueOf(realmUserId));
                call.send(done);
            }
        });
        router.on("GET", ROOT + "/sync/realm/{realmUserId}/sources", call -> {
            realm(call, state);
            ObjectNode answer = State.object();
            answer.putArray("sources").addObject().put("name", "dsp2Accounts").put("isAdded", true);
            call.send(answer);
        });
        router.on("GET", ROOT + "/sync/accounts/{realmUserId}", call -> {
            ObjectNode user = call.user(state);
            ObjectNode realm = realm(call, state);
            ArrayNode data = State.JSON.createArrayNode();
            for (JsonNode account : bank(state, realm.path("bankId").asText()).path("accounts")) {
                ObjectNode info = data.addObject().put("name", account.path("name").asText()).put("accountIdentifier", account.path("identifier").asText())
                        .put("accountTypeId", account.path("typeId").asInt()).put("accountExists", added(user, realm, account.path("identifier").asText()) != null)
                        .put("accountBalance", account.path("balance").asDouble());
                ArrayNode parameters = info.putArray("accountParameters");
                parameters.addObject().put("key", "accountSubcategory").put("value", "ACCOUNT");
                parameters.addObject().put("key", "accountcurrency").put("value", "EUR");
                parameters.addObject().put("key", "productFamilyCode").put("value", account.path("family").path("code").asText());
            }
            ObjectNode answer = State.object();
            answer.set("data", data);
            call.send(answer);
        });
        router.on("PUT", ROOT + "/sync/accounts/{realmUserId}/authorize", call -> {
            ObjectNode user = call.user(state);
            ObjectNode realm = realm(call, state);
            JsonNode bank = bank(state, realm.path("bankId").asText());
            synchronized (state) {
                for (JsonNode asked : call.json()) {
                    String identifier = asked.path("accountIdentifier").asText();
                    JsonNode account = null;
                    for (JsonNode a : bank.path("accounts")) if (a.path("identifier").asText().equals(identifier)) account = a;
                    if (account == null || added(user, realm, identifier) != null) continue;
                    ObjectNode joined = State.list(user, "accounts").addObject().put("id", "EXT" + state.newId()).put("pfmId", Integer.parseInt(state.newId()))
                            .put("label", asked.path("name").asText(account.path("name").asText())).put("productLabel", account.path("name").asText());
                    joined.set("family", account.path("family").deepCopy());
                    joined.put("balance", account.path("balance").asDouble()).put("currency", "EUR").put("upcoming", 0.0).put("number", identifier)
                            .put("bankLabel", bank.path("name").asText()).put("holder", true).put("userPfmRef", realm.path("realmUserId").asText());
                }
            }
            call.noContent();
        });
        router.on("GET", ROOT + "/sync", call -> {
            ObjectNode user = call.user(state);
            String now = LocalDateTime.now().withNano(0).toString();
            ObjectNode data = State.object().put("isSyncDone", true).put("syncSessionStartTime", now);
            ArrayNode realms = data.putArray("realmSyncResponses");
            for (JsonNode realm : State.list(user, "aggregations"))
                realms.addObject().put("realmCredentialsId", realm.path("realmUserId").asInt()).put("realmCredentialsDisplayName", bank(state, realm.path("bankId").asText()).path("name").asText())
                        .putNull("syncErrorCode").putNull("syncErrorMessage").put("isSyncDone", true).put("lastSyncTime", now);
            ObjectNode answer = State.object();
            answer.set("data", data);
            call.send(answer);
        });
        router.on("PUT", ROOT + "/sync", call -> {
            call.user(state);
            call.noContent();
        });
        router.on("DELETE", ROOT + "/sync/user/{realmUserId}", call -> {
            ObjectNode user = call.user(state);
            ObjectNode realm = realm(call, state);
            synchronized (state) {
                for (java.util.Iterator<JsonNode> it = State.list(user, "accounts").elements(); it.hasNext(); )
                    if (it.next().path("userPfmRef").asText().equals(realm.path("realmUserId").asText())) it.remove();
                for (java.util.Iterator<JsonNode> it = State.list(user, "aggregations").elements(); it.hasNext(); ) if (it.next() == realm) it.remove();
            }
            call.noContent();
        });
    }

    /** A log-in answer: the bank list or the log-in fields to fill, an error code, the session to go on with. */
    private static ObjectNode answer(ArrayNode fields, String error, String session) {
        ObjectNode data = State.object().put("authenticationDone", false);
        if (fields != null) data.set("requiredParameters", fields);
        if (error != null) data.put("errorMessageCode", error);
        if (session != null) data.put("sessionToken", session);
        ObjectNode answer = State.object();
        answer.set("data", data);
        return answer;
    }

    private static ArrayNode banks(State state) {
        ArrayNode list = State.JSON.createArrayNode();
        for (JsonNode bank : state.root.path("aggregationBanks")) list.addObject().put("Name", bank.path("name").asText()).put("Value", bank.path("id").asText());
        ArrayNode fields = State.JSON.createArrayNode();
        fields.addObject().put("name", "id_bank").put("displayName", "Banque").put("isDropDown", true).put("dropDownValues", list.toString());
        return fields;
    }

    private static ArrayNode loginFields() {
        ArrayNode fields = State.JSON.createArrayNode();
        fields.addObject().put("name", "login").put("displayName", "Identifiant").put("isPassword", false).put("isEncrypted", false).put("isRequired", true).put("inputType", "text");
        fields.addObject().put("name", "password").put("displayName", "Mot de passe").put("isPassword", true).put("isEncrypted", false).put("isRequired", true).put("inputType", "password");
        return fields;
    }

    private static JsonNode bank(State state, String id) {
        for (JsonNode bank : state.root.path("aggregationBanks")) if (bank.path("id").asText().equals(id)) return bank;
        return null;
    }

    private static ObjectNode realm(Call call, State state) {
        ObjectNode realm = null;
        for (JsonNode r : State.list(call.user(state), "aggregations")) if (r.path("realmUserId").asText().equals(call.segment(0))) realm = (ObjectNode) r;
        if (realm == null) throw call.error(404, "realmUserNotFound", "no connection " + call.segment(0));
        return realm;
    }

    private static JsonNode added(ObjectNode user, JsonNode realm, String identifier) {
        for (JsonNode a : State.list(user, "accounts"))
            if (a.path("userPfmRef").asText().equals(realm.path("realmUserId").asText()) && a.path("number").asText().equals(identifier)) return a;
        return null;
    }

    private static byte[] unsigned(byte[] bytes) {
        return bytes.length > 1 && bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    /** A field's value: a compact JWE (header.key.iv.text.tag) decrypted with the sync key, any other as it comes. */
    private static String decrypt(KeyPair keys, String value) {
        String[] parts = value.split("\\.", -1);
        if (parts.length != 5) return value;
        try {
            Base64.Decoder base64 = Base64.getUrlDecoder();
            Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding");
            rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            byte[] contentKey = rsa.doFinal(base64.decode(parts[1]));
            // A256CBC-HS512: the content key's first half signs, its second half encrypts
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(contentKey, 32, 32, "AES"), new IvParameterSpec(base64.decode(parts[2])));
            return new String(aes.doFinal(base64.decode(parts[3])), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalArgumentException("undecryptable field: " + e.getMessage(), e);
        }
    }

    private static KeyPair keyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
