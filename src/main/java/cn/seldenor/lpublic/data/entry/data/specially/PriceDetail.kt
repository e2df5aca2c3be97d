package cn.seldenor.lpublic.data.entry.data.specially

/** One line of an order's bill: its title and price, each with its text colour. */
data class PriceDetail(
        val textTitle: String? = null,
        val textPrice: String? = null,
        val textColor: Int = 0,
        val text2Color: Int = 0
)
