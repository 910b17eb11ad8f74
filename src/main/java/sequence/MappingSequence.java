/*
 * Pairs a source sequence with a transformer function under the Kotlin Sequence contract. Each
 * iterator() call builds a new MappingIterator from this object, so no iteration state lives here.
 */
package sequence;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

/** The source's elements passed through transformer. */
public final class MappingSequence implements Sequence {
    public final Sequence source;
    public final Function1 transformer;

    public MappingSequence(Sequence source, Function1 transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        return new MappingIterator(this);
    }
}
