package unnamed

/**
 * The forgot-credentials use case of the login module (ForgotCredentialsUseCaseDefinition): the
 * credentials repository and the configuration whose current user it is for, as
 * ForgotPasswordWithSecurPassViewModel uses them. It declares no members of its own.
 */
class ForgotCredentialsUseCase(
    private val forgotCredentialsRepository: ForgotCredentialsRepository,
    private val configuration: AppConfiguration
)
