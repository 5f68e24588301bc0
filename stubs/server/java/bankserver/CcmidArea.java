/*
 * Stand-in for SecurPass' CCMID server (the keyring server that the morpho CCMID SDK in the app talks to, at the
 * activation link that the enrolment request gives): its API level, and the registration of a device with the
 * activation code and the SMS code, each proven by an SRP-6a exchange whose server side is SpongyCastle's SRP6Server
 * (the verifier computed from the code the bank gave, the client's evidence checked, the server's evidence sent, and
 * the HMAC that chains a step to the session key of the step before it checked); the device's static id that its
 * registration sends becomes the SecurPass' technical id. Its state: the registrations under
 * "ccmid" in the state, the user's keyring under the user's "securPass".
 * Then the validation of an operation: the bank asks for a signature of the user's keyring (its description, the push
 * that the device gets), the device lists its keyring's pending transactions in a session of its terminal
 * authentication, and signs one with its PIN (an SRP exchange against the PIN's verifier kept at enrolment, chained by
 * an HMAC to the terminal's session key) or cancels it: the transaction under "ccmid"/"signatures" ends FINISHED
 * (signed) or CANCELLED. A change of PIN goes the same way: an update transaction of the keyring ("ccmid"/"updates"),
 * the current PIN proven, then the new PIN's verifier (encrypted under that proof's session key) kept.
 */
package bankserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.util.Date;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;
import javax.crypto.spec.SecretKeySpec;
import org.spongycastle.asn1.x500.X500Name;
import org.spongycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.spongycastle.crypto.agreement.srp.SRP6Server;
import org.spongycastle.crypto.agreement.srp.SRP6StandardGroups;
import org.spongycastle.crypto.agreement.srp.SRP6VerifierGenerator;
import org.spongycastle.crypto.digests.SHA256Digest;
import org.spongycastle.crypto.params.SRP6GroupParameters;
import org.spongycastle.operator.jcajce.JcaContentSignerBuilder;

final class CcmidArea implements Area {
    static final String BASE = "/ccmid";
    /** The API level this server speaks (before the event-suffixed URLs and the derived keys of later levels). */
    static final int API_LEVEL = 8;
    private static final SRP6GroupParameters GROUP = SRP6StandardGroups.rfc5054_2048;

    /** One SRP exchange under way or done: its server side and, once proven, the session key. */
    private static final class Exchange {
        final String type;
        final String identity;
        final SRP6Server server = new SRP6Server();
        BigInteger A;
        BigInteger B;
        BigInteger secret;
        byte[] key;

        Exchange(String type, String identity) {
            this.type = type;
            this.identity = identity;
        }
    }

    /** An application instance (this device's SDK for this server): its keys of the device authentication, its terminal verifier. */
    private static final class Instance {
        String user;
        String keyring;
        String registration;
        byte[] devicePublicKey;
        byte[] clientRandom;
        byte[] transcript;
        byte[] serverRandom;
        byte[] encryptionKey;
        byte[] macKey;
        byte[] deviceToken;
        /** The device's static id, in hex: the technical id of each SecurPass that this instance registers. */
        String staticId;
        byte[] salt;
        BigInteger verifier;
        String session;
        Exchange exchange;
    }

    private final Map<String, Instance> instances = new ConcurrentHashMap<>();
    /** The server's device-authentication key and its certificate, which the devices keep. */
    private final KeyPair serverKey;
    private final byte[] certificate;

