/*
 * Registers a handler for CardManageEvent by passing a registration object to buildRegistry.
 * Because dataSource is a getter, every read calls buildRegistry again. The registration adds a
 * listener that, for each ProviderEventDispatcher request, puts a handler under the
 * CardManageEvent class key. That handler forwards the event to ManageEventDispatcher, which
 * builds a CardManageFragment and hands it to the event's callback.
 */
package fr.lantabex.pulsar.cards.provider

import fr.lantabex.pulsar.cards.ui.manage.CardManageFragment
import unnamed.CardManageEvent
import unnamed.DataSourceProvider
import unnamed.ListenerHolder
import unnamed.ProviderEventDispatcher
import unnamed.buildRegistry

class CardsModuleProvider : DataSourceProvider {

	override val dataSource: ListenerHolder
		get() = buildRegistry(CardsModuleRegistration)

	private object CardsModuleRegistration : (ListenerHolder) -> Unit {

		override fun invoke(any: ListenerHolder) {
			val handler = ManageEventDispatcher
			// Each request gets a fresh handler entry, so a second put under the same class key
			// replaces the first.
			any.listeners.add { request: ProviderEventDispatcher ->
				request.handlers.put(
					CardManageEvent::class.java
				) { it ->
					if (it is CardManageEvent) handler.invoke(it) else {
						// This runs only when something other than a CardManageEvent reaches the
						// handler stored under that event's key.
						throw IllegalStateException("Incorrect handler $handler for event $it")
					}
				}
			}
		}

		// Opens the card management screen for the card carried by the event
		private object ManageEventDispatcher : (CardManageEvent) -> Unit {

			override fun invoke(event: CardManageEvent) {
				event.callback.invoke(
					CardManageFragment.create(
						event.encodedCardId,
						false
					)
				)
			}
		}
	}
}
