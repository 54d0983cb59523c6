package mediation.tasks;

import java.util.Map;

/** The GDT adapter's helper for the mediation SDK's calls: hands the given params on unchanged. */
public final class GdtAdapterHelper extends AdManagerHelper {
    public static Map<String, Object> processParams(Map params) {
        // Returns the same map, unchecked and uncopied; changes by either side are shared.
        return params;
    }
}
