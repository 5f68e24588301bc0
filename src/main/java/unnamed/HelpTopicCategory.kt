/*
 * Gives each help topic category a string id, "1" to "3".
 */
package unnamed

enum class HelpTopicCategory(val id: String) {
  TECHNICAL("1"), FEATURES("2"), ALL("3")
}
