package unnamed

/**
 * Builds an [AppConfiguration].
 *
 * @param pulsarInit is an initialization function which receives the [SdkConfigBuilder] as an argument.
 *
 * @return the built configuration.
 */
fun buildPulsar(pulsarInit: SdkConfigBuilder.() -> Unit): AppConfiguration = SdkConfigBuilder().apply(pulsarInit).build()
