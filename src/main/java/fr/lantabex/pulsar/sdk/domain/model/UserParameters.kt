/*
 * Holds a user's stored login and display settings, built from a persisted UserEntity and written
 * back with toEntity. Session data from UserInfo is merged through copy-returning update
 * functions, while most other fields are plain mutable vars. Display helpers derive title-cased
 * names and one- or two-letter initials through getFilteredInitial. Service-type checks decide
 * which user id form goes into authentication requests.
 */
package fr.lantabex.pulsar.sdk.domain.model

import fr.lantabex.pulsar.sdk.domain.model.login.UserEntity
import fr.lantabex.pulsar.sdk.domain.model.quickbalance.AugmentedQuickBalanceConfiguration
import fr.lantabex.pulsar.sdk.domain.model.quickbalance.QuickBalanceConfiguration
import unnamed.HabilitationChecker2
import unnamed.TerminalRequest
import unnamed.capitalizeFirst
import unnamed.toTitleCase
import java.util.NoSuchElementException

/**
 * Returns the element at index 1 and throws NoSuchElementException when the list has fewer than
 * two items; initialsCompanyName only calls it when the size exceeds one.
 */
private fun <T> List<T>.second(): T {
    if (size < 2) {
        throw NoSuchElementException("List hasn't two item")
    }
    return this[1]
}

