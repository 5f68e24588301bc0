package unnamed

object ShimmerAnimations {
    /**
     * Each repeat waits 200 ms then animates 1700 ms, so one cycle spans 1900 ms.
     */
    val restartSpec: RepeatableSpec<Float> by ParamFactory.of {
        repeatable(
            repeatMode = RepeatMode.Restart,
            animation = tween(durationMillis = 1700, delayMillis = 200)
        )
    }

    private val reverseSpec by ParamFactory.of {
        repeatable(
            repeatMode = RepeatMode.Reverse,
            animation = tween(durationMillis = 600, delayMillis = 200)
        )
    }
}
