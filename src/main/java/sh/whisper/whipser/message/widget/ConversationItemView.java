/*
 * Row view for one conversation in the conversation list. bind fills it from a ConversationModel:
 * the nickname, the time, an avatar loaded through a WhisperPresenter, a preview line, the
 * favorite icon, and either a selection checkbox or an unread badge. The preview line shows the
 * draft first, then the latest message with a status icon, and otherwise a default text.
 * currentWhisperId remembers which whisper the presenter was last given, so binding the same
 * conversation again does not restart avatar loading.
 */
package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.binder.PresenterBinder;
import sh.whisper.whipser.common.presenter.LoadingMode;
import sh.whisper.whipser.common.widget.NetworkImageView;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;
import sh.whisper.whipser.message.model.ConversationModel;
import sh.whisper.whipser.message.model.Message;
import sh.whisper.whipser.message.model.MessageType;

import unnamed.ChatChecks;
import unnamed.RelativeTime;
import unnamed.StringUtils;
import unnamed.TitleStyles;

public class ConversationItemView extends RelativeLayout {

    WhisperPresenter whisperPresenter;
    NetworkImageView avatar;
    private TextView nicknameView;
    private TextView messageView;
    private TextView timeView;
    private CheckBox selectCheckBox;
    private TextView unreadView;
    private ImageView favoriteIcon;

    /**
     * Holds the masterWid last passed to setWhisper; it is null until the first bind.
     */
    private String currentWhisperId;

