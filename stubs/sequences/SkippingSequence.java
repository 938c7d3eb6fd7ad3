// Stands in for Kotlin's internal DropSequence (a sequence and how many elements to skip) that MultiIterator's kind 3 takes.
package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class SkippingSequence implements Sequence<Object> {
    public final Sequence<Object> sequence;
    public final int count;

    public SkippingSequence(Sequence<Object> sequence, int count) {
        this.sequence = sequence;
        this.count = count;
    }

    @Override
    public Iterator<Object> iterator() {
        return SequencesKt.drop(sequence, count).iterator();
    }
}
