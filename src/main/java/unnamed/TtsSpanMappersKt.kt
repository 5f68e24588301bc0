/*
 * Converts speech annotations to Android TtsSpan objects, currently through the verbatim kind
 * only.
 */
package unnamed

import android.text.style.TtsSpan

fun SpeechAnnotation.toTtsSpan(): TtsSpan = when (val ttsSpan = this) {
    is VerbatimSpeechAnnotation -> {
        ttsSpan.toVerbatimTtsSpan()
    }
}

/**
 * Builds a verbatim span that reads the stored text as written.
 */
fun VerbatimSpeechAnnotation.toVerbatimTtsSpan(): TtsSpan =
        TtsSpan.VerbatimBuilder(verbatim).build()
