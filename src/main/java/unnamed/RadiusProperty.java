/*
 * Lets an ObjectAnimator read and write a CircleRevealHelper's radius fraction. It acts on the
 * object passed in, not on owner.
 */
package unnamed;

import com.nineoldandroids.util.FloatProperty;

class RadiusProperty extends FloatProperty<CircleRevealHelper> {
    final CircleRevealHelper owner;

    RadiusProperty(CircleRevealHelper owner, String propertyName) {
        super(propertyName);
        this.owner = owner;
    }

    @Override
    public void setValue(CircleRevealHelper object, float value) {
        object.setRadius(value);
    }

    @Override
    public Float get(CircleRevealHelper object) {
        return object.getRadius();
    }
}
