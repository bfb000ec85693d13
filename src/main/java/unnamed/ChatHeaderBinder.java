/*
 * Builds the toolbar of a chat screen from two child binders: one inflates the title, and the
 * other watches the whisper the chat belongs to and loads its image. The class is its own Picasso
 * Target, so the loaded image arrives in onBitmapLoaded and becomes the toolbar background. The
 * helper listeners reach back into its package-private fields for the activity, presenters,
 * toolbar and inflater.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import sh.whisper.whipser.common.binder.CompositeBinder;
import sh.whisper.whipser.feed.model.Whisper;
import sh.whisper.whipser.feed.presenter.WhisperPresenter;
import sh.whisper.whipser.message.presenter.ChatPresenter;

public class ChatHeaderBinder extends CompositeBinder implements Target {

    TextView titleView;
    Toolbar toolbar;
    ChatPresenter conversationPresenter;
    Activity activity;
    WhisperPresenter presenter;
    LayoutInflater inflater;

    public ChatHeaderBinder(final Activity activity, WhisperPresenter presenter,
                            ChatPresenter conversationPresenter, Toolbar toolbar, boolean showFeedAsBackStack) {
        this.activity = activity;
        this.presenter = presenter;
        this.toolbar = toolbar;
        this.conversationPresenter = conversationPresenter;
        // The presenter gets a Whisper built from the chat's masterWid before setupItems runs, so
        // the image listener added there has an item to read.
        this.presenter.setItem(new Whisper(conversationPresenter.getChatModel().masterWid));

        this.inflater = LayoutInflater.from(activity);
        setupToolbar();
        setupItems();

        // A tap on the toolbar opens the feed only when showFeedAsBackStack is true.
        this.toolbar.setOnClickListener(new ChatHeaderClickListener(this, showFeedAsBackStack));
    }

    private void setupToolbar() {

        add(new ChatHeaderViewBinder(this));

        toolbar.setNavigationOnClickListener(new BackClickListener(this));

        toolbar.setOnMenuItemClickListener(new MenuItemClickListener(this));
    }

    private void setupItems() {
        add(new ItemPresenterBinder(this,presenter).initializeAndAdd("item", new ItemImageListener(this)));
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        // View.setBackground exists from API 16, and older versions need setBackgroundDrawable.
        // Both branches build the same centre-cropped drawable with a translucent black layer
        // drawn over it.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ScaledBitmapDrawable background = new ScaledBitmapDrawable(bitmap, activity.getResources());
            background.setScaleType(ImageView.ScaleType.CENTER_CROP);
            background.setColorFilter(Color.parseColor("#33000000"), PorterDuff.Mode.SRC_OVER);
            toolbar.setBackground(background);
        } else {
            ScaledBitmapDrawable background = new ScaledBitmapDrawable(bitmap, activity.getResources());
            background.setScaleType(ImageView.ScaleType.CENTER_CROP);
            background.setColorFilter(Color.parseColor("#33000000"), PorterDuff.Mode.SRC_OVER);
            toolbar.setBackgroundDrawable(background);

        }

    }

    /**
     * A failed load leaves the toolbar background as it was.
     */
    @Override
    public void onBitmapFailed(Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
