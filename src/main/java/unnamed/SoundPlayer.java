/*
 * Plays the sent sound when the sound preference is on; each call creates a new MediaPlayer that
 * releases itself when playback completes.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.content.Context;
import android.media.MediaPlayer;

public class SoundPlayer {
    public static void play(Context context) {
        if (PreferenceStore.getSound(context)) {
            MediaPlayer player = MediaPlayer.create(context, R.raw.sent);
            player.start();
            player.setOnCompletionListener(new ReleaseOnCompletion());
        }
    }
}
