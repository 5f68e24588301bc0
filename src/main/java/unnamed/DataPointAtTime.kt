package unnamed

/**
 * Structure de données présentant une donnée à un temps t.
 *
 * @param time Temps
 * @param dataPoint Donnée pour ce temps
 */
data class DataPointAtTime(
    var time: Long,
    var dataPoint: Float
)
