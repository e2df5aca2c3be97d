/*
 * Groups the fields of one web-view item as read-only properties, with equals, hashCode and copy
 * from the data class.
 */
package cn.seldenor.lpublic.data.entry.data

/**
 * updatedAt and userName are typed Any, so callers must check their runtime type before use.
 */
data class WebViewBean(
    val content: String,
    val createdAt: String,
    val display: Int,
    val displayPlatform: Int,
    val endTime: String,
    val id: Int,
    val img: String,
    val isRedirect: Int,
    val materialId: Int,
    val name: String,
    val startTime: String,
    val state: Int,
    val tenantId: Int,
    val type: Int,
    val updatedAt: Any,
    val url: String,
    val userId: Int,
    val userName: Any,
    val weight: Int
)
