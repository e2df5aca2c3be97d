package cn.seldenor.lpublic.data.entry.data

/** One page of a list reply: its records and how many there are. */
data class BaseJsonListBean<T>(
        val records: List<T>? = null,
        val size: Int = 0
)
