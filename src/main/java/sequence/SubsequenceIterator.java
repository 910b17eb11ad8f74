/*
 * One iterator class serves three lazy sequence shapes, and the constructor picks which. The plain
 * CountedSequence constructor skips, the one with a byte flag limits, and the IterableHolder one
 * indexes. count is mutable state: the number still to skip, the running index, or the remaining
 * allowance.
 */
package sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.markers.KMappedMarker;

// Mode 0 skips the first count elements, mode 1 pairs each element with its index,
// mode 2 yields at most count elements.
public final class SubsequenceIterator implements Iterator, KMappedMarker {
    public final int mode;
    public final Iterator iterator;
    public int count;

    public SubsequenceIterator(IterableHolder sequence) {
        this.mode = 1;
        // The holder's source must itself be an IterableHolder whose source is an Iterable;
        // otherwise this cast throws ClassCastException.
        this.iterator = ((Iterable) ((IterableHolder) sequence.source).source).iterator();
    }

    public SubsequenceIterator(CountedSequence sequence, byte flag) {
        this.mode = 2;
        this.count = sequence.count;
        this.iterator = sequence.source.iterator();
    }

    public SubsequenceIterator(CountedSequence sequence) {
        this.mode = 0;
        this.iterator = sequence.source.iterator();
        this.count = sequence.count;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                // Skipping is deferred to the first hasNext or next and happens once; after it
                // count is zero, so later calls go straight to the source. If the source is
                // shorter than count, the loop stops early and hasNext returns false.
                while (this.count > 0) {
                    if (!this.iterator.hasNext()) {
                        break;
                    } else {
                        this.iterator.next();
                        this.count--;
                    }
                }
                return this.iterator.hasNext();
            case 1:
                return this.iterator.hasNext();
            default:
                // Limit mode stops at the allowance even when the source has more elements, so
                // count 2 over 1, 2, 3 yields 1 and 2.
                return this.count > 0 && this.iterator.hasNext();
        }
    }

    @Override // java.util.Iterator
    public final Object next() {
        switch (this.mode) {
            case 0:
                while (this.count > 0) {
                    if (!this.iterator.hasNext()) {
                        break;
                    } else {
                        this.iterator.next();
                        this.count--;
                    }
                }
                // If the source is exhausted after skipping, this call throws whatever the source
                // iterator throws.
                return this.iterator.next();
            case 1:
                // The index starts at 0 and rises by one per element, so a, b yields (0,a) and
                // (1,b). Past Integer.MAX_VALUE it wraps negative, and throwIndexOverflow throws.
                int index = this.count;
                this.count = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                Object next = this.iterator.next();
                return new IndexedValue(index, next);
            default:
                int remaining = this.count;
                // Once the allowance is used up, next throws NoSuchElementException without
                // touching the source.
                if (remaining != 0) {
                    this.count = remaining - 1;
                    return this.iterator.next();
                }
                throw new NoSuchElementException();
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
