/*
 * Base for share screens: startShareActivity packs a whisper and a share target into an Intent,
 * and onCreate unpacks them into fields for subclasses, leaving both null when there is no
 * "whisper" extra.
 */
package sh.whisper.whipser.share.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import sh.whisper.whipser.common.activity.BaseActivity;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.share.model.ShareTo;

public abstract class ShareBaseActivity extends BaseActivity {

    protected Whisper whisper;
    protected ShareTo shareTo;

    private void readIntentExtras() {
        if (getIntent() != null && getIntent().hasExtra("whisper")) {
            whisper = getIntent().getParcelableExtra("whisper");
            // The target travels as the enum ordinal and is restored by indexing values(); with no
            // "shareTo" extra it falls back to ordinal 0, the first constant.
            shareTo = ShareTo.values()[getIntent().getIntExtra("shareTo",0)];
        }
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntentExtras();
    }

    public static void startShareActivity(Context context, Whisper whisper, Class<? extends ShareBaseActivity> target, ShareTo shareTo) {
        Intent intent = new Intent(context, target);
        intent.putExtra("whisper", whisper);
        intent.putExtra("shareTo", shareTo.ordinal());
        context.startActivity(intent);
    }
}
