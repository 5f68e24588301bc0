package unnamed

/**
 * Holds one HalResourceCache3 reference and declares no members of its own.
 */
public class HalResourceCache3Holder public constructor(
  private val apiFacade: HalResourceCache3
)
