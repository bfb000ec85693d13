/*
 * Shares a whisper with the Tencent SDK, either to a QQ friend or to Qzone, based on the ShareTo
 * value given to the constructor. The constructor creates the Tencent instance. share() then
 * builds the matching share object from its token and fills a Bundle with the slogan title, the
 * whisper's web URL, its text and a local image path. The image is the launcher icon, saved to a
 * file by BitmapSaver. A QQ friend share is sent on the calling thread. A Qzone share goes out on
 * a new thread through QzoneShareTask, which reads this object's qzoneShare and activity fields.
 * Any other ShareTo value does nothing.
 */
package unnamed;

import sh.whisper.whipser.R;
import android.app.Activity;
import android.os.Bundle;

import com.tencent.connect.share.QQShare;
import com.tencent.connect.share.QzoneShare;
import com.tencent.tauth.Tencent;

import java.util.ArrayList;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.share.model.ShareTo;

/**
 * Action to share whisper to QQ.
 */
public class QqShareAction {
    Activity activity;
    private Whisper whisper;
    private ShareTo shareTo;
    private Tencent tencent;
    private QQShare qqShare;
    QzoneShare qzoneShare;

    public QqShareAction(Activity activity, Whisper whisper, ShareTo shareShareTo) {
        this.activity = activity;
        this.whisper = whisper;
        shareTo = shareShareTo;
        createTencent();
    }

    private void createTencent() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", WApplication.getInstance());
    }

    public void share() {
        switch (shareTo) {
            case SHARE_TO_QQ_FRIEND:
                // The share object is created just before use, so each share() call builds a fresh
                // one from the current token.
                qqShare = new QQShare(activity, tencent.getQQToken());
                shareToQqFriend();
                break;
            case SHARE_TO_QQ_FRIEND_ZONE:
                // This must be assigned before sendQzoneShare starts its thread, because
                // QzoneShareTask reads this field.
                qzoneShare = new QzoneShare(activity, tencent.getQQToken());
                shareToQzone();
                break;
            default:
                break;
        }
    }

    private void shareToQqFriend() {
        Bundle params = new Bundle();
        String url = WhisperUrls.buildWhisperUrl(whisper.getWid());
        params.putString(QQShare.SHARE_TO_QQ_TITLE, activity.getResources().getString(R.string.share_whisper_slogan));
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, url);
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, whisper.getText());
        // The path can be null if saving fails. A toast is shown, but the share still goes ahead
        // with that value.
        String imagePath = getShareImagePath();
        params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, imagePath);
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        sendQqShare(params);

    }

    private void sendQqShare(Bundle params) {
        // A null listener means the SDK's share outcome is not reported back here.
        qqShare.shareToQQ(activity, params, null);
    }

    private void shareToQzone() {
        final Bundle params = new Bundle();
        params.putInt(QzoneShare.SHARE_TO_QZONE_KEY_TYPE,
                QzoneShare.SHARE_TO_QZONE_TYPE_IMAGE_TEXT);
        params.putString(QzoneShare.SHARE_TO_QQ_TITLE, activity.getResources().getString(R.string.share_whisper_slogan));//必填
        params.putString(QzoneShare.SHARE_TO_QQ_SUMMARY, whisper.getText()); //选填
        String url = WhisperUrls.buildWhisperUrl(whisper.getWid());
        params.putString(QzoneShare.SHARE_TO_QQ_TARGET_URL, url);//必填
        ArrayList<String> imageUrlList = new ArrayList<String>();
        // The list holds a single local file path, which can be null.
        imageUrlList.add(getShareImagePath());
        params.putStringArrayList(QzoneShare.SHARE_TO_QQ_IMAGE_URL, imageUrlList);
        sendQzoneShare(params);
    }

    private String getShareImagePath() {
        // The file is named after the drawable id, so later shares reuse the file already saved.
        String path = BitmapSaver.saveResourceImage(R.drawable.ic_launcher);
        if (StringUtils.isEmpty(path)) {
            ToastUtils.showToastResource(R.string.share_info_drawable_not_found);
        }
        return path;
    }

    // Shares to Qzone on a new thread.
    private void sendQzoneShare(final Bundle params) {
        // The thread is started and not joined, so share() returns before the Qzone call runs.
        Thread thread = new Thread(new QzoneShareTask(this, params));
        thread.start();
    }
}
