package com.belnevio.sports;

/** Work for a background thread (doInThread) whose result is handed to the main thread. */
public abstract class ThreadTask<I, O> {

    private final I input;

    public ThreadTask(I input) {
        this.input = input;
    }

    public I getInput() {
        return input;
    }

    public abstract O doInThread(I input);

    public abstract void doInUIThread(O output);
}
