// Stand-in for TapTap's licence server (always refuses) and DLC billing (answers unpaid unless a
// test's own call adds the sku to paidSkus). setTestEnvironment is the module's init; it and each
// check, query and purchase are reported through LicenseTracker.
package com.taptap.sdk.license

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.taptap.sdk.license.internal.LicenseTracker
import java.util.UUID

interface TapTapLicenseCallback {
    fun onLicenseSuccess()
}

interface TapTapDLCCallback {
    fun onQueryResult(code: Int, result: HashMap<String, Int>)
    fun onPurchaseResult(skuId: String, status: Int)
}

object TapTapLicense {
    /** Skus owned and paid; nothing but a test's own call adds to it. */
    @JvmField
    val paidSkus = mutableSetOf<String>()

    var testEnvironment = false
        private set
    private var licenseCallback: TapTapLicenseCallback? = null
    private var dlcCallback: TapTapDLCCallback? = null

    @JvmStatic
    fun setTestEnvironment(context: Context, enable: Boolean) {
        testEnvironment = enable
        LicenseTracker.trackInit()
    }

    @JvmStatic
    fun registerLicenseCallback(callback: TapTapLicenseCallback) {
        licenseCallback = callback
    }

    @JvmStatic
    fun registerDLCCallback(callback: TapTapDLCCallback) {
        dlcCallback = callback
    }

    @JvmStatic
    fun checkLicense(activity: Activity, forceCheck: Boolean) {
        val session = start("checkLicense")
        AlertDialog.Builder(activity)
            .setTitle("未获得授权")
            .setMessage("当前账号未持有本游戏的授权，无法进入游戏。")
            .setPositiveButton("退出游戏") { _, _ -> activity.finish() }
            .setCancelable(false)
            .show()
        LicenseTracker.trackFail("checkLicense", session, errorCode = 1, errorMessage = "no license")
    }

    @JvmStatic
    fun queryDLC(activity: Activity, skuIds: List<String>) {
        val session = start("queryDLC")
        val result = HashMap<String, Int>()
        for (skuId in skuIds) {
            result[skuId] = if (skuId in paidSkus) 1 else 0
        }
        Handler(Looper.getMainLooper()).post { dlcCallback?.onQueryResult(0, result) }
        LicenseTracker.trackSuccess("queryDLC", session)
    }

    @JvmStatic
    fun purchaseDLC(activity: Activity, skuId: String) {
        val session = start("purchaseDLC")
        // Nothing is bought here: the status comes only from paidSkus and no payment page opens,
        // whereas TapTap's purchaseDLC sends the user on to buy the sku.
        val status = if (skuId in paidSkus) 1 else 0
        Handler(Looper.getMainLooper()).post { dlcCallback?.onPurchaseResult(skuId, status) }
        if (status == 1) {
            LicenseTracker.trackSuccess("purchaseDLC", session)
        } else {
            LicenseTracker.trackFail("purchaseDLC", session, errorCode = status, errorMessage = "not paid")
        }
    }

    private fun start(funcName: String): String {
        val session = UUID.randomUUID().toString()
        LicenseTracker.trackStart(funcName, session)
        return session
    }
}
