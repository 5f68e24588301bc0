/*
 * Entry carrying a Message type; equality, hash code and string form depend on type alone.
 */
package unnamed

class ProductFamilyTitleEntry(
  val type: Message
) : SealedBase5() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductFamilyTitleEntry) return false

    if (type != other.type) return false

    return true
  }

  override fun hashCode(): Int {
    return type.hashCode()
  }

  override fun toString(): String {
    return "ProductFamilyTitleEntry(type=$type)"
  }
}
