/*
 * Hosts a web page inside a fragment: it gives BaseWebFragment its layout, menu, web view,
 * progress bar and refresh layout, and acts on menu items, back and close clicks, and URL loads.
 * When the page asks for a file, the WebView's callback is stored and a system image picker opens.
 * The picked URIs go back through onActivityResult, and the stored callback is then cleared.
 * JavaScript bridges are chosen by numeric type codes. A login-success event reloads the page; its
 * observer is registered in bindEvent and removed in onDestroyView. Most accessors use view!!, so
 * they must only run while the fragment's view exists.
 */
package com.yb.ballworld.baselib.web

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.belnevio.sports.AnchorApplyJsProvider
import com.belnevio.sports.ClipboardUtils
import com.belnevio.sports.DefaultJsInterface
import com.belnevio.sports.DeviceUtils
import com.belnevio.sports.PageJsInterface
import com.belnevio.sports.RegisterActivitiesJsProvider
import com.belnevio.sports.ToastUtils
import com.belnevio.sports.WalletJsProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.yb.ballworld.baselib.R
import com.yb.ballworld.baselib.data.UserInfo
import com.yb.ballworld.baselib.widget.placeholder.PlaceholderView

open class WebNavFragment : BaseWebFragment() {

    override fun getContentResID(): Int {
        return R.layout.base_fragment_web
    }

    override fun getMenuResID(): Int {
        return R.menu.menu_web
    }

