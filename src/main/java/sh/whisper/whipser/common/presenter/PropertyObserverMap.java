/*
 * Maps property names to sets of callbacks and limits every add, remove and fire to the names
 * given at construction. fireAll signals every stored callback without any name check.
 */
package sh.whisper.whipser.common.presenter;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class PropertyObserverMap extends HashMap<String,Set<Callback>> {
    private final Set<String> properties;
    private final String beanName;

    public PropertyObserverMap(String beanName, Set<String> properties) {
        this.properties = properties;
        this.beanName = beanName;
    }

    public void addObserver(String key, Callback callback) {
        checkProperty(key);

        if (!this.containsKey(key)) {
            // Sets are created on the first subscription; as a HashSet, adding the same callback
            // twice keeps one entry.
            this.put(key, new HashSet<Callback>());
        }
        get(key).add(callback);
    }

    public void removeObserver(String key, Callback callback) {
        checkProperty(key);

        if (containsKey(key)) {
            get(key).remove(callback);
        }
    }

    public void fire(String key) {
        checkProperty(key);

        // A known property with no subscribers does nothing.
        if (containsKey(key)) {
            for (Callback callback : get(key)) {
                callback.invoke();
            }
        }
    }

    public void fireAll() {
        // Goes key by key, so a callback subscribed under two names is invoked twice.
        for (Set<Callback> callbackSet : values()) {
            for (Callback callback : callbackSet) {
                callback.invoke();
            }
        }
    }

    private void checkProperty(String key) {
        // A misspelled name fails at once here instead of never firing.
        if (!properties.contains(key)) {
            throw new IllegalArgumentException("Bean " + this.beanName + " does not contain the given property " + key);
        }
    }
}
