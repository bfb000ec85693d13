/*
 * Continuation that passes the built whisper to presenter.observeWhisper and returns that task, so
 * the next step in the chain waits for it.
 */
package sh.whisper.whipser.feed.fragment;

import sh.whisper.whipser.feed.model.Whisper;

import unnamed.Continuation;
import unnamed.Result;

class WhisperPreparer implements Continuation<Whisper, Result<Whisper>> {
    final PublicationLoader parent;

    WhisperPreparer(PublicationLoader parent) {
        this.parent = parent;
    }

    @Override
    public Result<Whisper> then(Result<Whisper> r) {
        return parent.fragment.presenter.observeWhisper(r.getResult());
    }
}
