/*
 * Shows the order history list and plays each order's voice recording through one lazily created
 * MediaPlayer. Tapping an OrderItem toggles playback. Tapping the item that is playing stops it,
 * and tapping another item resets the previous one and then starts the new source once
 * asynchronous preparation finishes. mViewModel.playingOrderId records which order is playing,
 * with 0 meaning none, and resetPlayingItem uses it to find the item whose flag must be cleared.
 * The list reloads whenever the activity-scoped shareEnabled turns true, and onCommand handles
 * calling the selected mobile number and opening the more-operations dialog.
 */
package cn.seldenor.callcar.fragment

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import cn.seldenor.callcar.R
import cn.seldenor.callcar.databinding.CallcarFragmentOrdersHistoryBinding
import cn.seldenor.callcar.dialog.CallCarOrderMoreOperationDialog
import cn.seldenor.callcar.viewmodel.CallCarOrderHistoryViewModel
import cn.seldenor.callcar.viewmodel.CallCarOrderHistoryViewModel.OrderItem
import cn.seldenor.callcar.viewmodel.CallCarShareViewModel
import cn.seldenor.lpublic.view.adapter.BindingRecycleViewAdapter
import cn.seldenor.order.base.ViewPagerOrderBaseFragment
import app.base.common.bean.BaseBean

class CallCarOrdersHistoryFragment :
    ViewPagerOrderBaseFragment<CallCarOrderHistoryViewModel, CallcarFragmentOrdersHistoryBinding>(),
    BindingRecycleViewAdapter.OnItemClickListener {
    /**
     * Created on first use; LazyThreadSafetyMode.NONE skips synchronization, which relies on the
     * player being reached from one thread.
     */
    private val musicPlayer: MediaPlayer by lazy(LazyThreadSafetyMode.NONE) { MediaPlayer() }
    /**
     * Created on the first more-operations command and reused after that.
     */
    var moreOperationDialog: CallCarOrderMoreOperationDialog? = null
    private lateinit var shareViewModel: CallCarShareViewModel

    /**
     * Finds the item whose orderId equals playingOrderId, clears its isPlayAudio flag, stops the
     * player and redraws the whole list. It does not reset playingOrderId itself, so callers set
     * it to 0 afterward. If playingOrderId is 0 and no item has that id, nothing changes.
     */
    private fun resetPlayingItem() {
        mViewModel.orderList.run {
            forEach { orderItem ->
                if (orderItem is OrderItem) {
                    if (orderItem.orderId == mViewModel.playingOrderId) {
                        orderItem.isPlayAudio.set(false)
                        musicPlayer.stop()
                        // The !! throws if the RecyclerView has no adapter.
                        mBinding.brvLoad.adapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    override fun initData() {
        mViewModel.loadOrderHistory()
        // The listener is set only when the adapter is a BindingRecycleViewAdapter; otherwise the
        // safe cast yields null and taps go unhandled.
        mBinding.brvLoad.adapter.apply { (this as? BindingRecycleViewAdapter<*>)?.setOnItemClickListener(this@CallCarOrdersHistoryFragment) }
    }

    override fun getLayout(): Int {
        return R.layout.callcar_fragment_orders_history
    }

    override fun init() {
        shareViewModel = activity?.run { ViewModelProviders.of(this).get(CallCarShareViewModel::class.java) }
                ?: throw Exception("Invalid Activity")
    }

    override fun getViewModelClass(): Class<CallCarOrderHistoryViewModel> {
        return CallCarOrderHistoryViewModel::class.java
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.e("xx", "onDestroy:销毁了 ")
        // Frees the player's native resources, so the player cannot be used after this.
        musicPlayer.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Returns the player to its idle state when the view is torn down, so a later
        // setDataSource can begin again.
        musicPlayer.reset()
    }

    override fun onPause() {
        super.onPause()
        // Stops any playback whenever the fragment pauses and then marks that no order is playing.
        resetPlayingItem()
        mViewModel.playingOrderId = 0
    }

    override fun setupObservers(savedInstanceState: Bundle?) {
        mBinding.viewModel = mViewModel
        // This is the same shared flag the main fragment observes, so a turn-send broadcast also
        // refreshes this list.
        shareViewModel.shareEnabled.observe(this, Observer {
            if (it) {
                mViewModel.loadOrderHistory()
            }
        })
    }

    override fun onItemClick(iBean: BaseBean) {
        // Any bean that is not an OrderItem is ignored.
        when (iBean) {
            is OrderItem -> {
                playAudio(iBean)
            }
        }
    }

    override fun onCommand(code: Int) {
        super.onCommand(code)
        when (code) {
            // call the selected order's mobile number
            0x00008001 -> {
                mViewModel.selectedMobile?.let { callPhone(it) }
            }
            // show the more-operations dialog for the selected order
            0x00008004 -> {
                if (moreOperationDialog == null) {
                    moreOperationDialog = CallCarOrderMoreOperationDialog()
                }
                // activity!! throws if the fragment is detached, and orderId is assigned only
                // after show has been called.
                moreOperationDialog?.show(activity!!.supportFragmentManager)
                moreOperationDialog?.orderId = mViewModel.selectedOrderId
            }
        }
    }

    private fun playAudio(b: OrderItem) {
        try {
            // For example, if order 7 is playing and tapped again, playback stops, the id returns
            // to 0 and the method returns. If order 9 is tapped while 7 plays, order 7 is reset
            // and order 9 loads below.
            if (musicPlayer.isPlaying && mViewModel.playingOrderId != 0) {
                if (mViewModel.playingOrderId == b.orderId) {
                    b.isPlayAudio.set(false)
                    musicPlayer.stop()
                    mViewModel.playingOrderId = 0
                    return
                } else {
                    resetPlayingItem()
                }
            }
            // reset puts the player back into the idle state from any earlier state, which
            // setDataSource requires.
            musicPlayer.reset()
            musicPlayer.setDataSource(b.voiceUrl)
            // prepareAsync returns at once, so playingOrderId and the item's flags change only in
            // onPrepared, after the source is ready.
            musicPlayer.prepareAsync()
            musicPlayer.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer) {
                    mViewModel.playingOrderId = b.orderId
                    b.isPlayAudio.set(true)
                    b.playVisible.set(false)
                    mp.start()
                }
            })
            musicPlayer.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer) {
                    Log.e("xx", "playMusic: 播放完成")
                    // At the natural end of a recording, clears the item's flag and the playing id
                    // so that the next tap starts fresh.
                    resetPlayingItem()
                    mViewModel.playingOrderId = 0
                }

            })
        } catch (e: Exception) {
            // Failures such as an invalid voiceUrl passed to setDataSource are only printed, and
            // the item's flags stay as they were.
            e.printStackTrace()
        }
    }
}
