/*
 * A row's view type is its bean's layout id, so onCreateViewHolder can inflate that layout
 * directly and rows of different layouts can share one adapter. onBindViewHolder sets the bean
 * into the binding under the bean's own variable id and applies it at once. The click listener is
 * attached once per holder and finds its row at tap time. The items list is read, never changed,
 * by the adapter.
 */
package cn.seldenor.lpublic.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.base.common.bean.BaseBean
import app.binding.ids.BR

/**
 * A list of [BaseBean] rows, each inflated from its own layout through its data binding and set
 * into the binding's variable; row taps go to the [OnItemClickListener]. An [ObservableList] is
 * followed while the adapter is attached, so added or removed rows show at once.
 */
class BindingRecycleViewAdapter<T : BaseBean>(private val items: List<T>) :
        RecyclerView.Adapter<BindingRecycleViewAdapter.BindingViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(iBean: BaseBean)
    }

    /**
     * Keeps the generic binding so onBindViewHolder can set a variable without knowing the
     * layout's binding class.
     */
    class BindingViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Passes each list change on as the matching RecyclerView notification.
     */
    private val listChangedCallback = object : ObservableList.OnListChangedCallback<ObservableList<T>>() {
        override fun onChanged(sender: ObservableList<T>) = notifyDataSetChanged()

        override fun onItemRangeChanged(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
                notifyItemRangeChanged(positionStart, itemCount)

        override fun onItemRangeInserted(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
                notifyItemRangeInserted(positionStart, itemCount)

        // Moves are reported as a full refresh rather than item by item.
        override fun onItemRangeMoved(sender: ObservableList<T>, fromPosition: Int, toPosition: Int, itemCount: Int) =
                notifyDataSetChanged()

        override fun onItemRangeRemoved(sender: ObservableList<T>, positionStart: Int, itemCount: Int) =
                notifyItemRangeRemoved(positionStart, itemCount)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder receives the layout to
     * inflate.
     */
    override fun getItemViewType(position: Int): Int = items[position].getLayout()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        // inflate returns null for a layout that is not a data-binding layout, which is turned
        // into an exception naming that layout.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
                ?: throw IllegalArgumentException("No binding for layout " + parent.resources.getResourceName(viewType))
        val holder = BindingViewHolder(binding)
        holder.itemView.setOnClickListener {
            // Read at tap time so a recycled holder reports its current row. NO_POSITION while the
            // row is being removed or laid out means the tap is ignored.
            val position = holder.adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                onItemClickListener?.onItemClick(items[position])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val bean = items[position]
        // A bean whose variable id is BR._all has no variable set, so its row shows only what the
        // layout itself holds.
        if (bean.getvariableId() != BR._all) {
            holder.binding.setVariable(bean.getvariableId(), bean)
        }
        // Applies the binding now, so a recycled row does not show the previous bean's data until
        // the next frame.
        holder.binding.executePendingBindings()
    }

    /**
     * The callback is registered only while attached, so a detached adapter is not kept alive or
     * notified by the list. Lists that are not ObservableList are not followed.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        (items as? ObservableList<T>)?.addOnListChangedCallback(listChangedCallback)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        (items as? ObservableList<T>)?.removeOnListChangedCallback(listChangedCallback)
    }
}
