package mediation.tasks;

import com.qq.e.comm.managers.status.SDKStatus;

import java.util.HashMap;
import java.util.Map;

/** The GDT adapter's helper for the mediation SDK's calls: the given params with the SDK version added. */
public final class GdtAdapterHelper extends AdManagerHelper {
    public static Map<String, Object> processParams(Map params) {
        Map<String, Object> result = params == null ? new HashMap<>() : new HashMap<>(params);
        result.put("sdk_version", SDKStatus.getIntegrationSDKVersion());
        return result;
    }
}
