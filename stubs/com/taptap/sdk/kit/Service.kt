// Stand-in for TapTap SDK's kit module: the core service that modules obtain through Koin.
package com.taptap.sdk.kit.internal.service

import android.util.Log
import com.taptap.sdk.kit.internal.openlog.ITapOpenlog

class CoreService {
    fun obtainOpenlog(module: String, version: String): ITapOpenlog? = object : ITapOpenlog {
        override fun reportBusinessLog(action: String, params: Map<String, String>) {
            Log.i("TapOpenlog", "$module $version $action $params")
        }
    }
}
