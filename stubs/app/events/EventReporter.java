// Stands in for a renamed Pangle downloadlib event reporter (app.events.EventReporter): logs the event.
package app.events;

import android.util.Log;

public final class EventReporter {
    public static void report(String md5) { Log.d("EventReporter", md5); }
    public static void report(String md5, String text) { Log.d("EventReporter", md5 + " " + text); }
}
