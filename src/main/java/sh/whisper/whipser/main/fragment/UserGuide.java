/*
 * Shows a step-by-step onboarding overlay on top of a container. The overlay is a dimmed full-size
 * layer that copies a target view into spotlightImage at the same spot, shows hint text and draws
 * connector lines between the two. setup must run first because every step finds its views through
 * container. advance moves to the next step on a click or after 5000 ms. Steps 1 to 3 point at the
 * home tab, the create button and the group tab. Any later step calls dismiss, which removes the
 * overlay and clears the newbie flag that shouldShow reads.
 */
package sh.whisper.whipser.main.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sh.whisper.whipser.R;

import unnamed.GuideStorage;
import unnamed.TypefaceCache;

public class UserGuide extends FrameLayout implements View.OnClickListener {

    private ViewGroup container;
    private ImageView spotlightImage;
    private int step = 0;
    private TextView hintText;
    private Paint arrowPaint = new Paint();
    private List<float[]> arrowPaths;

    public UserGuide(Context context) {
        super(context);
        arrowPaint.setStrokeWidth(dpToPx(2));
    }

    public void setup(ViewGroup container) {
        this.container = container;
        setupContainer();
    }

    protected void setupContainer() {
        LayoutInflater.from(getContext()).inflate(2130903130, this, true);
        // Alpha 170 of 255 dims the screen but keeps it visible behind the highlights.
        setBackgroundColor(Color.argb(170, 0, 0, 0));
        setId(R.id.overlay_user_guide);
        container.addView(this, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOnClickListener(this);
        spotlightImage = (ImageView) findViewById(R.id.button_spotlight);
        hintText = (TextView) findViewById(R.id.text_view_hint);
        hintText.setTypeface(TypefaceCache.INSTANCE.getTypeface(getContext(), "founder_meow.ttf"));
    }

    public void dismiss() {
        container.removeView(this);
        GuideStorage.setNewbie(getContext(), false);
    }

    /**
     * Returns the view's bounds in overlay coordinates, or null when the view is missing, not
     * visible or detached. The view must already have a nonzero size, because Bitmap.createBitmap
     * rejects a zero width or height.
     */
    private Rect highlightView(View view, int backgroundColor) {
        Rect rect = null;
        if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null) {
            int width = view.getWidth();
            int height = view.getHeight();
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            spotlightImage.setImageBitmap(bitmap);
            spotlightImage.setBackgroundColor(backgroundColor);

            rect = new Rect();
            view.getGlobalVisibleRect(rect);
            Rect overlayRect = new Rect();
            getGlobalVisibleRect(overlayRect);
            // Converts screen coordinates to overlay coordinates. A view at global (100, 300)
            // under an overlay whose global top-left is (0, 75) ends up at (100, 225).
            rect.offset(-overlayRect.left, -overlayRect.top);

            ViewGroup.LayoutParams lp = spotlightImage.getLayoutParams();
            lp.width = width;
            lp.height = height;
            spotlightImage.setX(rect.left);
            spotlightImage.setY(rect.top);
        }
        return rect;
    }

