package coroutine;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;

/** A coroutine over a suspend function that is not a compiled lambda, in the given context. */
public final class ContextCoroutine extends ContinuationImpl {
    private final Function2 function;
    private final Object receiver;
    private int label;

    public ContextCoroutine(Continuation completion, CoroutineContext context, Function2 function, Object receiver) {
        super(completion, context);
        this.function = function;
        this.receiver = receiver;
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return step(label++, result, function, receiver, this);
    }

    /** Label 0 starts the function, label 1 returns the result it suspended for; later resumes fail. */
    static Object step(int label, Object result, Function2 function, Object receiver, Continuation self) {
        if (label > 1) {
            throw new IllegalStateException("This coroutine had already completed");
        }
        ResultKt.throwOnFailure(result);
        return label == 0 ? function.invoke(receiver, self) : result;
    }
}
