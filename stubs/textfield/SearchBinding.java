// Stand-in for an obfuscated Material text-field internal (the dropdown end-icon holder) that
// app/handlers/InsetsCallback reads.
package textfield;

import android.view.View;
import android.widget.AutoCompleteTextView;

public class SearchBinding {
    public AutoCompleteTextView autoCompleteTextView;
    public View endIconView;
}
