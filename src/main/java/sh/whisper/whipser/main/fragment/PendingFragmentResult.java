package sh.whisper.whipser.main.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * Activity result held until a fragment of the target class becomes the current page.
 */
class PendingFragmentResult {
    public int requestCode;
    public int resultCode;
    public Intent data;
    public Class<?> fragmentClass;

    PendingFragmentResult(int requestCode, int resultCode, Intent data, Class<?> fragmentClass) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
        this.fragmentClass = fragmentClass;
    }

    /**
     * Replays the stored result into the fragment.
     */
    public void deliver(Fragment fragment) {
        fragment.onActivityResult(requestCode, resultCode, data);
    }

}
