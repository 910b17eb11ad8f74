/*
 * Gives each thread its own lazily created object, chosen by the kind passed at construction: a
 * Random, or a strict GMT date formatter, because SimpleDateFormat is not thread-safe.
 */
package app.random;

import app.http.HttpUtil;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public final class PerThreadValue extends ThreadLocal {
    // 0 yields a Random, anything else an HTTP date format
    public final int kind;

    public PerThreadValue(int i){kind =i;}

    @Override
    public final Object initialValue() {
        switch (kind) {
            case 0:
                return new Random();
            default:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them into the next month.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(HttpUtil.timeZone);
                return simpleDateFormat;
        }
    }
}
