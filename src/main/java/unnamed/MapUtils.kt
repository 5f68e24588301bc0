/*
 * Parses comma-separated key:value text into a map and compiles string lists into regex lists.
 */
package unnamed

fun String.parseKeyValuePairs(): Map<String, String> {
  return this.split(",")
      .filter { it.isNotEmpty() }
      .map { it.split(":", limit = 2) }
      .associate { it[0] to it.getOrElse(1) { "" } }
}

fun Map<String, List<String>>.wrapValuesAsGroups(): Map<String, List<Regex>> {
  return this.mapValues { it.value.map { Regex(it) } }
}
