// Stand-in for Glide's Preconditions (app.check.Preconditions).
package app.check

object Preconditions {
    @JvmStatic fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}
