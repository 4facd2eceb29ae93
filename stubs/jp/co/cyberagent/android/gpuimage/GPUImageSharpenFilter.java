// Stand-in for the GPUImage library, written for this project: no GL, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageSharpenFilter extends GPUImageFilter {

    private float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }

    public float getSharpness() {
        return sharpness;
    }
}
