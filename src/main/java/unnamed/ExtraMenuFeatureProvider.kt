package unnamed

/**
 * The entries of the More screen for a configuration, in declaration order; the presenter keeps
 * those the configuration switches on.
 */
class ExtraMenuFeatureProvider private constructor(private val configuration: AppConfiguration) {

    fun features(): List<ExtraMenuFeature> = ExtraMenuFeature.entries.toList()

    companion object {
        fun of(configuration: AppConfiguration) = ExtraMenuFeatureProvider(configuration)
    }
}
