/*
 * Holds one form input description, built from a ParameterDescriptionMeniga by the secondary
 * constructor, which folds its nullable flags into a single InputKind and defaults requirement to
 * false.
 */
package unnamed

import com.fasterxml.jackson.core.JsonProcessingException
import fr.lantabex.pulsar.comm.meniga.model.aggregation.ParameterDescriptionMeniga
import kotlin.Pair

data class AggregationField(
    val name: String?,
    val displayName: String?,
    val type: InputKind,
    val isRequired: Boolean,
    val dropDownValues: List<Pair<String, String>>,
    val authenticationUrl: String?
) {
    /**
     * Lets Java callers catch the checked JsonProcessingException that this constructor declares.
     */
    @Throws(JsonProcessingException::class)
    constructor(dto: ParameterDescriptionMeniga) : this(
        name = dto.name,
        displayName = dto.displayName,
        type = when {
            // Branch order settles overlaps, so a dto flagged as both password and dropdown
            // becomes PASSWORD; null flags count as false through == true.
            dto.isPassword == true -> InputKind.PASSWORD
            dto.isDropDown == true -> InputKind.DROPDOWN
            dto.inputType == "Date" -> InputKind.DATE
            else -> InputKind.OTHER
        },
        isRequired = dto.isRequired ?: false,
        dropDownValues = dto.parseDropDownValues(),
        authenticationUrl = dto.authenticationUrl
    )

    companion object
}
