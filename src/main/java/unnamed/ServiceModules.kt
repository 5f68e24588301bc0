/*
 * A Koin module with one shared DisplayableAccount and a fresh ActivityHook per request.
 */
package unnamed

import org.koin.core.module.Module
import org.koin.dsl.module

val serviceModule: Module = module {

    single<DisplayableAccount> { BuildInfo2() }

    factory<ActivityHook> { ActivityHookImpl() }

}
