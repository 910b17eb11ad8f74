package com.example.framework.toolkit.page.config

import androidx.compose.ui.graphics.Color

/**
 * 页面覆盖配置。
 * 工具包里只定义模型，不解析。
 */
data class PageOverrides(
    val primaryColor: Color? = null,
    val componentVariants: Map<String, String> = emptyMap(),
    val slotOrder: List<SlotKey>? = null,
    val hiddenSlots: Set<SlotKey> = emptySet()
)
