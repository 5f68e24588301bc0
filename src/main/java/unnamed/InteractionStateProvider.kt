package unnamed

interface InteractionStateProvider {
	/**
	 * Provides Interaction state through a DataFlow rather than a plain value.
	 */
	val stateFlow: DataFlow<Interaction>

}
