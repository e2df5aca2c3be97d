/*
 * Drives the withdraw-account screen, where a WeChat row and an Alipay row can each be bound or
 * unbound. On load it asks the model for the current binding state. The model then posts codes to
 * uiEvent, and these are the same codes that handleEvent turns into redraws, login flows or local
 * clears. WeChat binding goes through a ShareManager login. Alipay binding runs the Alipay
 * AuthTask on a worker thread and brings its result back through a Handler. Both paths end in
 * mViewModel.bindAccount, and every redraw reads only the model's wxOpenId and aliOpenId.
 */
package com.bellano.module_person.ui.wallet

import android.os.Handler
import android.os.Message
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import app.timer.core.listener.ShareCallback
import app.timer.core.utils.AuthInfoParser
import app.base.common.util.LogConfig
import app.base.common.util.ToastUtils
import com.alipay.sdk.app.AuthTask
import com.umeng.socialize.bean.SHARE_MEDIA
import com.bellano.module_person.R
import com.bellano.module_person.base.PersonalBaseFragment
import com.bellano.module_person.databinding.PersonalWithdrawmanagerFragmentBinding
import common.thirdparty.sdk.auth.AuthResult
import common.thirdparty.sdk.auth.ShareManager

/**
 * describe：提现管理
 * */
class PersonalWithdrawManagerFragment : PersonalBaseFragment<PersonalWithdrawManagerModel, PersonalWithdrawmanagerFragmentBinding>() {

    override fun getLayout(): Int {
        return R.layout.personal_withdrawmanager_fragment
    }

    override fun getViewModelClass(): Class<PersonalWithdrawManagerModel> {
        return PersonalWithdrawManagerModel::class.java
    }

    /**
     * The rows are only drawn when this request's reply posts 8195, so until then both rows keep
     * the state set by the layout.
     */
    override fun initData() {
        mViewModel.httpisBindAccount()
    }

    override fun init() {

    }

    override fun initView(bundle: Bundle?) {
        setTitle("提现")
        mBinding.viewModel = mViewModel
    }

    /**
     * 刷新绑定信息
     */
    fun refreshBindingViews() {
        //只有在模块开启的时候才显示
        if (mViewModel.weChatModuleEnabled == 1) {
            // Rows are only ever made visible here, never hidden, so a flag other than 1 leaves
            // the row as the layout sets it.
            mBinding.bandWxpay.visibility = View.VISIBLE
            // An empty id counts as unbound. unbindAccount sets the id to the empty string, so
            // after an unbind this branch picks the not-bound text and its colour.
            if (TextUtils.isEmpty(mViewModel.wxOpenId)) {
                mBinding.weixinInfo.text = getString(R.string.person_not_bound)
                mBinding.weixinInfo.setTextColor(resources.getColor(R.color.public_gray_656))
            } else {
                mBinding.weixinInfo.text = getString(R.string.person_binding)
                mBinding.weixinInfo.setTextColor(resources.getColor(R.color.public_gray_1ca))
            }
        }
        // Same rule for the Alipay row, read from aliOpenId.
        if (mViewModel.aliModuleEnabled == 1) {
            mBinding.bandAlipay.visibility = View.VISIBLE
            if (TextUtils.isEmpty(mViewModel.aliOpenId)) {
                mBinding.alipayInfo.text = getString(R.string.person_not_bound)
                mBinding.alipayInfo.setTextColor(resources.getColor(R.color.public_gray_656))
            } else {
                mBinding.alipayInfo.text = getString(R.string.person_binding)
                mBinding.alipayInfo.setTextColor(resources.getColor(R.color.public_gray_1ca))
            }
        }
    }

    /**
     * 解除绑定
     *
     * type 0微信 1支付宝
     */
    private fun unbindAccount(type: Int) {
        // This is reached only after the server has accepted the unbind and the observer has
        // posted its code, so clearing the id here keeps the model in step with the server.
        if (type == 0) {
            mViewModel.wxOpenId = ""
            refreshBindingViews()
        } else if (type == 1) {
            mViewModel.aliOpenId = ""
            refreshBindingViews()
        }
    }

