package cn.seldenor.lpublic.data.entry.data.specially

/** The platform city code for a district adcode. */
data class CityCodeBean(
        val cityCode: String = ""
)
