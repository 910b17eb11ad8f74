/*
 * Iterates a SliceSequence's source from startIndex up to endIndex and counts consumed elements in
 * position. Skipping happens lazily, because hasNext and next both run skip first.
 */
package sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

/** Skips the slice's startIndex elements on first use, then yields until endIndex. */
public final class SliceIterator implements Iterator, KMappedMarker {
    private final SliceSequence slice;
    private final Iterator iterator;
    private int position;

    public SliceIterator(SliceSequence slice) {
        this.slice = slice;
        this.iterator = slice.source.iterator();
    }

    private void skip() {
        // Stops early if the source runs out, so a start past the source's end gives an empty
        // iteration.
        while (position < slice.startIndex && iterator.hasNext()) {
            iterator.next();
            position++;
        }
    }

    @Override
    public boolean hasNext() {
        skip();
        return position < slice.endIndex && iterator.hasNext();
    }

    @Override
    public Object next() {
        skip();
        // With start 2 and end 4, positions 2 and 3 are returned, and the call at position 4
        // throws.
        if (position >= slice.endIndex) {
            throw new NoSuchElementException();
        }
        position++;
        return iterator.next();
    }
}
