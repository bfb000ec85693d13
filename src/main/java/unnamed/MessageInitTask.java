/*
 * Background task that plays a sound through SoundPlayer with the application instance and returns
 * nothing.
 */
package unnamed;

import java.util.concurrent.Callable;

import sh.whisper.whipser.WApplication;

final class MessageInitTask implements Callable<Void>{

    @Override
    public Void call() throws Exception {
        SoundPlayer.play(WApplication.getInstance());
        return null;
    }
}
