/*
 * Base presenter that signals changes per named property. The constructor derives the allowed
 * names from the runtime class's getters, so subscribe and publish accept only those names.
 * Callbacks carry no value, so observers read the new state through the getters.
 */
package sh.whisper.whipser.common.presenter;

import java.util.Set;

public class BasePresenter {
    protected PropertyObserverMap subscriptions;

    public BasePresenter() {
        // getClass() is the runtime subclass, so a ListPresenter accepts items, item, hasMore and
        // loading.
        final Set<String> props = BeanProperties.getProperties(getClass());
        this.subscriptions = new PropertyObserverMap(getClass().getName(), props);
    }

    public void subscribe(final String name, final Callback observer) {
        this.subscriptions.addObserver(name, observer);
    }

    public void unsubscribe(final String name, final Callback observer) {
        this.subscriptions.removeObserver(name, observer);
    }

    public void publishAll() {
        this.subscriptions.fireAll();
    }

    public void publish(final String name) {
        this.subscriptions.fire(name);
    }

    public void subscribeAndPublish(final String name, final Callback listener) {
        // The listener runs once with the current state before it is registered; with an unknown
        // name it still runs, and then subscribe throws.
        listener.invoke();
        subscribe(name, listener);
    }
}
