/*
 * Builds a ContextBapi request context from a proposition, product type, contract, partner
 * operation code and the app configuration's user and environment. buildContext is the only public
 * entry point: it builds an identity (bank code, channel code, business act, today's date, fixed
 * duration) and characteristics whose business object list comes from buildBusinessObjects. Every
 * business object id is the bank code, a dash, then the object's own id. The short operation code
 * is computed once at construction and used for both the code and the label of the business act
 * type.
 */
package unnamed

import fr.lantabex.pulsar.comm.bapi.model.HrefBapi
import fr.lantabex.pulsar.comm.bapi.model.IdBapi
import fr.lantabex.pulsar.comm.bapi.model.ShortTypologyBapi
import fr.lantabex.pulsar.comm.bapi.model.context.ContextBapi
import fr.lantabex.pulsar.comm.bapi.model.context.ContextBusinessActBapi
import fr.lantabex.pulsar.comm.bapi.model.context.ContextBusinessObjectItemBapi
import fr.lantabex.pulsar.comm.bapi.model.context.ContextCharacteristicsBapi
import fr.lantabex.pulsar.comm.bapi.model.context.ContextIdentifierBapi
import fr.lantabex.pulsar.comm.bapi.model.context.ContextIdentityBapi
import java.time.LocalDate
import java.time.format.DateTimeFormatter

data class ContextEntity(
        private val propositionId: String,
        private val productTypeCode: String,
        private val contractId: String,
        private val partnerOperationCode: String,
        private val pulsarConfig: AppConfiguration) {

    // First three characters of the partner operation code, or the whole code when shorter
    private val shortOperationCode: String =
         partnerOperationCode.takeIf { it.isNotEmpty() && it.length > 2 }?.substring(0, 3)
                ?: partnerOperationCode

    companion object {
        /**
         * Passed unchanged as the identity duration in buildContext.
         */
        private const val IDENTITY_DURATION = 60
    }

    /**
     * The act id carries only the bank code. The type label is the name of the PartnerOperation
     * matching the short code, or an empty string when fromCode finds none.
     */
    private fun buildBusinessAct(): ContextBusinessActBapi =
        ContextBusinessActBapi(
                businessActId = IdBapi(entityCode = pulsarConfig.user.bankCode),
                businessActType = ShortTypologyBapi(shortOperationCode,
                                         PartnerOperation.fromCode(shortOperationCode)?.name.orEmpty())
        )

    /**
     * The order is fixed: the person always comes first and the product always comes last, with
     * the contract and then the proposition between them only when their ids are non-empty. The
     * list therefore holds two to four items.
     */
    private fun buildBusinessObjects(): List<ContextBusinessObjectItemBapi> =
        mutableListOf<ContextBusinessObjectItemBapi>().apply {
            // With bank code "123" and user prefix "4567890", the id is "123-4567890". The
            // secondary id becomes "123-" when there is no tracking id. The resource link is built
            // from the PERSONS_V3 endpoint with the same id.
            add(
                    ContextBusinessObjectItemBapi(
                            businessObjectType = BusinessObjectType.PERSON.toTypology(),
                            businessObjectId = String.format("%s-%s", pulsarConfig.user.bankCode, userIdPrefix),
                            businessObjectSecundaryId = String.format("%s-%s",
                                                      pulsarConfig.user.bankCode,
                                                      trackingIdOrEmpty),
                            businessObjectCode = "",
                            ressourceLink = HrefBapi(
                                    pulsarConfig.environment.buildUrl(PersonsEndpoint.PERSONS_V3,
                                                                      pulsarConfig.user.bankCode + "-" + userIdPrefix)))
            )

            // An empty contract id adds no contract item. The contract item has no secondary id
            // and no resource link.
            if (!contractId.isEmpty()) {
                add(
                        ContextBusinessObjectItemBapi(
                                businessObjectType = BusinessObjectType.CONTRACT.toTypology(),
                                businessObjectId = String.format("%s-%s", pulsarConfig.user.bankCode, contractId),
                                businessObjectSecundaryId = "",
                                businessObjectCode = "",
                                ressourceLink = null)
                )
            }

            // An empty proposition id adds no proposition item, in the same way as the contract.
            if (!propositionId.isEmpty()) {
                add(
                        ContextBusinessObjectItemBapi(
                                businessObjectType = BusinessObjectType.PROPOSITION.toTypology(),
                                businessObjectId = String.format("%s-%s", pulsarConfig.user.bankCode, propositionId),
                                businessObjectSecundaryId = "",
                                businessObjectCode = "",
                                ressourceLink = null)
                )
            }

            // Added even when productTypeCode is empty, which gives an id of just the bank code
            // and a dash.
            add(
                    ContextBusinessObjectItemBapi(
                            businessObjectType = BusinessObjectType.PRODUCT.toTypology(),
                            businessObjectId = String.format("%s-%s", pulsarConfig.user.bankCode, productTypeCode),
                            businessObjectSecundaryId = "",
                            businessObjectCode = "",
                            ressourceLink = null)
            )
        }

    /**
     * Each RequestChannel typology becomes null when that entry is not a CodedOption.
     */
    private fun buildCharacteristics(): ContextCharacteristicsBapi =
        ContextCharacteristicsBapi(
                //Channel
                relationChannelType = RequestChannel.CHANNEL.toTypology(),
                //Media
                relationMediaType = RequestChannel.MEDIA.toTypology(),
                //Initiator
                relationInitiatorType = RequestChannel.INITIATOR.toTypology(),
                //Publishing
                publishingControlMode = RequestChannel.PUBLISHING.toTypology(),
                businessObjectItems = buildBusinessObjects()
        )

    /**
     * Ids of up to seven characters are kept whole. Longer ids drop the first character and keep
     * the next seven, so "X1234567890" becomes "1234567".
     */
    private val userIdPrefix: String get() {
        val id = pulsarConfig.user.userId
        return if(id.length > 7) id.substring(1, 8) else id
    }

    /**
     * A null tracking id becomes empty, so the secondary person id ends in a bare dash.
     */
    private val trackingIdOrEmpty: String get() =
        pulsarConfig.user.trackingId.orEmpty()

    /**
     * Always the CYBER_MOBILE provider code, whatever the user or environment.
     */
    private val channelCode: String get() =
        ProviderCode.CYBER_MOBILE.code

    /**
     * The creation date is the device's current local date at call time, formatted as ISO
     * yyyy-MM-dd. Each call builds new act and business object instances.
     */
    fun buildContext(): ContextBapi {
        return ContextBapi(
                context = ContextIdentifierBapi(
                        identity = ContextIdentityBapi(
                                bankId = pulsarConfig.user.bankCode,
                                applicationId = channelCode,
                                businessAct = buildBusinessAct(),
                                creationDate = LocalDate.now().format(DateTimeFormatter.ISO_LOCAL_DATE),
                                duration = IDENTITY_DURATION
                        ),
                        contextCharacteristics = buildCharacteristics()
                )
        )
    }

    /**
     * Returns null for a null receiver or for an enum entry that is not a CodedOption. Otherwise
     * it pairs the option's code and label.
     */
    private fun <T: Enum<T>?> T?.toTypology(): ShortTypologyBapi?  =
            if (this is CodedOption) ShortTypologyBapi(this.code, this.label) else null

}
