/*
 * Gson type token carrying List<? extends String> for reading string lists.
 */
package app.invoice.compose;

import java.util.List;

public final class StringListTypeToken extends com.google.gson.reflect.TypeToken<List<? extends String>> {
}
