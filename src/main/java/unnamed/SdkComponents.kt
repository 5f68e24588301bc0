package unnamed

import android.content.Context
import com.fasterxml.jackson.databind.ObjectMapper
import org.koin.core.qualifier.named

/*
 * Components that the SDK module (createPulsarModule) registers and that nothing in the app calls
 * yet: each is a plain class the container can build, with no member of its own.
 */

class AccessRightsRepository
class AccessibilityRepository
class AccountSettingsRepository
class AgencyRepository
class AgentRepository
class AlertsRepository
class AppUpdateRepository
class BalanceLocalDataSource
class BudgetAccountRepository
class BudgetBalanceRepository
class BudgetTransactionRepository
class CategoriesRepository
class CategoryBudgetRepository
class ContactRepository
class ContractRepository
class CustomerLocalDataSource
class CustomerProfileRepository
class DataRepository(private val dataSource: DataSource, private val objectMapper: ObjectMapper)
class DevicesRepository
class DigitalParameterLocalDataSource
class EligibilityRepository
class FavoriteCriteriaRepository
class FeatureDisplayRepository
class FeatureRepository
class FundingAllocationsRepository
class IbanRepository
class IncomeDebitingsRepository
class InterstitialDisplayRepository
class InterstitialLocalDataSource
class KeyringLocalDataSource
class LoanFileRepository
class MenuLocalDataSource
class NetworkStateMonitor
class NotificationCategoryLocalDataSource
class NotificationCenterLocalDataSource
class NotificationLocalDataSource
class NotificationPreferencesRepository
class NotificationSettingsLocalDataSource
class NotificationSettingsRepository
class PersonalLoanSynthesisViewRepository
class PulsarAuthentication
class SafeChecker
class SafeStateEvaluator
class SecurPassLocalDataSource
class SecurityStore
class SynthesisResourceRepository
class TransactionTagsRepository
class TransferBeneficiaryRepository
class UserEventsRepository
class UserIdentificationLocalDataSource
class UserIdentificationRepository
class UserInfoReader

interface FeatureProvider

/*
 * Built by definitions of fr.lantabex.pulsar.sdk.configuration that no module loads.
 */
class RuntimeOptions
class ContextHolder(val context: Context)

/** The session, over the session manager that holds the user's tokens. */
interface SessionRepository
class SessionRepositoryImpl(private val sessionManager: SessionManager) : SessionRepository

/** Per-user storage, on the same collaborators as [UserDataStore]. */
interface SecureStorage
class SecureStorageImpl(
    private val context: Context,
    private val configuration: AppConfiguration,
    private val objectMapper: JsonConverter,
    private val hashComputer: HashComputer,
) : SecureStorage

/** The authentication service and its OAuth token store. */
class TokenService(
    private val authenticationService: AuthenticationService,
    private val tokenStore: TokenStore,
    private val configuration: AppConfiguration,
)

/** The brand the login uses (login_brand_id), with the configuration and user data beside it. */
class LoginBrandProvider(
    private val configuration: AppConfiguration,
    val brand: String,
    private val userDataStore: UserDataStore,
)

/** Token refresh: the OAuth store is the authenticated one (authenticatedBapiOauthManager). */
class RefreshManager(
    private val authenticationService: AuthenticationService,
    private val configuration: AppConfiguration,
    private val schedulers: SchedulerProvider,
    private val oAuthManager: TokenStore,
    private val cacheManager: ResourceRegistry,
)

/** The accounts SDK's source of the contract synthesis. */
class ContractSynthesisSource(
    private val contractSynthesisApi: ContractSynthesisApi,
    private val configuration: AppConfiguration,
)

/**
 * Qualifies the app's version name, read from the package manager.
 */
val appVersionName = named("APP_VERSION_NAME")
