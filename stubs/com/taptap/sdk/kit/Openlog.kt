// Stand-in for TapTap SDK's kit module: the openlog, which writes each business event that it
// would upload to the Android log (tag TapOpenlog).
package com.taptap.sdk.kit.internal.openlog

interface ITapOpenlog {
    fun reportBusinessLog(action: String, params: Map<String, String>)
}
