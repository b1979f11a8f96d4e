/*
 * Builds business-log events for the license flow and hands them to an OpenLog reporter obtained
 * from the injected CoreService. Each track method puts the function name into a string map, plus
 * a session id except for init. It then merges in the caller's params, encodes the map to JSON and
 * passes it under the single "args" key to reportBizLog, with the event type as the action. If
 * encoding throws, the error is logged and the literal "json convert error" is sent instead, so
 * the event is still reported.
 */
package com.taptap.sdk.license.internal

import com.taptap.sdk.kit.internal.TapLogger
import com.taptap.sdk.kit.internal.json.TapJson
import com.taptap.sdk.kit.internal.openlog.ITapOpenlog
import com.taptap.sdk.kit.internal.service.CoreService
import kotlinx.serialization.encodeToString
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal object LicenseTracker : KoinComponent {

    private val coreService by inject<CoreService>()
    /**
     * Resolved once, on first report, and reused afterwards; a null result makes every later
     * report a local log line only.
     */
    private val loggerHelper: ITapOpenlog? by lazy {
        coreService.obtainOpenlog("TapLicense", "4.4.3")
    }

    /**
     * eventType: init
     */
    internal fun trackInit()  {
        val params = mutableMapOf(
            "func_name" to "init"
        )
        // A failure yields null here, which the elvis on the next report call replaces with the
        // fallback text.
        val args = try {
            TapJson.json.encodeToString<Map<String, String>>(params)
        } catch (e: Exception) {
            TapLogger.loge("TapJson", throwable = e)
            null
        }
        reportBizLog("init", mapOf("args" to (args ?: "json convert error")))
    }

    /**
     * eventType: start
     */
    internal fun trackStart(
        funcName: String,
        sessionId: String,
        params: Map<String, String> = emptyMap()
    ) {
        val paramMap = mutableMapOf("func_name" to funcName, "session_id" to sessionId)
        // Caller params are merged after the fixed keys, so a params entry named "session_id" or
        // "func_name" replaces the argument value.
        paramMap.putAll(params)
        val args = try {
            TapJson.json.encodeToString<Map<String, String>>(paramMap)
        } catch (e: Exception) {
            TapLogger.loge("TapJson", throwable = e)
            null
        }
        reportBizLog("start", mapOf("args" to (args ?: "json convert error")))
    }

    /**
     * eventType: cancel
     */
    internal fun trackCancel(
        funcName: String,
        sessionId: String,
        params: Map<String, String> = emptyMap()
    ) {
        val paramMap = mutableMapOf("func_name" to funcName, "session_id" to sessionId)
        paramMap.putAll(params)
        val args = try {
            TapJson.json.encodeToString<Map<String, String>>(paramMap)
        } catch (e: Exception) {
            TapLogger.loge("TapJson", throwable = e)
            null
        }
        reportBizLog("cancel", mapOf("args" to (args ?: "json convert error")))
    }

    /**
     * eventType: success
     */
    internal fun trackSuccess(
        funcName: String,
        sessionId: String,
        params: Map<String, String> = emptyMap()
    ) {
        val paramMap = mutableMapOf("func_name" to funcName, "session_id" to sessionId)
        paramMap.putAll(params)
        val args = try {
            TapJson.json.encodeToString<Map<String, String>>(paramMap)
        } catch (e: Exception) {
            TapLogger.loge("TapJson", throwable = e)
            null
        }
        reportBizLog("success", mapOf("args" to (args ?: "json convert error")))
    }

    /**
     * eventType: fail
     */
    internal fun trackFail(
        funcName: String,
        sessionId: String,
        params: Map<String, String> = emptyMap(),
        errorCode: Int? = null,
        errorMessage: String? = null
    ) {
        val paramMap = mutableMapOf("func_name" to funcName, "session_id" to sessionId)
        paramMap.putAll(params)
        // Added after params, so these override same-named params entries; a null code or message
        // is left out rather than sent as "null", and errorCode 403 is sent as "403".
        errorCode?.let {
            paramMap["error_code"] = it.toString()
        }
        errorMessage?.let {
            paramMap["error_msg"] = it
        }
        val args = try {
            TapJson.json.encodeToString<Map<String, String>>(paramMap)
        } catch (e: Exception) {
            TapLogger.loge("TapJson", throwable = e)
            null
        }
        reportBizLog("fail", mapOf("args" to (args ?: "json convert error")))
    }

    /**
     * 上传 OpenLog 业务日志
     */
    private fun reportBizLog(action: String, paramMap: Map<String, String> = emptyMap()) {
        // Written before the null check, so the event appears in the local log even when no
        // reporter was obtained.
        TapLogger.logi("TapLicense", "reportBizLog: action=$action, params=$paramMap")
        loggerHelper?.reportBusinessLog(action, paramMap)
    }
}
