package com.example.framework.toolkit.core.error

/**
 * Toolkit 错误模型。
 */
sealed class ToolError {
    /** 网络错误（带 code）。 */
    data class Network(val code: Int, val message: String) : ToolError()

    /** 业务层错误。 */
    data class Business(val code: String, val message: String) : ToolError()

    /** 字段校验错误。 */
    data class Validation(val field: String, val message: String) : ToolError()

    /** 兜底未知错误。 */
    data object Unknown : ToolError()
}
