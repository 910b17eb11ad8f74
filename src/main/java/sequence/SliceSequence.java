/*
 * Lazy view of the source elements from startIndex inclusive to endIndex exclusive. The
 * constructor rejects negative bounds and an end before the start. drop and take return narrowed
 * slices over the same source instead of wrapping this one, and SliceIterator does the walking.
 */
package sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class SliceSequence implements Sequence, DropTakeable {
    public final Sequence source;
    public final int startIndex;
    public final int endIndex;

    public SliceSequence(Sequence sequence, int start, int end) {
        this.source = sequence;
        this.startIndex = start;
        this.endIndex = end;
        if (start < 0) {
            throw new IllegalArgumentException("startIndex should be non-negative, but is " + start);
        }
        if (end < 0) {
            throw new IllegalArgumentException("endIndex should be non-negative, but is " + end);
        }
        if (end < start) {
            throw new IllegalArgumentException("endIndex should be not less than startIndex, but was " + end + " < " + start);
        }
    }

    @Override // sequence.DropTakeable
    public final Sequence drop(int n) {
        // For the slice [2,7) the size is 5. drop(3) gives [5,7), and drop(5) or more gives the
        // empty sequence.
        int size = this.endIndex - this.startIndex;
        if (n >= size) {
            return EmptySequence.INSTANCE;
        }
        return new SliceSequence(this.source, this.startIndex + n, this.endIndex);
    }

    @Override // sequence.DropTakeable
    public final Sequence take(int n) {
        int size = this.endIndex - this.startIndex;
        if (n >= size) {
            return this;
        }
        // take(2) on [2,7) gives [2,4), and take(5) or more returns this slice unchanged.
        return new SliceSequence(this.source, this.startIndex, n + this.startIndex);
    }

    @Override
    public final Iterator iterator() {
        return new SliceIterator(this);
    }
}
