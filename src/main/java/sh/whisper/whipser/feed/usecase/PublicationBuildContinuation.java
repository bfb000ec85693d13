/*
 * Builds the publication for a reply once a location lookup has finished. Text, master whisper id
 * and creation time are always filled and the in-reply-to id is filled when a reply is given. The
 * geographic fields come from the location result only when it succeeded and is non-null.
 */
package sh.whisper.whipser.feed.usecase;

import java.util.Date;

import sh.whisper.whipser.common.service.location.LocationService;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.publish.model.WhisperPublication;

import unnamed.Continuation;
import unnamed.Result;

class PublicationBuildContinuation implements Continuation<LocationService.GeoLocation, WhisperPublication> {

    final ReplyCreator creator;

    final String text;
    final Whisper whisper;
    final Reply reply;

    PublicationBuildContinuation(ReplyCreator creator, String text, Whisper whisper, Reply reply) {

        this.creator = creator;

        this.text = text;
        this.whisper = whisper;
        this.reply = reply;
    }

    @Override
    public WhisperPublication then(Result<LocationService.GeoLocation> h) {
        return buildPublication(h);
    }

    public WhisperPublication buildPublication(Result<LocationService.GeoLocation> h) {

        final WhisperPublication result = new WhisperPublication();

        result.text = this.text;
        result.masterWid = whisper.getWid();
        // The timestamp is taken when this step runs.
        result.createdAt = new Date();
        // Without a reply, inReplyTo keeps its default value and only the master whisper id links
        // the publication.
        if (reply != null) {
            result.inReplyTo = reply.getWid();
        }

        // A faulted location lookup does not fail the publication; it is treated as having no
        // location.
        final LocationService.GeoLocation location = h.isFaulted()
                ? null
                : h.getResult();

        // A successful but null result is also covered here; in both cases all five geographic
        // fields stay unset.
        if (location != null) {

            result.longitude = location.longitude;
            result.latitude = location.latitude;
            result.geoTitle = location.name;
            result.district = location.district;
            result.city = location.city;

        }

        return result;
    }
}
