/*
 * Maps a string code to its access scope, falling back to UNKWOWN when no constant's code matches.
 */
package unnamed

enum class AccessScope(val code: String) {

  ALL("1"),
  CREDITOR("2"),
  MANDATE("3"),
  UNKWOWN("");

  companion object {
    fun fromCode(code: String): AccessScope = values().firstOrNull { it.code == code } ?: UNKWOWN
  }

}
