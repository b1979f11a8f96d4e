// Stand-in for TapTap's anti-addiction service (not rebuilt): startup asks in a plain dialog to
// confirm the real-name check for the user; confirm answers 500, close answers 9002.
package com.taptap.sdk.compilance

import android.app.Activity
import android.app.AlertDialog

interface TapTapComplianceCallback {
    fun onComplianceResult(code: Int, extra: Map<String, *>?)
}

object TapTapCompliance {
    @JvmStatic
    var callback: TapTapComplianceCallback? = null
        private set

    @JvmStatic
    fun registerComplianceCallback(callback: TapTapComplianceCallback) {
        this.callback = callback
    }

    @JvmStatic
    fun startup(activity: Activity, userIdentifier: String) {
        AlertDialog.Builder(activity)
            .setTitle("实名认证")
            .setMessage("请确认用户 $userIdentifier 的实名认证")
            .setPositiveButton("确认") { _, _ -> callback?.onComplianceResult(500, emptyMap<String, Any>()) }
            .setNegativeButton("关闭") { _, _ -> callback?.onComplianceResult(9002, emptyMap<String, Any>()) }
            .setCancelable(false)
            .show()
    }
}
