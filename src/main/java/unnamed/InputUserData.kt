/*
 * Holds user-entered identity and phone fields, each defaulting to an empty string.
 */
package unnamed

data class InputUserData(
  val bankCode: String = "",
  val birthDate: String = "",
  val encryptedSecret: String = "",
  val userId: String = "",
  val phoneCountryCode: String = "",
  val phoneNumber: String = ""
)
