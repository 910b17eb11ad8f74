package app.support;

import android.app.Application;

/** The running Application, for code that has no Context at hand. */
public final class ApplicationHolder {
    public static Application application;
}
