package unnamed

import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi

data class AccountSubFamily(
    val type: ProductType2,
    val name: String?
) {

    companion object {

        /**
         * The default applies only when no argument is passed; an explicit null looks up an empty
         * code and leaves name null.
         */
        fun fromTypology(shortTypology: ShortTypologyBapi? = ShortTypologyBapi(ProductType2.UNKNOWN.code, "")) =
            AccountSubFamily(ProductType2.findByCode(shortTypology?.code ?: ""), shortTypology?.label)
    }
}
