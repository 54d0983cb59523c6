package mediation.tasks;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.HashMap;
import java.util.Map;

/** A loaded GDT interstitial with the price it won at and its extra info for the mediation SDK. */
public final class LiteAdHolder {
    public UnifiedInterstitialAD interstitialAd;
    /**
     * Stays 0 until the price is set; interstitialAd stays null until assigned.
     */
    public double cpm;
    public final Map<String, Object> extraInfo = new HashMap<>();

    public double getCpm() {
        return cpm;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
