/*
 * Shows a toast for a saved or failed save, based on the background task's Boolean result.
 */
package unnamed;

import sh.whisper.whipser.R;

class SaveResultHandler implements Continuation<Boolean, Void> {

    final SaveImageCallback owner;

    SaveResultHandler(SaveImageCallback owner) {
        this.owner = owner;
    }

    @Override
    public Void then(Result<Boolean> result) {
        // Boolean.TRUE.equals treats a null result as a failure.
        ToastUtils.showToastResource(Boolean.TRUE.equals(result.getResult()) ? R.string.saved : R.string.save_failed);
        return null;
    }
}
