package net.duohuo.core.net;

/**
 * Receives a request's result on the main thread. getResult keeps the last one handed over.
 */
public abstract class Task<T> {

    /**
     * Set by Net before each onResult call.
     */
    Result result;

    public abstract void onResult(T result);

    public Result getResult() {
        return result;
    }
}
