package unnamed

/**
 * Représente un entier non signé 32 bits.
 *
 * Les comparaisons traitent les bits de l'[Int] comme une valeur non signée.
 */
@JvmInline
value class UnsignedInt(val data: Int) : Comparable<UnsignedInt> {

    companion object {}

    override fun compareTo(other: UnsignedInt) =
        compareUnsigned(data, other.data)

    /**
     * Masks to 32 bits as a Long, so Int -1 prints 4294967295.
     */
    override fun toString() =
        data.toLong().and(0xFFFFFFFFL).toString()
}
