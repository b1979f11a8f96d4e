// Stand-in for TapTap's sign-in service (not rebuilt): a plain dialog asks for an account name;
// the account's ids derive from that name, its access token is fresh at each sign-in.
package com.taptap.sdk.login

import android.app.Activity
import android.app.AlertDialog
import android.widget.EditText
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import java.util.UUID

class AccessToken(val kid: String, val macKey: String)

class TapTapAccount(val openId: String, val unionId: String, val name: String, val accessToken: AccessToken)

object TapTapLogin {
    private var current: TapTapAccount? = null

    @JvmStatic
    fun getCurrentTapAccount(): TapTapAccount? = current

    @JvmStatic
    fun logout() {
        current = null
    }

    @JvmStatic
    fun loginWithScopes(activity: Activity, scopes: Array<String>, callback: TapTapCallback<TapTapAccount>) {
        // Here the scopes only appear in the dialog's text, whereas TapTap's sign-in asks the user
        // to grant them.
        val input = EditText(activity)
        input.hint = "账号名"
        AlertDialog.Builder(activity)
            .setTitle("TapTap 登录")
            .setMessage("请输入账号名（授权：${scopes.joinToString()}）")
            .setView(input)
            .setPositiveButton("登录") { _, _ ->
                val name = input.text.toString().trim()
                if (name.isEmpty()) {
                    callback.onFail(TapTapException("账号名为空"))
                } else {
                    val token = AccessToken(UUID.randomUUID().toString(), UUID.randomUUID().toString().replace("-", ""))
                    val account = TapTapAccount(id("open", name), id("union", name), name, token)
                    current = account
                    callback.onSuccess(account)
                }
            }
            .setNegativeButton("取消") { _, _ -> callback.onCancel() }
            .setCancelable(false)
            .show()
    }

    private fun id(kind: String, name: String) = UUID.nameUUIDFromBytes("$kind:$name".toByteArray()).toString()
}