    public ConversationItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.widget_conversation_item, this, true);
        setBackgroundResource(R.drawable.bg_conversation_item);
        // Blocking focus for the children keeps the row as a whole as the item that takes focus in
        // the list.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        avatar = (NetworkImageView) findViewById(R.id.tpc_avatar);
        nicknameView = (TextView) findViewById(R.id.tpc_nickname);
        messageView = (TextView) findViewById(R.id.tpc_message);
        timeView = (TextView) findViewById(R.id.tpc_time);
        selectCheckBox = (CheckBox) findViewById(R.id.tpc_select);
        unreadView = (TextView) findViewById(R.id.tpc_unread);
        favoriteIcon = (ImageView) findViewById(R.id.tpc_favorite);
        // The checkbox does not react to taps on its own; its state changes only through
        // setSelected and setToggle.
        selectCheckBox.setClickable(false);
        whisperPresenter = new WhisperPresenter();

        new PresenterBinder(whisperPresenter)
                .add("imageUrl", new ConversationItemCallbacks(this))
                .bind();
    }

    public void setNickname(ConversationModel model) {
        CharSequence spanned = TitleStyles.styledMessage(getContext(), model.conversation.peerGender,
                model.conversation.peerNickname);
        nicknameView.setText(spanned);
    }

    public void setMessage(Message message, int status) {
        // Message types other than Text, Sticker and Photo leave the preview empty.
        String payload = "";

        if (message.type == MessageType.Text) {
            payload = message.body;
        } else if (message.type == MessageType.Sticker) {

            // A sticker without a name falls back to the generic sticker string.
            if (TextUtils.isEmpty(message.stickName)) {
                payload = getResources().getString(R.string.msgs_message_sticker);
            } else {
                payload = message.stickName;
            }
        } else if (message.type == MessageType.Photo) {
            payload = getResources().getString(R.string.msgs_message_array);
        }

        // Status 1 prefixes the sending icon, status 2 prefixes the failed icon, and any other
        // value shows the text alone.
        switch (status) {
            case 1:
                ImageSpan spanSending = new ImageSpan(getContext(), R.drawable.ic_tpc_sending, ImageSpan.ALIGN_BASELINE);
                // Two spaces are prepended: the ImageSpan over range 0 to 1 draws the icon in
                // place of the first space, and the second space separates the icon from the text,
                // so "hi" shows as the icon, a space, then "hi".
                SpannableStringBuilder spannableStringBuilderSending = new SpannableStringBuilder("  " + payload);
                spannableStringBuilderSending.setSpan(spanSending, 0, 1, 0);
                messageView.setText(spannableStringBuilderSending);
                break;

            case 2:
                ImageSpan spanFailedIcon = new ImageSpan(getContext(), R.drawable.ic_tpc_failed, ImageSpan.ALIGN_BASELINE);
                SpannableStringBuilder spannableStringBuilderFailed = new SpannableStringBuilder("  " + payload);
                spannableStringBuilderFailed.setSpan(spanFailedIcon, 0, 1, 0);
                messageView.setText(spannableStringBuilderFailed);
                break;

            default:
                messageView.setText(payload);
                break;
        }
    }

    public void setDefaultMessage(int resourceId) {
        messageView.setText(getContext().getString(resourceId));
    }

    public void setDraft(String draft) {
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getContext().getResources()
                .getColor(R.color.apptheme_color));
        String tag = "[" + getContext().getString(R.string.msgs_message_draft_tag) + "]";

        // Only the range from 0 to the tag length gets the theme color, so with a 5-character tag
        // the first 7 characters, brackets included, are colored and the draft after them keeps
        // the default color.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(tag).append(draft);
        spannableStringBuilder.setSpan(colorSpan, 0, tag.length(), 0);
        messageView.setText(spannableStringBuilder);
    }

    public void setTime(Date updatedAt) {
        CharSequence time = RelativeTime.formatChatTime(updatedAt);
        timeView.setText(time);
    }

    public void bind(ConversationModel model, boolean isSelected, boolean isInManageMode) {
        setNickname(model);

        // The time comes from the latest message's creation time when it is known, and otherwise
        // from the conversation's creation time.
        if (model.message != null && model.message.createdAt != null) {
            setTime(model.message.createdAt);
        } else {
            setTime(model.conversation.createdAt);
        }

        setSelected(isSelected);

        // The whisper is reloaded only when masterWid differs from the one loaded last, so a
        // reused view bound again to the same conversation keeps its avatar.
        if (!StringUtils.isEqual(model.conversation.masterWid, currentWhisperId)) {
            setWhisper(model.conversation.masterWid);
            currentWhisperId = model.conversation.masterWid;
        }

        // Preview order: the draft, then the latest message with its state used as the status,
        // then a default text chosen by ChatChecks.isSpecialChat.
        if (model.conversation.draft != null) {
            setDraft(model.conversation.draft);
        } else if (model.message != null) {
            setMessage(model.message, model.message.state);
        } else {

            boolean recentlyActive = ChatChecks.isSpecialChat(model.conversation);
            setDefaultMessage(recentlyActive ? R.string.msgs_conversation_message_chat_online :
                    R.string.msgs_conversation_message_chat_offline);
        }

        if (model.conversation.favorite) {
            favoriteIcon.setVisibility(View.VISIBLE);
            favoriteIcon.setImageResource(R.drawable.ic_message_item_favorite);
        } else {
            // INVISIBLE keeps the icon's space in the layout, so rows line up with and without a
            // favorite.
            favoriteIcon.setVisibility(View.INVISIBLE);
        }

        setInManageMode(model.conversation.unreadCount, isInManageMode);
    }

    private void resetBackground() {
        setBackgroundResource(R.drawable.bg_conversation_item);
    }

    private void setUnreadCount(int unreadCount) {
        // Counts above 99 show as "99+", so 150 shows "99+" and 42 shows "42"; a count of zero or
        // below leaves the previous text in place.
        if (unreadCount > 0) {
            String unreadCountContent = unreadCount > 99 ? "99+" : String.valueOf(unreadCount);
            unreadView.setText(unreadCountContent);
        }
    }

    @Override
    public void setSelected(boolean selected) {
        // Only checks or clears the checkbox; super is not called, so the view's own selected
        // state stays as it was.
        selectCheckBox.setChecked(selected);
    }

    public void setToggle() {
        selectCheckBox.toggle();
    }

    public void setWhisper(String whisperId) {
        // A new Whisper holding only the id is handed to the presenter, which is then run with
        // LoadingMode.Hide.
        Whisper whisper = new Whisper(whisperId);
        whisperPresenter.replaceItem(whisper, false);
        whisperPresenter.runWithFlag(false, LoadingMode.Hide);
    }

    /**
     * Set in-manage-mode state (show checkbox, hide time and unread info)
     */
    private void setInManageMode(int unreadCount, boolean isInManageMode) {
        if (isInManageMode) {
            selectCheckBox.setVisibility(View.VISIBLE);
            unreadView.setVisibility(View.INVISIBLE);
            timeView.setVisibility(View.INVISIBLE);
        } else {
            selectCheckBox.setVisibility(View.INVISIBLE);

            // Outside manage mode, an unread count above zero replaces the time with the count and
            // tints the row; otherwise the drawable background is restored and the time is shown.
            if (unreadCount > 0) {
                setUnreadCount(unreadCount);
                // The tint replaces the drawable background, so the resetBackground call in the
                // other branch is needed to undo it when the view is bound again.
                setBackgroundColor(Color.parseColor("#f7e7f8"));
                unreadView.setVisibility(View.VISIBLE);
                timeView.setVisibility(View.INVISIBLE);
            } else {
                resetBackground();
                timeView.setVisibility(View.VISIBLE);
                unreadView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
