// Stand-in for TapTap SDK's kit module: its exception.
package com.taptap.sdk.kit.internal.exception

class TapTapException(message: String) : Exception(message)
