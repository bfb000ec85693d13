/*
 * Groups binders so that one call binds or unbinds them all. add returns the composite so that
 * additions can be chained.
 */
package sh.whisper.whipser.common.binder;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds its parts in the order they were added and unbinds them in reverse order.
 */
public class CompositeBinder implements Binder {
    private final List<Binder> binders = new ArrayList<Binder>();

    public CompositeBinder add(Binder binder) {
        binders.add(binder);
        return this;
    }

    @Override
    public void bind() {
        for (Binder binder : binders) {
            binder.bind();
        }
    }

    @Override
    public void unbind() {
        // The reverse order takes down a later binder that depends on an earlier one before the
        // one it depends on.
        for (int i = binders.size() - 1; i >= 0; i--) {
            binders.get(i).unbind();
        }
    }
}
