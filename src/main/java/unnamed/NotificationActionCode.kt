/*
 * Pairs each notification action with the code string it sends.
 */
package unnamed

enum class NotificationActionCode(val code: String) {
    SUBSCRIBE("C00-C07"),
    UPDATE("C01-C07"),
    DELETE("C03-C07"),
    OPEN("C07-C07"),
    SERVICE("C09-C07")
}
