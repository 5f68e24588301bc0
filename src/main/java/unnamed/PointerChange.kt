package unnamed

/**
 * Indicates whether the position of the pointer has changed, whether its down status has changed,
 * or both.
 *
 * @property positionChange true iff the position of the pointer has changed.  False otherwise
 * @property downChange true iff the down status of the pointer has changed.  False otherwise
 */
class PointerChange(private var positionChange: Boolean, private var downChange: Boolean) {

   /**
    * @see PointerChange.positionChange
    */
   fun getPositionChange(): Boolean {
      return positionChange
   }

   /**
    * @see PointerChange.positionChange
    */
   fun setPositionChange(positionChange: Boolean) {
      // The two flags are independent and are overwritten in place, so position and down changes
      // can both be true.
      this.positionChange = positionChange
   }

   /**
    * @see PointerChange.downChange
    */
   fun getDownChange(): Boolean {
      return downChange
   }

   /**
    * @see PointerChange.downChange
    */
   fun setDownChange(downChange: Boolean) {
      this.downChange = downChange
   }
}
