// Stand-in for the GPUImage library, written for this project: no GL, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

import android.graphics.PointF;

public class GPUImageVignetteFilter extends GPUImageFilter {

    private final PointF center;
    private final float[] color;
    private float vignetteStart;
    private float vignetteEnd;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        this.center = center;
        this.color = color;
        this.vignetteStart = start;
        this.vignetteEnd = end;
    }

    public void setVignetteStart(float vignetteStart) {
        this.vignetteStart = vignetteStart;
    }

    public float getVignetteStart() {
        return vignetteStart;
    }
}
