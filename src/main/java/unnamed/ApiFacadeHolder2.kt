/*
 * Holds one ApiFacade in a private field and declares no members.
 */
package unnamed

class ApiFacadeHolder2(private val apiFacade: ApiFacade)