    override fun handleEvent(requestCode: Int) {
        super.handleEvent(requestCode)
        // The model posts 8192 when the WeChat row is clicked with no id, and 8194 once the Alipay
        // auth info is stored. It posts 8195 after a status check or an accepted bind, and 8193 or
        // 8196 after an accepted unbind.
        when (requestCode) {
            8192 -> {
                //jump weixin login
                startWeChatLogin()
            }
            8195 -> {
                //refresh binding info
                refreshBindingViews()
            }
            8193 -> {
                //remove weixin binding
                unbindAccount(0)
            }
            8194 -> {
                //begin ali auth
                startAuthTask()
            }
            8196 -> {
                //remove aliopenid
                unbindAccount(1)
            }
        }
    }

    /**
     * Tag for the Alipay result message; handleMessage acts only on messages whose what equals
     * this.
     */
    private val authRequestCode = 1

    private fun startAuthTask() {
        // authV2 runs on a new thread and its result map is posted to handler, so the toasts and
        // model calls in handleMessage run on the thread that owns the handler, not on this
        // worker.
        val authRunnable = Runnable {
            // Reads the token that getAuthinfo stored just before posting 8194, so this must only
            // start after that event.
            val result = AuthTask(activity).authV2(mViewModel.authToken, true)
            val msg = Message()
            msg.what = authRequestCode
            msg.obj = result
            handler.sendMessage(msg)
        }
        Thread(authRunnable).start()
    }

    private fun startWeChatLogin() {
        if (LogConfig.isDebug()) {
            Log.i("GLOBL_LOG_PREFIX-->" + PersonalWithdrawManagerFragment::class.simpleName, "--------$context")
        }
        // Only onComplete is overridden, so this screen reacts to the login only when it
        // completes.
        ShareManager.login(
            context,
            SHARE_MEDIA.WEIXIN,
            object : ShareCallback {

                override fun onComplete(result: Map<String, String>) {
                    // The result map is turned into JSON text so that both values can be read by
                    // key with getJsonValue.
                    val data = AuthInfoParser.mapToJson(result).toString()
                    if (LogConfig.isDebug()) {
                        Log.i("GLOBL_LOG_PREFIX-->" + PersonalWithdrawManagerFragment::class.simpleName, "认证回调返回----$data")
                    }
                    // The id reaches the model only once the server accepts the bind
                    // (BindAccountObserver), so a failed bind leaves the row unbound.
                    val openId =
                        AuthInfoParser.getJsonValue(data, "openid").toString()
                    // The access token is sent along with the openid, with type 0, to the bind
                    // request.
                    val accessToken =
                        AuthInfoParser.getJsonValue(data, "access_token").toString()
                    //获取openId后绑定
                    mViewModel.bindAccount(openId, accessToken, 0)
                }
            })
    }

    /**
     * Built with the no-argument constructor, so it delivers messages on the thread that creates
     * the fragment, which is where the UI updates below must run.
     */
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (!isAdded) return // the screen was left while Alipay was open
            when (msg.what) {
                authRequestCode -> {
                    if (LogConfig.isDebug()) {
                        Log.i("GLOBL_LOG_PREFIX-->" + PersonalWithdrawManagerFragment::class.simpleName, "----" + msg.obj.toString())
                    }
                    //------------支付宝认证
                    val authResult = AuthResult(msg.obj as Map<String, String>, true)
                    if (LogConfig.isDebug()) {
                        Log.i("GLOBL_LOG_PREFIX-->" + PersonalWithdrawManagerFragment::class.simpleName, "----$authResult")
                    }
                    // 判断resultStatus 为9000且result_code为200则代表授权成功，其他状态码均表示失败
                    if (TextUtils.equals(authResult.resultStatus, "9000") && TextUtils.equals(
                            authResult.resultCode,
                            "200"
                        )
                    ) {
                        // The toast comes first. Then the auth code is passed in the access-token
                        // slot of bindAccount, with type 1.
                        ToastUtils.show(activity!!, getString(R.string.person_authorization_success))
                        // As on the WeChat path, the Alipay id reaches the model only once the
                        // server accepts the bind.
                        mViewModel.bindAccount(authResult.alipayOpenId, authResult.authCode, 1)
                    } else {
                        if (LogConfig.isDebug()) {
                            Log.i("GLOBL_LOG_PREFIX-->" + PersonalWithdrawManagerFragment::class.simpleName, authResult.toString())
                        }
                        // No bind request is made on failure, so the Alipay row stays as it was.
                        ToastUtils.show(activity!!, getString(R.string.person_authorization_failure))
                    }
                }
            }
        }
    }
}
