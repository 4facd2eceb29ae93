// Stand-in for the sticker library (com.xiaopo.flying.sticker), written for this project.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A FrameLayout that draws stickers over its children. Each sticker is drawn through its own
 * matrix, later ones on top. The current sticker also gets the icons at its corners. Touches
 * pick, drag and (through the icons) zoom, rotate, flip or delete stickers; all hit testing is
 * matrix math on the stickers' boxes.
 */
public class StickerView extends FrameLayout {

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ICON = 2;

    // Copy-on-write so createBitmap can draw from a background thread while the UI edits.
    private final List<Sticker> stickers = new CopyOnWriteArrayList<>();
    private final List<Sticker> pendingStickers = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new CopyOnWriteArrayList<>();
    private final Matrix downMatrix = new Matrix();
    private final int touchSlop;

    private volatile Sticker currentSticker;
    private volatile Canvas exportCanvas;
    private OnStickerOperationListener onStickerOperationListener;
    private boolean locked;
    private boolean constrained;

    private int mode = MODE_NONE;
    private BitmapStickerIcon currentIcon;
    private float downX;
    private float downY;
    private boolean moved;
    private Sticker lastClickedSticker;
    private long lastClickTime;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public interface OnStickerOperationListener {

        void onStickerAdded(Sticker sticker);

        void onOutsideSticker(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    public StickerView setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.onStickerOperationListener = listener;
        return this;
    }

    public OnStickerOperationListener getOnStickerOperationListener() {
        return onStickerOperationListener;
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    /**
     * A locked view takes no touches; its stickers stay as they are.
     */
    public StickerView setLocked(boolean locked) {
        this.locked = locked;
        return this;
    }

    /**
     * A constrained view keeps a dragged sticker's centre inside the view.
     */
    public StickerView setConstrained(boolean constrained) {
        this.constrained = constrained;
        return this;
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    /**
     * Centres the sticker in the view, scaled down to fit if it is larger, and makes it current.
     * Before the first layout the sticker waits and is added once the view has a size.
     */
    public StickerView addSticker(Sticker sticker) {
        if (getWidth() == 0 || getHeight() == 0) {
            pendingStickers.add(sticker);
        } else {
            addStickerNow(sticker);
        }
        return this;
    }

    private void addStickerNow(Sticker sticker) {
        float viewWidth = getWidth();
        float viewHeight = getHeight();
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        Matrix matrix = sticker.getMatrix();
        matrix.setTranslate((viewWidth - width) / 2f, (viewHeight - height) / 2f);
        if (width > 0 && height > 0) {
            float scale = Math.min(1f, Math.min(viewWidth / width, viewHeight / height));
            if (scale < 1f) {
                matrix.postScale(scale, scale, viewWidth / 2f, viewHeight / 2f);
            }
        }
        stickers.add(sticker);
        currentSticker = sticker;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!pendingStickers.isEmpty() && getWidth() > 0 && getHeight() > 0) {
            List<Sticker> waiting = new ArrayList<>(pendingStickers);
            pendingStickers.clear();
            for (Sticker sticker : waiting) {
                addStickerNow(sticker);
            }
        }
    }

    /**
     * Puts the sticker in the current sticker's place: same matrix and flip, shifted if needed so
     * both have the same centre, and the same drawing order. The new sticker becomes current.
     */
    public boolean replace(Sticker sticker) {
        Sticker old = currentSticker;
        if (old == null || sticker == null) {
            return false;
        }
        PointF oldCenter = old.getMappedCenterPoint();
        Matrix matrix = sticker.getMatrix();
        matrix.set(old.getMatrix());
        PointF newCenter = sticker.getMappedCenterPoint();
        matrix.postTranslate(oldCenter.x - newCenter.x, oldCenter.y - newCenter.y);
        sticker.setFlippedHorizontally(old.isFlippedHorizontally());
        int index = stickers.indexOf(old);
        if (index >= 0) {
            stickers.set(index, sticker);
        } else {
            stickers.add(sticker);
        }
        currentSticker = sticker;
        invalidate();
        return true;
    }

    /**
     * Removes the current sticker and reports onStickerDeleted. Returns false when there is none.
     */
    public boolean removeCurrentSticker() {
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return false;
        }
        stickers.remove(sticker);
        currentSticker = null;
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(sticker);
        }
        return true;
    }

