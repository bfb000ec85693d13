/*
 * Binds a small presenter through a composite binder with two callbacks on the same property: one
 * initialized at bind, one called only on changes. It then publishes once while bound and once
 * after unbind, and compares what each callback recorded.
 */
package sh.whisper.whipser.common.binder;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.Callback;

/**
 * A presenter binder shows the current value of an initialized property on bind, passes on each
 * publish while bound, and none after unbind.
 */
public class PresenterBinderTest {

    public static class NamePresenter extends BasePresenter {
        /**
         * Package-private, so the test can change the value before each publish.
         */
        String name = "first";

        public String getName() {
            return name;
        }
    }

    @Test
    public void listenersFollowThePresenterOnlyWhileBound() {
        final NamePresenter presenter = new NamePresenter();
        final List<String> shown = new ArrayList<>();
        final List<String> changes = new ArrayList<>();
        // initializeAndAdd calls its callback at bind with the current value, which puts first in
        // shown; add waits for a publish.
        CompositeBinder binder = new CompositeBinder().add(new PresenterBinder(presenter)
                .initializeAndAdd("name", new Callback() {
                    @Override
                    public void invoke() {
                        shown.add(presenter.getName());
                    }
                })
                .add("name", new Callback() {
                    @Override
                    public void invoke() {
                        changes.add(presenter.getName());
                    }
                }));

        binder.bind();
        presenter.name = "second";
        presenter.publish("name");
        // After unbind, the publish of third reaches neither list.
        binder.unbind();
        presenter.name = "third";
        presenter.publish("name");

        assertEquals("[first, second]", shown.toString());
        assertEquals("[second]", changes.toString());
    }
}
