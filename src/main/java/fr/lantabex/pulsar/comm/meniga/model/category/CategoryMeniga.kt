package fr.lantabex.pulsar.comm.meniga.model.category

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Data class for category object mapping (deserialization) when receiving category resource.
 *
 * @param id Category Id.
 * @param categoryType Category Type.
 * @param name Category Display Name.
 * @param otherCategoryName Category Name for "All Other..." category.
 * @param parentCategoryId Parent Category Id.
 * @param displayData Category Display Data.
 * @param children list of sub category
 *
 */
data class CategoryMeniga @JsonCreator constructor(
    @JsonProperty("id") val id: Int?,
    @JsonProperty("name") val name: String?,
    @JsonProperty("otherCategoryName") val otherCategoryName: String?,
    @JsonProperty("parentCategoryId") val parentCategoryId: Int?,
    @JsonProperty("children") val children: List<CategoryMeniga>?,
    @JsonProperty("categoryType") val categoryType: String?,
    @JsonProperty("displayData") val displayData: String?
)
