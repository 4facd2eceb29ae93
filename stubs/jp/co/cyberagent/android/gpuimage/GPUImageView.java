// Stand-in for the GPUImage library, written for this project: no GL, the view shows the plain
// image in an ImageView and only keeps the filter.
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GPUImageView extends FrameLayout {

    private final ImageView imageView;
    private Bitmap image;
    private GPUImageFilter filter;

    public GPUImageView(Context context) {
        this(context, null);
    }

    public GPUImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setImage(Bitmap bitmap) {
        image = bitmap;
        imageView.setImageBitmap(bitmap);
    }

    public void setFilter(GPUImageFilter filter) {
        this.filter = filter;
    }

    public GPUImageFilter getFilter() {
        return filter;
    }

    public void requestRender() {
        imageView.invalidate();
    }

    public Bitmap capture() throws InterruptedException {
        if (image == null) {
            return null;
        }
        int width = getWidth();
        int height = getHeight();
        // createScaledBitmap may hand back the source itself when no scaling is needed.
        if (width > 0 && height > 0 && (width != image.getWidth() || height != image.getHeight())) {
            return Bitmap.createScaledBitmap(image, width, height, true);
        }
        Bitmap.Config config = image.getConfig() != null ? image.getConfig() : Bitmap.Config.ARGB_8888;
        return image.copy(config, true);
    }
}
