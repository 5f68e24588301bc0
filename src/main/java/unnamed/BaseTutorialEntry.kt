/*
 * Abstract tutorial base that adds nothing beyond what it inherits from CoroutineScopedComponent.
 */
package unnamed

abstract class BaseTutorialEntry : CoroutineScopedComponent()
