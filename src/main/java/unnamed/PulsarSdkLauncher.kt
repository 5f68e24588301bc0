package unnamed

import android.app.Activity
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import io.reactivex.rxjava3.core.Completable

class PulsarSdkLauncher : ProfileFlowLauncher {

    override fun launch(
        activity: Activity,
        user: UserParameters,
        isPrivateKidsPlus: Boolean,
    ) {
        // isPrivateKidsPlus turns off the biometric step of the login.
        // The login screen (LoginActivity, NavigationKey.LOGIN_AUTHENT) opens through the app's
        // startLogin; it takes no biometric switch, so isPrivateKidsPlus is not passed on.
        activity.startLogin(
            user = user,
        )
    }

    /**
     * Completes at once; nothing here waits for login to finish.
     */
    override val flow: Completable get() = Completable.complete()

    override fun dismiss() {}
}
