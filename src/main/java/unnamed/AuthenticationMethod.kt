/*
 * Lists the nine authentication methods, UNKNOWN included, that the code distinguishes.
 */
package unnamed

enum class AuthenticationMethod {
    UNKNOWN,
    PIN_SRP,
    FACE_DEVICE,
    EDOC_DEVICE,
    PASSWORD_SRP,
    OTP,
    PUK_SRP,
    SENSOR_DEVICE,
    FINGER_DEVICE
}
