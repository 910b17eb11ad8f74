package coroutine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl;
import kotlin.jvm.functions.Function2;

/** A coroutine over a suspend function that is not a compiled lambda; for an empty context. */
public final class EmptyContextCoroutine extends RestrictedContinuationImpl {
    private final Function2 function;
    private final Object receiver;
    private int label;

    public EmptyContextCoroutine(Function2 function, Continuation completion, Object receiver) {
        super(completion);
        this.function = function;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return ContextCoroutine.step(label++, result, function, receiver, this);
    }
}
