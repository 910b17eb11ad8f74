package com.ralbenix.qyxyxxmfc.manage

import android.app.Application
import network.ApiClient
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import storage.PreferencesHelper

/** The app's Application: shared start-up state, the one preferences file and the server URLs. */
class MyApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        instance = this
        prefsHelper = PreferencesHelper.getInstance(this)
        version = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
    }

    companion object {
        @JvmField var instance: MyApplication? = null
        @JvmField var prefsHelper: PreferencesHelper? = null
        @JvmField var mediaType: MediaType = "application/json; charset=utf-8".toMediaType()

        // App info, ids and the values the server sends back
        @JvmField var appId = ""
        @JvmField var appName = ""
        @JvmField var appPackageName = ""
        @JvmField var version = ""
        @JvmField var serverAppId = ""
        @JvmField var adAppName = ""
        @JvmField var deviceId = ""
        @JvmField var oaid = ""
        @JvmField var uuid = ""
        @JvmField var serverUuid = ""
        @JvmField var adOaid = ""
        @JvmField var adDeviceId = ""
        @JvmField var publicIp: String? = null
        @JvmField var appVersionName = ""
        @JvmField var buildFingerprint = ""

        // Ad and risk state: adState 0 full ads, 2 no ads, below 0 unsupported device
        @JvmField var adState = 0
        @JvmField var startedActivities = 0
        @JvmField var minEcpm = 0
        @JvmField var initStatus = 0
        @JvmField var agreementConfigOn = false
        @JvmField var reported = false
        @JvmField var userAgreementOpened = false
        @JvmField var privacyPolicyOpened = false
        @JvmField var riskFlagC = false

        // Server URLs, built from the one setting each time they are used
        @JvmStatic fun configUrl() = ServerSettings.baseUrl() + "/config"
        @JvmStatic fun reportUrl() = ServerSettings.baseUrl() + "/report"
        @JvmStatic fun reasonUrl() = ServerSettings.baseUrl() + "/reason"
        @JvmStatic fun privacyPolicyUrl() = ServerSettings.baseUrl() + "/privacy.html"
        @JvmStatic fun userAgreementUrl() = ServerSettings.baseUrl() + "/user_agreement.html"

        /** Asks the backend for this device's public address; "" when it cannot be read. */
        @JvmStatic fun fetchPublicIp(): String = try {
            ApiClient.instance.client.newCall(Request.Builder().url(ServerSettings.baseUrl() + "/ip").build())
                .execute().use { if (it.isSuccessful) it.body!!.string().trim() else "" }
        } catch (e: Exception) {
            ""
        }
    }
}
