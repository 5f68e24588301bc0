package unnamed

/**
 * urls for AugmentedSynthesisViewFilter
 */
val augmentedSynthesisViewFilterEndpoints: Map<TextSource, String> = mapOf(
    AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS to "/userSetting/v1/augmentedSynthesisViewFilters",
    AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS_EDITION to "/userSetting/v1/augmentedSynthesisViewFilters/%s",
    AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS_DELETION to "/userSetting/v1/augmentedSynthesisViewFilters/%s",
    AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS_SEARCH to "/userSetting/v1/augmentedSynthesisViewFilters/search/byUser",
    AugmentedSynthesisViewFilter.AUGMENTEDSYNTHESISVIEWFILTERS_REORDER to "/userSetting/v1/augmentedSynthesisViewFilters/reorder",
)
