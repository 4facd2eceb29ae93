// Stand-in for the GPUImage library, written for this project: no GL, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageLevelsFilter extends GPUImageFilter {

    // Identity levels: nothing is changed.
    private float min = 0f;
    private float mid = 1f;
    private float max = 1f;

    public void setMin(float min, float mid, float max) {
        this.min = min;
        this.mid = mid;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getMid() {
        return mid;
    }

    public float getMax() {
        return max;
    }
}
