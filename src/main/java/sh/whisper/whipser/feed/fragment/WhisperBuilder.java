/*
 * Continuation in the publication chain that combines the publication captured at construction
 * with the user from the refresh result. PreviewUtils builds a Whisper from the two.
 */
package sh.whisper.whipser.feed.fragment;

import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.user.model.User;

import unnamed.Continuation;
import unnamed.PreviewUtils;
import unnamed.Result;

class WhisperBuilder implements Continuation<User, Whisper> {
    final PublicationLoader parent;
    final WhisperPublication publication;

    WhisperBuilder(PublicationLoader parent, WhisperPublication publication) {
        this.parent = parent;
        this.publication = publication;
    }

    @Override
    public Whisper then(Result<User> r) {
        return PreviewUtils.toWhisper(publication, r.getResult());
    }
}
