// Stand-in for the GPUImage library, written for this project: no GL, the filter only keeps its values.
package jp.co.cyberagent.android.gpuimage;

import java.util.List;

public class GPUImageFilterGroup extends GPUImageFilter {

    private final List<GPUImageFilter> filters;

    public GPUImageFilterGroup(List<GPUImageFilter> filters) {
        this.filters = filters;
    }

    public List<GPUImageFilter> getFilters() {
        return filters;
    }
}
