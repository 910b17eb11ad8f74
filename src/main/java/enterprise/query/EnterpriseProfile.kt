/*
 * Holds one enterprise's registration record, defaulting unknown fields to "-" or empty, and
 * reduces it to a five-field list summary.
 */
package enterprise.query

data class EnterpriseProfile(
    val name: String,
    val legal: String = "-",
    val capital: String = "-",
    val date: String = "-",
    val scope: String = "-",
    val status: String = "",
    val creditNo: String = "",
    val regNo: String = "",
    val orgNo: String = "",
    val regAddress: String = "",
    val regOrgan: String = "",
    val tel: String = "",
    val email: String = "",
    val followed: Boolean = false,
    val historyAt: Long = 0L
) {
    /**
     * Adds the 经营范围 label to scope only when it is missing, so "软件开发" becomes "经营范围：软件开发" and the
     * default "-" becomes "经营范围：-".
     */
    fun toSummary() = EnterpriseCompanyUi(
        name,
        legal,
        capital,
        date,
        scope.takeIf { it.startsWith("经营范围") } ?: "经营范围：$scope"
    )
}
