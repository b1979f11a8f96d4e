// Stand-in for TapTap's anti-addiction service: its init options.
package com.taptap.sdk.compilance.option

class TapTapComplianceOptions(val showSwitchAccount: Boolean, val useAgeRange: Boolean)
