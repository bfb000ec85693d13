/*
 * Collects key and listener pairs before binding. On bind it subscribes each pair to the
 * BasePresenter, using subscribeAndPublish for pairs added through initializeAndAdd. unbind
 * unsubscribes every pair, whatever its flag.
 */
package sh.whisper.whipser.common.binder;

import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.Callback;

/**
 * Subscribes listeners to presenter properties while bound. A listener added with
 * initializeAndAdd is also run once on bind, so it shows the current value at once.
 */
public class PresenterBinder implements Binder {
    private final BasePresenter presenter;
    /**
     * keys, listeners and initialize are parallel lists: entry i of each describes one
     * subscription. The private add keeps the three lists the same length.
     */
    private final List<String> keys = new ArrayList<String>();
    private final List<Callback> listeners = new ArrayList<Callback>();
    private final List<Boolean> initialize = new ArrayList<Boolean>();

    public PresenterBinder(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public PresenterBinder add(String key, Callback listener) {
        return add(key, listener, false);
    }

    public PresenterBinder initializeAndAdd(String key, Callback listener) {
        return add(key, listener, true);
    }

    private PresenterBinder add(String key, Callback listener, boolean init) {
        keys.add(key);
        listeners.add(listener);
        initialize.add(init);
        return this;
    }

    @Override
    public void bind() {
        for (int i = 0; i < keys.size(); i++) {
            if (initialize.get(i)) {
                presenter.subscribeAndPublish(keys.get(i), listeners.get(i));
            } else {
                presenter.subscribe(keys.get(i), listeners.get(i));
            }
        }
    }

    @Override
    public void unbind() {
        // Unbinding needs no flag, because the flag only changed how bind subscribed.
        for (int i = 0; i < keys.size(); i++) {
            presenter.unsubscribe(keys.get(i), listeners.get(i));
        }
    }
}
