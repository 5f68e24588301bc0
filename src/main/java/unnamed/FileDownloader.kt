/*
 * Downloads a URL with OkHttp into a named file under a fixed directory and emits it through an
 * RxJava Single. An existing file is returned at once unless forceLoad is set. Otherwise the
 * blocking request runs when the Single is subscribed, and a failure while writing deletes the
 * partial file before the error is emitted.
 */
package unnamed

import java.io.File
import okhttp3.OkHttpClient
import okhttp3.Request
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import okio.buffer
import okio.sink

class FileDownloader(
  private val okHttpClient: OkHttpClient,
  private val directory: File
) {

  fun downloadFile(fileUrl: String, filename: String, forceLoad: Boolean): Single<File> {
    val fileDestination = File(directory, filename)

    if (fileDestination.exists() && forceLoad.not()) {
      return Single.just(fileDestination)
    }

    return Single.create { emitter ->
      downloadInto(fileUrl, this, fileDestination, emitter)
    }
  }

  companion object {

    private fun downloadInto(
      fileUrl: String,
      fileDownloader: FileDownloader,
      fileDestination: File,
      emitter: SingleEmitter<File>
    ) {
      val requestBuilder = Request.Builder()
        .url(fileUrl)
        .get()

      requestBuilder.customize()
      val request = requestBuilder.build()
      val response = fileDownloader.okHttpClient.newCall(request).execute()
      if (!response.isSuccessful) {
        response.close()
        // Thrown outside the try block, so Single.create reports it through onError and no file is
        // deleted.
        error("HTTP ${response.code}")
      }

      try {
        val body = response.body ?: return
        val data = body.source() ?: return

        data.use {
          fileDestination.parentFile?.mkdirs()
          val buffer = fileDestination.sink().buffer() ?: error("Empty stream")
          // writeAll copies the whole body into the file before success is emitted.
          buffer.use { it.writeAll(data) }

          emitter.onSuccess(fileDestination)
        }
      } catch (e: Throwable) {
        fileDestination.delete()
        emitter.onError(e)
      }
    }
  }
}
