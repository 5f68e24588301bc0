package unnamed

/**
 * The agency's call pricing notice ("appel non surtaxé", ...), shown as the server words it.
 */
object CallPricingMapper {

    fun map(callPricing: String): Message = StringResources.fromText(callPricing)

    fun mapNullable(callPricing: String?): Message? = callPricing?.let(::map)
}