    override fun initView() {
        super.initView()
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun getSportType(): Int {
        // Falls back to 0 both when there are no arguments and when the key is absent.
        return arguments?.getInt("SPORT_TYPE",0)?:0
    }


    override fun getProgressBar(): ProgressBar {
        // The two !! make this throw before the view is created, after it is destroyed, or if the
        // layout lacks this id.
        return view!!.findViewById<ProgressBar>(R.id.baseWebProgressBar)!!
    }

    override fun onMenuItemSelected(itemId: Int): Boolean {
        val textRes: Int
        if (itemId == R.id.web_copy) {
            // The success message is only chosen when a context exists; the URL from getWebUrl is
            // force-unwrapped before copying.
            if (context != null && getWebView() != null) {
                val webUrl = getWebUrl()
                ClipboardUtils.copy(webUrl!!)
                textRes = R.string.app_copy_success
            } else {
                textRes = R.string.app_copy_failed
            }
            ToastUtils.showToast(
                getString(textRes)
            )
        } else if (itemId == R.id.web_refresh) {
            onReload()
        } else if (itemId == R.id.web_open_in_browser) {
            DeviceUtils.openInBrowser(getWebUrl())
        } else if (itemId == R.id.web_share) {
            DeviceUtils.share(getWebUrl())
        }
        // Every branch falls through to the base class, so it still sees each item id.
        return super.onMenuItemSelected(itemId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with observeForever in bindEvent. That registration is not tied to a lifecycle, so
        // without this removal reloads would keep firing after the view is gone.
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java)
            .removeObserver(userInfoObserver)
    }

    /**
     * Pending callback for the single-Uri chooser overload; it is set by onShowFileChooser and
     * cleared once a result is delivered.
     */
    private var uploadMessage: ValueCallback<Uri>? = null
    /**
     * Pending callback for the Array<Uri> overload; when both are set it takes precedence in
     * onActivityResult.
     */
    private var uploadMessageAboveL: ValueCallback<Array<Uri>>? = null

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no pending callback, a result carrying this request code has no receiver, so it
            // is dropped.
            if (null == uploadMessage && null == uploadMessageAboveL) return
            // This is null on cancel or when there is no intent; it only feeds the single-Uri
            // callback.
            val result = if (data == null || resultCode != RESULT_OK) null else data.data
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, data)
            } else if (uploadMessage != null) {
                uploadMessage!!.onReceiveValue(result)
                uploadMessage = null
            }
        }
    }

    override fun onShowFileChooser(filePathCallback: ValueCallback<Uri>) {
        uploadMessage = filePathCallback
        openImageChooserActivity()
    }

    override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>) {
        uploadMessageAboveL = filePathCallback
        openImageChooserActivity()
    }

    @TargetApi(21)
    private fun onActivityResultAboveL(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null) return
        var results: Array<Uri>? = null
        if (resultCode == RESULT_OK) {
            if (intent != null) {
                val dataString = intent.dataString
                val clipData = intent.clipData
                if (clipData != null) {
                    // Each ClipData item becomes one entry, so a three-image selection gives an
                    // array of three URIs.
                    results = Array(clipData.itemCount) { i ->
                        val item = clipData.getItemAt(i)
                        item.uri
                    }
                }
                // A non-null dataString replaces any ClipData results with a one-element array. If
                // a picker returns both, only that single URI is delivered.
                if (dataString != null) results = arrayOf(Uri.parse(dataString))
            }
        }
        // On cancel this passes null, which WebView treats as a dismissed chooser. Clearing the
        // field afterwards lets the next request store a fresh callback.
        uploadMessageAboveL?.onReceiveValue(results)
        uploadMessageAboveL = null
    }

    private fun openImageChooserActivity() {
        // Requests openable content of any image type. The chooser wrapper shows a picker, and its
        // result comes back under FILE_CHOOSER_RESULT_CODE.
        val i = Intent(Intent.ACTION_GET_CONTENT)
        i.addCategory(Intent.CATEGORY_OPENABLE)
        i.type = "image/*"
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE)
    }

    /**
     * Reloads the web view whenever a non-null UserInfo is posted under the login-success key.
     */
    private val userInfoObserver = Observer<UserInfo> {
        if (it != null && view!!.findViewById<WebView>(R.id.baseWebView)!=null) {
            view!!.findViewById<WebView>(R.id.baseWebView)!!.reload()
        }
    }

    @SuppressLint("JavascriptInterface")
    fun addJavascriptType(type: Int?, webView: WebView?, intent: Intent?) {
        when (type) {
            201 -> {
                val pageJsInterface = PageJsInterface()
                pageJsInterface.attach(mContext, webView, this)
                webView!!.addJavascriptInterface(pageJsInterface, pageJsInterface.name)
            }
            204 -> {
                val anchorApplyJsInterface  =
                    ARouter.getInstance().build("/LIVE/AnchorApplyJsInterface").navigation() as AnchorApplyJsProvider
                anchorApplyJsInterface .attach(mContext, webView)
                webView!!.addJavascriptInterface(anchorApplyJsInterface , anchorApplyJsInterface .name)
            }
            205 -> {
                val pageJsInterface = DefaultJsInterface()
                pageJsInterface.attach(mContext, webView)
                webView!!.addJavascriptInterface(pageJsInterface, pageJsInterface.name)
            }
            206 -> {
                val walletJsInterface =
                    ARouter.getInstance().build("/USER/WalletJsInterface").navigation() as WalletJsProvider
                walletJsInterface.attach(mContext, webView)
                webView!!.addJavascriptInterface(walletJsInterface, walletJsInterface.name)
            }
            207 -> {//活动报名
                val pageJsInterface =
                    ARouter.getInstance().build("/LIVE/RegisterActivitiesJsInterface").navigation() as RegisterActivitiesJsProvider
                pageJsInterface.attach(mContext, webView)
                webView!!.addJavascriptInterface(pageJsInterface, pageJsInterface.name)
            }
        }

    }

    @SuppressLint("AddJavascriptInterface")
    override fun addWebJsInteract(intent: Intent?, webView: WebView?) {
        try {
            val jsItems=typeJsList
            if (jsItems!=null&&jsItems.isNotEmpty()){
                jsItems.forEachIndexed { _, i ->
                    addJavascriptType(i,webView,intent)
                }
            }else{
                if (typeJs != -1) {
                    addJavascriptType(typeJs, webView, intent)
                } else {
                    val pageJsInterface = PageJsInterface()
                    // Only this default bridge forwards titles to setPageTitle; code 201 builds a
                    // PageJsInterface without a title listener.
                    pageJsInterface.setTitleListener {
                        setPageTitle(it)
                    }
                    pageJsInterface.attach(mContext, webView, this)
                    webView!!.addJavascriptInterface(pageJsInterface, pageJsInterface.name)
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun bindEvent() {
        super.bindEvent()
        val placeHolderView=view!!.findViewById<PlaceholderView>(R.id.placeholder_web)
        // Retry hides the loading state and runs initData again from the start.
        placeHolderView?.setPageErrorRetryListener {
            hidePageLoading()
            initData()
        }
        LiveEventBus.get("KEY_UserLoginSuccess", UserInfo::class.java)
            .observeForever(userInfoObserver)
    }

    override fun rightClick() {
        if (view!!.findViewById<WebView>(R.id.baseWebView)!=null){
            // Closes the host activity, but only when the web view is present.
            pageActivity.finish()
        }
    }

    override fun onBackClick() {
        if (view!!.findViewById<WebView>(R.id.baseWebView)!=null){
            // Away from the original URL this steps back one history entry; at the original URL it
            // closes the activity.
            if (!isOriginalUrl()) {
                view!!.findViewById<WebView>(R.id.baseWebView)!!.goBack()
            } else {
                pageActivity.finish()
            }
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        // Returning false leaves the load to the WebView itself.
        if (view == null || TextUtils.isEmpty(url)) return false
        // WeChat pay links are handed to whichever app handles the scheme, and the WebView does
        // not load them.
        if (url!!.startsWith("weixin://wap/pay?")) {
            val intent = Intent()
            intent.action = Intent.ACTION_VIEW
            intent.data = Uri.parse(url)
            startActivity(intent)
            return true
        } else if (url.endsWith(".apk")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addCategory(Intent.CATEGORY_DEFAULT)
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            startActivity(intent)
            return true
        } else if (url.startsWith("http") || url.startsWith("https")) {
            view.loadUrl(url)
            return true
        }
        // Any other scheme, such as tel: or custom schemes, falls back to default WebView
        // handling.
        return false
    }

    override fun getSmartRefreshLayout(): SmartRefreshLayout? {
        return view!!.findViewById(R.id.smartRefreshLayout)
    }

    override fun getWebView(): WebView {
        return view!!.findViewById<WebView>(R.id.baseWebView)!!
    }

    companion object {
        /**
         * Request code that links openImageChooserActivity to its result in onActivityResult.
         */
        private const val FILE_CHOOSER_RESULT_CODE = 1001
    }
}
