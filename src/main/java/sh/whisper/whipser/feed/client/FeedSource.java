/*
 * A contract for anything that can load a page of Whispers for an account and a paging query.
 */
package sh.whisper.whipser.feed.client;

import sh.whisper.whipser.common.model.Container;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.user.model.WhisperAuth;

import unnamed.Result;

public interface FeedSource {
    Result<Container<Whisper>> fetchFeed(WhisperAuth account, Object query);
}
