/*
 * Hosts a web view whose page, title and menu come from a WebViewConfig that newInstance puts into
 * the fragment's arguments, and relays between that page and the injected presenter. Once the view
 * exists, the configurator wires the web view to the presenter, and the presenter is then handed
 * the config and POST body. The presenter calls back through the WebViewContract methods to load
 * content, run script, open or share decoded files, start deep links and ask for device
 * permissions. Permission outcomes, camera captures and file picks go back to the presenter, the
 * last two through onActivityResult by request code. The host activity must implement
 * WebViewActionListener.
 */
package fr.lantabex.pulsar.sdk.ui.webview

import androidx.core.os.bundleOf
import io.reactivex.rxjava3.disposables.CompositeDisposable
import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.GeolocationPermissions
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.MenuItemCompat
import fr.lantabex.pulsar.sdk.domain.model.UserParameters
import fr.lantabex.pulsar.sdk.ui.AbstractActivity
import fr.lantabex.pulsar.sdk.ui.MvpFragment
import fr.lantabex.pulsar.sdk.utils.extension.android.getFileUri
import fr.lantabex.pulsar.sdk.utils.extension.android.openFile
import fr.lantabex.pulsar.sdk.utils.extension.android.openUrl
import fr.lantabex.pulsar.sdk.utils.resourcefactory.string.resolveToString
import org.json.JSONObject
import org.koin.android.ext.android.inject
import timber.log.Timber
import unnamed.Message
import unnamed.ActionListener2
import unnamed.ActivityLauncher
import unnamed.BaseWebViewClient
import unnamed.ItemIds
import unnamed.PermissionType
import unnamed.WebViewPresenterContract
import unnamed.ProfileFlowLauncher
import unnamed.SecurpassLauncher
import unnamed.StringResources
import unnamed.TextKeys
import unnamed.TitleResIds
import unnamed.WebViewConfig
import unnamed.WebViewConfigurator
import unnamed.WebviewGenericFragmentViewBinding
import io.reactivex.rxjava3.kotlin.plusAssign
import unnamed.showToastResource
import unnamed.viewBinding
import java.io.File
import java.io.IOException
import java.util.UUID

/**
 * Fragment, dédié au web view, dont la logique peut être étendue.
 *
 * Pour configurer vos web view, utilisez [newInstance]
 * pour passer les données de configuration de [WebViewConfig]
 */
open class GenericWebViewFragment() : MvpFragment<WebViewContract, WebViewPresenterContract>(), WebViewContract {

    // region private

    private var menuTitleRes: Int? = TitleResIds.standard
    /**
     * Absolute path of the temp JPEG made for the last camera capture; createImageFile sets it,
     * and it is read and cleared when the camera result arrives in onActivityResult.
     */
    private var cameraImagePath: String? = null
    private lateinit var genericWebViewCallbackContract: WebViewActionListener

    /**
     * Holds the subscriptions made in onRequestResult; onDestroyView clears it so no pending
     * result starts an activity after the view is gone.
     */
    private val disposables = CompositeDisposable()

    // endregion

    // region protected

    protected val binding: WebviewGenericFragmentViewBinding by viewBinding(
        WebviewGenericFragmentViewBinding::bind
    )

    /**
     * The same presenter instance is passed twice to the configurator in setupWebView and receives
     * every permission, file and status result from this fragment.
     */
    override val presenter: WebViewPresenterContract by inject()
    protected val webViewHelper: WebViewConfigurator by inject()
    /**
     * Both default to null; subclasses override them to hand extra headers or a listener to the
     * configurator in setupWebView.
     */
    open val headerList: List<Pair<Any,String>>? = null
    open val webViewListener: BaseWebViewClient? = null