    CcmidArea() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            serverKey = generator.generateKeyPair();
            X500Name name = new X500Name("CN=CCMID stand-in");
            certificate = new JcaX509v3CertificateBuilder(name, BigInteger.ONE, new Date(), new Date(System.currentTimeMillis() + 3650L * 86_400_000),
                    name, serverKey.getPublic()).build(new JcaContentSignerBuilder("SHA256withRSA").build(serverKey.getPrivate())).getEncoded();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The exchanges by registration session (the last one is the session's current proof). */
    private final Map<String, Exchange> exchanges = new ConcurrentHashMap<>();
    /** A terminal's authenticated session: its application instance, SRP session key and encryption key. */
    private record Session(String tid, byte[] key, byte[] encryptionKey) {}
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    /** The PIN exchange under way, by signature or update transaction. */
    private final Map<String, Exchange> pins = new ConcurrentHashMap<>();
    /** The current PIN proven, by update transaction (its session key encrypts the new PIN). */
    private final Map<String, Exchange> provenPins = new ConcurrentHashMap<>();

    @Override
    public void routes(Router router, State state) {
        String registrations = BASE + "/api/v" + API_LEVEL + "/transactions/registrations/";
        router.on("GET", BASE + "/api/version", call -> {
            ObjectNode answer = State.object();
            answer.putArray("api").add("v" + API_LEVEL);
            call.send(answer);
        });
        router.on("POST", registrations + "{event}", call -> {
            JsonNode body = call.json();
            String target = call.segment(0).replaceAll("events$", "");
            synchronized (state) {
                switch (body.path("type").asText()) {
                    case "INIT_ACTIVATION_CODE" -> call.send(initActivationCode(state, call, target, body));
                    case "VERIFY_ACTIVATION_CODE" -> call.send(verify(call, body, null));
                    case "INIT_CONFIRMATION_CODE" -> call.send(initConfirmationCode(state, call, target, body));
                    case "VERIFY_CONFIRMATION_CODE" -> call.send(verify(call, body, "ACODE"));
                    case "GENERATE_APP_INSTANCE_KEYPAIR" -> call.send(keyPair(call, body));
                    case "CREATE_APP_INSTANCE" -> call.send(createInstance(state, call, body));
                    case "CREATE_PIN_SRP" -> call.send(createPin(state, call, target, body));
                    case "ACTIVATE_KEYRING" -> call.send(activateKeyring(state, call, target, body));
                    default -> throw refuse(call, 400, "REQUEST_VALIDATION_FAILURE", "unknown event " + body.path("type").asText());
                }
            }
        });
        router.on("POST", BASE + "/api/v" + API_LEVEL + "/appInstances/{event}", call -> {
            JsonNode body = call.json();
            String tid = call.segment(0).replaceAll("events$", "");
            synchronized (state) {
                switch (body.path("type").asText()) {
                    case "INIT_APP_INSTANCE" -> call.send(initInstance(state, call, tid, body));
                    case "VERIFY_APP_INSTANCE" -> call.send(verifyInstance(call, tid, body));
                    case "UPDATE_METADATA" -> call.send(updateMetadata(state, call, tid, body));
                    default -> throw refuse(call, 400, "REQUEST_VALIDATION_FAILURE", "unknown event " + body.path("type").asText());
                }
            }
        });
        router.on("GET", registrations + "{identity}", call -> {
            synchronized (state) {
                call.send(registrationTransaction(state, call));
            }
        });
        String signatures = BASE + "/api/v" + API_LEVEL + "/transactions/signatures";
        router.on("POST", signatures, call -> {
            synchronized (state) {
                call.send(signatureRequest(state, call, call.json()));
            }
        });
        String updates = BASE + "/api/v" + API_LEVEL + "/transactions/updateAfs";
        router.on("POST", updates, call -> {
            synchronized (state) {
                call.send(updateRequest(state, call, call.json()));
            }
        });
        for (String kind : new String[] {"signatures", "updates"}) router.on("POST", (kind.equals("updates") ? updates : signatures) + "/{event}", call -> {
            JsonNode body = call.json();
            String id = call.segment(0).replaceAll("events$", "");
            synchronized (state) {
                switch (body.path("type").asText()) {
                    case "INIT_PIN_SRP" -> call.send(initPin(state, call, kind, id, body));
                    case "VERIFY_PIN_SRP" -> call.send(verifyPin(state, call, kind, id, body));
                    case "UPDATE_PIN_SRP" -> call.send(updatePin(state, call, id, body));
                    case "CANCEL_TRANSACTION" -> {
                        signing(state, call, kind, id, body).put("status", "CANCELLED").put("endDate", SecurPassArea.now());
                        call.send(State.object());
                    }
                    default -> throw refuse(call, 400, "REQUEST_VALIDATION_FAILURE", "unknown event " + body.path("type").asText());
                }
            }
        });
        router.on("GET", BASE + "/api/v" + API_LEVEL + "/appInstances/{tid}/keyrings/{keyring}/pendingTransactions", call -> {
            synchronized (state) {
                call.send(pendingTransactions(state, call));
            }
        });
    }

    /** The registration that an activation code hash opened, refused when there is none. */
    private static ObjectNode registrationOf(State state, Call call, String identity) {
        JsonNode registration = state.root.path("ccmid").path("registrations").path(identity);
        if (!registration.isObject()) throw refuse(call, 404, "TRANSACTION_NOT_FOUND", "no registration");
        return (ObjectNode) registration;
    }

    /** The first SRP step with the activation code: the server's salt and public value for this registration session. */
    private ObjectNode initActivationCode(State state, Call call, String identity, JsonNode body) {
        ObjectNode registration = registrationOf(state, call, identity);
        ObjectNode user = state.user(registration.path("user").asText());
        String code = SecurPassArea.record(user).path("pending").path("activationCode").asText();
        String session = "RS" + state.newId();
        byte[] salt = SecurPassArea.randomBytes(16);
        Exchange exchange = start("ACODE", identity, code, salt, body);
        exchanges.put(session, exchange);
        registration.put("session", session);
        ObjectNode answer = State.object().put("salt", Base64.getEncoder().encodeToString(salt))
                .put("serverPublicValue", hex(unsigned(exchange.B))).put("sessionId", session);
        String uniqueId = call.header("UNIQUE_ID");
        return uniqueId == null ? answer : answer.put("uniqueId", uniqueId);
    }

    /** The SRP step with the code of the SMS sent at the registration's reading, chained to the activation code's step. */
    private ObjectNode initConfirmationCode(State state, Call call, String transactionId, JsonNode body) {
        String session = body.path("registrationSessionId").asText();
        Exchange acode = proven(call, session, "ACODE");
        checkHmac(call, acode, "ACODESECURE" + acode.identity + "ACODE" + acode.identity + body.path("clientPublicKey").asText(), body);
        ObjectNode registration = registrationOf(state, call, acode.identity);
        byte[] salt = SecurPassArea.randomBytes(16);
        Exchange otp = start("ACODESECURE", acode.identity, registration.path("sms").asText(), salt, body);
        exchanges.put(session + "/otp", otp);
        return State.object().put("salt", hex(salt)).put("serverPublicValue", hex(unsigned(otp.B)));
    }

    /** The client's evidence of a step checked (with the HMAC that chains it to the step before), the server's sent back. */
    private ObjectNode verify(Call call, JsonNode body, String precedent) {
        String session = body.path("registrationSessionId").asText();
        Exchange exchange = exchanges.get(precedent == null ? session : session + "/otp");
        if (exchange == null) throw refuse(call, 404, "TRANSACTION_NOT_FOUND", "no SRP exchange under way");
        BigInteger m1 = new BigInteger(1, Base64.getDecoder().decode(body.path("clientChallenge").asText()));
        if (precedent != null) {
            Exchange before = proven(call, session, precedent);
            checkHmac(call, before, exchange.type + exchange.identity + before.type + before.identity + hex(unsigned(m1)), body);
        }
        try {
            exchange.secret = exchange.server.calculateSecret(exchange.A);
            if (!exchange.server.verifyClientEvidenceMessage(m1)) throw new IllegalArgumentException("evidence");
            // the server's evidence first: SRP6Server derives the session key only after it
            String evidence = hex(unsigned(exchange.server.calculateServerEvidenceMessage()));
            exchange.key = unsigned(exchange.server.calculateSessionKey());
            return State.object().put("serverChallenge", evidence);
        } catch (Exception e) {
            throw refuse(call, 401, "INVALID_CREDENTIALS", exchange.type.equals("ACODE") ? "Invalid Activation Code" : "Invalid confirmation code");
        }
    }

    /** The registration transaction, for the session that proved the activation code; reading it sends the SMS code. */
    private ObjectNode registrationTransaction(State state, Call call) {
        String identity = call.segment(0);
        ObjectNode registration = registrationOf(state, call, identity);
        String session = String.valueOf(call.header("Authorization")).replace("RegistrationSession id=", "");
        if (!session.equals(registration.path("session").asText())) throw refuse(call, 401, "UNAUTHORIZED_OPERATION", "no such session");
        proven(call, session, "ACODE");
        ObjectNode user = state.user(registration.path("user").asText());
        String sms = String.format("%06d", SecurPassArea.RANDOM.nextInt(1_000_000));
        registration.put("sms", sms);
        // the SMS that the user's mobile receives (printed, as the message it stands in for)
        State.list(SecurPassArea.record(user), "sms").add(sms);
        System.out.println("securpass sms to " + user.path("identifier").asText() + ": " + sms);
        ObjectNode transaction = State.object().put("id", "T" + state.newId()).put("requiresOtp", true).put("status", "CREATED");
        registration.put("transactionId", transaction.path("id").asText());
        transaction.putObject("keyring").put("id", registration.path("securPassId").asText()).put("status", "PENDING");
        return transaction;
    }

    /** A new exchange whose verifier comes from identity and secret under salt, with the client's public value A. */
    private static Exchange start(String type, String identity, String secret, byte[] salt, JsonNode body) {
        SRP6VerifierGenerator generator = new SRP6VerifierGenerator();
        generator.init(GROUP, new SHA256Digest());
        BigInteger verifier = generator.generateVerifier(salt, identity.getBytes(StandardCharsets.UTF_8), secret.getBytes(StandardCharsets.UTF_8));
        return start(type, identity, verifier, body);
    }

    private static Exchange start(String type, String identity, BigInteger verifier, JsonNode body) {
        Exchange exchange = new Exchange(type, identity);
        exchange.server.init(GROUP, verifier, new SHA256Digest(), SecurPassArea.RANDOM);
        exchange.B = exchange.server.generateServerCredentials();
        exchange.A = new BigInteger(body.path("clientPublicKey").asText(), 16);
        return exchange;
    }

    private Exchange proven(Call call, String session, String type) {
        Exchange exchange = exchanges.get(type.equals("ACODE") ? session : session + "/otp");
        if (exchange == null || exchange.key == null) throw refuse(call, 401, "UNAUTHORIZED_STATE", "step not proven");
        return exchange;
    }

    private static void checkHmac(Call call, Exchange before, String message, JsonNode body) {
        checkHmac(call, before.key, message, body);
    }

    private static void checkHmac(Call call, byte[] key, String message, JsonNode body) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            byte[] expected = mac.doFinal(message.getBytes(StandardCharsets.UTF_8));
            if (!MessageDigest.isEqual(expected, Base64.getDecoder().decode(body.path("hmac").asText())))
                throw refuse(call, 401, "REQUEST_VALIDATION_FAILURE", "invalid hmac");
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Device authentication, first step of the registration: the server's random and certificate, signed over the device's offer. */
    private ObjectNode keyPair(Call call, JsonNode body) throws Exception {
        proven(call, body.path("registrationSessionId").asText(), "ACODESECURE");
        Instance instance = new Instance();
        String tid = body.path("appInstanceId").asText();
        instance.devicePublicKey = b64(body.path("devicePublicKey"));
        instance.serverRandom = SecurPassArea.randomBytes(32);
        instance.clientRandom = b64(body.path("clientRandom"));
        instance.transcript = concat(tid.getBytes(StandardCharsets.UTF_8), instance.clientRandom, instance.devicePublicKey, instance.serverRandom, certificate);
        byte[] signature = sign(instance.transcript);
        instance.transcript = concat0(instance.transcript, framed(signature));
        instances.put(tid, instance);
        Base64.Encoder base64 = Base64.getEncoder();
        return State.object().put("serverRandom", base64.encodeToString(instance.serverRandom))
                .put("serverCertificate", base64.encodeToString(certificate)).put("signature", base64.encodeToString(signature));
    }

    /**
     * Device authentication, second step: the device's master secret unwrapped with the server's key, the session keys
     * derived from it, the device's MAC checked, its environment data signed and a device token given (both under the
     * encryption key); the terminal's SRP verifier kept from the registration's session key.
     */
    private ObjectNode createInstance(State state, Call call, JsonNode body) throws Exception {
        String session = body.path("registrationSessionId").asText();
        Exchange otp = proven(call, session, "ACODESECURE");
        String tid = body.path("appInstanceId").asText();
        Instance instance = instances.get(tid);
        if (instance == null) throw refuse(call, 401, "UNAUTHORIZED_STATE", "no key pair generated");
        byte[] wrapped = b64(body.path("encryptedMasterSecret"));
        if (!deriveKeys(instance, instance.transcript, wrapped, b64(body.path("signature")), instance.serverRandom, null))
            throw refuse(call, 401, "DEVICE_AUTHENTICATION_FAILURE", "invalid device signature");
        byte[] environment = gcm(Cipher.DECRYPT_MODE, instance.encryptionKey, b64(body.path("encryptedDeviceEnvironmentData")), "deviceAuthenticator.deviceEnvironmentData");
        instance.deviceToken = SecurPassArea.randomBytes(48);
        instance.salt = b64(body.path("zkAppKeySalt"));
        instance.verifier = new BigInteger(1, contextDecrypt(otp.key, b64(body.path("encryptedZkAppKey"))));
        // the terminal's static id is the SecurPass' technical id that the bank's status gives (in hex, as the app reads it)
        instance.staticId = hex(gcm(Cipher.DECRYPT_MODE, instance.encryptionKey, b64(body.path("encryptedDeviceStaticId")), "deviceAuthenticator.deviceStaticId"));
        take(state, instance, tid, otp.identity, registrationOf(state, call, otp.identity));
        Base64.Encoder base64 = Base64.getEncoder();
        return State.object()
                .put("encryptedDeviceEnvironmentDataSignature", base64.encodeToString(gcm(Cipher.ENCRYPT_MODE, instance.encryptionKey, sign(environment), "deviceAuthenticator.deviceEnvironmentDataSignature")))
                .put("encryptedDeviceToken", base64.encodeToString(gcm(Cipher.ENCRYPT_MODE, instance.encryptionKey, instance.deviceToken, "deviceAuthenticator.deviceToken")));
    }

    /** The registration (of the activation code hash identity) made by the application instance tid: its keyring, this device's SecurPass. */
    private static void take(State state, Instance instance, String tid, String identity, ObjectNode registration) {
        instance.user = registration.path("user").asText();
        SecurPassArea.record(state.user(instance.user)).with("pending").put("technicalId", instance.staticId);
        instance.keyring = registration.path("securPassId").asText();
        registration.put("appInstanceId", tid);
        instance.registration = identity;
    }

    /** Terminal authentication, first step: the SRP values for the terminal key, the server's random signed over the device's offer. */
    private ObjectNode initInstance(State state, Call call, String tid, JsonNode body) throws Exception {
        Instance instance = instances.get(tid);
        if (instance == null || instance.verifier == null) throw refuse(call, 401, "DEVICE_AUTHENTICATION_FAILURE", "unknown application instance");
        byte[] keyId = b64(body.path("keyId"));
        if (!MessageDigest.isEqual(keyId, sha256(instance.devicePublicKey))) throw refuse(call, 401, "DEVICE_AUTHENTICATION_FAILURE", "unknown device key");
        instance.exchange = start("TK", tid, instance.verifier, body);
        instance.session = "AS" + state.newId();
        instance.serverRandom = SecurPassArea.randomBytes(32);
        instance.clientRandom = b64(body.path("clientRandom"));
        instance.transcript = concat(tid.getBytes(StandardCharsets.UTF_8), instance.clientRandom, keyId, instance.serverRandom);
        byte[] signature = sign(instance.transcript);
        instance.transcript = concat0(instance.transcript, framed(signature));
        Base64.Encoder base64 = Base64.getEncoder();
        return State.object().put("salt", base64.encodeToString(instance.salt)).put("serverPublicValue", hex(unsigned(instance.exchange.B)))
                .put("sessionId", instance.session).put("serverRandom", base64.encodeToString(instance.serverRandom))
                .put("signature", base64.encodeToString(signature));
    }

    /** Terminal authentication, second step: the device's MAC (under its last keys) and its token checked, then its SRP evidence. */
    private ObjectNode verifyInstance(Call call, String tid, JsonNode body) throws Exception {
        Instance instance = instances.get(tid);
        if (instance == null || instance.exchange == null) throw refuse(call, 401, "DEVICE_AUTHENTICATION_FAILURE", "unknown application instance");
        if (!deriveKeys(instance, instance.transcript, b64(body.path("encryptedMasterSecret")), b64(body.path("signature")), instance.serverRandom, null))
            throw refuse(call, 401, "DEVICE_AUTHENTICATION_FAILURE", "invalid device signature");
        byte[] token = gcm(Cipher.DECRYPT_MODE, instance.encryptionKey, b64(body.path("encryptedDeviceToken")), "deviceAuthenticator.deviceToken");
        if (!MessageDigest.isEqual(token, instance.deviceToken)) throw refuse(call, 401, "DEVICE_AUTHENTICATION_FAILURE", "invalid device token");
        Exchange exchange = instance.exchange;
        try {
            exchange.secret = exchange.server.calculateSecret(exchange.A);
            if (!exchange.server.verifyClientEvidenceMessage(new BigInteger(1, b64(body.path("clientChallenge"))))) throw new IllegalArgumentException();
            // the server's evidence first: SRP6Server derives the session key only after it
            String evidence = hex(unsigned(exchange.server.calculateServerEvidenceMessage()));
            exchange.key = unsigned(exchange.server.calculateSessionKey());
            sessions.put(instance.session, new Session(tid, exchange.key, instance.encryptionKey));
            return State.object().put("serverChallenge", evidence);
        } catch (Exception e) {
            throw refuse(call, 401, "INVALID_CREDENTIALS", "Invalid Terminal Authentication");
        }
    }

    /**
     * The PIN of the keyring under registration: its SRP verifier (for the keyring's id and the PIN, under the salt
     * sent), which the device encrypted under the session key of its terminal authentication, kept on the user's keyring.
     */
    private ObjectNode createPin(State state, Call call, String transactionId, JsonNode body) throws Exception {
        Instance instance = registering(state, call, transactionId, body);
        JsonNode registration = state.root.path("ccmid").path("registrations").path(instance.registration);
        byte[] verifier = contextDecrypt(proven(call, registration.path("session").asText(), "ACODESECURE").key, b64(body.path("encryptedZkPin")));
        SecurPassArea.record(state.user(instance.user)).putObject("pin").put("salt", body.path("zkPinSalt").asText())
                .put("verifier", hex(verifier));
        return State.object();
    }

    /** The keyring activated once its PIN is set: the pending SecurPass becomes the user's one active device, in place of any before it. */
    private ObjectNode activateKeyring(State state, Call call, String transactionId, JsonNode body) {
        Instance instance = registering(state, call, transactionId, body);
        ObjectNode record = SecurPassArea.record(state.user(instance.user));
        if (!record.has("pin")) throw refuse(call, 401, "UNAUTHORIZED_STATE", "no PIN set");
        ObjectNode device = ((ObjectNode) record.remove("pending")).put("status", "0").put("activationDate", SecurPassArea.now());
        device.remove("activationCode");
        State.list(record, "devices").removeAll().add(device);
        return State.object();
    }

    /** The application instance of the body's authenticated session, registering the keyring of the transaction. */
    private Instance registering(State state, Call call, String transactionId, JsonNode body) {
        String tid = instances.entrySet().stream().filter(e -> body.path("appInstanceSessionId").asText().equals(e.getValue().session))
                .map(Map.Entry::getKey).findFirst().orElse("");
        Instance instance = authenticated(call, tid, body);
        JsonNode registration = state.root.path("ccmid").path("registrations").path(instance.registration);
        if (transactionId.equals(registration.path("transactionId").asText())) return instance;
        // a new registration on a device whose instance exists (a forgotten PIN's enrolment): its SDK authenticated the
        // instance instead of creating it, which then takes the registration whose SMS code was proven
        var registrations = state.root.path("ccmid").path("registrations").fields();
        while (registrations.hasNext()) {
            var other = registrations.next();
            if (!transactionId.equals(other.getValue().path("transactionId").asText())) continue;
            proven(call, other.getValue().path("session").asText(), "ACODESECURE");
            take(state, instance, tid, other.getKey(), (ObjectNode) other.getValue());
            return instance;
        }
        throw refuse(call, 404, "TRANSACTION_NOT_FOUND", "no such registration");
    }

    /** The terminal's metadata (its push token among them) kept for the application instance of an authenticated session. */
    private ObjectNode updateMetadata(State state, Call call, String tid, JsonNode body) {
        authenticated(call, tid, body);
        ObjectNode metadata = ((ObjectNode) body).deepCopy();
        metadata.remove(java.util.List.of("type", "appInstanceSessionId"));
        state.root.with("ccmid").with("appInstances").with(tid).set("metadata", metadata);
        return State.object();
    }

    /** The application instance whose terminal authentication opened the body's session. */
    private Instance authenticated(Call call, String tid, JsonNode body) {
        Instance instance = instances.get(tid);
        if (instance == null || instance.exchange == null || instance.exchange.key == null
                || !instance.session.equals(body.path("appInstanceSessionId").asText()))
            throw refuse(call, 401, "UNAUTHORIZED_OPERATION", "no authenticated session");
        return instance;
    }

    /**
     * The bank asks the user's device to sign an operation: a transaction for the active keyring of the body's
     * securPassId, targeted at the application instance that registered it, with the operation's description; the
     * push that the device's messaging receives (its RequestID, Title, Text) kept under that instance.
     */
    static ObjectNode signatureRequest(State state, Call call, JsonNode body) {
        String keyring = body.path("securPassId").asText();
        JsonNode registration = keyringRegistration(state, keyring);
        if (!registration.has("appInstanceId")) throw refuse(call, 404, "KEYRING_NOT_FOUND", "no device for " + keyring);
        boolean active = false;
        for (JsonNode device : SecurPassArea.record(state.user(registration.path("user").asText())).path("devices"))
            active |= device.path("securPassId").asText().equals(keyring) && device.path("status").asText().equals("0");
        if (!active) throw refuse(call, 401, "UNAUTHORIZED_STATE", "keyring not active");
        String id = "S" + state.newId();
        String tid = registration.path("appInstanceId").asText();
        ObjectNode transaction = state.root.with("ccmid").with("signatures").putObject(id).put("id", id).put("keyringId", keyring)
                .put("appInstanceId", tid).put("status", "CREATED").put("description", body.path("description").toString())
                .put("creationDate", SecurPassArea.now());
        State.list(state.root.with("ccmid").with("appInstances").with(tid), "pushes").addObject()
                .put("RequestID", id).put("Title", body.path("title").asText()).put("Text", body.path("text").asText());
        return transaction;
    }

    /** The keyring's transactions waiting for this application instance, for a session of its terminal authentication. */
    private ObjectNode pendingTransactions(State state, Call call) {
        String tid = call.segment(0);
        Session session = sessions.get(String.valueOf(call.header("Authorization")).replace("AppInstanceSession id=", ""));
        if (session == null || !session.tid.equals(tid)) throw refuse(call, 401, "UNAUTHORIZED_OPERATION", "no authenticated session");
        ObjectNode answer = State.object();
        com.fasterxml.jackson.databind.node.ArrayNode list = answer.putArray("signatureTransactions");
        for (JsonNode transaction : state.root.path("ccmid").path("signatures")) {
            if (!transaction.path("appInstanceId").asText().equals(tid) || !transaction.path("keyringId").asText().equals(call.segment(1))
                    || !transaction.path("status").asText().equals("CREATED")) continue;
            ObjectNode item = list.addObject().put("id", transaction.path("id").asText()).put("status", "CREATED")
                    .put("description", transaction.path("description").asText());
            item.putObject("keyring").put("id", transaction.path("keyringId").asText()).put("status", "ACTIVE");
            item.putArray("authenticatorFactorCombinations").addArray().addObject().put("type", "PIN_SRP")
                    .put("maxAuthenticationRetriesAllowed", MAX_PIN_ERRORS).put("authenticationRetriesCounter", transaction.path("pinErrors").asInt());
        }
        return answer;
    }

    static final int MAX_PIN_ERRORS = 3;

    /** The transaction of the id (of that kind: signatures, updates), waiting, for the application instance of the body's authenticated session. */
    private ObjectNode signing(State state, Call call, String kind, String id, JsonNode body) {
        Session session = sessions.get(body.path("appInstanceSessionId").asText());
        JsonNode transaction = state.root.path("ccmid").path(kind).path(id);
        if (session == null) throw refuse(call, 401, "UNAUTHORIZED_OPERATION", "no authenticated session");
        if (!transaction.isObject() || !transaction.path("appInstanceId").asText().equals(session.tid)) throw refuse(call, 404, "TRANSACTION_NOT_FOUND", "no such transaction");
        if (!transaction.path("status").asText().equals("CREATED")) throw refuse(call, 401, "UNAUTHORIZED_STATE", "transaction " + transaction.path("status").asText());
        return (ObjectNode) transaction;
    }

    /** The PIN's SRP step: chained by its HMAC to the terminal's session, against the verifier of the keyring's PIN. */
    private ObjectNode initPin(State state, Call call, String kind, String id, JsonNode body) {
        ObjectNode transaction = signing(state, call, kind, id, body);
        Session session = sessions.get(body.path("appInstanceSessionId").asText());
        String keyring = transaction.path("keyringId").asText();
        checkHmac(call, session.key, "PIN" + keyring + "TK" + session.tid + body.path("clientPublicKey").asText(), body);
        String user = keyringRegistration(state, keyring).path("user").asText();
        JsonNode pin = SecurPassArea.record(state.user(user)).path("pin");
        Exchange exchange = start("PIN", keyring, new BigInteger(pin.path("verifier").asText(), 16), body);
        pins.put(id, exchange);
        return State.object().put("salt", hex(Base64.getDecoder().decode(pin.path("salt").asText())))
                .put("serverPublicValue", hex(unsigned(exchange.B)));
    }

    /**
     * The PIN's evidence checked: the transaction signed (FINISHED), the server's evidence and a new device token (under
     * the session's encryption key) sent back; a wrong PIN counts against the keyring's tries.
     */
    private ObjectNode verifyPin(State state, Call call, String kind, String id, JsonNode body) throws Exception {
        ObjectNode transaction = signing(state, call, kind, id, body);
        Session session = sessions.get(body.path("appInstanceSessionId").asText());
        Exchange exchange = pins.remove(id);
        if (exchange == null) throw refuse(call, 401, "UNAUTHORIZED_STATE", "no PIN exchange under way");
        BigInteger m1 = new BigInteger(1, Base64.getDecoder().decode(body.path("clientChallenge").asText()));
        checkHmac(call, session.key, "PIN" + exchange.identity + "TK" + session.tid + hex(unsigned(m1)), body);
        String evidence;
        try {
            exchange.secret = exchange.server.calculateSecret(exchange.A);
            if (!exchange.server.verifyClientEvidenceMessage(m1)) throw new IllegalArgumentException("evidence");
            evidence = hex(unsigned(exchange.server.calculateServerEvidenceMessage()));
            exchange.key = unsigned(exchange.server.calculateSessionKey());
        } catch (Exception e) {
            int errors = transaction.path("pinErrors").asInt() + 1;
            transaction.put("pinErrors", errors);
            if (errors >= MAX_PIN_ERRORS) throw refuse(call, 401, "CREDENTIALS_BLOCKED", "PIN blocked");
            throw refuse(call, 401, "INVALID_CREDENTIALS", "Invalid PIN");
        }
        if (kind.equals("updates")) provenPins.put(id, exchange);
        else transaction.put("status", "FINISHED").put("signatureDate", SecurPassArea.now());
        Instance instance = instances.get(session.tid);
        instance.deviceToken = SecurPassArea.randomBytes(48);
        return State.object().put("serverChallenge", evidence).put("encryptedDeviceToken", Base64.getEncoder()
                .encodeToString(gcm(Cipher.ENCRYPT_MODE, session.encryptionKey, instance.deviceToken, "deviceAuthenticator.deviceToken")));
    }

    /** The keyring's update transaction for the application instance of the body's authenticated session, its PIN to prove. */
    private ObjectNode updateRequest(State state, Call call, JsonNode body) {
        Session session = sessions.get(body.path("appInstanceSessionId").asText());
        if (session == null) throw refuse(call, 401, "UNAUTHORIZED_OPERATION", "no authenticated session");
        String keyring = body.path("keyringId").asText();
        if (!keyringRegistration(state, keyring).path("appInstanceId").asText().equals(session.tid)) throw refuse(call, 404, "KEYRING_NOT_FOUND", "no keyring " + keyring);
        String id = "U" + state.newId();
        state.root.with("ccmid").with("updates").putObject(id).put("id", id).put("keyringId", keyring).put("appInstanceId", session.tid)
                .put("status", "CREATED").put("creationDate", SecurPassArea.now());
        ObjectNode answer = State.object().put("id", id).put("status", "CREATED");
        answer.putObject("keyring").put("id", keyring).put("status", "ACTIVE");
        answer.putArray("authenticatorFactorCombinations").addArray().addObject().put("type", "PIN_SRP").put("maxAuthenticationRetriesAllowed", MAX_PIN_ERRORS);
        return answer;
    }

    /** The new PIN of an update whose current PIN was proven: its verifier (encrypted under that proof's session key) kept on the keyring. */
    private ObjectNode updatePin(State state, Call call, String id, JsonNode body) throws Exception {
        ObjectNode transaction = signing(state, call, "updates", id, body);
        Exchange exchange = provenPins.remove(id);
        if (exchange == null) throw refuse(call, 401, "UNAUTHORIZED_STATE", "current PIN not proven");
        byte[] verifier = contextDecrypt(exchange.key, b64(body.path("encryptedZkPin")));
        String user = keyringRegistration(state, transaction.path("keyringId").asText()).path("user").asText();
        SecurPassArea.record(state.user(user)).putObject("pin").put("salt", body.path("zkPinSalt").asText()).put("verifier", hex(verifier));
        transaction.put("status", "FINISHED").put("endDate", SecurPassArea.now());
        return State.object();
    }

    /** The registration that created the keyring (a missing node when none did). */
    private static JsonNode keyringRegistration(State state, String keyring) {
        for (JsonNode registration : state.root.path("ccmid").path("registrations"))
            if (registration.path("securPassId").asText().equals(keyring)) return registration;
        return com.fasterxml.jackson.databind.node.MissingNode.getInstance();
    }

    /** Checks the device's MAC (under its current MAC key, the new one at registration) and derives the keys of the new master secret. */
    private boolean deriveKeys(Instance instance, byte[] transcript, byte[] wrapped, byte[] mac, byte[] serverRandom, byte[] context) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/OAEPWithSHA-256AndMGF1Padding");
        rsa.init(Cipher.DECRYPT_MODE, serverKey.getPrivate(), new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        byte[] master = rsa.doFinal(wrapped);
        byte[] clientRandom = instance.clientRandom;
        byte[] macKey = instance.macKey;
        byte[] encryptionKey = hmac(master, "encryption", clientRandom, serverRandom, context);
        byte[] newMacKey = hmac(master, "mac", clientRandom, serverRandom, context);
        if (macKey == null) macKey = newMacKey;
        if (!MessageDigest.isEqual(mac, hmac(macKey, null, concat0(transcript, framed(wrapped))))) return false;
        // the keys of a registration stay the device's; a terminal authentication's are for its session only
        instance.encryptionKey = encryptionKey;
        if (instance.macKey == null) instance.macKey = newMacKey;
        return true;
    }

    private byte[] sign(byte[] data) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(serverKey.getPrivate());
        signature.update(data);
        return signature.sign();
    }

