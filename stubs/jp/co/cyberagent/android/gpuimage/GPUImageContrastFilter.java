// Stand-in for the GPUImage library, written for this project: no GL, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageContrastFilter extends GPUImageFilter {

    private float contrast;

    public GPUImageContrastFilter(float contrast) {
        this.contrast = contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getContrast() {
        return contrast;
    }
}
