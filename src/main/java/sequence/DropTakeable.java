/*
 * Sequences that can return a drop or take of themselves directly, which lets an implementation
 * merge chained calls.
 */
package sequence;

import kotlin.sequences.Sequence;

public interface DropTakeable extends Sequence {
    Sequence drop(int n);
    Sequence take(int n);
}
