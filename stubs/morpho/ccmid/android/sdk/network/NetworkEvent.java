package morpho.ccmid.android.sdk.network;

/**
 * Stand-in for the vendor SDK's network events (not served by any registry): the operation a
 * request performs; its name goes in the body's "type" and, on newer servers, its path ends the URL.
 */
public enum NetworkEvent {
    ACTIVATE_KEYRING("activate-keyring"),
    CANCEL_TRANSACTION("cancel-transaction"),
    CHECK_DEVICE_ROOTED("check-device-rooted"),
    CONFIRM_TRANSACTION("confirm-transaction"),
    CREATE_APP_INSTANCE("create-app-instance"),
    CREATE_DEVICE_ONLY("create-device-only"),
    CREATE_FACE_DEVICE("create-face-device"),
    CREATE_FINGER_DEVICE("create-finger-device"),
    CREATE_PASSWORD_SRP("create-password-srp"),
    CREATE_PIN_SRP("create-pin-srp"),
    CREATE_SENSOR_DEVICE("create-sensor-device"),
    CREATE_SIGNATURE("create-signature"),
    CREATE_SIGN_TOKEN("create-sign-token"),
    DELETE_KEYRING("delete-keyring"),
    GENERATE_APP_INSTANCE_KEYPAIR("generate-app-instance-keypair"),
    INIT_ACTIVATION_CODE("init-activation-code"),
    INIT_APP_INSTANCE("init-app-instance"),
    INIT_CONFIRMATION_CODE("init-confirmation-code"),
    INIT_PASSWORD_SRP("init-password-srp"),
    INIT_PIN_SRP("init-pin-srp"),
    INIT_PUK_SRP("init-puk-srp"),
    RESET_PIN_SRP("reset-pin-srp"),
    ROAM_KEYRING("roam-keyring"),
    SYNCH_PIN_SRP("synch-pin-srp"),
    UPDATE_AF_STATUS("update-af-status"),
    UPDATE_DEVICE_ONLY("update-device-only"),
    UPDATE_FACE_DEVICE("update-face-device"),
    UPDATE_FINGER_DEVICE("update-finger-device"),
    UPDATE_METADATA("update-metadata"),
    UPDATE_PASSWORD_SRP("update-password-srp"),
    UPDATE_PIN_SRP("update-pin-srp"),
    UPDATE_SENSOR_DEVICE("update-sensor-device"),
    VERIFY_ACTIVATION_CODE("verify-activation-code"),
    VERIFY_APP_INSTANCE("verify-app-instance"),
    VERIFY_CONFIRMATION_CODE("verify-confirmation-code"),
    VERIFY_DEVICE_ONLY("verify-device-only"),
    VERIFY_FACE_DEVICE("verify-face-device"),
    VERIFY_FINGER_DEVICE("verify-finger-device"),
    VERIFY_PASSWORD_SRP("verify-password-srp"),
    VERIFY_PIN_SRP("verify-pin-srp"),
    VERIFY_PUK_SRP("verify-puk-srp"),
    VERIFY_SENSOR_DEVICE("verify-sensor-device");

    private final String path;

    NetworkEvent(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
