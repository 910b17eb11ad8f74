package coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Passes the resumed result straight on to the completion, in the given context. */
public final class ContextContinuation extends ContinuationImpl {
    public ContextContinuation(CoroutineContext context, Continuation completion) {
        super(completion, context);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return result;
    }
}
