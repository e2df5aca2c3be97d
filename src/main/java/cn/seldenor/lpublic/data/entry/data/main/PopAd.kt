package cn.seldenor.lpublic.data.entry.data.main

/** One pop-up ad: its title and text. */
data class PopAd(
        val title: String? = null,
        val content: String? = null
)
