/*
 * Builds the OkHttp interceptor array, listing a connectivity check first and then a user agent
 * built from the app label and version.
 */
package unnamed

import android.content.Context
import okhttp3.Interceptor
import org.koin.dsl.module

val networkModule = module {}

fun createInterceptors(context: Context, conf: AppConfiguration, appLabel: String, appVersion: String): Array<Interceptor> = arrayOf(
    NetworkConnectivityInterceptor(NetworkConnectivityChecker(context)),
    userAgentInterceptor(appLabel, appVersion)
)
