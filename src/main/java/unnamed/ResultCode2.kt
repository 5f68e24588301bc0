/*
 * Maps result code strings to OK, KO or UNKNOWN.
 */
package unnamed

enum class ResultCode2(val code: String) {
  OK("00"),
  KO("01"),
  UNKNOWN("");

  companion object {
    /**
     * Checks each entry in turn and falls back to UNKNOWN when no code matches.
     */
    fun fromCode(code: String): ResultCode2 {
      for (nb in values()) {
        if (nb.code == code) return nb
      }
      return UNKNOWN
    }
  }
}
