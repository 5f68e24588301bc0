/*
 * Holds a module's name, title, feature switches, navigation targets and technical parameters.
 * Features and parameters are copied into mutable maps so they can change after construction,
 * while navigation stays as given.
 */
package unnamed

import android.app.Activity

class ModuleConfiguration(
        val name: String,
        private val title: Message = StringResources.of(name),
        featureMap: Map<out Titled, Boolean>,
        navigation: Map<NavigationKey, Class<out Activity>> = emptyMap(),
        technicalParams: Map<out TextProvider, String> = emptyMap()) {

    /**
     * Being a copy, changes through setFeatureEnabled never reach the map passed in.
     */
    val featureMap = featureMap.toMutableMap()
    val navigation = navigation
    val technicalParams = technicalParams.toMutableMap()

    // Technical params given as keys only start with empty values
    constructor(
            name: String,
            title: Message,
            featureMap: Map<out Titled, Boolean>,
            navigation: Map<NavigationKey, Class<out Activity>> = emptyMap(),
            technicalParams: List<TextProvider>) :
            this(name, title, featureMap, navigation, technicalParams.associateWith { "" })

    fun <T : Titled> getActiveFeatures(): List<T> {
        // Keeps only keys whose value is true, in the insertion order of the copied map.
        return featureMap.filter { it.value }.keys.toList() as List<T>
    }

    fun getFeatures() = featureMap.keys.toList()

    fun getTechnicalParamKeys() = technicalParams.keys.toList()

    /**
     * A feature missing from the map counts as disabled.
     */
    fun isFeatureEnabled(feature: Titled): Boolean = featureMap[feature] ?: false

    fun setFeatureEnabled(feature: Titled, enabled: Boolean) {
        featureMap[feature] = enabled
    }

    /**
     * Adds the key when absent, otherwise replaces its value.
     */
    fun putTechnicalParam(key: TextProvider, value: String) {
        technicalParams[key] = value
    }

}
