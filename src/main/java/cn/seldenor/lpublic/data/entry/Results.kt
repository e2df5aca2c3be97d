package cn.seldenor.lpublic.data.entry

/**
 * The server's reply to every call: code 0 is success, msg says why not, data is the payload.
 * A request the web layer refuses comes back as {status, message} instead.
 */
class Results<T>(
    var code: Int = 0,
    var msg: String? = null,
    var data: T? = null,
    var status: Int? = null,
    var message: String? = null
)
