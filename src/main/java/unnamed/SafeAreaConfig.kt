package unnamed

/**
 * Configuration for (not) taking in account the safe area.
 */
class SafeAreaConfig(private val ignoreSafeArea: Boolean) : Enableable {
  /**
   * True means the safe area is ignored, not that it is respected.
   */
  override val enabled: Boolean
    get() = ignoreSafeArea
}
