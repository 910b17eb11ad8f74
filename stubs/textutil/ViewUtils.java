// Stand-in for an obfuscated Material helper: a text field is editable unless its input type is none.
package textutil;

import android.text.InputType;
import android.widget.EditText;

public final class ViewUtils {
    public static boolean isEditable(EditText editText) {
        return editText.getInputType() != InputType.TYPE_NULL;
    }
}
