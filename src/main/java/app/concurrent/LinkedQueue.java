/*
 * Multi-producer, single-consumer linked queue whose nodes are atomic references to their
 * successors. A producer swaps the tail to its new node and then links the old tail to it. The one
 * consumer moves the head onto the next node and nulls that node's value, so the head is always a
 * node with no value. The queue is empty when head and tail are the same node.
 */
package app.concurrent;

import io.reactivex.rxjava3.internal.fuseable.SimpleQueue;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Linked queue that allows concurrent offers and is polled by a single consumer.
 */
final public class LinkedQueue<T> implements SimpleQueue<T> {
    final public AtomicReference<Node<T>> tail;
    final public AtomicReference<Node<T>> head;

    public LinkedQueue() {
        this.tail = new AtomicReference<>();
        this.head = new AtomicReference<>();

        final Node<T> sentinel = new Node<>();
        head.lazySet(sentinel);
        tail.getAndSet(sentinel);
    }

    @Override
    public void clear() {
        while (null != poll()) {
            // Stops draining once head reaches tail, even if poll has just returned an element.
            if (isEmpty()) break;
        }
    }

    @Override
    public boolean isEmpty() {
        return head.get() == tail.get();
    }

    @Override
    public boolean offer(T e) {
        if (null == e) {
            throw new NullPointerException("Null is not a valid element");
        }

        final Node<T> node = new Node<>(e);
        // getAndSet publishes the new tail before the old tail is linked to it, so the chain is
        // briefly broken between the two steps; poll waits out that gap.
        tail.getAndSet(node).lazySet(node);
        return true;
    }

    @Override
    public T poll() {
        Node<T> currentHead = head.get();

        Node<T> headNext = currentHead.get();
        if (null != headNext) {
            final T result = headNext.value;
            // Nulling the value lets the consumed node serve as the new head without keeping the
            // element reachable.
            headNext.value = null;
            head.lazySet(headNext);

            return result;
        }

        if (currentHead != tail.get()) {
            // A producer has swapped the tail but not linked the node yet
            while (headNext == null) {
                headNext = currentHead.get();
            }

            final T result = headNext.value;
            headNext.value = null;
            head.lazySet(headNext);

            return result;
        }

        return null;
    }

    /**
     * The node's own atomic reference is its link to the next node; the sentinel and consumed
     * nodes have a null value.
     */
    final static public class Node<E> extends AtomicReference<Node<E>> {
        public E value;

        public Node() {
        }

        public Node(E value) {
            super();
            this.value = value;
        }
    }
}
