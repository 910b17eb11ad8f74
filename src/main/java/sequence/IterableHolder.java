package sequence;

/** Holds a source; SubsequenceIterator's index mode unwraps two holders down to an Iterable. */
public final class IterableHolder {
    public final Object source;

    public IterableHolder(Object source) {
        this.source = source;
    }
}