    /**
     * Mirrors the current sticker left to right within its own box, so its centre, size and
     * rotation stay, and reports onStickerFlipped.
     */
    public void flipCurrentSticker() {
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        sticker.getMatrix().preScale(-1f, 1f, sticker.getWidth() / 2f, sticker.getHeight() / 2f);
        sticker.setFlippedHorizontally(!sticker.isFlippedHorizontally());
        invalidate();
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(sticker);
        }
    }

    /**
     * Scales and rotates the current sticker about its centre, from where it was when the touch
     * went down, so that the finger keeps the distance and angle it had to the centre then.
     */
    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        Sticker sticker = currentSticker;
        if (sticker == null) {
            return;
        }
        float[] center = {sticker.getWidth() / 2f, sticker.getHeight() / 2f};
        downMatrix.mapPoints(center);
        float startDx = downX - center[0];
        float startDy = downY - center[1];
        float dx = event.getX() - center[0];
        float dy = event.getY() - center[1];
        float startDistance = (float) Math.hypot(startDx, startDy);
        float distance = (float) Math.hypot(dx, dy);
        if (startDistance < 1f || distance < 1f) {
            return;
        }
        float scale = distance / startDistance;
        float degrees = (float) Math.toDegrees(Math.atan2(dy, dx) - Math.atan2(startDy, startDx));
        Matrix matrix = sticker.getMatrix();
        matrix.set(downMatrix);
        matrix.postScale(scale, scale, center[0], center[1]);
        matrix.postRotate(degrees, center[0], center[1]);
        invalidate();
    }

    /**
     * Draws the view, its children and stickers but no icons, into a new bitmap of the view's
     * size. Safe to call from a background thread.
     */
    public Bitmap createBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        exportCanvas = canvas;
        try {
            draw(canvas);
        } finally {
            exportCanvas = null;
        }
        return bitmap;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        Sticker current = currentSticker;
        if (current != null && canvas != exportCanvas) {
            placeIcons(current);
            for (BitmapStickerIcon icon : icons) {
                icon.draw(canvas);
            }
        }
    }

    /**
     * Puts each icon on its corner of the sticker. The corners are taken as seen, so a flipped
     * sticker keeps its delete icon at the left.
     */
    private void placeIcons(Sticker sticker) {
        float width = sticker.getWidth();
        float height = sticker.getHeight();
        boolean flipped = sticker.isFlippedHorizontally();
        for (BitmapStickerIcon icon : icons) {
            int position = icon.getPosition();
            boolean right = position == BitmapStickerIcon.RIGHT_TOP
                    || position == BitmapStickerIcon.RIGHT_BOTTOM;
            boolean bottom = position == BitmapStickerIcon.LEFT_BOTTOM
                    || position == BitmapStickerIcon.RIGHT_BOTTOM;
            float[] point = {right != flipped ? width : 0f, bottom ? height : 0f};
            sticker.getMatrix().mapPoints(point);
            icon.setPoint(point[0], point[1]);
        }
    }

    private BitmapStickerIcon findIconAt(float x, float y) {
        Sticker current = currentSticker;
        if (current == null) {
            return null;
        }
        placeIcons(current);
        for (BitmapStickerIcon icon : icons) {
            if (icon.isHit(x, y)) {
                return icon;
            }
        }
        return null;
    }

    private Sticker findStickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            Sticker sticker = stickers.get(i);
            if (sticker.contains(x, y)) {
                return sticker;
            }
        }
        return null;
    }

    /**
     * Takes the touch away from the children when it lands on a sticker or an icon, or when a
     * sticker is selected (so a tap elsewhere deselects it).
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (locked) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return currentSticker != null || findStickerAt(ev.getX(), ev.getY()) != null;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return onDown(event);
            case MotionEvent.ACTION_MOVE:
                onMove(event);
                return true;
            case MotionEvent.ACTION_UP:
                onUp(event);
                return true;
            case MotionEvent.ACTION_CANCEL:
                mode = MODE_NONE;
                currentIcon = null;
                return true;
            default:
                return true;
        }
    }

    private boolean onDown(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        moved = false;
        mode = MODE_NONE;
        currentIcon = null;

        BitmapStickerIcon icon = findIconAt(downX, downY);
        if (icon != null) {
            downMatrix.set(currentSticker.getMatrix());
            mode = MODE_ICON;
            currentIcon = icon;
            icon.onActionDown(this, event);
            invalidate();
            return true;
        }

        Sticker touched = findStickerAt(downX, downY);
        if (touched != null) {
            currentSticker = touched;
            downMatrix.set(touched.getMatrix());
            mode = MODE_DRAG;
            invalidate();
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onStickerTouchedDown(touched);
            }
            return true;
        }

        Sticker previous = currentSticker;
        if (previous != null) {
            currentSticker = null;
            invalidate();
            if (onStickerOperationListener != null) {
                onStickerOperationListener.onOutsideSticker(previous);
            }
        }
        return false;
    }

    private void onMove(MotionEvent event) {
        if (mode == MODE_ICON) {
            currentIcon.onActionMove(this, event);
        } else if (mode == MODE_DRAG) {
            Sticker sticker = currentSticker;
            if (sticker == null) {
                return;
            }
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (!moved && dx * dx + dy * dy > touchSlop * touchSlop) {
                moved = true;
            }
            if (moved) {
                Matrix matrix = sticker.getMatrix();
                matrix.set(downMatrix);
                matrix.postTranslate(dx, dy);
                if (constrained) {
                    keepCenterInside(sticker);
                }
                invalidate();
            }
        }
    }

    private void keepCenterInside(Sticker sticker) {
        PointF center = sticker.getMappedCenterPoint();
        float x = Math.max(0f, Math.min(getWidth(), center.x));
        float y = Math.max(0f, Math.min(getHeight(), center.y));
        sticker.getMatrix().postTranslate(x - center.x, y - center.y);
    }

    private void onUp(MotionEvent event) {
        if (mode == MODE_ICON) {
            currentIcon.onActionUp(this, event);
        } else if (mode == MODE_DRAG) {
            onMove(event);
            Sticker sticker = currentSticker;
            if (sticker != null && onStickerOperationListener != null) {
                if (moved) {
                    onStickerOperationListener.onStickerDragFinished(sticker);
                } else {
                    onStickerOperationListener.onStickerClicked(sticker);
                    long time = event.getEventTime();
                    if (sticker == lastClickedSticker
                            && time - lastClickTime <= ViewConfiguration.getDoubleTapTimeout()) {
                        onStickerOperationListener.onStickerDoubleTapped(sticker);
                        lastClickedSticker = null;
                    } else {
                        lastClickedSticker = sticker;
                        lastClickTime = time;
                    }
                }
            }
            if (moved) {
                lastClickedSticker = null;
            }
        }
        mode = MODE_NONE;
        currentIcon = null;
    }
}
