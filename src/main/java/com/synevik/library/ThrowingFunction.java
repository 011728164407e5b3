package com.synevik.library;

/**
 * A functional interface that accepts a single input argument and returns a result
 * but can throw an exception.
 *
 * @param <TInput> The type of the input argument.
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
    /**
     * The functional method to implement.
     *
     * @param input The input argument on which to operate.
     */
    TResult apply(TInput input) throws TException;
}
