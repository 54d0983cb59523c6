package com.brivatec.gremorelib.fk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.brivatec.gremorelib.outmanager.StepProcessor;
import com.brivatec.gremorelib.oututils.SPUtils;
import com.brivatec.gremorelib.oututils.Utils;

import java.io.File;
import java.util.UUID;

/**
 * 设备风险项检测与设备标识
 */
public class ReasonUtils {

    private static boolean charging;

    public static void registerBatteryChangeListener(Context context) {
        Intent sticky = context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            charging = sticky.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0;
        }
    }

    public static boolean isCharging() {
        return charging;
    }

    public static boolean isDevelopSet() {
        return Settings.Global.getInt(Utils.getApp().getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) == 1
                || Settings.Global.getInt(Utils.getApp().getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1;
    }

    public static boolean isVpn() {
        ConnectivityManager cm = (ConnectivityManager) Utils.getApp().getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = cm == null ? null : cm.getActiveNetwork();
        NetworkCapabilities caps = network == null ? null : cm.getNetworkCapabilities(network);
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    public static boolean isNoSim() {
        TelephonyManager tm = (TelephonyManager) Utils.getApp().getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null || tm.getSimState() == TelephonyManager.SIM_STATE_ABSENT;
    }

    public static boolean isEmulator() {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for") || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu") || Build.PRODUCT.contains("sdk");
    }

    public static boolean isAlwaysScreenOn() {
        return Settings.System.getInt(Utils.getApp().getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 0) >= 30 * 60 * 1000;
    }

    public static boolean isRootDevice() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isWifiProxy() {
        return !TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }

    public static boolean isHuaWei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * gremore 渠道包不走归因
     */
    public static boolean isGMore() {
        return "gremore".equalsIgnoreCase(StepProcessor.getChannel());
    }

    /**
     * 本机安装标识，首次生成后保存
     */
    public static String getUUId() {
        String uuid = SPUtils.getInstance().getString("save_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            SPUtils.getInstance().put("save_uuid", uuid);
        }
        return uuid;
    }

    /**
     * 读取设备标识并保存，time 为本次请求的时间戳
     */
    public static String getDid(String time) {
        String did = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        if (TextUtils.isEmpty(did)) {
            did = getUUId();
        }
        SPUtils.getInstance().put("save_did", did);
        SPUtils.getInstance().put("save_did_time", time);
        return did;
    }

    /**
     * 同意隐私前只带上次保存的设备标识，不读取设备
     */
    public static String getLastSaveDid(String time) {
        if (SPUtils.getInstance().getBoolean("IS_AGREE_POLICY", false)) {
            return getDid(time);
        }
        return SPUtils.getInstance().getString("save_did", "");
    }
}