    /**
     * Returns the hint's bounds in overlay coordinates, for drawArrow to aim at.
     */
    private Rect showHint(String text) {
        hintText.setVisibility(VISIBLE);
        hintText.setText(text);
        Rect rect = new Rect();
        hintText.getGlobalVisibleRect(rect);
        Rect overlayRect = new Rect();
        getGlobalVisibleRect(overlayRect);
        rect.offset(-overlayRect.left, -overlayRect.top);
        return rect;
    }

    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getContext().getResources().getDisplayMetrics());
    }

    private Rect highlightCircle(View view, int paddingDp) {
        Rect rect = null;
        if (view != null && view.getVisibility() == View.VISIBLE && view.getParent() != null) {
            int dimension = Math.max(view.getWidth(), view.getHeight());
            // The cast applies to the sum, then integer division halves it. Width 45 and height 40
            // give (int) 45.5 = 45, then 22. Padding of 8 dp at density 2 adds 16, for a radius of
            // 38 and a 76-pixel square centered on the view.
            int radius = (int) (0.5f + dimension) / 2;
            radius = (int) (radius + dpToPx(paddingDp));

            Rect viewRect = new Rect();
            view.getGlobalVisibleRect(viewRect);
            Rect overlayRect = new Rect();
            getGlobalVisibleRect(overlayRect);
            viewRect.offset(-overlayRect.left, -overlayRect.top);

            rect = new Rect();
            rect.left = viewRect.centerX() - radius;
            rect.top = viewRect.centerY() - radius;
            rect.right = rect.left + radius * 2;
            rect.bottom = rect.top + radius * 2;

            Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.translate(-rect.left, -rect.top);
            // The overlay is detached while the container renders into the bitmap, so the capture
            // shows the undimmed screen; the overlay is then added back on top.
            container.removeView(this);
            container.draw(canvas);
            container.addView(this);

            Bitmap output = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setStyle(Paint.Style.FILL);

            canvas = new Canvas(output);
            // Filling a circle with the captured bitmap as its shader keeps only the round area.
            // The corners stay transparent, and the transparent background lets the dim layer show
            // there.
            canvas.drawCircle(radius, radius, radius, paint);

            bitmap.recycle();

            spotlightImage.setImageBitmap(output);
            spotlightImage.setBackgroundColor(Color.TRANSPARENT);

            ViewGroup.LayoutParams lp = spotlightImage.getLayoutParams();
            lp.width = radius * 2;
            lp.height = radius * 2;
            spotlightImage.setX(rect.left);
            spotlightImage.setY(rect.top);
        }
        return rect;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Lines are drawn after the dim background but before the children, so the spotlight and
        // hint cover their ends.
        if (arrowPaths != null) {
            arrowPaint.setColor(Color.WHITE);
            for (float[] points : arrowPaths) {
                canvas.drawLine(points[0], points[1], points[2], points[3], arrowPaint);
            }
        }
        super.dispatchDraw(canvas);
    }

    public Rect highlightViewById(int viewId, int backgroundColor) {
        return highlightView(container.findViewById(viewId), backgroundColor);
    }

    public boolean shouldShow() {
        return GuideStorage.getNewbie(getContext());
    }

    @Override
    public void onClick(View v) {
        advance();
    }

    public void advance() {
        // The pending timer is cancelled first, so a click and the timer cannot both advance the
        // same step. No new timer is posted once showStep has dismissed the guide.
        removeCallbacks(advanceRunnable);
        if (showStep(step + 1))
            postDelayed(advanceRunnable, 5000);
    }

    private final Runnable advanceRunnable = new UserGuideAdvanceRunnable(this);

    private boolean showStep(int step) {
        boolean shown = false;
        this.step = step;
        // Reset on every step, so drawArrow is the only source of lines for the new step.
        arrowPaths = null;
        switch (this.step) {
            case 1:
                showFirstStep();
                shown = true;
                break;
            case 2:
                showSecondStep();
                shown = true;
                break;
            case 3:
                showThirdStep();
                shown = true;
                break;
        }
        if (!shown)
            dismiss();
        return shown;
    }

    /**
     * abuttedRect is the start and rect the end, both in overlay coordinates. Lines are made only
     * when the start lies wholly above or wholly below the end; overlap or a null start leaves
     * none. Example at density 2, where the gap is 20 px: start (0,0,100,50) and end
     * (200,100,400,150). The start's centerX of 50 lies outside 220 to 380, so three segments run
     * (50,50)-(50,75), (50,75)-(300,75) and (300,75)-(300,100). A centerX inside that range gets
     * one straight segment.
     */
    private void drawArrow(Rect abuttedRect, Rect rect) {
        float horizontalGap = dpToPx(10);
        if (abuttedRect == null)
            return;
        if (abuttedRect.bottom < rect.top) {
            arrowPaths = new ArrayList<>();
            int x = abuttedRect.centerX();
            if (rect.left + horizontalGap > x || rect.right - horizontalGap < x) {
                arrowPaths.add(new float[] {abuttedRect.centerX(), abuttedRect.bottom, abuttedRect.centerX(), (abuttedRect.bottom + rect.top) / 2});
                arrowPaths.add(new float[] {abuttedRect.centerX(), (abuttedRect.bottom + rect.top) / 2, rect.centerX(), (abuttedRect.bottom + rect.top) / 2});
                arrowPaths.add(new float[] {rect.centerX(), (abuttedRect.bottom + rect.top) / 2, rect.centerX(), rect.top});
            } else {
                arrowPaths.add(new float[] {abuttedRect.centerX(), abuttedRect.bottom, abuttedRect.centerX(), rect.top});
            }
            invalidate();
        } else if (abuttedRect.top > rect.bottom) {
            arrowPaths = new ArrayList<>();
            int x = abuttedRect.centerX();
            if (rect.left + horizontalGap > x || rect.right - horizontalGap < x) {
                arrowPaths.add(new float[] {abuttedRect.centerX(), abuttedRect.top, abuttedRect.centerX(), (abuttedRect.top + rect.bottom) / 2});
                arrowPaths.add(new float[] {abuttedRect.centerX(), (abuttedRect.top + rect.bottom) / 2, rect.centerX(), (abuttedRect.top + rect.bottom) / 2});
                arrowPaths.add(new float[] {rect.centerX(), (abuttedRect.top + rect.bottom) / 2, rect.centerX(), rect.bottom});
            } else {
                arrowPaths.add(new float[] {abuttedRect.centerX(), abuttedRect.top, abuttedRect.centerX(), rect.bottom});
            }
            invalidate();
        }
    }

    private void showFirstStep() {
        Rect rect = showHint(getContext().getString(2131099800));
        drawArrow(highlightViewById(R.id.home_tab_button, Color.WHITE), rect);
    }

    private void showSecondStep() {
        Rect rect = highlightCircle(container.findViewById(R.id.main_content).findViewById(R.id.create_button), 8);
        if (rect != null) {
            // Here the spotlight is the start and the hint is the end, the reverse of the other
            // steps. If the create button cannot be highlighted, the step is skipped straight to
            // step 3.
            drawArrow(rect, showHint(getContext().getString(2131099811)));
        } else {
            advance();
        }
    }

    private void showThirdStep() {
        // The hint text depends on whether GuideStorage reports that the user already has a group.
        Rect rect = GuideStorage.getHasGroup(getContext())?
                showHint(getContext().getString(2131099796)) : showHint(getContext().getString(2131099798));
        drawArrow(highlightViewById(R.id.group_tab_button, Color.WHITE), rect);
    }
}
