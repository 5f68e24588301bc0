package unnamed

/**
 * Declares no members; everything comes from ForwardNavigationOption.
 */
class NonSkippableSheetState : ForwardNavigationOption()
