/*
 * Two click callbacks that open a company's detail through MotionUtils.openCompanyDetail, using
 * the enterprise's name. Only the Raw variant checks that name first.
 */
package enterprise.query

import android.content.Context
import android.widget.Toast
import motion.MotionUtils

class OpenDetailAction(
    private val context: Context,
    private val enterprise: EnterpriseCompanyUi
) : () -> Unit {
    override fun invoke() {
        val companyName = enterprise.name
        MotionUtils.openCompanyDetail(context, companyName)
    }
}

class OpenDetailActionRawEnterprise(
    private val enterprise: EnterpriseCompanyUi,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // A blank or whitespace-only name shows a fixed short toast and returns without opening
        // anything.
        if (enterprise.name.isBlank()) {
            Toast.makeText(context, "\u4f01\u4e1a\u4fe1\u606f\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5", Toast.LENGTH_SHORT).show()
            return
        }
        val companyName = enterprise.name
        MotionUtils.openCompanyDetail(context, companyName)
    }
}
