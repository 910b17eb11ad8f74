/*
 * Iterator for a MappingSequence. It applies the sequence's transformer to each source element as
 * that element is pulled, so the mapping is lazy and runs once per next call. hasNext only
 * delegates to the source, and remove is not supported.
 */
package sequence;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class MappingIterator implements Iterator, KMappedMarker {
    public final MappingSequence sequence;
    public final Iterator iterator;

    public MappingIterator(MappingSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override // java.util.Iterator
    public final Object next() {
        // No result is cached, so each next call runs the transformer exactly once on a fresh
        // source element.
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
