/*
 * Feed source that runs the base class's decoration and then marks every whisper in the decorated
 * list as liked before returning that same list.
 */
package sh.whisper.whipser.mine.usecase;

import java.util.List;

import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.usecase.FeedSource;

public class MyHeartsFeedSource extends FeedSource {
    public MyHeartsFeedSource(String type, sh.whisper.whipser.feed.client.FeedSource feedClient) {
        super(type, feedClient);
    }

    @Override
    protected List<Whisper> decorate(List<Whisper> whispers) {

        List<Whisper> decorated = super.decorate(whispers);
        for (Whisper whisper : decorated) {
            whisper.setLiked(true);
        }
        return decorated;
    }
}
