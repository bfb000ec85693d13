package unnamed;

class IntegerCallback implements ValueUpdateListener {
    final CircleRevealHelper owner;

    IntegerCallback(CircleRevealHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onValueUpdate(ValueAnimation animator) {
        // The animator must produce Integer values; any other type throws ClassCastException.
        owner.setColor((Integer)animator.getValue());
    }
}
