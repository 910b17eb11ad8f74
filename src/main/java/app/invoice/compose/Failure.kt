/*
 * Failed parse outcome carrying an error message and the raw response.
 */
package app.invoice.compose

data class Failure(val message: String, val rawResponse: String) : ParseResult() {
    override fun toString(): String = "Failed(message=$message, rawJson=$rawResponse)"
}
