/*
 * Runnable that calls the owner's qzoneShare.shareToQzone with the stored bundle and the owner's
 * activity, on whatever thread runs it.
 */
package unnamed;

import android.os.Bundle;

class QzoneShareTask implements Runnable {
    final QqShareAction owner;
    final Bundle bundle;

    QzoneShareTask(QqShareAction owner, Bundle bundle) {
        this.owner = owner;
        this.bundle = bundle;
    }

    @Override
    public void run() {
        owner.qzoneShare.shareToQzone(owner.activity, bundle, null);
    }
}
