/*
 * Stores a source sequence, a predicate and the sendWhen flag under the Kotlin Sequence contract.
 * iterator() hands this object to a new FilterIterator on every call, so each iteration gets its
 * own iterator object.
 */
package sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** The source's elements whose predicate result equals sendWhen. */
public final class FilterSequence implements Sequence {
    public final Sequence source;
    public final boolean sendWhen;
    public final Function1 predicate;

    public FilterSequence(Sequence source, boolean sendWhen, Function1 predicate) {
        this.source = source;
        this.sendWhen = sendWhen;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        return new FilterIterator(this);
    }
}
