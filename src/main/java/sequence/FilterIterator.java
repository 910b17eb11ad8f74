/*
 * Iterator for a FilterSequence; it yields the source elements whose predicate result equals the
 * sequence's sendWhen flag. hasNext and next call advance only when nothing is cached. advance
 * pulls from the source until a match or the end and caches the match in nextItem. next hands out
 * the cached item and resets the state so the following call searches again, which lets repeated
 * hasNext calls consume source elements only once.
 */
package sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class FilterIterator implements Iterator, KMappedMarker {
    public final FilterSequence sequence;
    public final Iterator iterator;
    public Object nextItem;
    // -1: not computed yet, 0: no more elements, 1: nextItem holds the next element
    public int nextState = -1;

    public FilterIterator(FilterSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    public final void advance() {
        Object next;
        while (true) {
            if (!this.iterator.hasNext()) {
                this.nextState = 0;
                return;
            }
            next = this.iterator.next();
            // With sendWhen false this keeps the elements the predicate rejects, so an isEven
            // predicate over 1, 2, 3 yields 1 and 3.
            if (((Boolean) this.sequence.predicate.invoke(next)).booleanValue() == this.sequence.sendWhen) {
                break;
            }
        }
        this.nextItem = next;
        this.nextState = 1;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.nextState == -1) {
            advance();
        }
        return this.nextState == 1;
    }

    @Override // java.util.Iterator
    public final Object next() {
        if (this.nextState == -1) {
            advance();
        }
        if (this.nextState != 0) {
            Object obj = this.nextItem;
            // nextItem is cleared so the iterator does not keep the yielded element alive.
            this.nextItem = null;
            this.nextState = -1;
            return obj;
        }
        // State 0 after advance means the source is exhausted.
        throw new NoSuchElementException();
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
