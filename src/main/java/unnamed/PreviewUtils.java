/*
 * Builds local preview Whisper and Reply objects from a WhisperPublication and the posting User,
 * and gives them ids marked as previews. Each id is "preview:" followed by the publication's
 * numeric id. isPreviewId recognizes that prefix, and parsePreviewId turns the id back into a
 * Long.
 */
package unnamed;

import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.publish.model.WhisperPublication;
import sh.whisper.whipser.user.model.User;

public class PreviewUtils {

    public static Whisper toWhisper(WhisperPublication publication, User user) {
        Whisper whisper = new Whisper();
        whisper.setWid(formatPreviewId(publication._id));
        whisper.setPuid(user.puid);
        whisper.setFontType(publication.fontType);
        whisper.setText(publication.text);
        whisper.setGender(user.gender);
        // A non-empty nickname on the publication overrides the user's own nickname.
        whisper.setNickname(!StringUtils.isEmpty(publication.nickname) ? publication.nickname : user.nickname);
        whisper.setTs(publication.createdAt.getTime());
        whisper.setUpdatedAt(new Date());
        // Uses the creation time in milliseconds as the sort value.
        whisper.setSort((double) whisper.getTs());
        whisper.setGeoTitle(publication.geoTitle);
        if (!StringUtils.isEmpty(publication.imageUrl)) {
            whisper.setImageUrl(publication.imageUrl);
        } else {
            whisper.setImageUrl("file://" + publication.imagePath);
        }
        return whisper;
    }

    public static Reply toReply(WhisperPublication publication, User user, Reply inReplyTo) {
        Reply reply = new Reply();
        reply.setWid(formatPreviewId(publication._id));
        reply.setPuid(user.puid);
        reply.setText(publication.text);
        reply.setGender(user.gender);
        reply.setNickname(user.nickname);
        reply.setTs(publication.createdAt.getTime());
        reply.setGeoTitle(publication.geoTitle);
        reply.setInReplyTo(publication.inReplyTo);
        reply.setMasterWid(publication.masterWid);
        // The ordinal and quoted text are copied only when the replied-to reply is given.
        if(inReplyTo!=null) {
            reply.setInReplyToOrdinal(inReplyTo.getOrdinal());
            reply.setInReplyToText(inReplyTo.getText());
        }
        return reply;
    }

    private static final String PREVIEW_ID = "preview:";
    private static final Pattern previewPattern = Pattern.compile("^" + PREVIEW_ID + "(\\d+)$");

    public static String formatPreviewId(Long id) {
        // An id of 42 becomes "preview:42", and a null id formats as "preview:null".
        return String.format(PREVIEW_ID + "%d", id);
    }

    public static boolean isPreviewId(String wid) {
        // This is only a prefix check, looser than parsePreviewId, and it returns false for null.
        return wid!=null && wid.startsWith(PREVIEW_ID);
    }

    public static Long parsePreviewId(String wid) {
        Matcher matcher=previewPattern.matcher(wid);
        if(matcher.matches()) {
            try {
                // Returns null when wid does not match the pattern, or when the digits overflow a
                // long.
                return Long.parseLong(matcher.group(1));
            } catch (NumberFormatException e) {
                //do nothing
            }
        }
        return null;
    }

}
