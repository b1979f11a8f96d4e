// Stand-in for TapTap SDK's core module (no registry here serves it): init keeps the options and
// starts Koin once, with the kit's CoreService in it.
package com.taptap.sdk.core

import android.content.Context
import com.taptap.sdk.compilance.option.TapTapComplianceOptions
import com.taptap.sdk.kit.internal.service.CoreService
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module

class TapTapSdkOptions(val clientId: String, val clientToken: String, val region: Int) {
    var enableLog = false
}

object TapTapSdk {
    var options: TapTapSdkOptions? = null
        private set
    var complianceOptions: TapTapComplianceOptions? = null
        private set

    @JvmStatic
    fun init(context: Context, options: TapTapSdkOptions, complianceOptions: TapTapComplianceOptions) {
        this.options = options
        this.complianceOptions = complianceOptions
        if (GlobalContext.getOrNull() == null) {
            startKoin { modules(module { single { CoreService() } }) }
        }
    }
}
