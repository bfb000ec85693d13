package unnamed;

final class BackgroundCallRunnable implements Runnable {
    final Continuation worker;
    final Result request;
    final Future callback;

    BackgroundCallRunnable(Continuation continuation, Result result, Future future) {
        this.worker = continuation;
        this.request = result;
        this.callback = future;
    }

    /**
     * Any Exception from then, or from setResult, goes to setError. Errors are not caught.
     */
    @Override
    public void run() {
        try {
            Object result = this.worker.then(this.request);
            this.callback.setResult(result);
        } catch (Exception ex) {
            this.callback.setError(ex);
        }
    }
}
