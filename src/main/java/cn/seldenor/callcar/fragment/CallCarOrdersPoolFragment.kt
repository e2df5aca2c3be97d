/*
 * Shows the order pool list and plays the voice recording of an order, either when a row is tapped
 * or when a new order is announced. setupObservers wires row clicks to playMusic, starts the view
 * model's refresh timer and reloads the list whenever the shared view model's shareVisible becomes
 * true. Playback state is held in two places: playingOrderId, and each row's isPlayAudio flag.
 * updatePlayState keeps the flag of the matching row in step with the player and redraws the list.
 * shareViewModel is lateinit and assigned only in init, so init has to run before setupObservers
 * or onCommand reads it, or the access throws.
 */
package cn.seldenor.callcar.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.seldenor.callcar.R
import cn.seldenor.callcar.databinding.CallcarFragmentOrdersPoolBinding
import cn.seldenor.callcar.viewmodel.CallCarOrderPoolsViewModel
import cn.seldenor.callcar.viewmodel.CallCarShareViewModel
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import cn.seldenor.order.base.ViewPagerOrderBaseFragment
import app.base.common.bean.BaseBean
import app.core.navi.trace.VoiceBroadcaster

/**
 * Order pool page. One MediaPlayer serves both new-order announcements and item clicks, and the
 * view model's playingOrderId marks the order whose voice is playing, with 0 meaning none.
 */