    /**
     * Read from the arguments on each access, not cached; null when there are no arguments, the
     * entry is missing or it is not a WebViewConfig. From API 33 the typed getParcelable is used,
     * below it the untyped one with a safe cast.
     */
    private val webViewConfig: WebViewConfig? get() {
        val bundle = arguments ?: return null
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(WEB_VIEW_CONFIG_PARCELABLE_KEY, WebViewConfig::class.java)
        } else {
            @Suppress("DEPRECATION")
            bundle.getParcelable<Parcelable>(WEB_VIEW_CONFIG_PARCELABLE_KEY) as? WebViewConfig
        }
    }

    /**
     * Menu option texts from the config, null without a config; open so subclasses can supply
     * their own list.
     */
    protected open val configFlags: List<String>?
        get() = webViewConfig?.menuOptionsText

    /**
     * Raw POST body given to newInstance, null when none was passed; setupWebView forwards it with
     * the config.
     */
    protected val postParams: String?
        get() = arguments?.getString(WEB_VIEW_POST_PARAMS_KEY)

    // endregion

    // region injected

    private val securPassFetcher: SecurpassLauncher by inject()
    private val deepLinkHandler: ActivityLauncher by inject()
    private val userNavigator: ProfileFlowLauncher by inject()

    // endregion

    // region fragment life cycle

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity must implement WebViewActionListener, or attaching fails. The lateinit
        // callback is set only here, and onResult and finish depend on it.
        if (context is WebViewActionListener) {
            genericWebViewCallbackContract = context
        } else {
            throw RuntimeException("GenericWebViewCallbackContract doit être implémenté")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Only a config with a close text renames the close item, as both title and content
        // description; the menu must then contain ItemIds.closeItem, since the cast does not
        // accept null.
        webViewConfig?.menuCloseText?.let { title ->
            (menu.findItem(ItemIds.closeItem) as MenuItem).apply {
                setTitle(title)
                MenuItemCompat.setContentDescription(this, title)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Picks the menu resource before the view exists: a close text switches to
        // TitleResIds.withClose, read later through menuResId, otherwise TitleResIds.standard
        // stays.
        webViewConfig?.let {
            if (it.menuCloseText != null) {
                setMenuTitleRes(TitleResIds.withClose)
            }
        }
        // The base class result is discarded; the fragment inflates its own layout and returns its
        // root.
        return WebviewGenericFragmentViewBinding.inflate(layoutInflater, container, false).root
    }

    override fun onDestroyView() {
        // Loading stops before super so the web view is still reachable through the binding;
        // subscriptions are cleared afterwards.
        binding.genericWebView.stopLoading()
        super.onDestroyView()
        disposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
    }

    protected open fun setupWebView() {
        // Without a config nothing is set up or loaded, and only this call hands the config to the
        // presenter, so an override that skips it loads nothing.
        webViewConfig?.let { config ->
            webViewHelper.setupWebView(
                requireContext(), binding.genericWebView, presenter, presenter,
                webViewListener, headerList
            )
            presenter.loadConfig(config, postParams)
        }
    }

    // endregion

    // region WebViewContract

    override fun setWebPermissions(requestId: Int, webPermissions: List<PermissionType>) {
        // Each PermissionType can map to several Android permissions; the set removes repeats, so
        // two types sharing the camera permission give one camera entry.
        val deviceFlags = webPermissions.flatMap { it.permission }.toSet()
        // Posted to the web view's queue so the request runs on the main thread after the current
        // call returns.
        binding.genericWebView.post {
            requestPermissionsForId(deviceFlags, requestId)
        }
    }

    override fun handleGeolocationPermission(
        origin: String?, callback: GeolocationPermissions.Callback?
    ) {
        binding.genericWebView.post {
            // Origin and callback travel unchanged to the presenter together with the granted or
            // denied outcome.
            launchLocationPermissionRequest(origin, callback)
        }
    }

    override fun hideLoader() {
        binding.genericWebView.post {
            // Posts the camera permission request, whose outcome reaches
            // presenter.onCameraPermissionResult.
            launchCameraPermissionRequest()
        }
    }

    override fun loadUrl(url: String) {
        // Hands the URL to the activity's openUrl extension instead of loading it in the embedded
        // web view.
        requireActivity().openUrl(url)
    }

    override fun loadContent(
        url: String, title: String, httpPost: Boolean,
        postParams: String, headersParams: Map<String, String>
    ) {
        Timber.d("Load url : $url")
        // The title is set on the support action bar, and the bar is hidden unless httpPost is
        // true; hosts without an AppCompatActivity skip this.
        if (activity != null && activity is AppCompatActivity) {
            (activity as AppCompatActivity).supportActionBar?.let { abar ->
                abar.setTitle(title)
                abar.setDisplayHomeAsUpEnabled(false)
                if (!httpPost) abar.hide()
            }
        }
        when {
            // A non-empty body wins and is sent as UTF-8 with postUrl, ignoring headers; headers
            // apply only to a GET, and empty body and headers give a plain load.
            postParams.isNotEmpty() -> binding.genericWebView.postUrl(
                url, postParams.toByteArray(Charsets.UTF_8)
            )
            headersParams.isNotEmpty() -> binding.genericWebView.loadUrl(url, headersParams)
            else -> binding.genericWebView.loadUrl(url)
        }
    }

    override fun setAuthToken(backLink: String?, token: String) {
        // Both values pass through JSONObject.quote so their quotes are escaped; a null backLink
        // becomes the literal null, e.g. token abc gives setAccessTokenFromWebview(null, "abc").
        val script = "javascript:setAccessTokenFromWebview(${backLink?.let { JSONObject.quote(it) }}, ${JSONObject.quote(token)})"
        binding.genericWebView.loadUrl(script)
    }

    override fun setCookie(name: String, data: String) {
        // The decoded data is always opened as a PDF; a decode or write failure gives the file
        // error toast instead.
        val file = writeBase64ToFile(name, data)
        if (file != null) {
            requireActivity().openFile(file, "application/pdf")
        } else {
            requireActivity().showToastResource(TextKeys.fileError)
        }
    }

    override fun showDialog(name: String, data: String, type: String?) {
        val file = writeBase64ToFile(name, data)
        // A null type also shows the file error, even when the file was written.
        if (type != null && file != null) {
            requireActivity().openFile(file, type)
        } else {
            requireActivity().showToastResource(TextKeys.fileError)
        }
    }

    override fun dismissDialog() {
        // Shows the loader and hides the web view; goBack reverses this.
        binding.webviewLoader.showRes()
        binding.genericWebView.visibility = View.GONE
    }

    override fun goBack() {
        // The web view only reappears once the loader's hide callback runs.
        binding.webviewLoader.hide { binding.genericWebView.visibility = View.VISIBLE }
    }

    override fun downloadFile(name: String, fileType: String, data: String) {
        val file = writeBase64ToFile(name, data)
        if (file != null) {
            val uri = requireActivity().getFileUri(file)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                // The read grant lets the receiving app open the URI from getFileUri.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                putExtra(Intent.EXTRA_STREAM, uri)
                setType(fileType)
            }
            startActivity(Intent.createChooser(shareIntent, getString(TextKeys.shareTitle)))
        } else {
            requireActivity().showToastResource(TextKeys.fileError)
        }
    }

    override fun handleDeepLink(deepLink: String) {
        // The host must be an AbstractActivity, whose configuration the launcher needs; the cast
        // throws otherwise. The trailing lambda shows a generic error toast when the launcher
        // calls it.
        val activity = requireActivity() as AbstractActivity
        deepLinkHandler.launch(
            activity.configuration,
            activity,
            deepLink
        ) {
            requireActivity().showToastResource(TextKeys.genericError)
        }
    }

    override fun onRequestResult(requestID: String, success: Boolean) {
        // A successful emission starts the returned intent; an error is logged and routed through
        // onResult, which ends the screen.
        val observable = securPassFetcher.prepareTransactionView(requireActivity(), requestID, success)
        disposables += observable.subscribe(
            { intent ->
                startActivity(intent)
            },
            { error ->
                Timber.e(error, "Erreur SecurPass")
                onResult(StringResources.fromRes(TextKeys.genericError))
            }
        )
    }

    override fun onRequestStatus(requestID: String, success: Boolean) {
        presenter.sendRequestStatus(requestID, success)
    }

    override fun onUserUpdated(user: UserParameters) {
        userNavigator.launch(requireActivity(), user, true)
    }

    override fun onResult(message: Message) {
        // After the loader hides, the message is logged, the host's showError runs, and finish
        // then reports onSuccess to the same host, in that order.
        binding.webviewLoader.hide {
            Timber.e(message.resolveToString(requireActivity()))
            genericWebViewCallbackContract.showError()
            finish()
        }
    }

    override fun refresh() {
        Timber.d("Access granted - open camera")
        // With no camera app a generic error toast is shown instead of a launch.
        val takePictureIntent = createCameraIntent()
        if (takePictureIntent != null) {
            startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE)
        } else {
            requireActivity().showToastResource(TextKeys.genericError)
            // The page's file field gets its answer, none, so it can ask again.
            presenter.onFileChooserCancelled()
        }
    }

    override fun setAcceptedMimeTypes(mimeTypes: Array<String>?) {
        Timber.d("Access granted - open file chooser")
        val pickPicture = Intent(Intent.ACTION_GET_CONTENT).apply { addCategory(Intent.CATEGORY_OPENABLE) }
        if (mimeTypes != null && mimeTypes.any { it.isNotEmpty() }) {
            pickPicture.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
        pickPicture.type = "*/*"
        startActivityForResult(pickPicture, PICK_PICTURE_REQUEST_CODE)
    }

    override fun finish() {
        // Completion goes to the host activity, which decides what happens to this fragment.
        genericWebViewCallbackContract.onSuccess()
    }

    // endregion

    // region internal

    /**
     * Navigates back in the web view history, returns false when there is nothing to go back to.
     */
    fun handleBackPress(): Boolean {
        if (binding.genericWebView.canGoBack()) {
            binding.genericWebView.goBack()
            return true
        }
        return false
    }

    /**
     * Reflects the last setMenuTitleRes call, TitleResIds.standard until then.
     */
    override val menuResId: Int? get() = menuTitleRes

    open fun setMenuTitleRes(resId: Int?) {
        menuTitleRes = resId
    }

    private fun launchCameraPermissionRequest() {
        // Each permission helper shows the same denied dialog texts with false as third argument
        // and reports one boolean to its presenter method.
        requestPermissions(arrayOf(Manifest.permission.CAMERA)) {
            deniedDialog(
                TextKeys.permissionDeniedTitle,
                TextKeys.permissionDeniedMessage,
                false
            )

            onGranted {
                presenter.onCameraPermissionResult(true)
            }

            onDenied {
                presenter.onCameraPermissionResult(false)
            }
        }
    }

    private fun launchLocationPermissionRequest(
        origin: String?, callback: GeolocationPermissions.Callback?
    ) {
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)) {
            deniedDialog(
                TextKeys.permissionDeniedTitle,
                TextKeys.permissionDeniedMessage,
                false
            )

            onGranted {
                presenter.onGeolocationPermissionResult(origin, callback, true)
            }

            onDenied {
                presenter.onGeolocationPermissionResult(origin, callback, false)
            }
        }
    }

    private fun requestPermissionsForId(deviceFlags: Set<String>, requestID: Int) {
        // All permissions in the set are requested together, and requestID ties the single granted
        // or denied outcome back to the page's request.
        requestPermissions(deviceFlags.toTypedArray()) {
            deniedDialog(
                TextKeys.permissionDeniedTitle,
                TextKeys.permissionDeniedMessage,
                false
            )

            onGranted {
                presenter.onWebPermissionResult(requestID, true)
            }

            onDenied {
                presenter.onWebPermissionResult(requestID, false)
            }
        }
    }

    private fun createCameraIntent(): Intent? {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // When no camera app can handle the intent, there is none to start.
        if (takePictureIntent.canResolveIntent(requireActivity())) {
            // If the temp file cannot be created, the intent is still returned, without
            // EXTRA_OUTPUT.
            createImageFile()?.let { photoFile ->
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, requireActivity().getFileUri(photoFile))
            }
        } else {
            return null
        }
        return takePictureIntent
    }

    private fun createImageFile(): File? {
        return try {
            // May be null, in which case createTempFile falls back to the default temp directory.
            val storageDir: File? =
                requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The UUID keeps names unique, and createTempFile adds further random characters
            // before the .jpg suffix.
            val image = File.createTempFile(
                "EXAMPLE_${UUID.randomUUID()}",
                JPG_EXTENSION,
                storageDir
            )
            cameraImagePath = image.absolutePath
            image
        } catch (e: IOException) {
            Timber.e(e, "error while creating temporary image for camera capture")
            null
        }
    }

    /**
     * True when some installed activity can handle the intent.
     */
    private fun Intent.canResolveIntent(activity: Activity) =
        this.resolveActivity(activity.packageManager) != null


    private fun writeBase64ToFile(fileName: String, base64: String): File? {
        val ctx = requireContext()
        return try {
            // Removes an earlier file of the same name before writing the new content.
            ctx.deleteFile(fileName)
            // Malformed base64 throws IllegalArgumentException, caught below like write errors, so
            // both cases return null.
            val data = Base64.decode(base64, Base64.DEFAULT)
            ctx.openFileOutput(fileName, Context.MODE_PRIVATE).use {
                it.write(data)
            }
            // Points at the app's internal files directory, where openFileOutput wrote the data.
            File(ctx.filesDir, fileName)
        } catch (ex: IOException) {
            Timber.e(ex, "error while creating file from base64 data")
            null
        } catch (ex: IllegalArgumentException) {
            Timber.e(ex, "error while creating file from base64 data")
            null
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Timber.d("On activity result $requestCode with status $resultCode")
        // Any result other than RESULT_OK cancels the chooser, whatever its request code; an OK
        // result with an unknown code does nothing.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                CAMERA_REQUEST_CODE -> {
                    // The photo is taken from the path saved by createImageFile, not from the
                    // result intent; clearing it stops a later capture from reusing it.
                    cameraImagePath?.let {
                        presenter.onFilesChosen(arrayOf(Uri.fromFile(File(it))))
                    }
                    cameraImagePath = null
                }
                PICK_PICTURE_REQUEST_CODE -> {
                    // An OK pick that carries no data URI is still reported as a cancel.
                    val notified = data?.data?.let { uri ->
                        presenter.onFilesChosen(arrayOf(uri))
                        true
                    } ?: false
                    if (!notified) presenter.onFileChooserCancelled()
                }
            }
        } else {
            presenter.onFileChooserCancelled()
        }
    }

    // endregion

    // region companion

    companion object {
        private const val WEB_VIEW_CONFIG_PARCELABLE_KEY = "WEB_VIEW_CONFIG_PARCELABLE_KEY"
        private const val WEB_VIEW_POST_PARAMS_KEY = "WEB_VIEW_POST_PARAMS_KEY"
        /**
         * These codes tell the two results apart in onActivityResult.
         */
        private const val PICK_PICTURE_REQUEST_CODE = 1004
        private const val CAMERA_REQUEST_CODE = 1005
        private const val JPG_EXTENSION = ".jpg"

        /**
         * Both values go into the arguments bundle, where webViewConfig and postParams read them
         * back; a null config gives a fragment that sets up and loads nothing.
         */
        fun newInstance(
            webViewConfig: WebViewConfig?,
            postParams: String? = null
        ): GenericWebViewFragment =
            GenericWebViewFragment().apply {
                arguments = bundleOf(
                    Pair(WEB_VIEW_CONFIG_PARCELABLE_KEY, webViewConfig),
                    Pair(WEB_VIEW_POST_PARAMS_KEY, postParams)
                )
            }
    }

    // endregion
}
