/*
 * Plain dialog whose messageText is not assigned here; ClickHandler mode 0 reads its text spans
 * and selection.
 */
package app.launch;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

public final class PrivacyDialog extends Dialog {

    public TextView messageText;

    public PrivacyDialog(Context context) {
        super(context);
    }
}
