package unnamed

import org.koin.core.qualifier.named

/** The password presenter of the new password screen (PasswordResetPresenter). */
fun passwordQualifier() = named("password")

/** The password presenter of the password input screen (PinInputPresenter). */
fun inputPasswordQualifier() = named("inputPassword")
