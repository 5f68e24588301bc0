/*
 * Presenter base for mobile and email interstitial screens, tied to one ContactType given at
 * construction. It sends page-load analytics tags chosen from that type and the sync action. It
 * routes each InterstitialType to one of eight abstract show or hide hooks that subclasses
 * implement. It also writes the selected contact media into the shared ProfileMediaManager, so
 * later steps can read currentMedia or dateMedia from the use case rather than from this
 * presenter.
 */
package unnamed

abstract class AbstractInterstitialPresenter<View : PresenterHolder<*>>(
    scheduler: SchedulerProvider,
    val useCase: ProfileMediaManager,
    val tagManager: AnalyticsTagger,
    private val interstitialType: ContactType
) : BasePresenter<View>(scheduler) {
    /**
     * Picks one of four tags. EMAIL and EMAIL_PRO share the email tags, and a null or any
     * non-UPDATE action gets the "not registered" tag. For example, MOBILE with UPDATE sends the
     * mobile verification tag.
     */
    fun showImage(syncAction: SyncAction?) {
        when (interstitialType) {
            ContactType.MOBILE -> {
                if (syncAction == SyncAction.UPDATE) {
                    tagManager.tag("accueil_application_Pageload_verification-numeroajour")
                } else {
                    tagManager.tag("accueil_application_Pageload_numerononenregistre")
                }
            }
            ContactType.EMAIL, ContactType.EMAIL_PRO -> {
                if (syncAction == SyncAction.UPDATE) {
                    tagManager.tag("accueil_application_Pageload_verification-emailajour")
                } else {
                    tagManager.tag("accueil_application_Pageload_emailnonenregistre")
                }
            }
        }
    }

    abstract fun showMobileCreate()
    abstract fun showMobileUpdate()
    abstract fun showEmailCreate()
    abstract fun showEmailUpdate()
    abstract fun hideMobileCreate()
    abstract fun hideMobileUpdate()
    abstract fun hideEmailCreate()
    abstract fun hideEmailUpdate()

    /**
     * The pro email types reuse the plain email hooks. Any other InterstitialType is ignored
     * without error.
     */
    fun showDocument(interstitial: InterstitialType) {
        when (interstitial) {
            InterstitialType.CREATE_MOBILE_INTERSTITIAL -> showMobileCreate()
            InterstitialType.UPDATE_MOBILE_INTERSTITIAL -> showMobileUpdate()
            InterstitialType.CREATE_EMAIL_INTERSTITIAL, InterstitialType.CREATE_EMAIL_PRO_INTERSTITIAL -> showEmailCreate()
            InterstitialType.UPDATE_EMAIL_INTERSTITIAL, InterstitialType.UPDATE_EMAIL_PRO_INTERSTITIAL -> showEmailUpdate()
            else -> {}
        }
    }

    /**
     * Mirrors showDocument with the same type-to-hook mapping, but calls the hide hook for each
     * type.
     */
    fun showDocumentError(interstitial: InterstitialType) {
        when (interstitial) {
            InterstitialType.CREATE_MOBILE_INTERSTITIAL -> hideMobileCreate()
            InterstitialType.UPDATE_MOBILE_INTERSTITIAL -> hideMobileUpdate()
            InterstitialType.CREATE_EMAIL_INTERSTITIAL, InterstitialType.CREATE_EMAIL_PRO_INTERSTITIAL -> hideEmailCreate()
            InterstitialType.UPDATE_EMAIL_INTERSTITIAL, InterstitialType.UPDATE_EMAIL_PRO_INTERSTITIAL -> hideEmailUpdate()
            else -> {}
        }
    }

    /**
     * Keeps the entry's existing media or builds an empty one carrying the entry's usage. Any
     * other entry type sets currentMedia to null.
     */
    fun showMediaSource(entry: MediaListItem) {
        useCase.currentMedia = when (entry) {
            is MobilePhoneEntry -> entry.media ?: MobilePhone(usage = entry.usage)
            is LandLinePhoneEntry -> entry.media ?: SlashReference(usage = entry.usage)
            is EmailEntry -> entry.media ?: EmailEntity(usage = entry.usage)
            else -> null
        }
    }

    /**
     * Selects the media matching this presenter's contact type, stores it in useCase.dateMedia and
     * returns what was stored. An empty list yields null.
     */
    fun pickMedia(medias: List<DocumentReference>): DocumentReference? {
        useCase.dateMedia = when (interstitialType) {
            ContactType.MOBILE -> {
                val media = useCase.selectPreferredMobile(medias)
                // With no preferred mobile, the secure flag is false and usage falls back to
                // PRIVATE. Only the built entry's media property is stored.
                val secured = media?.isSecuredOperations ?: false
                MobilePhoneEntry(
                    media = media,
                    hasSecureMobile = secured,
                    usage = media?.usage ?: MediaUsage.PRIVATE
                ).media
            }
            ContactType.EMAIL -> {
                // Takes the first private EmailEntity in list order, or null if none exists.
                val media = medias.filterIsInstance<EmailEntity>().find { it.usage == MediaUsage.PRIVATE }
                EmailEntry(
                    media = media,
                    hasSecureMobile = medias.hasMediaWithUsage(MediaUsage.PRIVATE),
                    usage = MediaUsage.PRIVATE
                ).media
            }
            ContactType.EMAIL_PRO -> {
                // Same as the EMAIL branch, but it matches PROFESSIONAL usage.
                val media = medias.filterIsInstance<EmailEntity>().find { it.usage == MediaUsage.PROFESSIONAL }
                EmailEntry(
                    media = media,
                    hasSecureMobile = medias.hasMediaWithUsage(MediaUsage.PROFESSIONAL),
                    usage = MediaUsage.PROFESSIONAL
                ).media
            }
        }
        return useCase.dateMedia
    }
}
