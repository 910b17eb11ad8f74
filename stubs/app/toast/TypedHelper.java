// Stand-in for a merged library class picked by kind (app.toast.TypedHelper): kind 1 is the Toaster style,
// kind 6 the ad SDK config's extra setting. Neither carries data here.
package app.toast;

public final class TypedHelper {
    public TypedHelper(int kind) {
    }
}
