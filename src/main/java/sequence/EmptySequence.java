/*
 * Shared empty sequence. Every drop and take returns the same INSTANCE and iteration uses Kotlin's
 * EmptyIterator, so the slicing types can end a chain without allocating.
 */
package sequence;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, DropTakeable {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override // sequence.DropTakeable
    public final Sequence drop(int n) {
        return INSTANCE;
    }

    @Override // sequence.DropTakeable
    public final Sequence take(int n) {
        return INSTANCE;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
