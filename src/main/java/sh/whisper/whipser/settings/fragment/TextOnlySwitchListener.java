/*
 * Keeps a settings switch in step with the presenter's text-only mode and turns each flip into a
 * TextOnlyModeUpdater request. bindView first detaches any earlier switch, then looks the switch
 * up in the given view and does nothing more if it is absent.
 */
package sh.whisper.whipser.settings.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;

import sh.whisper.whipser.WApplication;
import sh.whisper.whipser.settings.presenter.TextOnlyModeUpdater;

import unnamed.EntryPoint;
import unnamed.FeedType;
import unnamed.PageRef;

public class TextOnlySwitchListener implements CompoundButton.OnCheckedChangeListener {

    final SettingsFragment fragment;
    private final int switchId;
    private SwitchCompat switchView = null;

    public TextOnlySwitchListener(SettingsFragment fragment, int switchId){
        this.fragment = fragment;
        this.switchId = switchId;
    }

    protected void bindSwitch(){
        // The state is set before the listener is attached, so seeding the switch is not taken as
        // a user flip.
        boolean textOnlyMode = fragment.mTextOnlyModePresenter.getTextOnlyMode();
        switchView.setChecked(textOnlyMode);

        switchView.setOnCheckedChangeListener(this);

        fragment.configureSwitch(switchView);
    }

    public void bindView(View view) {
        if(this.switchView != null){
            switchView.setOnCheckedChangeListener(null);
            this.switchView = null;
        }

        this.switchView = (SwitchCompat) view.findViewById(switchId);
        if(switchView != null) {
            bindSwitch();
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A revert by SwitchRevertCallback runs this again; the updater finds the presenter
        // already holds that value and changes nothing, though the analytics event is logged once
        // more.
        WApplication.getAnalytics().trackNoImageMode(new PageRef(EntryPoint.Settings, FeedType.Settings));

        // Updates the underlying text-only mode preference and presenter. A callback is attached to revert
        // the state of the switch if either the user cancels the action or explicitly declines.
        TextOnlyModeUpdater.updateTextOnlyMode(
                fragment.getActivity(),
                isChecked,
                fragment.mTextOnlyModePresenter,
                new SwitchRevertCallback(this, compoundButton));
    }
}
