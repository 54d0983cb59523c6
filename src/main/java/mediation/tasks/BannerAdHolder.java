package mediation.tasks;

import android.util.SparseArray;

import com.qq.e.ads.banner2.UnifiedBannerView;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * A GDT banner of one load: its view, price, the mediation SDK's event callback (mGMAd) and
 * whether the load result was already reported.
 */
public final class BannerAdHolder {
    public final AdSlotHandler owner;
    public UnifiedBannerView bannerView;
    /**
     * Null until the mediation SDK sets it.
     */
    public Function<SparseArray<Object>, Object> mGMAd;
    /**
     * Starts false; nothing in this class sets it.
     */
    public boolean resultNotified;
    /**
     * Stays 0 until setCpm is called; cpmLevel stays null until set.
     */
    public double cpm;
    public String cpmLevel;
    public final Map<String, Object> extraInfo = new HashMap<>();

    public BannerAdHolder(AdSlotHandler owner) {
        this.owner = owner;
    }

    public double getCpm() {
        return cpm;
    }

    public void setCpm(double cpm) {
        this.cpm = cpm;
    }

    public void setCpmLevel(String level) {
        cpmLevel = level;
    }

    public Map<String, Object> getExtraInfo() {
        return extraInfo;
    }
}
