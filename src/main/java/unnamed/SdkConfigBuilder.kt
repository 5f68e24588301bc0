/*
 * Collects the parts of an SDK configuration through builder blocks and setters, then build
 * assembles an AppConfigurationImpl from them. Environment, user parameters and authentication
 * must be set before build. Keep-alive settings fall back to a default KeepAliveConfiguration, and
 * the listener may stay null. Calling a block or setter again replaces the earlier value, except
 * addModule, which appends.
 */
package unnamed

import fr.lantabex.pulsar.sdk.domain.model.UserParameters

/**
 * SDK配置对象
 * 通过构建者模式
 * */
class SdkConfigBuilder {

    /**
     * Needed by build; setUserParameters accepts null, which leaves build throwing.
     */
    private var userParameters: UserParameters? = null
    private var environment: EnvironmentConfiguration? = null
    private var authentication: AuthenticationConfiguration? = null
    private var settings: KeepAliveConfiguration? = null

    private var listener: CyberSessionState? = null
    private val modules = mutableListOf<ModuleConfiguration>()
    /**
     * No method of this class assigns it, so build passes the empty list.
     */
    private var interceptors: List<Bank> = emptyList()

    /**
     * 配置身份验证
     */
    fun authConfig(init: OAuthConfigBuilder.() -> Unit) {
        val oAuthConfigBuilder = OAuthConfigBuilder()
        oAuthConfigBuilder.init()
        authentication = oAuthConfigBuilder.build()
    }

    /**
     * 构建对象
     */
    fun build(): AppConfiguration {
        // Checks run in argument order: with neither environment nor user parameters set, the
        // exception names the missing environment.
        return AppConfigurationImpl(
            environment = environment
                ?: throw IllegalStateException("Missing environment configuration"),
            userParameters = userParameters
                ?: throw IllegalStateException("Missing user configuration"),
            authenticationConfig = authentication
                ?: throw IllegalStateException("Missing authentication configuration"),
            settings = settings ?: KeepAliveConfiguration(),
            modules = modules,
            listener = listener,
            interceptors = interceptors
        )
    }

    /**
     * 设置环境变量
     */
    fun envConfig(init: ClientConfigBuilder.() -> Unit) {
        // Works like authConfig, but builds the value in one expression.
        environment = ClientConfigBuilder().apply(init).build()
    }

    /**
     * 配置设置
     */
    fun keepAlive(init: KeepAliveConfigurationBuilder.() -> Unit) {
        val oAuthConfigBuilder = KeepAliveConfigurationBuilder()
        oAuthConfigBuilder.init()
        settings = oAuthConfigBuilder.build()
    }

    /**
     * 添加模块
     */
    fun addModule(module: ModuleConfiguration): SdkConfigBuilder {
        // Returns this so calls can be chained; the same module added twice is kept twice.
        modules.add(module)
        return this
    }

    /**
     * 设置监听器
     */
    fun setListener(listener: CyberSessionState?) {
        this.listener = listener
    }

    /**
     * 用户属性设置
     */
    fun setUserParameters(userParameters: UserParameters?) {
        this.userParameters = userParameters
    }
}
