/*
 * Shows a remote image by loading its URL with Picasso and applying the placeholder, error, fit,
 * centerCrop and noFade options held in fields. fit and centerCrop come from styled attributes at
 * construction. The other options are read only when a request is built, so they must be set
 * before setImageUrl. The current URL and Picasso instance are remembered, so a repeat call with
 * the same URL does nothing. cancelImageRequest, which also runs on detach, clears both so that a
 * later call loads again.
 */
package sh.whisper.whipser.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import sh.whisper.whipser.R;

import unnamed.ObjectUtils;

public class NetworkImageView extends ImageView {

    private String imageUrl;

    private Picasso picasso;

    private boolean noFade = false;

    private boolean fit;

    private boolean centerCrop;

    private int defaultImageResId;
    private int errorImageResId;

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.NetworkImageView);
        try {
            // Attribute index 0 is read as fit and index 1 as centerCrop; both default to false.
            fit = a.getBoolean(0, false);
            centerCrop = a.getBoolean(1, false);
        } finally {
            a.recycle();
        }
    }

    public NetworkImageView(Context context) {
        this(context, null);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public void setImageUrl(String url, Picasso picasso) {
        // Passing the same URL again, including null twice in a row, returns before any cancel or
        // load.
        if (ObjectUtils.equalsNullSafe(url, imageUrl)) return;
        imageUrl = url;

        if (url == null) {
            cancelImageRequest();
            setImageDrawable(null);
        } else {
            // A null Picasso falls back to the instance from the last request, then to the shared
            // one from Picasso.with.
            if (picasso == null) {
                if (this.picasso != null) {
                    picasso = this.picasso;
                } else {
                    picasso = Picasso.with(getContext());
                }
            }
            this.picasso = picasso;

            RequestCreator request = picasso.load(url);
            // Zero means no resource, so no placeholder is set; the error image below follows the
            // same rule.
            if (defaultImageResId != 0) {
                request.placeholder(defaultImageResId);
            }
            if (errorImageResId != 0) {
                request.error(errorImageResId);
            }
            if (fit) {
                request.fit();
            }
            if (centerCrop) {
                request.centerCrop();
            }
            if (noFade) {
                request.noFade();
            }
            request.into(this);
        }
    }

    public void setImageUrl(String url) {
        // Always supplies Picasso.with, so the fallback in the two-argument method is not reached
        // from here.
        setImageUrl(url, Picasso.with(getContext()));
    }

    public void setDefaultImageResId(int defaultImage) {
        defaultImageResId = defaultImage;
    }
    public void setErrorImageResId(int errorImage) {
        errorImageResId = errorImage;
    }

    public void setNoFade(boolean noFade) {
        this.noFade = noFade;
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelImageRequest();
        super.onDetachedFromWindow();
    }

    public void cancelImageRequest() {
        // Clearing imageUrl lets a later setImageUrl with the same URL load again instead of being
        // skipped. Clearing picasso makes further cancels do nothing until a new load starts.
        if (picasso != null) {
            picasso.cancelRequest(this);
            picasso = null;
            imageUrl = null;
        }
    }
}
