/*
 * Shows the flag confirmation dialog. Its title and body depend on whether the item is a whisper
 * or a reply. OK dismisses the dialog and flags with reason 1, and cancel only dismisses it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import sh.whisper.whipser.R;
import sh.whisper.whipser.feed.model.BaseWhisper;
import sh.whisper.whipser.feed.model.Reply;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.presenter.FlagWhisperPresenter;

public class WhisperFlagDialog {
    public static void showFlagConfirm(Context context, FlagWhisperPresenter presenter) {
        View dialogLayout = LayoutInflater.from(context).inflate(R.layout.dialog_confirm_action, null);
        // The title and body are filled from the presenter's item before show, and the buttons are
        // wired to this dialog.
        Dialog dialog = LoadingDialogs.createDialog(context, dialogLayout);
        ((TextView) dialogLayout.findViewById(R.id.title)).setText(getDialogTitle(presenter.getItem()));
        ((TextView) dialogLayout.findViewById(R.id.text)).setText(getDialogText(presenter.getItem()));
        dialogLayout.findViewById(R.id.ok).setOnClickListener(new FlagConfirmClickListener(dialog, presenter));
        dialogLayout.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    /**
     * A Whisper shows its text. A Reply shows its ordinal, "# " and its text, for example 3 and
     * "hi" give "3# hi". Any other item, or null, gives null.
     */
    private static String getDialogText(BaseWhisper whisper) {
        if (whisper instanceof Whisper) {
            return ((Whisper) whisper).getText();
        }
        if (whisper instanceof Reply) {
            return ((Reply) whisper).getOrdinal() + "# " + ((Reply) whisper).getText();
        }
        return null;
    }

    /**
     * Only a Whisper gets the first title. Replies, any other type and null all get the second
     * one.
     */
    private static int getDialogTitle(BaseWhisper whisper) {
        if (whisper instanceof Whisper) {
            return R.string.whisper_flag_confirm_display_text;
        }
        return R.string.whisper_flag_confirm_display_text2;
    }
}
