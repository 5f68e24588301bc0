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
        PulsarLoginActivity.startLogin(
            fromActivity = activity,
            userParameters = user,
            skipBiometrics = isPrivateKidsPlus,
        )
    }

    /**
     * Completes at once; nothing here waits for login to finish.
     */
    override fun getFlow(): Completable = Completable.complete()

    override fun dismiss() {}
}
