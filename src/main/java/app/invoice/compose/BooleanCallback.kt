/*
 * Invokes the callback with true when kind is 0, otherwise with false.
 */
package app.invoice.compose

class BooleanCallback(
    private val callback: (Boolean) -> Unit,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> callback(true)
            else -> callback(false)
        }
    }
}