    private static byte[] hmac(byte[] key, String label, byte[]... parts) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        if (label != null) mac.update(label.getBytes(StandardCharsets.UTF_8));
        for (byte[] part : parts) if (part != null) mac.update(part);
        return mac.doFinal();
    }

    /** AES-GCM as the device authenticator uses it: IV | ciphertext, the label as associated data. */
    private static byte[] gcm(int mode, byte[] key, byte[] data, String label) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        byte[] iv = mode == Cipher.ENCRYPT_MODE ? SecurPassArea.randomBytes(12) : java.util.Arrays.copyOf(data, 12);
        cipher.init(mode, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        cipher.updateAAD(label.getBytes(StandardCharsets.UTF_8));
        return mode == Cipher.ENCRYPT_MODE ? concat0(iv, cipher.doFinal(data)) : cipher.doFinal(data, 12, data.length - 12);
    }

    /** Data that the SDK encrypted under an SRP session key (AES-GCM keyed by SHA-256 of it: IV | ciphertext). */
    static byte[] contextDecrypt(byte[] sessionKey, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sha256(sessionKey), "AES"), new GCMParameterSpec(128, data, 0, 12));
        return cipher.doFinal(data, 12, data.length - 12);
    }

    private static byte[] b64(JsonNode node) {
        return Base64.getDecoder().decode(node.asText());
    }

    /** Each part framed by its length (4 bytes, big-endian), as the device authenticator builds its transcript. */
    private static byte[] concat(byte[]... parts) {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        for (byte[] part : parts) out.writeBytes(framed(part));
        return out.toByteArray();
    }

    private static byte[] framed(byte[] part) {
        return concat0(java.nio.ByteBuffer.allocate(4).putInt(part.length).array(), part);
    }

    private static byte[] concat0(byte[] first, byte[] second) {
        byte[] out = java.util.Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, out, first.length, second.length);
        return out;
    }

    /** Answers an error in the CCMID shape ({code, message}) and stops the handler. */
    static Call.Refused refuse(Call call, int status, String code, String message) {
        try {
            call.send(status, State.object().put("code", code).put("message", message));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return new Call.Refused();
    }

    /** A number's magnitude without its sign byte, as the SDK sends its SRP values. */
    static byte[] unsigned(BigInteger value) {
        byte[] bytes = value.toByteArray();
        return bytes.length > 1 && bytes[0] == 0 ? java.util.Arrays.copyOfRange(bytes, 1, bytes.length) : bytes;
    }

    /** Records the pending SecurPass of an enrolment request: its activation code opens a registration. */
    static void registration(State state, ObjectNode user, ObjectNode pending) {
        String identity = hex(sha256(pending.path("activationCode").asText().getBytes(StandardCharsets.UTF_8)));
        state.root.with("ccmid").with("registrations").putObject(identity)
                .put("user", user.path("identifier").asText()).put("securPassId", pending.path("securPassId").asText());
    }

    static byte[] sha256(byte[] data) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(data);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        return HexFormat.of().formatHex(bytes);
    }
}
