/*
 * Declares a reflective declaration container that also exposes its Java class.
 */
package unnamed

import kotlin.reflect.KDeclarationContainer

interface ClassHolder : KDeclarationContainer {
  val jClass: Class<*>
}
