/*
 * A queued element paired with its sequence number and a resumable listener; evict removes it from
 * the owning SlotQueue's ring buffer while holding the queue's lock.
 */
package unnamed;

public final class BufferSlot implements Evictable {

    public final SlotQueue queue;
    public final long sequence;
    public final Object element;
    public final Resumable listener;

    public BufferSlot(SlotQueue queue, long sequence, Object element,
        Resumable listener) {
        this.queue = queue;
        this.sequence = sequence;
        this.element = element;
        this.listener = listener;
    }

    @Override
    public final void evict() {
        SlotQueue queue = this.queue;
        synchronized (queue) {
            // Sequences below the head have already left the queue.
            if (this.sequence < queue.headIndex()) {
                return;
            }
            Object[] objects = queue.buffer;
            // The buffer length is a power of two, so masking wraps the sequence into it.
            if (objects[(int) this.sequence & (objects.length - 1)]
                != this) {
                // Another entry now occupies this cell, so it is left alone.
                return;
            }
            // The cell is marked EMPTY first, and only then does the queue run cleanUp.
            SlotBuffers.setAt(objects, this.sequence, SlotBuffers.EMPTY);
            queue.cleanUp();
        }
    }
}
