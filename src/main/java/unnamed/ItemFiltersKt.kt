/*
 * Extensions on ResourceRegistry, each removing one family of cache keys through a predicate.
 * filterAccountItems also calls removeMatchingEvents after removing its keys.
 */
package unnamed

internal fun ResourceRegistry.filterAccountItems() {
    removeResourcesIf { it == SessionCacheKey.ACCOUNTS_LIST || it is DefaultCacheKey || it is ContractFeature }
    removeMatchingEvents()
}

internal fun ResourceRegistry.filterVisibleItems() {
    removeResourcesIf {
        it is TopCategoriesKey || it is CategoriesListKey
                || (it is TransactionRequestKey && it.hasCategoryFilter())
    }
}

internal fun ResourceRegistry.filterSelectableItems() {
    removeResourcesIf {
        it is TransactionRequestKey && it.hasFlagStateFilter()
    }
}

internal fun ResourceRegistry.filterTagItems() {
    // && binds tighter than ||, so TAGS_POPULAR is removed whatever the request filters are.
    removeResourcesIf {
        it is TransactionRequestKey && it.hasTagFilter()
                || it == SessionCacheKey.TAGS_POPULAR
    }
}
