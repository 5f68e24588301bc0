package unnamed

import android.content.Context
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
class DataRepository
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

/**
 * Qualifies the app's version name, read from the package manager.
 */
val appVersionName = named("APP_VERSION_NAME")
