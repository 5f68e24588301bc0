package unnamed

/**
 * Creates a [BracketedSymbol]
 */
class BracketedSymbol(@JvmField val symbol: String) {

    /**
     * Returns the bracketed symbol in form of a string
     */
    override fun toString(): String {
        // For example, symbol "x" gives "<x>"; the symbol is not escaped.
        return "<$symbol>"
    }

}
