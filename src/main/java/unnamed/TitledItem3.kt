package unnamed

/**
 * Sealed, so every subclass must be in this package and module. title is a string resource id.
 */
sealed class TitledItem3(val title : Int) : NonInstantiable()
