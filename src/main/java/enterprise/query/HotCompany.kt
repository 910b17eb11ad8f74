/*
 * Pairs a company name with a legal person's name for the quick-pick rows.
 */
package enterprise.query

data class HotCompany(
    val name: String,
    val legal: String
)
