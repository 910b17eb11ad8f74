// Stand-in for androidx.transition.FragmentTransitionSupport's obfuscated static lambda "a" (the
// cancel listener of setListenerForTransitionEnd), whose body reaches the protected Transition.cancel().
package androidx.transition;

public final class FragmentTransitionCancel {
    private FragmentTransitionCancel() {
    }

    public static void a(Runnable cancelRunnable, Transition transition, Runnable completeRunnable) {
        if (cancelRunnable == null) {
            transition.cancel();
            completeRunnable.run();
        } else {
            cancelRunnable.run();
        }
    }
}
