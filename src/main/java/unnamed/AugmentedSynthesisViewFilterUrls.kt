package unnamed

/**
 * urls for AugmentedSynthesisViewFilter
 */
val augmentedSynthesisViewFilterEndpoints: Map<TextSource, String> = mapOf(
    AugmentedSynthesisViewFilterQuery.AUGMENTEDSYNTHESISVIEWFILTERS to "/userSetting/v1/augmentedSynthesisViewFilters",
    AugmentedSynthesisViewFilterQuery.AUGMENTEDSYNTHESISVIEWFILTERS_EDITION to "/userSetting/v1/augmentedSynthesisViewFilters/%s",
    AugmentedSynthesisViewFilterQuery.AUGMENTEDSYNTHESISVIEWFILTERS_DELETION to "/userSetting/v1/augmentedSynthesisViewFilters/%s",
    AugmentedSynthesisViewFilterQuery.AUGMENTEDSYNTHESISVIEWFILTERS_SEARCH to "/userSetting/v1/augmentedSynthesisViewFilters/search/byUser",
    AugmentedSynthesisViewFilterQuery.AUGMENTEDSYNTHESISVIEWFILTERS_REORDER to "/userSetting/v1/augmentedSynthesisViewFilters/reorder",
)
