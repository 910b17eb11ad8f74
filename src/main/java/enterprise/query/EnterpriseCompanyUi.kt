/*
 * Text fields for one company card; name also looks up stored profiles.
 */
package enterprise.query

data class EnterpriseCompanyUi(
    val name: String,
    val legal: String,
    val capital: String,
    val date: String,
    val scope: String
)
