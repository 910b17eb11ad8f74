/*
 * Lazy sequence that drops or takes a fixed count of its source's elements. Chained drop and take
 * calls are folded into one wrapper or slice instead of being stacked. Both modes reject a
 * negative count in the constructor. SubsequenceIterator does the actual skipping or limiting as
 * elements are pulled.
 */
package sequence;

import java.util.Iterator;

import kotlin.sequences.Sequence;

// Mode 0 drops the first count elements, mode 1 takes at most count elements.
public final class CountedSequence implements Sequence, DropTakeable {
    public final int mode;
    public final Sequence source;
    public final int count;

    public CountedSequence(Sequence source, int n, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.source = source;
                this.count = n;
                if (n >= 0) {
                    return;
                } else {
                    throw new IllegalArgumentException("count must be non-negative, but was " + n + '.');
                }
            default:
                this.source = source;
                this.count = n;
                if (n >= 0) {
                    return;
                } else {
                    throw new IllegalArgumentException("count must be non-negative, but was " + n + '.');
                }
        }
    }

    @Override // sequence.DropTakeable
    public final Sequence drop(int n) {
        switch (this.mode) {
            case 0:
                // Chained drops add their counts: drop(3).drop(2) becomes one drop(5) over the
                // source. If the sum overflows int it turns negative, and this sequence is wrapped
                // instead of merged.
                int total = this.count + n;
                if (total < 0) {
                    return new CountedSequence(this, n, 0);
                }
                return new CountedSequence(this.source, total, 0);
            default:
                int limit = this.count;
                if (n >= limit) {
                    // For a take, a drop of n at or past the limit leaves nothing, so
                    // take(3).drop(5) is empty. Otherwise the result is the slice [n, limit), so
                    // take(5).drop(2) yields source elements 2 to 4.
                    return EmptySequence.INSTANCE;
                }
                return new SliceSequence(this.source, n, limit);
        }
    }

    @Override // sequence.DropTakeable
    public final Sequence take(int n) {
        switch (this.mode) {
            case 0:
                int start = this.count;
                // After dropping start elements, taking n is the slice [start, start+n), so
                // drop(2).take(3) yields elements 2, 3 and 4. An overflowing end falls back to
                // wrapping.
                int end = start + n;
                if (end < 0) {
                    return new CountedSequence(this, n, 1);
                }
                return new SliceSequence(this.source, start, end);
            default:
                // A take at or above the current limit changes nothing, so this sequence is
                // returned. A smaller one replaces the limit, so take(5).take(2) becomes take(2)
                // over the source.
                if (n >= this.count) {
                    return this;
                }
                return new CountedSequence(this.source, n, 1);
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.mode) {
            case 0:
                return new SubsequenceIterator(this);
            default:
                return new SubsequenceIterator(this, (byte) 0);
        }
    }
}
