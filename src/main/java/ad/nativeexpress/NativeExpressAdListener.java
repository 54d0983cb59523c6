/*
 * Relays the ad SDK's native express events to callbacks held by a manager. onADLoaded wraps each
 * loaded view in an item, stores it in manager.adItemMap keyed by the view, and passes the items
 * to manager.loadCallback. Later per-view events look the view up in that map and call the item's
 * callback with a SparseArray filled through AppHelpers. A view that was never stored, or whose
 * item has no callback, gets no notification. Closing removes the entry and destroys the view, and
 * load failures go to NativeExpressAdManager.notifyError.
 */
package ad.nativeexpress;

import android.util.SparseArray;

import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.pro.AppHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import util.AdLogger;

/**
 * 本类实现了腾讯的NativeExpressADListener，用来接收以下事件的回调。
 * 1. 广告加载失败。
 * 2. 广告加载成功。
 * 3. 广告渲染失败。
 * 4. 广告渲染成功。
 * 5. 广告被展示。
 * 6. 广告被点击。
 * 7. 广告被关闭。
 * 8. 点击广告后离开当前应用。
 */
public final class NativeExpressAdListener implements NativeExpressAD.NativeExpressADListener {
    /**
     * Shared with every callback here; its adItemMap is read by each per-view event and created on
     * demand in onADLoaded.
     */
    public final NativeExpressAdManager manager;

    /**
     * @param manager 腾讯模板广告管理对象
     */
    public NativeExpressAdListener(NativeExpressAdManager manager) {
        this.manager = manager;
    }

    /* 广告曝光回调 */
    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        AdLogger.log("onADExposure nativeExpressADView = " + nativeExpressADView);
        // Reading the field once into a local lets the null check and the lookup use the same map,
        // since onADLoaded may assign the field.
        ConcurrentHashMap<NativeExpressADView, NativeExpressAdItem> map = manager.adItemMap;
        if (null != map) {
            NativeExpressAdItem ad = map.get(nativeExpressADView);
            // A view missing from the map, because it was never loaded here or was already closed,
            // is ignored, as is an item whose callback is still null.
            if (null != ad && null != ad.callback) {
                SparseArray<Object> array = new SparseArray<>();
                AppHelpers.putEvent(60009, array, -99999987, -99999985, Void.class);
                ad.callback.apply(array);
            }
        }
    }

    /* 广告的点击回调 */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        AdLogger.log("onADClicked nativeExpressADView = " + nativeExpressADView);
        ConcurrentHashMap<NativeExpressADView, NativeExpressAdItem> map = manager.adItemMap;
        if (null != map) {
            NativeExpressAdItem ad = map.get(nativeExpressADView);
            if (null != ad && null != ad.callback) {
                SparseArray<Object> array = new SparseArray<>();
                AppHelpers.putEvent(60004, array, -99999987, -99999985, Void.class);
                ad.callback.apply(array);
            }
        }
    }

    /* 广告关闭的回调 */
    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        AdLogger.log("onADClosed nativeExpressADView = " + nativeExpressADView);
        // The local copy is only a shorthand; removal below still goes through the manager's
        // field.
        final NativeExpressAdManager manager = this.manager;
        ConcurrentHashMap<NativeExpressADView, NativeExpressAdItem> map = manager.adItemMap;
        if (null != map) {
            NativeExpressAdItem ad = map.get(nativeExpressADView);
            if (null != ad && null != ad.callback) {
                SparseArray<Object> array = new SparseArray<>();
                AppHelpers.putEvent(60006, array, -99999987, -99999985, Void.class);
                ad.callback.apply(array);
            }
            // Removal runs even when the item had no callback, so later events for this view find
            // nothing.
            manager.adItemMap.remove(nativeExpressADView);
        }
        // The view is destroyed whether or not it was found in the map.
        if (null != nativeExpressADView) {
            nativeExpressADView.destroy();
        }
    }

    /* 点击广告后离开当前应用，无需处理 */
    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {}

    /* 广告加载成功的回调 */
    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        AdLogger.log("onADLoaded express list = " + list + " list.size = " + (null != list ? list.size() : 0));
        // With no load callback the views are neither wrapped nor stored, so later events for them
        // are dropped. An empty list still reaches the callback with zero items.
        if (null != manager.loadCallback && null != list) {
            SparseArray<Object> array = new SparseArray<>();
            ArrayList<NativeExpressAdItem> temp = new ArrayList<>(list.size());
            // The map is created on first load and then reused across loads.
            if (null == manager.adItemMap) {
                manager.adItemMap = new ConcurrentHashMap<>();
            }
            // 为每个广告创建包装对象
            for (NativeExpressADView view : list) {
                NativeExpressAdItem ad = new NativeExpressAdItem();
                // The item starts with valid set to false, and nothing in this listener changes
                // it.
                ad.valid = false;
                ad.manager = manager;
                ad.view = view;
                temp.add(ad);
                // If the same view appears twice in one list, temp gets two items but the map
                // keeps only the second.
                manager.adItemMap.put(view, ad);
            }
            // 通知事件
            array.put(-99999987, 60000);
            array.put(-99999985, null);
            // The receiver gets the wrapper items in list order under key 50015.
            array.put(50015, temp);
            manager.loadCallback.apply(array);
        }
    }

    /* 渲染失败 */
    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        AdLogger.log("onRenderFail nativeExpressADView = " + nativeExpressADView);
        ConcurrentHashMap<NativeExpressADView, NativeExpressAdItem> map = manager.adItemMap;
        if (null != map) {
            NativeExpressAdItem ad = map.get(nativeExpressADView);
            if (null != ad && null != ad.callback) {
                SparseArray<Object> array = new SparseArray<>();
                AppHelpers.putEvent(60016, array, -99999987, -99999985, Void.class);
                ad.callback.apply(array);
            }
        }
    }

    /* 渲染成功 */
    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        AdLogger.log("onRenderSuccess nativeExpressADView = " + nativeExpressADView);
        ConcurrentHashMap<NativeExpressADView, NativeExpressAdItem> map = manager.adItemMap;
        if (null != map) {
            NativeExpressAdItem ad = map.get(nativeExpressADView);
            if (null != ad && null != ad.callback) {
                SparseArray<Object> array = new SparseArray<>();
                AppHelpers.putEvent(60017, array, -99999987, -99999985, Void.class);
                // Only the render-success event adds this second AppHelpers.putPair step before the callback
                // runs.
                AppHelpers.putPair(-1, array, 50014, -2, 50016);
                ad.callback.apply(array);
            }
        }
    }

    /**
     * 广告加载异常回调。
     *
     * @param adError 错误对象
     */
    @Override
    public void onNoAD(AdError adError) {
        AdLogger.log("onNoAD adError = " + adError);
        // Loading failures are not tied to a view, so they go through the manager rather than the
        // item map.
        NativeExpressAdManager.notifyError(manager, adError);
    }
}