class CallCarOrdersPoolFragment : ViewPagerOrderBaseFragment<CallCarOrderPoolsViewModel, CallcarFragmentOrdersPoolBinding>(),
        BindingRecycleViewAdapter.OnItemClickListener {
    /**
     * Taken from the activity's ViewModelProvider, so every fragment of the same activity sees the
     * same instance.
     */
    private lateinit var shareViewModel: CallCarShareViewModel    //共享的viewModel
    /**
     * Built on the first showDialog call and reused after that; only its title changes between
     * announcements.
     */
    var dialog: VoiceBroadcaster? = null
    /**
     * Created on first use without locking, and kept until onDestroy releases it.
     */
    private val musicPlayer by lazy(LazyThreadSafetyMode.NONE) { MediaPlayer() }
    override fun initView(save: Bundle?) {
        mBinding.apply {
            setVm(mViewModel)
        }
    }

    fun showDialog(str: String) {
        if (dialog == null) {
            dialog = VoiceBroadcaster()
            dialog?.build(requireContext())
        }
        dialog!!.setOrderTitle(str)
    }

    /**
     * Clicks are hooked up only when the list's adapter is a BindingRecycleViewAdapter; with any
     * other adapter, tapping a row plays nothing.
     */
    override fun setupObservers(savedInstanceState: Bundle?) {
        mBinding.brvLoad.apply {
            val adapter = adapter
            if (adapter is BindingRecycleViewAdapter<*>) {
                adapter.setOnItemClickListener(this@CallCarOrdersPoolFragment)
            }
        }
        mViewModel.startRefreshTimer()

        // Observed with the fragment as lifecycle owner, so the reload runs only while the
        // fragment is at least started.
        shareViewModel.shareVisible.observe(this, Observer {
            if (it) {
                //自动刷新
                mViewModel.getOrderPoolsList()
            }
        })
    }

    override fun getLayout(): Int {
        return R.layout.callcar_fragment_orders_pool
    }

    /**
     * Throws when the fragment has no activity, which leaves shareViewModel unassigned.
     */
    override fun init() {
        // 拿到shareViewModel
        activity?.apply {
            shareViewModel = ViewModelProviders
                .of(this)
                .get(CallCarShareViewModel::class.java)

        } ?: throw Exception("Invalid Activity")
    }

    override fun getViewModelClass(): Class<CallCarOrderPoolsViewModel> = CallCarOrderPoolsViewModel::class.java

    override fun onCommand(what: Int) {
        super.onCommand(what)
        when (what) {
            // updatePlayState(false) must run while playingOrderId still holds the old id. For
            // example, if order 7 is playing when order 9 arrives, row 7 is cleared and the player
            // stopped, and only then does playingOrderId become 9.
            32771 -> {//有新订单
                showDialog("有一条新订单")
                if (musicPlayer.isPlaying) {
                    updatePlayState(false)
                }
                // Requires orderItems to be non-empty, with a CallCarOrderItem in the first
                // position; that first item is the one announced.
                var b = mViewModel.orderItems[0] as CallCarOrderPoolsViewModel.CallCarOrderItem
                mViewModel.playingOrderId = b.orderId
                musicPlayer.apply {
                    // reset returns the player to the idle state from any state, which
                    // setDataSource requires.
                    reset()
                    setDataSource(b.voiceUrl)
                    prepareAsync()
                    //准备好了
                    setOnPreparedListener {
                        it.start()
                        updatePlayState(true)
                        Log.e("xx", "新订单播放xx" + mViewModel.playingOrderId)
                    }
                    //播放结束
                    setOnCompletionListener {
                        //重置播放标志
                        Log.e("xx", "新订单停止播放xx" + mViewModel.playingOrderId)
                        // The row is cleared before the id is reset, because updatePlayState finds
                        // the row through that id.
                        updatePlayState(false)
                        mViewModel.playingOrderId = 0
                    }
                }
            }
            32768 -> {
                shareViewModel.shareEnabled.value = true

            }
            else -> {
            }
        }
    }

    /**
     * Taps on beans of any other type are ignored.
     */
    override fun onItemClick(iBean: BaseBean) {
        if (iBean is CallCarOrderPoolsViewModel.CallCarOrderItem) {
            playMusic(iBean)
        }
    }

    /**
     * Works as a toggle. If order 5 is playing and row 5 is tapped, playback stops and nothing
     * restarts. If row 8 is tapped instead, row 5 is cleared and the player stopped, then order 8
     * is prepared.
     */
    private fun playMusic(b: CallCarOrderPoolsViewModel.CallCarOrderItem) {
        try {
            //如果在播放就暂停
            if (musicPlayer.isPlaying && mViewModel.playingOrderId != 0) {
                //播放的是同一条
                if (mViewModel.playingOrderId == b.orderId) {
                    //当前正在播放的订单变成false
                    b.isPlayAudio.set(false)//播放暂停
                    // The player is stopped directly, and only this row's flag changes, so the
                    // list is not redrawn on this path.
                    musicPlayer.stop()
                    mViewModel.playingOrderId = 0
                    return
                } else {
                    //停止正在播放的另一条
                    updatePlayState(false)
                }
            }
            //播放选中的订单
            musicPlayer.apply {
                // reset also covers the stopped state left by a previous stop, so playback can
                // start again.
                reset()
                setDataSource(b.voiceUrl)
                prepareAsync()
                //准备好了
                setOnPreparedListener {
                    // The id is recorded only once preparation finishes, so until then
                    // playingOrderId still names the previous order or 0.
                    mViewModel.playingOrderId = b.orderId
                    Log.e("xx", "playMusic: " + b.toString() + ".orderId" + " 和" + mViewModel.toString() + ".currentVoiceOrderID ")
                    b.isPlayAudio.set(true)
                    // audioReady is cleared at the moment playback starts.
                    b.audioReady.set(false)
                    //开始播放的订单
                    it.start()
                }
                //结束的时候重制
                setOnCompletionListener {
                    Log.e("xx", "playMusic: " + "播放完成")
                    updatePlayState(false)
                    mViewModel.playingOrderId = 0
                }
            }
        } catch (e: Exception) {
            // Any failure while switching sources is only logged; the id and the row flags stay as
            // they were.
            e.printStackTrace()
        }
    }

    //更新状态信息
    private fun updatePlayState(
        playing: Boolean
    ) {
        // Only the row whose id equals playingOrderId changes. With no match, nothing is stopped
        // here.
        mViewModel.orderItems.forEach {
            if (it is CallCarOrderPoolsViewModel.CallCarOrderItem) {
                if (it.orderId == mViewModel.playingOrderId) {
                    if (playing) {
                        it.isPlayAudio.set(playing)
                        Log.e("xx", "notifyData:播放音乐 ")
                    } else {
                        it.isPlayAudio.set(playing)
                        musicPlayer.stop()
                    }
                }
            }
        }
        // Redraws the whole list after any change. The adapter must already be set, or the !!
        // throws.
        mBinding.brvLoad.adapter!!.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only reset here, so the player can be reused if the view is created again.
        musicPlayer.reset()
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the lazily created instance cannot be used again.
        musicPlayer.release()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the page stops whatever is playing and clears the id, so no row shows as playing
        // when the page returns.
        updatePlayState(false)
        mViewModel.playingOrderId = 0

    }
}
