/*
 * Combines five interfaces into one type that one object implements.
 */
package unnamed

interface CompositeService : IntentFactory, AuthenticationIntentFactory, QueryParamsProvider, ActivityLauncher, FeatureProvider
