package unnamed

/**
 * The third-party (TPP) login screen's presenter: the login is open only while the
 * THIRD_PARTY_PRODUCT feature is on, and the link's parameters go to the login use case, which
 * authenticates with them and redirects once.
 */
class ProfileListenable(
    appSchedulers: SchedulerProvider,
    private val appConfiguration: AppConfiguration,
    private val loginUseCase: LoginUseCase
) : BasePresenter<Any>(appSchedulers), Listenable {

    override fun setListener(listener: TppParameters) = loginUseCase.setTppParameters(listener)

    override fun isActive(): Boolean = appConfiguration.hasFeature(UserAccessFeature2.THIRD_PARTY_PRODUCT)
}
