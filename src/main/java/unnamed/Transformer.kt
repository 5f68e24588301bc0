/*
 * Base for value transforms; toString prints the simple class name and hex address.
 */
package unnamed

abstract class Transformer {
  abstract fun transform(affected: Any?): Any?

  override fun toString(): String {
    return classSimpleName(this) + "@" + hexAddress(this)
  }
}
