package reflect.model;

public interface Property extends Callable {

    public boolean isConst();

    public boolean isLateinit();
}
