/*
 * Models a page as loading, content with data, a ToolError, or empty; out T lets the Nothing-typed
 * states fit any PageState.
 */
package com.example.framework.toolkit.core.state

import com.example.framework.toolkit.core.error.ToolError

/**
 * 页面级状态：Loading / Content / Error / Empty 的统一建模。
 */
sealed class PageState<out T> {
    data object Loading : PageState<Nothing>()
    data class Content<T>(val data: T) : PageState<T>()
    data class Error(val error: ToolError) : PageState<Nothing>()
    data object Empty : PageState<Nothing>()
}
