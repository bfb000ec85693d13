package unnamed;

/**
 * Exposes the reveal fraction as an animatable float that reads and writes it through getRadius
 * and setRadius.
 */
class RadiusProperty extends fd<CircleRevealHelper> {
    final CircleRevealHelper owner;

    RadiusProperty(CircleRevealHelper owner, String propertyName) {
        super(propertyName);
        this.owner = owner;
    }

    @Override
    public void a(CircleRevealHelper object, float value) {
        object.setRadius(value);
    }

    @Override
    public Float a(CircleRevealHelper object) {
        return object.getRadius();
    }
}
