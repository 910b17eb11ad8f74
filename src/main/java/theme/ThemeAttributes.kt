package theme

import android.content.Context
import android.util.TypedValue

object ThemeAttributes {
    /** The theme's value for [attr], or null when the theme does not set it. */
    fun resolve(context: Context, attr: Int): TypedValue? =
        TypedValue().takeIf { context.theme.resolveAttribute(attr, it, true) }
}
