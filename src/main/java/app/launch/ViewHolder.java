/*
 * Base holder for the view slots shared by the launch holders, each of which adds one more view.
 * Every field starts null and nothing here assigns it, so callers must assign a field before use
 * or check for null.
 */
package app.launch;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ViewHolder {

    public ImageView logoImage = null;

    public ImageView closeImage = null;

    public Button actionButton = null;

    public TextView titleText = null;

    public TextView subtitleText = null;

    public TextView descriptionText = null;

    public RelativeLayout containerLayout = null;

    public LinearLayout bottomLayout = null;

    public TextView timeText = null;

    public TextView countText = null;

    public TextView skipText = null;

    public TextView hintText = null;

    public TextView labelText = null;
}
