/*
 * Stand-in for the bapi recovery of forgotten credentials (anonymous) and the signed-in user's password reset: the
 * identifier is found from the bank, the secured phone, the password (and the SIREN when given) and sent to that
 * phone; a forgotten password is reset from the identifier, the birth date, the phone and the card number's last
 * digits, and the new password is sent the same way. Secrets come PKCS#1-encrypted under assets/bapi.pem (key:
 * stubs/server/password-key.pem), ten padding digits first. What the bank sends goes to the user's "outbox".
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import javax.crypto.Cipher;

final class CredentialsArea implements Area {
    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void routes(Router router, State state) {
        router.on("POST", "/bapi/user/v2/users/userRecover", call -> {
            ObjectNode request = (ObjectNode) call.json();
            JsonNode characteristics = request.path("characteristics");
            String password = decrypt(characteristics.path("physicalPersonCharacteristics").path("encryptedPassword").asText());
            String siren = characteristics.path("legalEntityCharacteristics").path("siren").asText(null);
            for (JsonNode user : state.users()) {
                if (samePhoneAndBank(user, characteristics) && user.path("password").asText().equals(password)
                        && (siren == null || siren.equals(user.path("siren").asText()))) {
                    send(user, "identifier", user.path("identifier").asText());
                    call.send(request);
                    return;
                }
            }
            throw call.error(404, "userNotFound", "Aucun client ne correspond à ces informations.");
        });
        router.on("POST", "/bapi/user/v2/users/userForgottenPasswordReset", call -> {
            ObjectNode request = (ObjectNode) call.json();
            JsonNode characteristics = request.path("characteristics");
            ObjectNode user = state.user(characteristics.path("userCode").asText());
            String digits = decrypt(characteristics.path("encryptedPartialPAN").asText());
            boolean card = false;
            if (user != null) for (JsonNode item : user.path("cards")) card |= item.path("pan").asText().endsWith(digits);
            if (user == null || !card || !samePhoneAndBank(user, characteristics)
                    || !user.path("birthDate").asText().equals(characteristics.path("physicalPerson").path("birthDate").asText()))
                throw call.error(404, "userNotFound", "Aucun client ne correspond à ces informations.");
            newPassword(state, user);
            call.send(request);
        });
        router.on("POST", "/bapi/user/v1/users/currentUserPasswordReset", call -> {
            newPassword(state, call.user(state));
            call.noContent();
        });
    }

    private static boolean samePhoneAndBank(JsonNode user, JsonNode characteristics) {
        JsonNode phone = characteristics.path("subscriber").path("securedPhoneNumber");
        return user.path("bankCode").asText().equals(characteristics.path("bankId").asText())
                && user.path("phone").path("countryCode").asText().equals(phone.path("phoneCountryCode").asText())
                && user.path("phone").path("number").asText().equals(phone.path("value").asText());
    }

    /** A new password of the seed's size, kept for the next sign-in (failures and lock cleared) and sent. */
    private static void newPassword(State state, ObjectNode user) {
        StringBuilder password = new StringBuilder();
        for (int i = 0; i < state.root.path("auth").path("passwordMinSize").asInt(8); i++) password.append(RANDOM.nextInt(10));
        synchronized (state) {
            user.put("password", password.toString()).put("failedPasswords", 0).put("locked", false);
            send(user, "password", password.toString());
        }
    }

    private static void send(JsonNode user, String what, String value) {
        State.list(user, "outbox").addObject().put("to", user.path("phone").path("countryCode").asText() + user.path("phone").path("number").asText()).put(what, value);
    }

    /** base64 of RSA-PKCS#1(ten padding digits + secret) -> the secret. */
    private static String decrypt(String encrypted) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.DECRYPT_MODE, AuthArea.passwordKey());
        String plain = new String(cipher.doFinal(Base64.getMimeDecoder().decode(encrypted)), StandardCharsets.US_ASCII);
        return plain.substring(Math.min(10, plain.length()));
    }
}
