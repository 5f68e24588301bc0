package unnamed

/**
 * Pairs a feature flag with the habilitation code the profile must list for it. No pair is known
 * in this tree, so HabilitationChecker finds none and every caller falls back to its default.
 */
enum class HabilitationType(val alertFlag: AlertFlag, val code: String?);
