/*
 * Scans an IBAN with the back camera through CameraX and returns an activity result once the
 * presenter reports success or failure. onInit waits for the root layout to get a non-zero size,
 * then calls viewModel.onLayoutReady. The IbanScanView callback onViewReady draws the overlay and
 * starts the camera, which binds a preview and an analysis use case. Each analysed frame runs on a
 * single-thread executor and goes to the overlay controller together with the shared
 * OcrController, whose callbacks reach the presenter or handleScanError. Payment actions are
 * forwarded to a delegate taken from the global Koin context.
 */
package fr.lantabex.pulsar.transfer.ui.payeenewocr

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import fr.lantabex.pulsar.sdk.ui.MvpActivity
import fr.lantabex.pulsar.transfer.R
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import org.koin.core.context.GlobalContext
import unnamed.IbanScore
import unnamed.OcrCameraListener
import unnamed.OcrController
import unnamed.PaymentActionListener
import unnamed.IbanScanPresenterContract
import unnamed.IbanScanView
import unnamed.TransferNewPayeeOcrActivityBinding
import unnamed.configureSoftInput
import unnamed.scope
import unnamed.showToastResource

internal class TransferPayeeNewOCRActivity :
  MvpActivity<IbanScanView, IbanScanPresenterContract>(),
  IbanScanView, PaymentActionListener {

  private var cameraProvider: ProcessCameraProvider? = null
  /**
   * Created in onInit before any use case can use it as the analyzer's thread; onSuccess and
   * onDestroy shut it down.
   */
  private lateinit var cameraExecutor: ExecutorService

  private var camera: Camera? = null
  private var preview: Preview? = null
  private var imageAnalysis: ImageAnalysis? = null

  /**
   * Resolved when the activity is constructed, from the global Koin context with no qualifier or
   * parameters, rather than from the activity scope.
   */
  private val delegate: PaymentActionListener =
    GlobalContext.get().get(PaymentActionListener::class, null, null)

  override val layoutId: Int = R.layout.transfer_new_payee_ocr_activity

  /**
   * Inflated on first access, which setContentView in onInit triggers, so every later use sees
   * that same view tree.
   */
  private val binding: TransferNewPayeeOcrActivityBinding by lazy(LazyThreadSafetyMode.NONE) {
    TransferNewPayeeOcrActivityBinding.inflate(layoutInflater)
  }

  /**
   * Resolved from the activity's Koin scope on first use; presenter returns this same instance.
   */
  val viewModel: IbanScanPresenterContract by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope().get(IbanScanPresenterContract::class, null, null)
  }
  override val presenter: IbanScanPresenterContract get() = viewModel

  /**
   * Replaced rather than reused, because a cancelled java.util.Timer throws IllegalStateException
   * when scheduled again.
   */
  private var hideTimer: Timer = Timer()

  val overlayController: OcrCameraListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    scope().get(OcrCameraListener::class, null, null)
  }

  private var lensFacing = CameraSelector.LENS_FACING_BACK
  private var displayId: Int = -1

  /**
   * Picks whichever standard ratio is closer, independent of orientation; ties go to 4:3. Example:
   * 1080x2340 gives 2.167, which is 0.833 from 1.333 and 0.389 from 1.778, so 16:9 is chosen.
   */
  private fun calculateAspectRatio(width: Int, height: Int): Int {
    val previewRatio = max(width, height).toDouble() / min(width, height)
    return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
      AspectRatio.RATIO_4_3
    } else {
      AspectRatio.RATIO_16_9
    }
  }

  /**
   * Reads the preview view's display, so it must run only after that view is attached, which
   * onViewReady ensures by posting. With a null provider, the safe calls below make unbinding and
   * binding no-ops.
   */
  private fun bindCameraUseCases() {

    val metrics = DisplayMetrics().also { binding.previewView.display.getRealMetrics(it) }
    val screenAspectRatio = calculateAspectRatio(metrics.widthPixels, metrics.heightPixels)

    val cameraProvider = cameraProvider
    if (cameraProvider == null) {
      showCameraUnavailable()
    }

    val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()

    // Preview
    preview = Preview.Builder().setTargetAspectRatio(screenAspectRatio)
      .setTargetRotation(0).build()
    // ImageAnalysis
    imageAnalysis =
      ImageAnalysis.Builder().setTargetAspectRatio(screenAspectRatio)
        .build().also {
          // Analysis runs on cameraExecutor, so processFrame is called off the main thread.
          it.setAnalyzer(cameraExecutor) { imageProxy -> processFrame(imageProxy) }
        }

    // Must unbind the use-cases before rebinding them.
    cameraProvider?.unbindAll()

    // A binding failure is only logged, camera stays null, and the screen stays open.
    try {
      // A variable number of use-cases can be passed here -
      // camera provides access to CameraControl & CameraInfo
      camera = cameraProvider?.bindToLifecycle(
        this, cameraSelector, preview, imageAnalysis
      )

      // Attach the viewfinder's surface provider to preview use case
      preview?.setSurfaceProvider(binding.previewView.surfaceProvider)
    } catch (exc: Exception) {
      Timber.e("SCANIBAN Use case binding failed $exc")
    }
  }

  private fun showCameraUnavailable() {
    showToastResource(R.string.OcrCameraCameraUnavailableMessage)
    finish()
  }

  @SuppressLint("ShowToast", "UsableSpace")
  private fun handleScanError(error: Exception) {
    // Usable space as a truncated percentage of total; 5 GB free of 64 GB gives 7, so the flag is
    // true.
    val lowStorageSpace: Boolean = (cacheDir.usableSpace * 100 / cacheDir.totalSpace) <= 10L
    overlayController.onError(this, error, lowStorageSpace)
  }

  private fun processFrame(imageProxy: ImageProxy) {
    // Clears the previous frame's graphics before the new frame is handed over.
    binding.graphicOverlay.clearGraphics()
    overlayController.onImageReceived(imageProxy, ocrController)
  }

  private fun startCamera() {
    val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
    // The listener runs on the main executor after the future completes, so get() returns without
    // waiting.
    cameraProviderFuture.addListener({
      val cp = cameraProviderFuture.get()
      cameraProvider = cp
      if (cp.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
        lensFacing = CameraSelector.LENS_FACING_BACK
      } else {
        showCameraUnavailable()
      }
      bindCameraUseCases()
    }, ContextCompat.getMainExecutor(this))
  }

  /**
   * One instance is shared by onStart, drawOverlay and onImageReceived; detected IBANs go to the
   * presenter and errors to handleScanError.
   */
  private val ocrController: OcrController by lazy {
    OcrController(
        onIbanFound = viewModel::processWithCurrentIbanDetection,
        onException = ::handleScanError
    )
  }

  private fun updateOverlay() {
    overlayController.drawOverlay(binding.graphicOverlay, ocrController)
  }

  override fun onInit(savedInstanceState: Bundle?) {
    setContentView(binding.root)
    setupToolbar(homeAsUp = true)
    configureSoftInput()
    // The listener removes itself at the first measurement with non-zero size, so onLayoutReady is
    // called once.
    binding.newPayeeOcrRootLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
      ViewTreeObserver.OnGlobalLayoutListener {

      override fun onGlobalLayout() {
        if (binding.newPayeeOcrRootLayout.measuredHeight > 0 &&
          binding.newPayeeOcrRootLayout.measuredWidth > 0
        ) {
          binding.newPayeeOcrRootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
          viewModel.onLayoutReady()
        }
      }
    })

    binding.cancelButton.setOnClickListener {
      overlayController.onStop()
    }
    cameraExecutor = Executors.newSingleThreadExecutor()
    overlayController.onStart(ocrController)
  }

  /**
   * Posts to the UI thread so it may be called from any thread.
   */
  override fun showIban(iban: IbanScore) {
    runOnUiThread {
      binding.ibanText.text = iban.iban
    }
  }

  override fun onFailure() {
    showToastResource(R.string.new_payee_ocr_scan_failed)
    // Cancels with the launching intent, whereas onSuccess returns OK with an empty Intent.
    setResult(Activity.RESULT_CANCELED, intent)
    finish()
  }

  override fun onSuccess() {
    cameraExecutor.shutdown()
    setResult(Activity.RESULT_OK, Intent())
    finish()
  }

  /**
   * Restarting cancels any pending timeout; the task runs on the timer's own thread, hence
   * runOnUiThread.
   */
  override fun startHideTimer() {
    hideTimer.cancel()
    hideTimer = Timer()
    hideTimer.schedule(object : TimerTask() {
      override fun run() {
        runOnUiThread {
          overlayController.onStop()
          cancelHideTimer()
        }
      }
    }, TIMEOUT_MS)
  }

  override fun onViewReady() {
    updateOverlay()
    // Posting defers the display lookup and camera start until the preview view has processed its
    // pending work.
    binding.previewView.post {
      // Keep track of the display in which this view is attached
      displayId = binding.previewView.display.displayId
      // Set up the camera and its use cases
      startCamera()
    }
  }

  /**
   * Releases presenter, executor and timer after the superclass teardown.
   */
  override fun onDestroy() {
    super.onDestroy()
    viewModel.onDestroy()
    cameraExecutor.shutdown()
    cancelHideTimer()
  }

  override fun onPause() {
    super.onPause()
    viewModel.onPause()
  }

  override fun onResume() {
    super.onResume()
    viewModel.onResume()
  }

  /**
   * Purge drops the cancelled tasks from the timer's queue.
   */
  override fun cancelHideTimer() {
    hideTimer.cancel()
    hideTimer.purge()
  }

  /**
   * Shows the denied dialog without a rationale, and forwards grant or denial to the presenter.
   */
  override fun requestCameraPermission() {
    withPermissions(Manifest.permission.CAMERA) {
      deniedDialog(
          R.string.Permission_RequestTitle_Picture,
          R.string.Permission_RequestContent_picture,
          rationaleRequired = false
      )
      onGranted { viewModel.onPermissionGranted() }
      onDenied { viewModel.onPermissionDenied() }
    }
  }

  override fun onCancel2() {
    delegate.onCancel2()
  }

  override fun onConfirm() {
    delegate.onConfirm()
  }

  /**
   * A close request is handled the same as a dismissal.
   */
  override fun onCloseRequested() {
    onDismiss()
  }

  override fun onDismiss() {
    delegate.onDismiss()
  }

  @Suppress("MagicNumber")
  companion object {
    // Preview aspect ratio handlers
    private const val RATIO_4_3_VALUE = 4.0 / 3.0
    private const val RATIO_16_9_VALUE = 16.0 / 9.0

    /**
     * Thirty seconds before startHideTimer stops the overlay.
     */
    private const val TIMEOUT_MS = 30_000L
  }
}
