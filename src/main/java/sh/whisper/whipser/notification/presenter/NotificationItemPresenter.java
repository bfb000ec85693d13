package sh.whisper.whipser.notification.presenter;

import java.util.Date;

import sh.whisper.whipser.common.presenter.BasePresenter;
import sh.whisper.whipser.common.presenter.IndexedConsumer;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;
import sh.whisper.whipser.notification.model.Notification;

import unnamed.RelativeTime;

/**
 * One notification row; the whisper it is about goes to the content presenter.
 */
public class NotificationItemPresenter extends BasePresenter implements IndexedConsumer<Notification> {
    private final WhisperPresenter contentPresenter = new WhisperPresenter(true);
    private Notification notification;

    @Override
    public void accept(int index, Notification notification) {
        this.notification = notification;
        Whisper whisper = new Whisper();
        whisper.setWid(notification.getMasterWid());
        whisper.setText(notification.getText());
        whisper.setImageUrl(notification.getImageUrl());
        contentPresenter.accept(index, whisper);
        publishAll();
    }

    public WhisperPresenter getContentPresenter() {
        return contentPresenter;
    }

    public String getMessage() {
        return notification.getMessage();
    }

    public String getText() {
        return notification.getText();
    }

    public Integer getCount() {
        return notification.getCount();
    }

    public String getType() {
        return notification.getType();
    }

    public int getState() {
        return notification.getState();
    }

    public boolean getIsRead() {
        return notification.getState() != 1;
    }

    public CharSequence getTimeAgo() {
        return RelativeTime.formatElapsed(new Date(notification.getTs()));
    }
}
