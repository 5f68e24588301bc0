package unnamed

/**
 * Compares the actual classes of two objects instead of sub classes.
 * @param a The first object to compare
 * @param b The second object to compare
 * @return True if both objects are the same class
 */
fun isSameClass(a: Any, b: Any) =
        a::class.java == b::class.java
