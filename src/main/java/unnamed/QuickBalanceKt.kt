/*
 * Reads quick-balance flags from the augmented configuration when LoginFeatureConfig enables it,
 * otherwise from the standard one; both functions make the same choice, so they agree on which
 * block is active.
 */
package unnamed

fun AppConfiguration.isQuickBalanceActivated() =
    if (LoginFeatureConfig.isAugmentedQuickBalanceEnabled(this)) {
        with(userParameters.augmentedQuickBalanceConfiguration) {
            isActivated
        }
    } else {
        with(userParameters.quickBalanceConfiguration) {
            isActivated
        }
    }

fun AppConfiguration.isQuickBalanceDisplayed() =
    if (LoginFeatureConfig.isAugmentedQuickBalanceEnabled(this)) {
        with(userParameters.augmentedQuickBalanceConfiguration) {
            isDisplayed
        }
    } else {
        with(userParameters.quickBalanceConfiguration) {
            isDisplayed
        }
    }
