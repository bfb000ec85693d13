/*
 * Continuation that RequestHolder.start attaches to each task; it ignores the result.
 */
package unnamed;

// Releases the holder once the task has finished.
class RequestRelease implements Continuation {

    final RequestHolder me;

    final CancelFlag copyCancelFlag;

    RequestRelease(final RequestHolder me, final CancelFlag copyCancelFlag) {
        this.me = me;
        this.copyCancelFlag = copyCancelFlag;
    }

    @Override
    public Object then(Result result) {
        return release(result);
    }

    public Void release(Result result) {
        // Passing the captured flag clears the holder's slot only if it still belongs to this
        // task.
        me.release(copyCancelFlag);
        return null;
    }
}
