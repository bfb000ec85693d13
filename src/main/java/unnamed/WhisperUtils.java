/*
 * Compares the whisper's puid with the puid of the user the locator holds, and gives false when
 * there is no user or no whisper.
 */
package unnamed;

import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.user.model.User;
import sh.whisper.whipser.user.usecase.UserLocator;

public class WhisperUtils {
    /**
     * True when the whisper or reply was posted by the signed-in user.
     */
    public static boolean isOwnWhisper(BaseWhisper whisper) {
        User user = UserLocator.getInstance().getUser();
        return user != null && whisper != null && ObjectUtils.equalsNullSafe(whisper.getPuid(), user.puid);
    }
}
