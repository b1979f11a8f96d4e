// Stand-in for TapTap SDK's kit module: its shared kotlinx-serialization Json.
package com.taptap.sdk.kit.internal.json

import kotlinx.serialization.json.Json

object TapJson {
    val json: Json = Json
}