@Suppress("TooManyFunctions")
data class UserParameters(
    var userId: String = "",
    var connectionId: String? = null,
    var trackingId: String? = null,
    private val firstName: String = "",
    private val lastName: String = "",
    private val companyName: String = "",
    val labelTile: String? = null,
    val initialTile: String? = null,
    var bankId: String? = null,
    var bankCode: String = "",
    var shouldUseBiometryToLogin: Boolean = false,
    var shouldSuggestBiometry: Boolean = true,
    var shouldSuggestPasswordUpdate: Boolean = false,
    var quickBalanceConfiguration: QuickBalanceConfiguration = QuickBalanceConfiguration(),
    var augmentedQuickBalanceConfiguration: AugmentedQuickBalanceConfiguration = AugmentedQuickBalanceConfiguration(),
    var numConnectionSinceLastBiometryOnBoarding: Int = 0,
    var cipheredPassword: String = "",
    var passwordSalt: String = "",
    var serviceType: ServiceType = ServiceType.PRIVATE,
    var loginMethod: LoginMethod = LoginMethod.Unknown,
    var authenticated: Boolean = false,
    var offlineRefreshToken: RefreshToken = RefreshToken(),
    var loginConfiguration: LoginConfiguration = LoginConfiguration(),
    var ident: UserIdentification? = null,
    var habilitations: HabilitationChecker2? = null,
    var subscriptionType: SubscriptionType = SubscriptionType.UNKNOWN,
    var accountConfiguration: AccountConfiguration = AccountConfiguration(),
    var email: String? = null,
    val physicalPersonId: String = "",
) {
    // Widths and fill characters used by userIdWithSecondaryId; the default secondary identifier
    // applies when the login configuration has none.
    companion object {
        private const val USER_ID_PADDING_SIZE = 10
        private const val USER_ID_PADDING_CHAR = ' '
        private const val USER_NUMBER_PADDING_SIZE = 6
        private const val USER_NUMBER_PADDING_CHAR = '0'
        private const val DEFAULT_SECONDARY_IDENTIFIER = "000001"
    }

    // Rebuilds parameters from a stored entity, falling back to the storage key when the entity
    // has no userId. Authentication and password-update suggestion start false here, and service
    // type, subscription type, email, identification, habilitations, bankId and physicalPersonId
    // stay at their defaults.
    constructor(key: String, userEntity: UserEntity) : this(
        userId = userEntity.userId ?: key,
        connectionId = userEntity.connectionId,
        trackingId = userEntity.trackingId,
        firstName = userEntity.firstName,
        lastName = userEntity.lastName,
        companyName = userEntity.companyName.orEmpty(),
        labelTile = userEntity.label,
        initialTile = userEntity.initial,
        bankCode = userEntity.bankCode.orEmpty(),
        shouldUseBiometryToLogin = userEntity.useBiometryToLogin,
        shouldSuggestBiometry = userEntity.shouldSuggestBiometry,
        shouldSuggestPasswordUpdate = false,
        quickBalanceConfiguration = QuickBalanceConfiguration(userEntity.quickBalanceConfiguration),
        augmentedQuickBalanceConfiguration = AugmentedQuickBalanceConfiguration(userEntity.newQuickBalanceConfiguration),
        numConnectionSinceLastBiometryOnBoarding = userEntity.numConnectionSinceLastBiometryOnBoarding,
        cipheredPassword = userEntity.cipheredPassword,
        passwordSalt = userEntity.passwordSalt,
        authenticated = false,
        offlineRefreshToken = RefreshToken(userEntity.offlineRefreshToken),
        loginConfiguration = LoginConfiguration(userEntity.loginConfiguration),
        accountConfiguration = AccountConfiguration(userEntity.accountConfiguration),
    )

    // Professional users with requireUserCe send the padded id followed by the secondary id; all
    // other users send connectionId, or userId when connectionId is null.
    fun getUserIdForAuthRequest(requireUserCe: Boolean): String = when (isProfessionalCeNetwork(requireUserCe)) {
        true -> userIdWithSecondaryId
        false -> connectionId ?: userId
    }

    /**
     * Returns the user id padded to a fixed width, followed by the zero-padded secondary identifier.
     */
    val userIdWithSecondaryId: String
        get() {
        val secondaryId = loginConfiguration.secondaryIdentifier ?: DEFAULT_SECONDARY_IDENTIFIER
        // padEnd and padStart only lengthen, so longer values are kept whole; userId "AB12" with
        // secondary "42" gives "AB12      000042".
        return "${userId.padEnd(USER_ID_PADDING_SIZE, USER_ID_PADDING_CHAR)}${secondaryId.padStart(USER_NUMBER_PADDING_SIZE, USER_NUMBER_PADDING_CHAR)}"
    }

    // serviceType, authenticated, subscriptionType, ident, habilitations, email, bankId and
    // physicalPersonId are not written, so a round trip through the entity and the secondary
    // constructor resets them to their defaults.
    fun toEntity(): UserEntity =
        UserEntity(
            userId = userId,
            connectionId = connectionId,
            trackingId = trackingId,
            firstName = firstName,
            lastName = lastName,
            companyName = companyName,
            bankCode = bankCode,
            useBiometryToLogin = shouldUseBiometryToLogin,
            shouldSuggestBiometry = shouldSuggestBiometry,
            quickBalanceConfiguration = quickBalanceConfiguration.toEntity(),
            newQuickBalanceConfiguration = augmentedQuickBalanceConfiguration.toEntity(),
            numConnectionSinceLastBiometryOnBoarding = numConnectionSinceLastBiometryOnBoarding,
            cipheredPassword = cipheredPassword,
            passwordSalt = passwordSalt,
            offlineRefreshToken = offlineRefreshToken.toEntity(),
            loginConfiguration = loginConfiguration.toEntity(),
            label = labelTile,
            initial = initialTile,
            accountConfiguration = accountConfiguration.toEntity(),
        )

    // Returns a changed copy rather than mutating this instance, so callers have to keep the
    // returned value.
    fun updateInfoTile(labelTile: String, initialTile: String): UserParameters = this.copy(
        labelTile = labelTile,
        initialTile = initialTile,
    )

    // Blank incoming names keep the current value, but physicalPersonId is always replaced, even
    // by a blank one. The subscriber's person number is the session's tracking id.
    fun updateName(userInfo: UserInfo): UserParameters = copy(
        trackingId = userInfo.personId.takeIf { it.isNotBlank() } ?: trackingId,
        firstName = userInfo.firstName.takeIf { it.isNotBlank() } ?: firstName,
        lastName = userInfo.lastName.takeIf { it.isNotBlank() } ?: lastName,
        companyName = userInfo.companyName.takeIf { it.isNotBlank() } ?: companyName,
        physicalPersonId = userInfo.physicalPersonId
    )

    /**
     * Returns the user's first name formatted for display.
     */
    fun getFirstName(): String = firstName.toTitleCase()

    /**
     * Returns the user's first name with its first letter capitalized.
     */
    fun getFirstNameCapitalize(): String = firstName.capitalizeFirst()

    /**
     * Returns the user's last name with its first letter capitalized.
     */
    fun getLastNameCapitalize(): String = lastName.capitalizeFirst()

    /**
     * Returns the user's full name without white spaces around.
     */
    fun getFullName(): String = "${firstName.toTitleCase()} ${lastName.toTitleCase()}".trim()

    /**
     * Returns the user's first name followed by the first letter of the last name.
     */
    fun getShortFullName(): String = "${firstName.toTitleCase()} ${getFilteredInitial(lastName)}"

    /**
     * Returns the user's company name formatted for display, without white spaces around.
     */
    val labelCompanyName: String get() = companyName.toTitleCase().trim()

    // Takes the first letter of each of the first two whitespace-separated words, or the first two
    // letters of a single word: "Acme Widgets Ltd" gives "AW" and "Acme" gives "AC". An empty name
    // splits into one empty word and yields an empty string.
    val initialsCompanyName: String
        get() = companyName
            .trim()
            .split("\\s".toRegex())
            .let { nameAsWords ->
                when {
                    nameAsWords.size > 1 -> {
                        getFilteredInitial(nameAsWords.first()) + getFilteredInitial(nameAsWords.second())
                    }

                    nameAsWords.isNotEmpty() -> {
                        getFilteredInitial(nameAsWords.first(), 2)
                    }

                    else -> ""
                }
            }

    // Uses the first letter of each name, uppercased after apostrophes, dots and hyphens are
    // removed; "jean-luc" with "o'neil" gives "JO".
    val initials: String
        get() =
            (getFilteredInitial(firstName) + getFilteredInitial(lastName))

    // Only the forced flag decides the mode; no field of this user is consulted.
    fun getAuthMode(forceSimpleAuthenticationFactor: Boolean): TerminalRequest.AuthMode = when {
        forceSimpleAuthenticationFactor -> TerminalRequest.AuthMode.LOW
        else -> TerminalRequest.AuthMode.EMPTY
    }

    // Strips apostrophes, dots and hyphens, then returns up to numberOfChar leading characters
    // uppercased, or the whole shorter remainder: ("J.", 2) gives "J" and ("'.", 1) gives an empty
    // string.
    private fun getFilteredInitial(word: String, numberOfChar: Int = 1): String {
        val cleanedName = word.replace("['.-]".toRegex(), "")

        return when {
            cleanedName.length >= numberOfChar -> cleanedName.substring(0, numberOfChar).uppercase()
            cleanedName.isNotEmpty() -> cleanedName.uppercase()
            else -> ""
        }
    }

    // A non-blank company name is required in addition to a company or moral-person service type.
    fun isCompanyClient(): Boolean = companyName.isNotBlank() && (isCompany() || isMoralPerson())

    fun isCompany(): Boolean = serviceType.isCompany

    fun isProfessional(): Boolean = serviceType.isProfessional

    fun isMoralPerson(): Boolean = serviceType.isMoralPerson

    // requireUserCe comes from the caller, so the same professional user can get either id form in
    // getUserIdForAuthRequest.
    fun isProfessionalCeNetwork(requireUserCe: Boolean): Boolean = isProfessional() && requireUserCe

    // Like isProfessionalCeNetwork, but keyed on the company service type.
    fun isCeNetClient(requireUserCe: Boolean): Boolean = isCompany() && requireUserCe
}
