package sh.whisper.whipser.message.widget;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import java.util.List;

import sh.whisper.whipser.R;
import sh.whisper.whipser.common.widget.ViewZoomHelper;
import sh.whisper.whipser.message.model.MessageModel;
import sh.whisper.whipser.message.model.MessageType;

import unnamed.KeyboardUtils;
import unnamed.ScreenSize;
import unnamed.ViewTouchHelper;

/**
 * Chat screen with a pull-to-refresh message list, an input bar and a sticker pager. It also
 * watches its own height to detect the soft keyboard.
 */
public class ChatView extends RelativeLayout {

    private SwipeRefreshLayout refreshLayout;
    MessageListView messageList;
    private MessageInputBar inputBar;
    private StickerViewPager stickerPager;
    /**
     * Reassigned nowhere in this class.
     */
    private String tag = ChatView.class.getSimpleName();

    ChatListeners listenerInfo = new ChatListeners();
    private VisibilityCallback visibilityCallback;
    /**
     * Height with no keyboard shown; -1 until it is first measured.
     */
    private int fullHeight = -1;
    private ViewZoomHelper zoomHelper;

    public ChatView(Context context) {
        this(context, null);
    }

    public ChatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_chat_view, this, true);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh_layout);
        messageList = (MessageListView) refreshLayout.findViewById(R.id.list_view);
        inputBar = (MessageInputBar) findViewById(R.id.input_panel);
        stickerPager = (StickerViewPager) findViewById(R.id.sticker_panel);
        setupListeners();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The zoom helper needs the root view, which is only available once attached.
        zoomHelper = createBinding(getContext(), (ViewGroup) getRootView());
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cleared on detach, so it is null while the view is detached and zooming then would
        // throw.
        zoomHelper.reset();
        zoomHelper = null;
    }

    /**
     * Create the zoom helper bound to the given root view group.
     *
     * @param ctx        context
     * @param activityFrame container view
     * @return view zoom helper
     */
    private ViewZoomHelper createBinding(Context ctx, ViewGroup activityFrame) {
        return new ImageItemHolder(this, ctx, activityFrame);
    }

    /**
     * Get current listener information.
     *
     * @return listener holder
     */
    public ChatListeners getListenerInfo() {
        return listenerInfo;
    }

    /**
     * Zoom into the photo or sticker view of the given item.
     */
    void bindMediaView(MessageItemView item, MessageType type) {
        // The item must be the photo or sticker subclass matching the type, or the cast fails.
        if (type == MessageType.Photo) {
            zoomHelper.zoomInto(((MessagePhotoItemView) item).getPic());
        } else if (type == MessageType.Sticker) {
            zoomHelper.zoomInto(((MessageStickerItemView) item).getStickerView());
        }
    }

    private void setupListeners() {

        refreshLayout.setOnRefreshListener(new ChatRefreshListener(this));
        inputBar.setOnMessageInputListener(new ChatActionCallbacks(this));
        inputBar.setOnTextChangedListener(new ChatTextCallbacks(this));
        messageList.getAdapter().setOnMessageItemListener(new MessageItemListener(this));
    }

    /**
     * Get latest message id.
     *
     * @return message id
     */
    public Long getLatestMessageId() {
        return messageList.getAdapter().getLastMessageId();
    }

    /**
     * Add older messages to list
     *
     * @param models older messages
     */
    public void addOlderMessages(List<MessageModel> models) {
        messageList.getAdapter().prependMessages(models);
    }

    public void addNewerMessages(List<MessageModel> models) {
        messageList.getAdapter().appendMessages(models);
    }

    /**
     * Clear input controls.
     */
    public void clearInput() {
        inputBar.clearText();
    }

    /**
     * Show or hide refresh control.
     *
     * @param refreshing whether to show the refresh indicator.
     */
    public void setRefreshing(boolean refreshing) {
        refreshLayout.setRefreshing(refreshing);
    }

    /**
     * Set a draft to edit text.
     *
     * @param draft draft
     */
    public void setDraft(String draft) {
        inputBar.setText(draft);
    }

    public void setHint(String hint) {
        inputBar.setHint(hint);
    }

    /**
     * Replace a listed message in place.
     *
     * @param model message model
     */
    public void updateMessage(MessageModel model) {
        messageList.getAdapter().updateMessage(model);
    }

    public void insertMessage(MessageModel model) {
        messageList.getAdapter().appendMessage(model);
    }

    /**
     * Dismiss the soft keyboard when the edit text has focus and the touch
     * is outside the input bar.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        EditText editText = inputBar.getEditText();

        // Hides the keyboard on touches outside the input bar. The event is still passed on, so
        // the touch reaches its target.
        if (editText.hasFocus() && !ViewTouchHelper.isEventInView(ev, inputBar)) {
            KeyboardUtils.hideKeyboard(editText);
        }

        // Never intercepts beyond what the base class does.
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Get edit text
     *
     * @return edit text control.
     */
    public EditText getEditText() {
        return inputBar.getEditText();
    }

    public StickerViewPager getStickerViewPager() {
        return stickerPager;
    }

    /**
     * Set visibility of sticker button.
     *
     * @param visible whether to show sticker button.
     */
    public void setStickerButtonVisibility(boolean visible) {
        inputBar.setStickerButtonVisibility(visible);
    }

    public void setSendButtonVisibility(boolean visible) {
        inputBar.setSendButtonVisibility(visible);
    }

    public void setOnSoftKeyboardVisibilityChangeListener(VisibilityCallback visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keyboard detection runs only when a listener is set.
        if (visibilityCallback != null) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int current = getMeasuredHeight();

            // The full height is taken from the first stable measure above half the screen. For
            // example, on a 1920 px screen a stable 1800 px measure qualifies, while 900 px does
            // not.
            if (fullHeight == -1 &&
                    current > ScreenSize.getScreenHeight(getContext()) / 2 && current == size) {
                fullHeight = current;
            }

            if (visibilityCallback != null && fullHeight != -1) {
                // A shrink of more than 100 px from full height counts as the keyboard showing.
                // For example, 1800 full and 1000 measured reports 800 px.
                if (current != size && (fullHeight > size + 100)) {
                    visibilityCallback.onVisibilityChanged(true, fullHeight - size);
                } else if (current != size && fullHeight == size) {
                    visibilityCallback.onVisibilityChanged(false, 0);
                }
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
