package unnamed

/**
 * Read once when the file loads; if this flag is not set, the fallback handler is always used.
 */
private val delayEnabled: Boolean =
    DebugFlags.CompatFacade.parseBooleanOrDefault("kotlinx.coroutines.main.delay", false)

val mainDelayHandler: DelayHandler
    get() = dispatcher

// The main dispatcher is only used when opted in, present and able to handle delays.
private val dispatcher: DelayHandler =
    if (!delayEnabled) MainDispatcherFallback.instance
    else hm2.c().let { main ->
        if (!main.isMissingDispatcher && main is DelayHandler) main else MainDispatcherFallback.instance
    }
