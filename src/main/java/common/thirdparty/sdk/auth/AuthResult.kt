package common.thirdparty.sdk.auth

/**
 * Alipay's answer to an authorization (AuthTask.authV2): its status and memo, and from its result
 * text ("k=v&...") the result code, the auth code and the user's open id; [removeBrackets] strips
 * the quotes around quoted values.
 */
class AuthResult(rawResult: Map<String, String>, removeBrackets: Boolean) {
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val memo: String = rawResult["memo"] ?: ""
    val result: String = rawResult["result"] ?: ""
    private val fields: Map<String, String> = result.split("&").filter { "=" in it }.associate {
        val value = it.substringAfter("=")
        it.substringBefore("=") to if (removeBrackets) value.removeSurrounding("\"") else value
    }
    val resultCode: String = fields["result_code"] ?: ""
    val authCode: String = fields["auth_code"] ?: ""
    val alipayOpenId: String = fields["alipay_open_id"] ?: ""

    override fun toString(): String = "authCode={$authCode}; resultStatus={$resultStatus}; memo={$memo}; result={$result}"
}
