// Stand-in for the GPUImage library, written for this project: no GL, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

public class GPUImageFilter {

    private final String vertexShader;
    private final String fragmentShader;

    public GPUImageFilter() {
        this(null, null);
    }

    public GPUImageFilter(String vertexShader, String fragmentShader) {
        this.vertexShader = vertexShader;
        this.fragmentShader = fragmentShader;
    }
}
