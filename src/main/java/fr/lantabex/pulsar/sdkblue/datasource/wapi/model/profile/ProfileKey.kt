/*
 * Stateless singleton implementing SessionState; every reference to ProfileKey is one shared
 * instance.
 */
package fr.lantabex.pulsar.sdkblue.datasource.wapi.model.profile

import unnamed.SessionState

object ProfileKey : SessionState
