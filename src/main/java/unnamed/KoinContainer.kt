/*
 * Keeps a private container and a property map set at construction.
 */
package unnamed

class KoinContainer constructor(
	private val _koin: dj4,
) {

	private val properties: Map<String, Any> = jj4.f()

}
