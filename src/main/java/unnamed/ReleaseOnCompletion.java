/*
 * Frees a MediaPlayer once playback ends, so a one-shot player needs no other cleanup.
 */
package unnamed;

import android.media.MediaPlayer;

final class ReleaseOnCompletion implements MediaPlayer.OnCompletionListener {
    ReleaseOnCompletion() {
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.release();
    }
}
