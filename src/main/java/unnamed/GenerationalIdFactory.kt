/*
 * Builds a w59 from tna's b() and a() plus systemId.
 */
package unnamed

fun create(generationalId: tna, systemId: Int): w59 {
  return w59(
    generationalId.b(),
    generationalId.a(),
    systemId
  )
}
