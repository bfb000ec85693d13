package unnamed;

/**
 * Shows a saved or save failed toast from the boolean result of the save task.
 */
class SaveResultHandler implements g<Boolean, Void> {

    final SaveImageCallback owner;

    SaveResultHandler(SaveImageCallback owner) {
        this.owner = owner;
    }

    @Override
    public Void a(h<Boolean> result) {
        ToastUtils.showToastResource(result.e() ? R.string.saved : R.string.save_failed);
        return null;
    }
}
