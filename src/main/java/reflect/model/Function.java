package reflect.model;

import functions.FunctionBase;

public interface Function extends Callable, FunctionBase {
    public boolean isExternal();

    public boolean isInfix();

    public boolean isInline();

    public boolean isOperator();

    @Override
    public boolean isSuspend();
}
