package cn.seldenor.lpublic.data

/** One page of a list reply. */
data class BaseListEntity<T>(
        val records: List<T>? = null
)
