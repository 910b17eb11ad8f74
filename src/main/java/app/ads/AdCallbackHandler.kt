/*
 * Receives callbacks from the ad SDK, OkHttp, OAID lookup and several screens, and sends each one
 * on to another object. An instance's integer type picks the role it plays, and its untyped target
 * holds the object that role casts to and forwards to. Some constructors take both values. Others
 * fix the type: 15 for an unmodifiable copy of a map, 28 for an OaidClient, 13 for the system DNS,
 * 14 for a thread pool. Each callback casts target without checking, so a target of the wrong
 * class throws ClassCastException on the first event. Ad events become SparseArray payloads for
 * the mediation callback on a bridge, while HTTP results go either to an invoice callback (type 2)
 * or to the startup screen's device report.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.fragment.app.e
import app.invoice.compose.Failure
import app.invoice.compose.InvoiceInputCallback
import app.invoice.compose.InvoiceParser
import app.invoice.compose.Success
import app.launch.DeviceInfoErrorDialog
import app.launch.MessageHandler
import app.launch.NetworkErrorDialogTask
import app.launch.StartupTask
import app.launch.UpgradeDialogTask
import app.startup.StartupWorker
import app.support.AdFailTask
import app.support.AppUtils
import app.support.SupportCallback
import com.bumptech.glide.g_2
import com.byazt.di.pb
import com.byazt.icg.dh
import com.byazt.icg.za
import com.byazt.ja.oq
import com.byazt.tiq.u_2
import com.byazt.zwu.yn
import com.bytedance.msdk.adapter.gdt.base.ad.MediationNativeAd
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig
import com.bytedance.msdk.adapter.gdt.base.proto.MediationBaseAdBridge
import com.bytedance.msdk.adapter.gdt.base.utils.MediationApiLog
import com.bytedance.sdk.openadsdk.core.activity.base.TTNativePageActivity
import com.bytedance.sdk.openadsdk.core.activity.base.TTVideoWebPageActivity
import com.bytedance.sdk.openadsdk.core.activity.base.TTWebPageActivity
import com.google.gson.JsonParser
import com.ralbenix.qyxyxxmfc.manage.MyApplication
import com.ralbenix.qyxyxxmfc.ui.WelcomeLogoActivity
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.dfa.GDTAppDialogClickListener
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.nativ.NativeADUnifiedListener
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.ads.nativ.NativeExpressMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.comm.util.AdError
import com.umeng.commonsdk.listener.OnGetOaidListener
import com.xuexiang.xui.widget.imageview.preview.ui.PreviewActivity
import device.DeviceIds
import device.OaidException
import events.EventSink
import gdt.AppDialogHelper
import gdt.BannerAdBridge
import gdt.ExpressNativeAd
import gdt.ExpressTemplateAd
import gdt.InterstitialAdBridge
import gdt.NativeAdItem
import gdt.NativeLoadTask
import gdt.RewardVideoBridge
import oaid.OaidBinderReader
import oaid.OaidClient
import oaid.OaidProviderReader
import oaid.OaidServiceReader
import preview.PreviewCloseListener
import app.toast.TaskRunnable
import java.util.concurrent.ThreadFactory
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.UnknownHostException
import java.util.Collections
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import okhttp3.Authenticator
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Credentials
import okhttp3.Dns
import okhttp3.EventListener
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class AdCallbackHandler : yn, Callback, AdFailTask, SupportCallback, OnGetOaidListener, OaidBinderReader, EventSink,
    EventListener.Factory, Authenticator, NativeExpressMediaListener, NativeADUnifiedListener, UnifiedBannerADListener,
    GDTAppDialogClickListener, UnifiedInterstitialADListener, RewardVideoADListener, PreviewCloseListener {
    // Selects which callback family this instance serves
    @JvmField
    val type: Int
    /**
     * Set by every constructor. Its runtime class must match the role chosen by type, because
     * callbacks cast it directly.
     */
    @JvmField
    var target: Any? = null

    /**
     * Used for roles whose target the caller supplies. Nothing checks that type and target agree.
     */
    constructor(target: Any?, type: Int) { this.type = type; this.target = target }
    /**
     * Takes a snapshot of g_.a in a new HashMap, so later changes to g_.a do not show through
     * target, and the wrapper rejects writes.
     */
    constructor(g_: g_2) { type = 15; target = Collections.unmodifiableMap(HashMap(g_.a)) }
    constructor(context: Context) { type = 28; target = OaidClient(context, 10) }
    /**
     * Only 13 and 27 set a target here. Any other value leaves target null, so a role that casts
     * target needs the two-argument constructor.
     */
    constructor(i: Int) {
        type = i
        when (i) {
            13 -> target = Dns.SYSTEM
            27 -> {
                target = Any()
                Handler(Looper.getMainLooper(), MessageHandler(this, 2))
            }
        }
    }
    /**
     * Type 14 holds a pool with no core threads and no thread limit. SynchronousQueue keeps no
     * backlog, so each task starts a new thread unless one is idle, and idle threads end after 60
     * seconds.
     */
    constructor(threadFactory: ThreadFactory) { type = 14; target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue(), threadFactory) }

    companion object {
        /**
         * Volatile, so a write on one thread is seen by readers on other threads.
         */
        @Volatile
        @JvmField
        var instance: AdCallbackHandler? = null

        @JvmField
        var fallbackInstance: AdCallbackHandler? = null

        @JvmStatic
        @Throws(UnknownHostException::class)
        fun resolveProxyAddress(proxy: Proxy, url: HttpUrl, dns: Dns): InetAddress {
            val proxyType = proxy.type()
            if (proxyType != null) {
                when (proxyType) {
                    Proxy.Type.DIRECT -> return dns.lookup(url.host).first()
                    else -> {
                    }
                }
            }
            // Reached for HTTP and SOCKS proxies. The cast expects their address to be an
            // InetSocketAddress.
            return (proxy.address() as InetSocketAddress).address
        }
    }

    override fun yn(view: View?) {
    }

    /**
     * Handles this role's yn(Int) event for a native landing page; i is never read. If the
     * launching intent set is_replace_dialog and TTNativePageActivity.P still holds a live object,
     * that object gets two yn calls. Otherwise the intent's extras are forwarded to a new web page
     * activity. The activity finishes only when it has an intent.
     */
    override fun yn(i: Int) {
        val activity = target as TTNativePageActivity
        val intent = activity.intent
        if (intent != null) {
            if (intent.getBooleanExtra("is_replace_dialog", false) && TTNativePageActivity.P != null
                && TTNativePageActivity.P.get() != null
            ) {
                (TTNativePageActivity.P.get() as u_2).yn(false)
                (TTNativePageActivity.P.get() as u_2).yn(oq.li(activity.uv_2), false)
                // Cleared so the held object is used at most once.
                TTNativePageActivity.P = null
            } else {
                val pageIntent: Intent
                // The video page is chosen only when both checks on activity.uv_2 pass. Otherwise
                // the plain web page is used.
                if (pb.ja(activity.uv_2) && oq.tv(activity.uv_2)) {
                    pageIntent = Intent(activity, TTVideoWebPageActivity::class.java)
                } else {
                    pageIntent = Intent(activity, TTWebPageActivity::class.java)
                }
                // Copies every extra, including is_replace_dialog, onto the new page's intent.
                pageIntent.putExtras(intent)
                // A start failure is caught and logged, so the finish() below still runs.
                try {
                    dh.yn(activity.l, pageIntent, null)
                } catch (error: Throwable) {
                    za.dh("TTNativePageActivity", error)
                }
            }
            activity.finish()
        }
    }

    /**
     * Type 8 reads through an OaidServiceReader and every other type through an
     * OaidProviderReader. OaidException and RemoteException pass through unchanged, and any other
     * exception is wrapped in OaidException, so callers see only those two kinds.
     */
    @Throws(RemoteException::class)
    override fun onConnect(binder: IBinder): String {
        return when (type) {
            8 -> try {
                (target as OaidServiceReader).readOaid(binder)
            } catch (error: OaidException) {
                throw error
            } catch (error: RemoteException) {
                throw error
            } catch (error: Exception) {
                throw OaidException(error)
            }
            else -> try {
                (target as OaidProviderReader).readOaid(binder)
            } catch (error: OaidException) {
                throw error
            } catch (error: RemoteException) {
                throw error
            } catch (error: Exception) {
                throw OaidException(error)
            }
        }
    }

    /**
     * Forwards the close event to the PreviewActivity held in target.
     */
    override fun onPreviewClose() {
        (target as PreviewActivity).k()
    }

    /**
     * Calls loadDeviceId only when oaid is null or empty. A non-empty value is not stored or used
     * here.
     */
    fun handleOaid(oaid: String?) {
        if (TextUtils.isEmpty(oaid)) {
            OaidException("OAID is empty")
            loadDeviceId()
        }
    }

    /**
     * Ensures a fallback identifier exists and returns nothing. If ANDROID_ID is usable, nothing
     * further happens. Otherwise it looks for a saved uuid in Settings.System, then the external
     * file, then SharedPreferences. Only when all three are empty does it generate a random UUID
     * and write it to every store. A null target makes every read yield an empty string.
     */
    fun loadDeviceId() {
        val app = target as MyApplication?
        var id: String? = if (app != null) Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID) else ""
        if (id == null) id = ""
        // This exact value is treated as a missing id, so the uuid fallback runs.
        if ("9774d56d682e549c" == id) id = ""

        if (TextUtils.isEmpty(id)) {
            // getString returns null for an absent key, and TextUtils.isEmpty counts null as
            // empty.
            var value: String? = if (app == null) "" else Settings.System.getString(app.contentResolver, "GUID_uuid")
            if (TextUtils.isEmpty(value)) {
                // Fall back to the uuid kept in the external file
                value = ""
                if (app != null) {
                    val uuidFile = AppUtils.getExternalUuidFile(app)
                    if (uuidFile != null) {
                        try {
                            // Only the first line is read. An empty file gives null, which the
                            // next check treats as empty.
                            val reader = BufferedReader(FileReader(uuidFile))
                            val line = try {
                                reader.readLine()
                            } catch (readError: Throwable) {
                                // On a read failure the reader is closed first, with any close
                                // error added as suppressed. The read error is then rethrown to
                                // the outer catch.
                                try {
                                    reader.close()
                                } catch (closeError: Throwable) {
                                    readError.addSuppressed(closeError)
                                }
                                throw readError
                            }
                            value = line
                            try {
                                reader.close()
                            } catch (closeError: Exception) {
                            }
                        } catch (readError: Exception) {
                            // Any open or read failure leaves value empty, so SharedPreferences is
                            // tried next.
                            value = ""
                        }
                    }
                }
            }

            // A value from Settings.System or the file wins. Preferences are read only when both
            // are empty.
            val storedUuid = if (TextUtils.isEmpty(value)) {
                if (app != null) {
                    app.getSharedPreferences("GUID", 0).getString("uuid", "")
                } else {
                    ""
                }
            } else {
                value
            }

            // Reached only when every source is empty. The new UUID is then written to all three
            // stores, so any one of them can supply it later.
            if (TextUtils.isEmpty(storedUuid)) {
                val newUuid = UUID.randomUUID().toString()

                if (app != null) {
                    // apply() writes asynchronously, so the method does not wait for the disk.
                    app.getSharedPreferences("GUID", 0).edit().putString("uuid", newUuid).apply()
                }

                // canWrite is false without the system-settings write grant. That store is then
                // skipped, and the value lives only in preferences and the file.
                if (app != null && Settings.System.canWrite(app)) {
                    try {
                        Settings.System.putString(app.contentResolver, "GUID_uuid", newUuid)
                    } catch (writeError: Exception) {
                    }
                }

                if (app != null) {
                    val uuidFile = AppUtils.getExternalUuidFile(app)
                    if (uuidFile != null) {
                        try {
                            // use closes the writer even if the write throws. Every write error is
                            // swallowed, leaving the other copies in place.
                            BufferedWriter(FileWriter(uuidFile)).use {
                                if (!uuidFile.exists()) {
                                    uuidFile.createNewFile()
                                }

                                it.write(newUuid)
                                it.flush()
                            }
                        } catch (writeError: Exception) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Every call receives the same EventListener from target, so any state it keeps spans all
     * calls.
     */
    override fun create(call: Call): EventListener {
        return target as EventListener
    }

    /**
     * Type 2 reports the failure to the invoice callback. Any other type expects a TaskRunnable
     * whose target is a StartupWorker on a WelcomeLogoActivity. The dialog is posted through that
     * activity's handler because this method runs on an OkHttp dispatcher thread.
     */
    override fun onFailure(call: Call, e: IOException) {
        // For type 2 the message is the exception text, or "unknown" when it has none. No body
        // exists, so rawResponse is empty.
        when (type) {
            2 -> (target as InvoiceInputCallback).invoke(
                Failure(
                    "网络失败: ${e.message ?: "unknown"}",
                    rawResponse = ""
                )
            )
            else -> (((target as TaskRunnable).target as StartupWorker).handler as WelcomeLogoActivity)
                .handler.post(NetworkErrorDialogTask(this))
        }
    }

    /**
     * Type 2 handles an invoice-recognition reply. Every other type handles the startup device
     * report described below.
     */
    override fun onResponse(call: Call, response: Response) {
        when (type) {
            2 -> {
                // The body is read in full before the status check, so even an HTTP error passes
                // its raw text on. body.string() also closes the body.
                val raw = response.body?.string() ?: ""

                // Example: a 403 reply gives Failure("HTTP 403") carrying the body text.
                if (!response.isSuccessful) {
                    (target as InvoiceInputCallback).invoke(
                        Failure(
                            "HTTP ${response.code}",
                            rawResponse = raw
                        )
                    )
                    return
                }

                // Any exception in this block lands in onFailure with the raw text. That includes
                // a body that is not a JSON object, a status that is not a number, and an
                // exception thrown by the callback itself.
                runCatching {
                    val root = JsonParser.parseString(raw).asJsonObject
                    val message = root.getAsJsonObject("message")
                    // A missing message object or status gives -1, so only an explicit status of 0
                    // counts as success.
                    val status = message?.get("status")?.asInt ?: -1
                    val value = message?.get("value")?.asString ?: ""
                    if (status == 0) {
                        val record = InvoiceParser.parse(root)
                        (target as InvoiceInputCallback).invoke(
                            Success(
                                rawResponse = raw,
                                invoice = record
                            )
                        )
                    } else {
                        // Checks run in order and ignore case. For example, a value containing
                        // "invoicerecognizeimage5" gets the second hint. A blank value gets a
                        // generic message, and any other text is shown as received.
                        val friendly = when {
                            value.contains("InvoiceRecognizeImage4", true) -> "裁切图像失败（建议拍摄更完整、边缘清晰）"
                            value.contains("InvoiceRecognizeImage5", true) -> "加载图像失败（建议更换图片格式或减小体积）"
                            value.contains("InvoiceRecognizeImage6", true) -> "识别失败（建议重新拍摄或提高分辨率）"
                            value.contains("Interface call error", true) -> "接口调用错误（请检查 APPCODE、Header、参数格式）"
                            value.isBlank() -> "识别失败"
                            else -> value
                        }
                        (target as InvoiceInputCallback).invoke(
                            Failure(
                                friendly,
                                rawResponse = raw
                            )
                        )
                    }
                }.onFailure { e ->
                    (target as InvoiceInputCallback).invoke(
                        Failure(
                            "响应解析失败: ${e.message}",
                            rawResponse = raw
                        )
                    )
                }
            }
            else -> {
                // For the device report, success sets MyApplication.reported and then reports imei
                // if it is non-empty, otherwise oaid. worker.extra, and worker.payload when it is
                // used, must be non-null Strings or the casts throw.
                val successful = response.isSuccessful
                // Only the status is needed, so the body is closed unread.
                response.close()
                val worker = (target as TaskRunnable).target as StartupWorker
                if (successful) {
                    // Set only when the report succeeds. A failure leaves the flag as it was.
                    MyApplication.reported = true
                    if ((worker.extra as String).isEmpty()) {
                        (worker.handler as WelcomeLogoActivity).initSdk(
                            "oaid",
                            worker.payload as String
                        )
                    } else {
                        (worker.handler as WelcomeLogoActivity).initSdk(
                            "imei",
                            worker.extra as String
                        )
                    }
                } else {
                    (worker.handler as WelcomeLogoActivity).handler.post(UpgradeDialogTask(this))
                    WelcomeLogoActivity.reportReason("双点接口未启动")
                }
            }
        }
    }

    /**
     * Answers only Basic challenges. Credentials come from the process-wide
     * java.net.Authenticator, and the request is retried with the matching header. Returning null
     * tells OkHttp to stop retrying, which happens when no Basic challenge yields credentials.
     */
    override fun authenticate(route: Route?, response: Response): Request? {
        val challenges = response.challenges()
        val request = response.request
        val url = request.url
        // A 407 means the proxy asked, so the proxy host, proxy port and Proxy-Authorization
        // header are used. Any other code uses the URL host, the URL port and Authorization.
        val usingProxy = response.code == 407
        // With no route, NO_PROXY makes resolveProxyAddress resolve the URL host directly.
        val proxy = route?.proxy ?: Proxy.NO_PROXY

        for (challenge in challenges) {
            if ("Basic".equals(challenge.scheme, true)) {
                val dns: Dns? = route?.address?.dns

                // When the route has no Dns, target is used, so it must then be a Dns such as the
                // Dns.SYSTEM set by the type 13 constructor.
                val resolvedDns = dns ?: (target as Dns)

                val authenticated = if (usingProxy) {
                    val proxyAddress = proxy.address() as InetSocketAddress

                    java.net.Authenticator.requestPasswordAuthentication(
                        proxyAddress.hostName,
                        resolveProxyAddress(proxy, url, resolvedDns),
                        proxyAddress.port,
                        url.scheme,
                        challenge.realm,
                        challenge.scheme,
                        url.toUrl(),
                        java.net.Authenticator.RequestorType.PROXY
                    )

                } else {
                    java.net.Authenticator.requestPasswordAuthentication(
                        url.host,
                        resolveProxyAddress(proxy, url, resolvedDns),
                        url.port,
                        url.scheme,
                        challenge.realm,
                        challenge.scheme,
                        url.toUrl(),
                        java.net.Authenticator.RequestorType.SERVER
                    )
                }

                // A null result means no credentials for this challenge, and the loop moves on to
                // the next one.
                if (authenticated != null) {
                    val authHeader = if (usingProxy) "Proxy-Authorization" else "Authorization"
                    // Builds the Basic header value from user name and password, encoded with the
                    // charset the challenge names.
                    val authorization = Credentials.basic(
                        authenticated.userName,
                        String(authenticated.password),
                        challenge.charset
                    )

                    return request.newBuilder().header(authHeader, authorization).build()
                }
            }
        }

        return null
    }

    /**
     * Reward-video click. Nothing is sent when the bridge has no gmCallback. Each event builds a
     * fresh SparseArray, passes it to e.k with that event's code, then hands it to apply.
     */
    override fun onADClick() {
        val bridge = target as RewardVideoBridge
        if (bridge.gmCallback != null) {
            val callbackInfo = SparseArray<Any>()
            e.k(8115, callbackInfo, -99999987, -99999985, Void::class.java)
            bridge.gmCallback.apply(callbackInfo)
        }
    }

    /**
     * Interstitial opened: logged, then forwarded the same way to the bridge's mGMAd when it is
     * set.
     */
    override fun onADOpened() {
        MediationApiLog.i("TMe", "GdtInterstitialLoader onADOpened")
        val bridge: MediationBaseAdBridge = target as InterstitialAdBridge
        if (bridge.mGMAd != null) {
            val callbackInfo = SparseArray<Any>()
            e.k(1015, callbackInfo, -99999987, -99999985, Void::class.java)
            bridge.mGMAd.apply(callbackInfo)
        }
    }

    /**
     * Type 20 serves a banner bridge and every other type an interstitial bridge. Both send the
     * same event code, but only the interstitial path logs. The close, click and left-application
     * callbacks below share this pattern with their own codes.
     */
    override fun onADExposure() {
        when (type) {
            20 -> {
                val bridge: MediationBaseAdBridge = target as BannerAdBridge
                if (bridge.mGMAd != null) {
                    val callbackInfo = SparseArray<Any>()
                    e.k(1008, callbackInfo, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(callbackInfo)
                }
            }
            else -> {
                MediationApiLog.i("TMe", "GdtInterstitialLoader onADExposure")
                val bridge: MediationBaseAdBridge = target as InterstitialAdBridge
                if (bridge.mGMAd != null) {
                    val callbackInfo = SparseArray<Any>()
                    e.k(1008, callbackInfo, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(callbackInfo)
                }
            }
        }
    }

    override fun onADClosed() {
        when (type) {
            20 -> {
                val bridge: MediationBaseAdBridge = target as BannerAdBridge
                if (bridge.mGMAd != null) {
                    val callbackInfo = SparseArray<Any>()
                    e.k(1014, callbackInfo, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(callbackInfo)
                }
            }
            else -> {
                MediationApiLog.i("TMe", "GdtInterstitialLoader onADClosed")
                val bridge: MediationBaseAdBridge = target as InterstitialAdBridge
                if (bridge.mGMAd != null) {
                    val callbackInfo = SparseArray<Any>()
                    e.k(1014, callbackInfo, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(callbackInfo)
                }
            }
        }
    }

    override fun onADClicked() {
        when (type) {
            20 -> {
                val bridge: MediationBaseAdBridge = target as BannerAdBridge
                if (bridge.mGMAd != null) {
                    val callbackInfo = SparseArray<Any>()
                    e.k(1009, callbackInfo, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(callbackInfo)
                }
            }
            else -> {
                MediationApiLog.i("TMe", "GdtInterstitialLoader onADClicked")
                val bridge: MediationBaseAdBridge = target as InterstitialAdBridge
                if (bridge.mGMAd != null) {
                    val callbackInfo = SparseArray<Any>()
                    e.k(1009, callbackInfo, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(callbackInfo)
                }
            }
        }
    }

    override fun onADLeftApplication() {
        when (type) {
            20 -> {
                val bridge: MediationBaseAdBridge = target as BannerAdBridge
                if (bridge.mGMAd != null) {
                    val callbackInfo = SparseArray<Any>()
                    e.k(1016, callbackInfo, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(callbackInfo)
                }
            }
            else -> {
                MediationApiLog.i("TMe", "GdtInterstitialLoader onADLeftApplication")
                val bridge: MediationBaseAdBridge = target as InterstitialAdBridge
                if (bridge.mGMAd != null) {
                    val callbackInfo = SparseArray<Any>()
                    e.k(1016, callbackInfo, -99999987, -99999985, Void::class.java)
                    bridge.mGMAd.apply(callbackInfo)
                }
            }
        }
    }

    /**
     * Type 19 serves a native load task, 20 a banner and any other type an interstitial. When the
     * SDK gives no error object, the native and interstitial paths use 80001, and the banner path
     * uses -1, each with fixed text.
     */
    override fun onNoAD(adError: AdError?) {
        when (type) {
            19 -> {
                val task = target as NativeLoadTask
                if (adError != null) {
                    task.loader.notifyAdFailed(adError.errorCode, adError.errorMsg)
                } else {
                    task.loader.notifyAdFailed(80001, "error is null")
                }
            }
            20 -> {
                val bridge = target as BannerAdBridge
                // callbackDone lets a banner report success or failure only once. onADReceive
                // checks and sets the same flag.
                if (!bridge.callbackDone) {
                    bridge.callbackDone = true
                    bridge.loadTask.loader.notifyAdFailed(
                        if (adError != null) adError.errorCode else -1,
                        if (adError != null) adError.errorMsg else "位置错误"
                    )
                }
            }
            else -> {
                MediationApiLog.i("TMe", "GdtInterstitialLoader onNoAD")
                val bridge = target as InterstitialAdBridge
                if (adError != null) {
                    bridge.loader.notifyAdFailed(adError.errorCode, adError.errorMsg)
                } else {
                    bridge.loader.notifyAdFailed(80001, "暂无广告")
                }
            }
        }
    }

    override fun onADReceive() {
        when (type) {
            20 -> {
                val bridge = target as BannerAdBridge
                if (!bridge.callbackDone) {
                    bridge.callbackDone = true

                    val unifiedBannerView = bridge.bannerView
                    val loadTask = bridge.loadTask
                    // Pricing is skipped when there is no banner view, but success is still
                    // reported.
                    if (unifiedBannerView != null) {
                        // Client bidding stores the eCPM, with zero or negative values stored as
                        // 0.0; for example 250 becomes 250.0 and -1 becomes 0.0. Multi-level
                        // bidding stores the price level instead, and otherwise no price is set.
                        if (loadTask.loader.isClientBidding()) {
                            val ecpm = bridge.bannerView.getECPM()
                            bridge.setCpm(if (ecpm > 0) ecpm.toDouble() else 0.0)
                        } else if (loadTask.loader.isMultiBidding()) {
                            bridge.setCpmLevel(bridge.bannerView.getECPMLevel())
                        }
                    }

                    loadTask.loader.notifyAdSuccess(bridge, bridge.mGMAd)
                }
            }
            else -> {
                MediationApiLog.i("TMe", "GdtInterstitialLoader onADReceive")
                val bridge = target as InterstitialAdBridge
                // Here only -1 maps to 0.0. Other values, including other negatives, are stored as
                // they are.
                if (bridge.loader.isClientBidding()) {
                    bridge.setCpm(
                        if (bridge.interstitialAd.getECPM() != -1) bridge.interstitialAd.getECPM()
                            .toDouble() else 0.0
                    )
                    MediationApiLog.i(
                        "TMe",
                        "GdtInterstitialLoader GDT_clientBidding 插屏 返回的 cpm价格：" + bridge.interstitialAd.getECPM()
                    )
                } else if (bridge.loader.isMultiBidding()) {
                    bridge.setLevelTag(bridge.interstitialAd.getECPMLevel())
                    MediationApiLog.i(
                        "TMe",
                        "GdtInterstitialLoader GDT_多阶底价 插屏 返回的价格标签：" + bridge.interstitialAd.getECPMLevel()
                    )
                }

                // Pattern type 2 sets image mode 5, and any other value sets 3; for example, a
                // pattern type of 1 gives mode 3.
                val isDeepInterstitialAd = bridge.interstitialAd.getAdPatternType() == 2
                val adType = if (isDeepInterstitialAd) 5 else 3
                bridge.setImageMode(adType)
                bridge.loader.notifyAdSuccess(bridge, bridge.mGMAd)
            }
        }
    }

    /**
     * Sends the dialog's button index under key 8095 next to the event code. Skipped when there is
     * no init config or no init callback.
     */
    override fun onButtonClick(button: Int) {
        val helper = target as AppDialogHelper
        val initConfig: MediationInitConfig? = helper.initConfig
        if (initConfig != null && initConfig.getInitCallback() != null) {
            val callbackInfo = SparseArray<Any>()
            e.k(8212, callbackInfo, -99999987, -99999985, Void::class.java)
            callbackInfo.put(8095, button)
            helper.initConfig.getInitCallback().apply(callbackInfo)
        }
    }

    /**
     * Picks the identifiers for the startup config request. A non-empty oaid is used alone.
     * Otherwise a device id read by DeviceIds is used. If both are empty, initStatus becomes -1,
     * an error dialog is posted to the main handler and the reason is reported.
     */
    override fun onGetOaid(oaid: String?) {
        val activity = (target as StartupTask).activity
        if (oaid != null && oaid.isNotEmpty()) {
            MyApplication.oaid = oaid
            activity.requestConfig(oaid, "")
            return
        }
        val deviceId = DeviceIds.readDeviceId(activity)
        if (deviceId.isNotEmpty()) {
            MyApplication.deviceId = deviceId
            // oaid is passed on as received, so it may be null or "".
            activity.requestConfig(oaid, deviceId)
            return
        }
        // -1 is set before the dialog is posted, so code that checks it sees the failure first.
        MyApplication.initStatus = -1
        activity.handler.post(DeviceInfoErrorDialog(this))
        WelcomeLogoActivity.reportReason("设备信息异常")
    }

    override fun onADClose() {
        val bridge = target as RewardVideoBridge
        if (bridge.gmCallback != null) {
            // 关闭广告的回调
            val callbackInfo = SparseArray<Any>()
            e.k(8116, callbackInfo, -99999987, -99999985, Void::class.java)
            bridge.gmCallback.apply(callbackInfo)
        }
    }

    /**
     * When the SDK gives no error object, code 80001 with fixed text is reported instead.
     */
    override fun onError(adError: AdError?) {
        val bridge = target as RewardVideoBridge
        if (adError != null) {
            bridge.loader.notifyAdFailed(adError.errorCode, adError.errorMsg)
        } else {
            bridge.loader.notifyAdFailed(80001, "error is null")
        }
    }

    /**
     * Reports success only when the bridge holds a reward video. Pricing follows the interstitial
     * rule, and a missing ad is reported as failure 80001.
     */
    override fun onADLoad() {
        val bridge = target as RewardVideoBridge
        if (bridge.rewardVideoAd != null) {
            if (bridge.loader.isClientBidding()) {
                bridge.setCpm(
                    if (bridge.rewardVideoAd.getECPM() != -1) bridge.rewardVideoAd.getECPM()
                        .toDouble() else 0.0
                )
            } else if (bridge.loader.isMultiBidding()) {
                bridge.setLevelTag(bridge.rewardVideoAd.getECPMLevel())
            } else {
                bridge.loader.isServerBidding()
            }
            // Success carries gmCallback, so later events on this bridge reach the same callback.
            bridge.loader.notifyAdSuccess(bridge, bridge.gmCallback)
            return
        }
        bridge.loader.notifyAdFailed(80001, "load成功但广告为空")
    }

    override fun onADShow() {
        val bridge = target as RewardVideoBridge
        if (bridge.gmCallback != null) {
            // 广告展示的回调
            val callbackInfo = SparseArray<Any>()
            e.k(8230, callbackInfo, -99999987, -99999985, Void::class.java)
            bridge.gmCallback.apply(callbackInfo)
        }
    }

    override fun onADExpose() {
    }

    /**
     * Besides the event code, the payload holds true at 8017, the reward amount at 8018, the
     * reward name at 8019 and the SDK's extra map at 8020, which may be null.
     */
    override fun onReward(map: Map<String, Any>?) {
        val bridge = target as RewardVideoBridge
        if (bridge.gmCallback != null) {
            // 广告奖励的回调
            val callbackInfo = SparseArray<Any?>()
            e.k(8231, callbackInfo, -99999987, -99999985, Void::class.java)
            callbackInfo.put(8017, true)
            callbackInfo.put(8018, bridge.rewardInfo.getRewardAmount())
            callbackInfo.put(8019, bridge.rewardInfo.getRewardName())
            callbackInfo.put(8020, map)
            bridge.gmCallback.apply(callbackInfo)
        }
    }

    /**
     * Type 22 ignores cache events. Other types report the reward video as cached, with -1 and an
     * empty message.
     */
    override fun onVideoCached() {
        when (type) {
            22 -> {
            }
            else -> {
                val bridge = target as RewardVideoBridge
                bridge.loader.notifyAdCache(bridge.gmCallback, -1, "")
            }
        }
    }

    override fun onVideoComplete() {
        val bridge = target as RewardVideoBridge
        if (bridge.gmCallback != null) {
            // 视频播放完成的回调
            val callbackInfo = SparseArray<Any>()
            e.k(8118, callbackInfo, -99999987, -99999985, Void::class.java)
            bridge.gmCallback.apply(callbackInfo)
        }
    }

    /**
     * Only the first non-null item is wrapped and reported, and the rest are dropped. A non-empty
     * list of only nulls returns without reporting success or failure.
     */
    override fun onADLoaded(list: List<NativeUnifiedADData>?) {
        val task = target as NativeLoadTask
        if (list != null && list.size > 0) {
            for (nativeUnifiedADData in list) {
                if (nativeUnifiedADData != null) {
                    task.loader.notifyAdSuccess(
                        NativeAdItem(task, nativeUnifiedADData, task.config, task.gmCallback),
                        task.gmCallback
                    )
                    break
                }
            }
            return
        }
        // A null or empty list reports failure 80001.
        task.loader.notifyAdFailed(80001, "load list is empty")
    }

    /**
     * Render events and the video events that carry no start, pause, completion or error are left
     * empty for every role.
     */
    override fun onRenderFail() {
    }

    override fun onRenderSuccess() {
    }

    override fun onVideoInit(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onVideoLoading(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onVideoCached(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onVideoReady(
        nativeExpressADView: NativeExpressADView?,
        millisecondsUp: Long
    ) {
    }

    /**
     * Type 17 forwards to an ExpressNativeAd and every other type to an ExpressTemplateAd. Pause,
     * completion and error below use the same split.
     */
    override fun onVideoStart(nativeExpressADView: NativeExpressADView?) {
        when (type) {
            17 -> (target as ExpressNativeAd).notifyOnVideoStart()
            else -> (target as ExpressTemplateAd).notifyOnVideoStart()
        }
    }

    override fun onVideoPause(nativeExpressADView: NativeExpressADView?) {
        when (type) {
            17 -> (target as ExpressNativeAd).notifyOnVideoPause()
            else -> (target as ExpressTemplateAd).notifyOnVideoPause()
        }
    }

    override fun onVideoComplete(nativeExpressADView: NativeExpressADView?) {
        when (type) {
            17 -> (target as ExpressNativeAd).notifyOnVideoComplete()
            else -> (target as ExpressTemplateAd).notifyOnVideoComplete()
        }
    }

    /**
     * When the SDK gives no error object, code 80004 with fixed text is sent instead.
     */
    override fun onVideoError(nativeExpressADView: NativeExpressADView?, adError: AdError?) {
        when (type) {
            17 -> {
                val nativeAd: MediationNativeAd = target as ExpressNativeAd
                if (adError != null) {
                    nativeAd.notifyOnVideoError(adError.errorCode, adError.errorMsg)
                } else {
                    nativeAd.notifyOnVideoError(80004, "aderror is null")
                }
            }
            else -> {
                val nativeAd: MediationNativeAd = target as ExpressTemplateAd
                if (adError != null) {
                    nativeAd.notifyOnVideoError(adError.errorCode, adError.errorMsg)
                } else {
                    nativeAd.notifyOnVideoError(80004, "aderror is null")
                }
            }
        }
    }

    override fun onVideoPageOpen(nativeExpressADView: NativeExpressADView?) {
    }

    override fun onVideoPageClose(nativeExpressADView: NativeExpressADView?) {
    }

    /**
     * Type 10 treats target as a String and passes it, a StringBuilder holding "<" and the '>'
     * character to a_2.h. Other types use the default Object text.
     */
    override fun toString(): String {
        when (type) {
            10 -> {
                val sb = StringBuilder("<")
                return androidx.collection.a_2.h('>', target as String, sb)
            }
            else -> {
                return super.toString()
            }
        }
    }
}
