package sh.whisper.whipser.common.service.location;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class BaseLocationService implements LocationService {
    /**
     * Holds only 0 or 1. Starts are not counted, so a single stop ends updates for every caller.
     */
    private AtomicInteger running = new AtomicInteger(0);

    @Override
    public final void start() {
        // this means that when multiple calls come, only the first one will start the service
        if (running.compareAndSet(0, 1)) {
            onStart();
        }
    }

    @Override
    public final void stop() {
        // Only a running service is stopped, so repeated stops call onStop once.
        if (running.compareAndSet(1, 0)) {
            onStop();
        }
    }

    protected abstract void onStart();

    protected abstract void onStop();
}
