/*
 * Implements the one-argument callbacks of the invoice detail page, and the action decides how
 * both the argument and the untyped activity field are read. Action 0 treats them as an
 * InvoiceRecord and an InvoiceDetailActivity, then saves or navigates. Any other action treats
 * activity as a String callback and forwards the text, keeping only digits when isEditable is set.
 */
package app.invoice.compose

import android.content.Intent
import com.ralbenix.qyxyxxmfc.MainActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceDetailActivity
import com.ralbenix.qyxyxxmfc.composepages.invoice.InvoiceRecord

// 发票详情页的单参回调：保存记录或转发（可选仅保留数字的）文本输入。
internal class InvoiceResultHandler(
    private val action: Int,
    private val isEditable: Boolean,
    private val activity: Any,
) : (Any?) -> Unit {
    /** 0=handleSave(InvoiceRecord), 其他=handleTextChanged(String) */
    override fun invoke(p1: Any?) {
        when (action) {
            0 -> handleSave(p1 as InvoiceRecord, isEditable, activity as InvoiceDetailActivity)
            else -> {
                @Suppress("UNCHECKED_CAST")
                val onChange = activity as (String) -> Unit
                handleTextChanged(p1 as String, isEditable, onChange)
            }
        }
    }

    // 可编辑时保存记录并关闭页面，否则直接返回首页。
    private fun handleSave(saved: InvoiceRecord, isEditable: Boolean, host: InvoiceDetailActivity) {
        // The record is stored only in edit mode; a read-only page drops it and goes back to
        // MainActivity instead.
        if (isEditable) {
            InvoiceRecordStore.save(host, saved)
            host.finish()
        } else {
            val intent = Intent(host, MainActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            host.startActivity(intent)
            host.finish()
        }
    }

    // digitsOnly 为 true 时只保留数字字符后再回调。
    private fun handleTextChanged(text: String, digitsOnly: Boolean, onChange: (String) -> Unit) {
        // For example, with digitsOnly true, "12a-3" becomes "123", and an empty string stays
        // empty.
        val cleaned = if (digitsOnly) text.filter { it.isDigit() } else text
        onChange(cleaned)
    }
}
