package unnamed

/** Password renewal is offered to the user (the user-access PASSWORD_RENEWAL feature). */
val AppConfiguration.isPasswordRenewalEnabled: Boolean
    get() = hasFeature(UserAccessFeature2.PASSWORD_RENEWAL)
