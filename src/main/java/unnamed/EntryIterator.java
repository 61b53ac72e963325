/*
 * Walks a LinkedNodeMap whose nodes form a ring through header, starting at the node after header
 * and stopping on reaching header again. Each element is either the node or its key, depending on
 * kind. It is fail-fast: each step compares the map's modCount with the count seen at creation or
 * at the last remove.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.Iterator;

public final class EntryIterator implements Iterator {
    public final LinkedNodeMap map;
    /**
     * 0 yields MapNode entries; any other value yields their keys.
     */
    public final byte kind;
    public MapNode lastReturned;
    public MapNode next;
    public int expectedModCount;

    public EntryIterator(LinkedNodeMap map, byte kind) {
        this.kind = kind;
        this.map = map;
        this.next = map.header.next;
        this.lastReturned = null;
        this.expectedModCount = map.modCount;
    }

    public final MapNode nextNode() {
        MapNode node = this.next;
        LinkedNodeMap map = this.map;
        if (node == map.header) {
            // Reaching header means the walk is over, so no further element exists.
            Assertions.throwNoSuchElement();
            return null;
        }
        if (map.modCount == this.expectedModCount) {
            this.next = node.next;
            this.lastReturned = node;
            return node;
        }
        throw new ConcurrentModificationException();
    }

    @Override
    public final boolean hasNext() {
        return this.next != this.map.header;
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                return nextNode();
            default:
                return nextNode().key;
        }
    }

    @Override
    public final void remove() {
        MapNode node = this.lastReturned;
        if (node != null) {
            this.map.removeNode(node, true);
            this.lastReturned = null;
            // Re-reads modCount after its own removal so the next step does not take it for a
            // concurrent change.
            this.expectedModCount = this.map.modCount;
            return;
        }
        // With no prior next, or right after a remove, there is no node to delete.
        Assertions.throwIllegalState();
    }
}
