package cn.seldenor.lpublic.data.entry.data.main

/** The pop-up ads currently shown to drivers. */
data class AdvertingBean(
        val popAd: List<PopAd>? = null
)
