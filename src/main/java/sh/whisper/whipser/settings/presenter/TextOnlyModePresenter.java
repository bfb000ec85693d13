/*
 * Holds the text-only mode flag, which is read from SettingsPrefs once at construction.
 * setTextOnlyMode keeps memory and storage in step, publishes a "textOnlyMode" change for
 * subscribers and shows a toast naming the new mode.
 */
package sh.whisper.whipser.settings.presenter;

import android.content.Context;
import android.widget.Toast;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.presenter.BasePresenter;

import unnamed.SettingsPrefs;
import unnamed.ToastUtils;

/**
 * Presenter for managing text-only mode
 */
public class TextOnlyModePresenter extends BasePresenter{

    private boolean textOnlyMode = false;
    private Context context;

    public TextOnlyModePresenter(Context context){
        this.context = context;
        this.textOnlyMode = SettingsPrefs.getTextOnly(this.context);
    }
    
    public boolean getTextOnlyMode(){
        return this.textOnlyMode;
    }

    public void setTextOnlyMode(boolean mode){
        // There is no check for an unchanged value here; TextOnlyModeUpdater skips calls that
        // would not change the flag.
        this.textOnlyMode  = mode;
        SettingsPrefs.setTextOnly(context, this.textOnlyMode);

        publish("textOnlyMode");

        ToastUtils.showToast((mode) ? context.getString(R.string.switched_text_only_title) : context.getString(R.string.switched_images_title), Toast.LENGTH_LONG);
    }


}
