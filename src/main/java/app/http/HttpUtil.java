package app.http;

import java.util.TimeZone;

public final class HttpUtil {
    /** HTTP dates are in GMT. */
    public static final TimeZone timeZone = TimeZone.getTimeZone("GMT");
}
