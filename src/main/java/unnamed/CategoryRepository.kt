/*
 * Flattens the category tree returned by the categories API into one list of Category records,
 * with each parent before its descendants in depth-first order. A top-level category with a
 * non-empty other-category name also yields a second entry with the same id, which lists the
 * category as its parent and appears among that category's children. A missing id or name fails
 * through requireNonNullWithField.
 */
package unnamed

import fr.lantabex.pulsar.comm.meniga.model.category.CategoryMeniga
import io.reactivex.rxjava3.core.Single

class CategoryRepository(private val apiFacade: CategoriesApiFacade) {
    private fun toCategoryItems(dto: CategoryMeniga, parentDisplayData: String? = null): List<Category> {
        val hasOther = dto.parentCategoryId == null && !dto.otherCategoryName.isNullOrEmpty()
        val id = dto.id.requireNonNullWithField("id")
        val categoryType = CategoryType.fromType(dto.categoryType)
        val name = dto.name.requireNonNullWithField("name")
        val children = dto.children.orEmpty().map {
            it.id.requireNonNullWithField("id")
        }
        // Example: root id 5 with children 6 and 7 and an other name gives childrenId [6, 7, 5],
        // followed by an extra entry with id 5 and parentId 5.
        val childrenWithOther = if (hasOther) children + id else children

        val categories = mutableListOf(
            Category(
                id = id,
                displayId = dto.displayData,
                name = name,
                parentId = dto.parentCategoryId,
                parentDisplayId = parentDisplayData,
                childrenId = childrenWithOther,
                type = categoryType
            )
        )

        if (hasOther) {
            categories.add(Category(
                id = id,
                displayId = dto.displayData,
                name = dto.otherCategoryName ?: "",
                parentId = id,
                parentDisplayId = dto.displayData,
                childrenId = emptyList(),
                type = categoryType
            ))
        }

        dto.children.orEmpty().forEach {
            categories.addAll(toCategoryItems(it, dto.displayData))
        }

        return categories
    }

    fun getCategories(isPro: Boolean): Single<List<Category>> {
        return apiFacade.fetchCategories(isPro).map { dto -> dto.data.flatMap { toCategoryItems(it) } }
    }

}
