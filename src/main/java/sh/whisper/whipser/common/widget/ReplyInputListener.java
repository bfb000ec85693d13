/*
 * Receives text edits and submissions from a ReplyInputBar, together with the bar itself.
 */
package sh.whisper.whipser.common.widget;

public interface ReplyInputListener {

    public void onTextChanged(ReplyInputBar bar, String text);

    public void onSubmit(ReplyInputBar bar, String text);
}
