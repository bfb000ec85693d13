package unnamed;

class ResultForwarder implements Continuation {
    final MemoizingLoader owner;
    final Future deferred;

    ResultForwarder(MemoizingLoader owner, Future deferred) {
        this.owner = owner;
        this.deferred = deferred;
    }

    @Override
    public Object apply(Result result) {
        return forwardResult(result);
    }

    public Void forwardResult(Result result) {
        if (result.isError()) {
            this.deferred.setError(result.getError());
        } else if (result.isCancelled()) {
            this.deferred.cancel();
        } else {
            this.deferred.setValue(result.getValue());
        }
        return null;
    }
}
