/*
 * Wraps a no-argument action so that invoking the wrapper runs it.
 */
package enterprise.query

class ActionWrapper(private val kind: Int, private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        action.invoke()
    }
}
