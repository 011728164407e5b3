/*
 * Turns a subclass's computeNext into a read-only iterator that fetches one element ahead. hasNext
 * calls computeNext only when no value is pending and caches the result in nextValue. next hands
 * that value out and marks the iterator NOT_READY, so the following hasNext computes again.
 * endOfData switches the state to DONE, after which hasNext keeps answering false.
 */
package com.synevik.library;

import java.util.NoSuchElementException;

import javax.annotation.CheckForNull;
import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;

/**
 * An iterator that computes its elements on demand through {@link #computeNext}. A subclass calls
 * {@link #endOfData} from there once no elements are left.
 */
public abstract class AbstractLookaheadIterator<T> extends UnmodifiableIterator<T> {
    @CheckForNull
    private T nextValue;
    private State state;

    private enum State {
        READY,
        NOT_READY,
        DONE,
        FAILED;
    }

    protected AbstractLookaheadIterator() {
        state = AbstractLookaheadIterator.State.NOT_READY;
    }

    private boolean advance() {
        // FAILED is set before computeNext runs, so if it throws, or calls hasNext re-entrantly,
        // the checkState in hasNext rejects every later call.
        state = AbstractLookaheadIterator.State.FAILED;
        nextValue = computeNext();

        if (state != AbstractLookaheadIterator.State.DONE) {
            state = AbstractLookaheadIterator.State.READY;
            return true;
        }
        return false;
    }

    @CheckForNull
    protected abstract T computeNext();

    @CheckForNull
    protected final T endOfData() {
        state = AbstractLookaheadIterator.State.DONE;
        return null;
    }

    @Override
    public final boolean hasNext() {
        Preconditions.checkState(state != AbstractLookaheadIterator.State.FAILED);

        switch (state) {
            case DONE:
                return false;
            case READY:
                return true;
            default:
                return advance();
        }
    }

    @Override
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        state = AbstractLookaheadIterator.State.NOT_READY;
        T result = (T) nextValue;

        // Drops the reference so a consumed element is not held until the next computation.
        nextValue = null;
        return result;
    }
}
