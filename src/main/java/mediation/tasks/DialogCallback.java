/*
 * Routes events from several ad SDK listener interfaces, an OAuth web flow, an HTTP log backend, a
 * SQLite event store, a telemetry binder call and a rope-balancing stack through one object. The
 * int type picks the branch and target holds the state that branch acts on. Each method casts
 * target to the class its branch expects, and each method has its own default case, so a type must
 * be paired with the matching target class. Ad events are repackaged as SparseArray bundles keyed
 * by fixed ints and handed to a callback or listener stored on the target wrapper. The non-ad
 * paths are apply, execute, get, writeTelemetry, then and pushRope, and each works only on its own
 * target.
 */
package mediation.tasks;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Parcel;
import android.util.Log;
import android.util.SparseArray;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.a_2;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.c0;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.AdLibUtils;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.i2_2;
import com.google.mlkit.common.internal.MlKitComponentDiscoveryService;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.pro.AppHelpers;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import ad.nativeexpress.AdErrorWrapper;
import ad.nativeexpress.AdEventHolder;
import ad.nativeexpress.AdListenerHolder;
import ad.nativeexpress.ExpressVideoWrapper;
import ad.nativeexpress.FullScreenVideoWrapper;
import ad.nativeexpress.InterstitialAdWrapper;
import ad.nativeexpress.NativeItem;
import ad.nativeexpress.NativeItemCallback;
import ad.nativeexpress.NativeItemListener;
import ad.nativeexpress.NativeListWrapper;
import ad.nativeexpress.NativeUnifiedWrapper;
import ad.nativeexpress.RewardAdWrapper;
import ad.nativeexpress.RewardHolder;
import ad.nativeexpress.SplashAdWrapper;
import apicall.RemoteCall;
import apierror.StatusException;
import app.ads.AdLog;
import auth.AuthListener;
import backend.BackendRequest;
import builders.TypeDescriptor;
import cct.CctBackend;
import cct.HttpResponse;
import cctmodel.LogResponse;
import clock.Clock;
import clock.TimeSource;
import config.ValueBuilder;
import descriptor.DescriptorException;
import functional.Operation;
import inject.Provider;
import intents.IntentFactory;
import logging.TransportLog;
import oauth.AuthResult;
import oauth.OAuthResult;
import parcel.BaseProxy;
import parcel.ParcelHelper;
import persistence.ContextReader;
import persistence.CursorFunction;
import persistence.EventStore;
import persistence.MetadataEntry;
import runtime.EventContext;
import scheduling.Flag;
import scheduling.SchedulerConfig;
import scheduling.WorkInitializer;
import scheduling.WorkScheduler;
import synchronization.CriticalSection;
import taskapi.Continuation;
import taskapi.PendingResult;
import taskapi.ResultSource;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;
import text.KeyFormatter;
import transport.Encoding;
import transport.Priority;

/**
 * Shared callback whose behaviour is chosen by {@code type}.
 */
public final class DialogCallback implements NativeADEventListener, UnifiedBannerADListener,
                                             GDTAppDialogClickListener, NativeExpressMediaListener,
                                             NativeADUnifiedListener, UnifiedInterstitialADListener,
                                             RewardVideoADListener, SplashADListener, AuthListener, Operation,
                                             CriticalSection, CursorFunction, RemoteCall, Continuation
{
	/**
	 * Branch selector. Values named in the handlers are 0 and 1 for native and express
	 * controllers, 2 banner, 4 ignored video events, 5 native list holder, 6 interstitial, 7
	 * full-screen video, 9 native list wrapper, 12 OAuth activity, 13 HTTP backend and 15 event
	 * cleanup. The constructors also set 27 and 28. A value a method does not name falls to that
	 * method's default cast.
	 */
	public int type;
	/**
	 * Object the selected branch works on. Its runtime class must match the cast used for the
	 * current type in each method that gets called, for example a SplashAdWrapper for
	 * onADDismissed under any type.
	 */
	public Object target;

	/**
	 * Leaves target null, so only branches that never touch target can run on such an instance
	 * without a NullPointerException, such as type 4 in onVideoComplete and onVideoError.
	 */
	public DialogCallback(int type)
	{
		this.type = type;
	}

	public DialogCallback(int type, Object target)
	{
		this.type = type;
		this.target = target;
	}

	/**
	 * Pairs type 12 with the activity that onSuccess and onFailure set a result on and finish.
	 */
	public DialogCallback(WebViewActivity activity)
	{
		this.type = 12;
		this.target = activity;
	}

	/**
	 * The argument only selects this overload and is not stored. Target becomes a fresh, empty
	 * ArrayDeque, which pushRope uses as its stack of pieces.
	 */
	public DialogCallback(Object target)
	{
		this.type = 27;
		this.target = new ArrayDeque();
	}

	/**
	 * Type 28 with a Class object as target. No handler shown branches on 28, so each method
	 * reaches its default case with this target.
	 */
	public DialogCallback()
	{
		this(28, MlKitComponentDiscoveryService.class);
	}

	/**
	 * Types 0 and 1 forward to their controllers. Type 2 sends event 1009 to the banner's mGMAd
	 * when present. Types 6 and 7 notify the wrapper's listener. Any other type is treated as a
	 * splash wrapper and sends event 60004 through its listener's callback. A missing listener or
	 * callback drops the click without error.
	 */
	@Override
	public void onADClicked()
	{
		switch (type)
		{
			case 0:
				((NativeAdController) target).notifyOnClickAd();

				break;
			case 1:
				((ExpressAdController) target).notifyOnClickAd();
				break;
			case 2:
				if (((BannerAdHolder) target).mGMAd != null)
				{
					SparseArray<Object> parameters = new SparseArray<>();
					AppHelpers.putEvent(1009, parameters, -99999987, -99999985, Void.class);

					((BannerAdHolder) target).mGMAd.apply(parameters);
				}
				break;

			case 6:
				AdLog.log("onADClicked");
				if (((InterstitialAdWrapper) target).listener != null)
				{
					((InterstitialAdWrapper) target).listener.notifyClicked();
				}

				break;
			case 7:

				AdLog.log("onADClicked");
				if (((FullScreenVideoWrapper) target).listener != null)
				{
					((FullScreenVideoWrapper) target).listener.notifyClicked();
				}

				break;
			default:

				AdLog.log("onADClicked");
				if (((SplashAdWrapper) target).listener != null &&
					((SplashAdWrapper) target).listener.callback != null)
				{
					SparseArray parameters = new SparseArray();
					AppHelpers.putEvent(60004, parameters, -99999987, -99999985, Void.class);

					((SplashAdWrapper) target).listener.callback.apply(parameters);
				}

		}
	}

	/**
	 * Type 2 sends event 1014 to the banner and type 6 calls notifyStateChange on the interstitial
	 * listener. Every other type, including 0 and 1, is cast to FullScreenVideoWrapper and calls
	 * notifyClosed on its listener.
	 */
	@Override
	public void onADClosed()
	{
		switch (type)
		{
			case 2:
				if (((BannerAdHolder) target).mGMAd != null)
				{
					SparseArray<Object> parameters = new SparseArray<>();
					AppHelpers.putEvent(1014, parameters, -99999987, -99999985, Void.class);

					((BannerAdHolder) target).mGMAd.apply(parameters);
				}

				break;
			case 6:
				AdLog.log("onADClose");
				if (((InterstitialAdWrapper) target).listener != null)
				{
					((InterstitialAdWrapper) target).listener.notifyStateChange();
				}

				break;

			default:
				AdLog.log("onADClose");
				if (((FullScreenVideoWrapper) target).listener != null)
				{
					((FullScreenVideoWrapper) target).listener.notifyClosed();
				}

				break;
		}
	}

	/**
	 * Sends event 60013 through the splash listener's nested callback. Both the listener and its
	 * callback must be non-null, otherwise the dismissal is dropped.
	 */
	@Override
	public void onADDismissed()
	{
		AdLog.log("onADDismissed");

		// Casts target to SplashAdWrapper whatever the type, so this callback needs that wrapper
		// in target.
		if (((SplashAdWrapper) target).listener != null)
		{
			AdListenerHolder listener = ((SplashAdWrapper) target).listener;

			if (listener.callback != null)
			{
				SparseArray parameters = new SparseArray();
				AppHelpers.putEvent(60013, parameters, -99999987, -99999985, Void.class);

				listener.callback.apply(parameters);
			}
		}
	}

	/**
	 * Handlers with empty bodies accept the SDK event and do nothing under any type.
	 */
	@Override
	public void onADPresent()
	{
	}

	@Override
	public void onADError(AdError error)
	{
	}

	@Override
	public void onRenderSuccess()
	{
	}

	@Override
	public void onRenderFail()
	{
	}

	@Override
	public void onVideoInit(NativeExpressADView nativeExpressADView)
	{
	}

	@Override
	public void onVideoLoading(NativeExpressADView nativeExpressADView)
	{

	}

	@Override
	public void onVideoReady(NativeExpressADView nativeExpressADView, long l)
	{
	}

	@Override
	public void onVideoStart(NativeExpressADView nativeExpressADView)
	{
	}

	@Override
	public void onVideoPause(NativeExpressADView nativeExpressADView)
	{
	}

	/**
	 * Type 4 ignores the event. Any other type expects an ExpressVideoWrapper and sends event
	 * 60005 to its callback when one is set.
	 */
	@Override
	public void onVideoComplete(NativeExpressADView nativeExpressADView)
	{
		switch (type)
		{
			case 4:
				break;
			default:
				AdLog.log("onVideoComplete nativeExpressADView = " + nativeExpressADView);
				if (((ExpressVideoWrapper) target).callback != null)
				{
					SparseArray parameters = new SparseArray();
					AppHelpers.putEvent(60005, parameters, -99999987, -99999985, Void.class);

					((ExpressVideoWrapper) target).callback.apply(parameters);
				}
				break;
		}
	}

	/**
	 * Same split as onVideoComplete. The SDK error is wrapped in AdErrorWrapper under key 50006
	 * with event 60010, and nothing here checks error for null before wrapping it.
	 */
	@Override
	public void onVideoError(NativeExpressADView nativeExpressADView, AdError error)
	{
		switch (type)
		{
			case 4:
				break;
			default:
				AdLog.log("onVideoError nativeExpressADView = " + nativeExpressADView + " adError = " + error);
				if (((ExpressVideoWrapper) target).callback != null)
				{
					SparseArray parameters = new SparseArray();
					parameters.put(-99999987, 60010);
					parameters.put(-99999985, Void.class);
					parameters.put(50006, new AdErrorWrapper(error));

					((ExpressVideoWrapper) target).callback.apply(parameters);
				}
				break;
		}
	}

	@Override
	public void onVideoPageOpen(NativeExpressADView nativeExpressADView)
	{
	}

	@Override
	public void onVideoPageClose(NativeExpressADView nativeExpressADView)
	{
	}

	/**
	 * Ignores type and assumes a RewardAdWrapper. Event 60000 carries the wrapper's listener under
	 * key 50005, so the receiver gets the object that later show, click and close calls go
	 * through.
	 */
	@Override
	public void onADLoad()
	{
		AdLog.log("adn onADLoad");

		if (((RewardAdWrapper) target).callback != null)
		{
			((RewardAdWrapper) target).ensureListener();

			SparseArray parameters = new SparseArray();
			parameters.put(-99999987, 60000);
			parameters.put(-99999985, null);
			parameters.put(50005, ((RewardAdWrapper) target).listener);

			((RewardAdWrapper) target).callback.apply(parameters);
		}
	}

	@Override
	public void onADExpose()
	{

	}

	@Override
	public void onADStatusChanged()
	{

	}

	/**
	 * Reward failure path. Sends event 60001 with the wrapped error under key 50006, and only when
	 * the wrapper has a callback.
	 */
	@Override
	public void onError(AdError error)
	{
		AdLog.log("adnOnError adError = " + error);
		if (((RewardAdWrapper) target).callback != null)
		{
			SparseArray parameters = new SparseArray();
			parameters.put(-99999987, 60001);
			parameters.put(-99999985, null);
			parameters.put(50006, new AdErrorWrapper(error));

			((RewardAdWrapper) target).callback.apply(parameters);
		}
	}

	/**
	 * Type 6 reports a cached interstitial with event 60003, and type 7 ignores the event. Any
	 * other type reports on a RewardAdWrapper with the same event and key layout.
	 */
	@Override
	public void onVideoCached()
	{
		switch (type)
		{
			case 6:
				AdLog.log("adn onVideoCached");
				if (((InterstitialAdWrapper) target).callback != null)
				{
					((InterstitialAdWrapper) target).ensureListener();

					SparseArray parameters = new SparseArray();
					parameters.put(-99999987, 60003);
					parameters.put(-99999985, null);
					parameters.put(50005, ((InterstitialAdWrapper) target).listener);

					((InterstitialAdWrapper) target).callback.apply(parameters);
				}
				break;

			case 7:

				break;
			default:
				AdLog.log("adn onVideoCached");
				if (((RewardAdWrapper) target).callback != null)
				{
					((RewardAdWrapper) target).ensureListener();

					SparseArray parameters = new SparseArray();
					parameters.put(-99999987, 60003);
					parameters.put(-99999985, null);
					parameters.put(50005, ((RewardAdWrapper) target).listener);

					((RewardAdWrapper) target).callback.apply(parameters);
				}
		}
	}

	/**
	 * This handler and the reward, video-complete, click and close handlers below ignore type,
	 * cast to RewardAdWrapper, and forward only when its listener is set.
	 */
	@Override
	public void onADShow()
	{
		AdLog.log("adn onADShow");

		if (((RewardAdWrapper) target).listener != null)
		{
			((RewardAdWrapper) target).listener.notifyShow();
		}
	}

	/**
	 * The SDK map goes unchanged under key 50010 with event 60007. It reaches the nested callback
	 * only when both the listener and its callback exist.
	 */
	@Override
	public void onReward(Map<String, Object> map)
	{
		AppHelpers.logMap("adn onReward map = ", map);

		if (((RewardAdWrapper) target).listener != null)
		{
			RewardHolder listener = ((RewardAdWrapper) target).listener;

			if (listener.callback != null)
			{
				SparseArray parameters = new SparseArray();
				AppHelpers.putEvent(60007, parameters, -99999987, -99999985, Void.class);
				parameters.put(50010, map);

				listener.callback.apply(parameters);
			}
		}
	}

	@Override
	public void onVideoComplete()
	{
		AdLog.log("adn onVideoComplete");

		if (((RewardAdWrapper) target).listener != null)
		{
			((RewardAdWrapper) target).listener.notifyVideoComplete();
		}
	}

	@Override
	public void onADClick()
	{
		AdLog.log("adn onADClick");

		if (((RewardAdWrapper) target).listener != null)
		{
			((RewardAdWrapper) target).listener.notifyClick();
		}
	}

	@Override
	public void onADClose()
	{
		AdLog.log("adn onADClose");

		if (((RewardAdWrapper) target).listener != null)
		{
			((RewardAdWrapper) target).listener.notifyClose();
		}
	}

	/**
	 * Type 2 prices and reports a banner. Type 6 reports a loaded interstitial with event 60008,
	 * and any other type does the same for a full-screen video.
	 */
	@Override
	public void onADReceive()
	{
		switch (type)
		{
			case 2:
				// resultNotified is shared with case 2 of onNoAD, so only the first of a receive
				// or a no-ad report reaches the adapter. Later calls of either kind are ignored.
				if (((BannerAdHolder) target).resultNotified == false)
				{
					((BannerAdHolder) target).resultNotified = true;

					if (((BannerAdHolder) target).bannerView != null)
					{
						// Client bidding stores a numeric eCPM and multi-bidding stores the level
						// from the view. With neither mode on, or with a null bannerView, no price
						// is set, but success is still reported below.
						if (((BannerAdHolder) target).owner.adapter.isClientBidding())
						{
							// A zero or negative eCPM becomes 0.0. For example, getECPM()
							// returning -1 is stored as 0.0, while 150 is stored as 150.0.
							int ecpm = ((BannerAdHolder) target).bannerView.getECPM();

							((BannerAdHolder) target).setCpm(ecpm > 0 ? ecpm : 0.0);
						}
						else if (((BannerAdHolder) target).owner.adapter.isMultiBidding())
						{
							((BannerAdHolder) target).setCpmLevel(((BannerAdHolder) target).bannerView
																			.getECPMLevel());
						}
					}

					((BannerAdHolder) target).owner.adapter.notifyAdSuccess((BannerAdHolder) target,
																			  ((BannerAdHolder) target)
																					  .mGMAd);
				}

				break;
			case 6:
				AdLog.log("adn onADReceive");

				if (((InterstitialAdWrapper) target).callback != null)
				{
					((InterstitialAdWrapper) target).ensureListener();

					SparseArray parameters = new SparseArray();
					parameters.put(-99999987, 60008);
					parameters.put(-99999985, null);
					parameters.put(50005, ((InterstitialAdWrapper) target).listener);

					((InterstitialAdWrapper) target).callback.apply(parameters);
				}
				break;

			default:
				AdLog.log("adn onADReceive");

				if (((FullScreenVideoWrapper) target).callback != null)
				{
					// Unlike the interstitial branch, which relies on ensureListener, this branch
					// creates the AdEventHolder inline from adSource with the int 1. The callback
					// therefore receives a non-null listener under key 50005.
					if (((FullScreenVideoWrapper) target).listener == null)
					{
						((FullScreenVideoWrapper) target).listener = new AdEventHolder(((FullScreenVideoWrapper) target).adSource,
																						   1);
					}

					SparseArray parameters = new SparseArray();
					parameters.put(-99999987, 60008);
					parameters.put(-99999985, null);
					parameters.put(50005, ((FullScreenVideoWrapper) target).listener);

					((FullScreenVideoWrapper) target).callback.apply(parameters);
				}
		}
	}

	/**
	 * Type 2 sends event 1008 to the banner, and types 6 and 7 call notifyExposed on the wrapper's
	 * listener. Other types treat target as a splash wrapper and send event 60009 through its
	 * listener's callback.
	 */
	@Override
	public void onADExposure()
	{
		switch (type)
		{
			case 2:
				if (((BannerAdHolder) target).mGMAd != null)
				{
					SparseArray<Object> parameters = new SparseArray<>();
					AppHelpers.putEvent(1008, parameters, -99999987, -99999985, Void.class);

					((BannerAdHolder) target).mGMAd.apply(parameters);
				}
				break;
			case 6:
				AdLog.log("onADExposure");

				if (((InterstitialAdWrapper) target).listener != null)
				{
					((InterstitialAdWrapper) target).listener.notifyExposed();
				}

				break;
			case 7:

				AdLog.log("onADExposure");

				if (((FullScreenVideoWrapper) target).listener != null)
				{
					((FullScreenVideoWrapper) target).listener.notifyExposed();
				}

				break;
			default:

				AdLog.log("onADExposure");

				if (((SplashAdWrapper) target).listener != null &&
					((SplashAdWrapper) target).listener.callback != null)
				{
					SparseArray parameters = new SparseArray();
					AppHelpers.putEvent(60009, parameters, -99999987, -99999985, Void.class);

					((SplashAdWrapper) target).listener.callback.apply(parameters);
				}
		}
	}

	/**
	 * Type 6 ignores the event. Other types call notifyStateChange on a full-screen video
	 * listener, the same method the interstitial branch of onADClosed calls.
	 */
	@Override
	public void onADOpened()
	{
		switch (type)
		{
			case 6:

				break;
			default:
				AdLog.log("onADOpened");

				if (((FullScreenVideoWrapper) target).listener != null)
				{
					((FullScreenVideoWrapper) target).listener.notifyStateChange();
				}
				break;
		}
	}

	/**
	 * Type 2 sends event 1016 to the banner and type 6 ignores the event. Other types send event
	 * 60012 through the full-screen listener's callback when both exist.
	 */
	@Override
	public void onADLeftApplication()
	{
		switch (type)
		{
			case 2:
				if (((BannerAdHolder) target).mGMAd != null)
				{
					SparseArray<Object> parameters = new SparseArray<>();
					AppHelpers.putEvent(1016, parameters, -99999987, -99999985, Void.class);

					((BannerAdHolder) target).mGMAd.apply(parameters);
				}
				break;
			case 6:

				break;
			default:

				AdLog.log("onADLeftApplication");

				if (((FullScreenVideoWrapper) target).listener != null &&
					((FullScreenVideoWrapper) target).listener.callback != null)
				{
					SparseArray parameters = new SparseArray();
					AppHelpers.putEvent(60012, parameters, -99999987, -99999985, Void.class);

					((FullScreenVideoWrapper) target).listener.callback.apply(parameters);
				}
		}
	}

	@Override
	public void onVideoCached(NativeExpressADView nativeExpressADView)
	{
	}

	@Override
	public void onADTick(long l)
	{

	}

	/**
	 * The default label is written first but matches every type except 5. Both branches wrap each
	 * ad with shown false and its own listener, keep the input order, and send the items under key
	 * 50015 with event 60000. A null list sends nothing, so the receiver hears neither success nor
	 * failure. An empty list sends an empty item list.
	 */
	@Override
	public void onADLoaded(List<NativeUnifiedADData> list)
	{
		switch (type)
		{
			default:
				AdLog.log(new StringBuilder().append("onADLoaded native list = ")
																	  .append(list)
																	  .append(" list.size = ")
																	  .append(list != null
																	  ? list.size()
																	  : 0)
																	  .toString());

				if (((NativeListWrapper) target).callback != null)
				{
					if (list != null)
					{
						SparseArray parameter = new SparseArray();
						// Sized to the input, so three ads yield three wrappers in the same order
						// as the SDK list.
						List<NativeUnifiedWrapper> items = new ArrayList<>(list.size());

						for (NativeUnifiedADData ad : list)
						{
							NativeUnifiedWrapper item = new NativeUnifiedWrapper();

							item.shown = false;

							// Each item gets its own NativeItemCallback built around that item, so
							// no listener is shared between ads.
							item.eventListener = new NativeItemCallback(item);
							item.adData = ad;

							items.add(item);

						}

						parameter.put(50015, items);
						parameter.put(-99999987, 60000);
						parameter.put(-99999985, null);

						((NativeListWrapper) target).callback.apply(parameter);
					}
				}

				break;
			case 5:
				AdLog.log(new StringBuilder().append("onADLoaded native list = ")
																	  .append(list)
																	  .append(" list.size = ")
																	  .append(list != null
																	  ? list.size()
																	  : 0)
																	  .toString());

				if (((AdListenerHolder) target).callback != null)
				{
					if (list != null)
					{
						SparseArray parameters = new SparseArray();
						parameters.put(-99999987, 60000);
						parameters.put(-99999985, null);

						List<NativeItem> items = new ArrayList<>(list.size());

						for (NativeUnifiedADData ad : list)
						{
							NativeItem item = new NativeItem();

							item.shown = false;

							item.eventListener = new NativeItemListener(item);
							item.adData = ad;

							items.add(item);

						}

						parameters.put(50015, items);

						((AdListenerHolder) target).callback.apply(parameters);
					}
				}

				break;

		}

	}

	/**
	 * Type 9 delegates to NativeListWrapper.notifyError and type 2 reports a banner failure at
	 * most once. Types 5, 6 and 7 and the splash default each send event 60001, with the wrapped
	 * error under key 50006, to the callback on their target.
	 */
	@Override
	public void onNoAD(AdError adError)
	{
		switch (type)
		{
			case 9:
				AdLog.log("onNoAD adError = " + adError);
				NativeListWrapper.notifyError((NativeListWrapper) target, adError);
				break;

			case 2:

				if (((BannerAdHolder) target).resultNotified == false)
				{
					((BannerAdHolder) target).resultNotified = true;

					((BannerAdHolder) target).owner.adapter.notifyAdFailed(adError != null
																		 ? adError.getErrorCode()
																		 : -1,
																		 adError != null
																		 ? adError.getErrorMsg()
																		 : "位置错误");
				}

				break;
			case 5:

				AdLog.log("onNoAD adError = " + adError);

				if (((AdListenerHolder) target).callback != null)
				{
					SparseArray parameters = new SparseArray();
					parameters.put(-99999987, 60001);
					parameters.put(-99999985, null);
					parameters.put(50006, new AdErrorWrapper(adError));

					((AdListenerHolder) target).callback.apply(parameters);
				}

				break;
			case 6:

				AdLog.log("adnOnError adError = " + adError);

				if (((InterstitialAdWrapper) target).callback != null)
				{
					SparseArray parameters = new SparseArray();
					parameters.put(-99999987, 60001);
					parameters.put(-99999985, null);
					parameters.put(50006, new AdErrorWrapper(adError));

					((InterstitialAdWrapper) target).callback.apply(parameters);
				}

				break;

			case 7:

				AdLog.log("adnOnError adError = " + adError);

				if (((FullScreenVideoWrapper) target).callback != null)
				{
					SparseArray parameters = new SparseArray();
					parameters.put(-99999987, 60001);
					parameters.put(-99999985, null);
					parameters.put(50006, new AdErrorWrapper(adError));

					((FullScreenVideoWrapper) target).callback.apply(parameters);
				}

				break;

			default:
				AdLog.log("onNoAD adError = " + adError);

				if (((SplashAdWrapper) target).callback != null)
				{
					SparseArray parameters = new SparseArray();
					parameters.put(-99999987, 60001);
					parameters.put(-99999985, null);
					parameters.put(50006, new AdErrorWrapper(adError));

					((SplashAdWrapper) target).callback.apply(parameters);
				}
		}

	}

	/**
	 * Type 0 tells a NativeAdController the ad was shown, and any other type expects an
	 * ExpressAdController.
	 */
	@Override
	public void onADExposed()
	{
		switch (type)
		{
			case 0:
				((NativeAdController) target).notifyOnShowAd();

				break;
			default:
				((ExpressAdController) target).notifyOnShowAd();
				break;
		}
	}

	/**
	 * Splash load. Creates the AdListenerHolder from adSource and the wrapper if none exists. It
	 * then sends event 60000 with that listener under key 50005 and the expiry under key 50012 as
	 * a boxed Long.
	 */
	@Override
	public void onADLoaded(long expireTimestamp)
	{
		AdLog.log("onADLoaded expireTimestamp = " + expireTimestamp);

		if (((SplashAdWrapper) target).callback != null)
		{
			if (((SplashAdWrapper) target).listener == null)
			{
				((SplashAdWrapper) target).listener = new AdListenerHolder(((SplashAdWrapper) target).adSource,
																				  (SplashAdWrapper) target);
			}

			SparseArray parameter = new SparseArray();

			parameter.put(-99999987, 60000);
			parameter.put(-99999985, null);
			parameter.put(50005, ((SplashAdWrapper) target).listener);
			parameter.put(50012, expireTimestamp);

			((SplashAdWrapper) target).callback.apply(parameter);
		}
	}

	/**
	 * Forwards the dialog button index under key 8095, with event 8212, to the config's init
	 * callback. The null check holds only if getInitCallback returns the same value on both calls.
	 */
	@Override
	public void onButtonClick(int index)
	{
		if (((AdManagerHelper) target).config != null)
		{
			if (((AdManagerHelper) target).config.getInitCallback() != null)
			{
				SparseArray<Object> parameters = new SparseArray<>();
				AppHelpers.putEvent(8212, parameters, -99999987, -99999985, Void.class);

				parameters.put(8095, index);

				((AdManagerHelper) target).config.getInitCallback().apply(parameters);
			}
		}
	}

	/**
	 * Type 13 posts a request through the CctBackend in target and returns an HttpResponse. Any
	 * other type fills the Map in target from a Cursor and returns null. Every Throwable that is
	 * not caught inside a branch, checked or not, leaves through sneakyThrow unchanged.
	 */
	@Override
	public Object apply(Object input)
	{
		try
		{
			switch (type)
			{
				case 13:
				{
					CctBackend backend = (CctBackend) target;
					BackendRequest request = (BackendRequest) input;
					TransportLog.debug("CctTransportBackend", "Making request to: %s", request.url);
					HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
					// The connect timeout is fixed at 30000 ms, and the read timeout comes from
					// the backend instance.
					connection.setConnectTimeout(30000);
					connection.setReadTimeout(backend.readTimeout);
					connection.setDoOutput(true);
					// Redirects are not followed, so the 301, 302 and 307 cases below can hand the
					// Location header back to the caller.
					connection.setInstanceFollowRedirects(false);
					connection.setRequestMethod("POST");
					connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.3"));
					connection.setRequestProperty("Content-Encoding", "gzip");
					connection.setRequestProperty("Content-Type", "application/json");
					connection.setRequestProperty("Accept-Encoding", "gzip");
					String apiKey = request.apiKey;
					if (apiKey != null) {
						connection.setRequestProperty("X-Goog-Api-Key", apiKey);
					}
					// Closing the gzip stream at the end of this block writes the gzip trailer
					// before getResponseCode is called. The body is requestContext encoded by the
					// backend's dataEncoder.
					try (OutputStream outputStream = connection.getOutputStream();
						 GZIPOutputStream gzipStream = new GZIPOutputStream(outputStream)) {
						backend.dataEncoder.encode(new BufferedWriter(new OutputStreamWriter(gzipStream)), request.requestContext);
					} catch (ConnectException | UnknownHostException e) {
						Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't open connection, returning with 500", e);
						return new HttpResponse(500, null, 0L);
					} catch (DescriptorException | IOException e) {
						Log.e("TransportRuntime.".concat("CctTransportBackend"), "Couldn't encode request, returning with 400", e);
						return new HttpResponse(400, null, 0L);
					}
					int responseCode = connection.getResponseCode();
					String statusLine = KeyFormatter.join("Status Code: ", responseCode);
					Log.i("TransportRuntime.".concat("CctTransportBackend"), statusLine);
					Log.i("TransportRuntime.".concat("CctTransportBackend"), "Content-Type: " + connection.getHeaderField("Content-Type"));
					Log.i("TransportRuntime.".concat("CctTransportBackend"), "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
					// Codes 301, 302 and 307 skip both inner checks and return the Location header
					// with wait 0. Code 200 parses the body. Anything else, for example 404,
					// returns that code with no URL and wait 0.
					if (responseCode != 302 && responseCode != 301) {
						if (responseCode != 307) {
							if (responseCode != 200) {
								return new HttpResponse(responseCode, null, 0L);
							}
							// The body is unzipped only when the response Content-Encoding header
							// is exactly gzip. The parsed nextRequestWaitMillis becomes the
							// response's wait time.
							try (InputStream inputStream = connection.getInputStream();
								 InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
										 ? new GZIPInputStream(inputStream)
										 : inputStream) {
								long nextRequestMillis = LogResponse.fromJson(new BufferedReader(new InputStreamReader(responseStream))).nextRequestWaitMillis;
								return new HttpResponse(responseCode, null, nextRequestMillis);
							}
						}
					}
					// An absent or malformed Location header makes the URL constructor throw, and
					// that exception escapes through sneakyThrow.
					URL url = new URL(connection.getHeaderField("Location"));
					return new HttpResponse(responseCode, url, 0L);
				}
				default:
				{
					// Column 0 is the context id, and columns 1 and 2 are the two strings of a
					// MetadataEntry. Rows sharing an id go into one HashSet; for example, rows
					// (5,a,b), (5,c,d) and (7,e,f) give id 5 two entries and id 7 one. The cursor
					// is read from its current position to the end and is not closed here.
					final Map<Long, Set<MetadataEntry>> map = (Map) target;
					final Cursor cursor = (Cursor) input;
					Encoding encoding = EventStore.DEFAULT_ENCODING;

					while (cursor.moveToNext()) {
						long contextId = cursor.getLong(0);
						Set<MetadataEntry> set = map.get(contextId);
						if (set == null) {
							set = new HashSet<>();
							map.put(contextId, set);
						}
						set.add(
								new MetadataEntry(
										cursor.getString(1), cursor.getString(2)));
					}
					return null;
				}
			}
		}
		catch (Throwable undeclared)
		{
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Builds the scheduler configuration from the Clock supplied by the Provider in target.
	 * DEFAULT gets a delta of 30000 ms and HIGHEST 1000 ms. VERY_LOW gets 86400000 ms, one day,
	 * and requires an unmetered network and an idle device. Each priority caps its delay at
	 * 86400000 ms.
	 */
	@Override
	public SchedulerConfig get()
	{
		Clock clock = (Clock) ((Provider) target).get();
		TypeDescriptor builder = new TypeDescriptor(8);
		Priority transportPriority = Priority.DEFAULT;
		ValueBuilder builder2 = new ValueBuilder(4);
		Set<Flag> emptyFlags = Collections.emptySet();
		if (emptyFlags == null) {
			throw new NullPointerException("Null flags");
		}
		builder2.flags = emptyFlags;
		builder2.delta = Long.valueOf(30000);
		builder2.maxAllowedDelay = Long.valueOf(86400000);
		((Map) builder.secondary).put(transportPriority, builder2.build());
		Priority transportPriority2 = Priority.HIGHEST;
		ValueBuilder builder3 = new ValueBuilder(4);
		Set<Flag> emptyFlags2 = Collections.emptySet();
		if (emptyFlags2 == null) {
			throw new NullPointerException("Null flags");
		}
		builder3.flags = emptyFlags2;
		builder3.delta = Long.valueOf(1000);
		builder3.maxAllowedDelay = Long.valueOf(86400000);
		((Map) builder.secondary).put(transportPriority2, builder3.build());
		Priority transportPriority3 = Priority.VERY_LOW;
		ValueBuilder builder4 = new ValueBuilder(4);
		Set<Flag> emptyFlags3 = Collections.emptySet();
		if (emptyFlags3 == null) {
			throw new NullPointerException("Null flags");
		}
		builder4.flags = emptyFlags3;
		builder4.delta = Long.valueOf(86400000);
		builder4.maxAllowedDelay = Long.valueOf(86400000);
		Flag[] eventFlags = {Flag.NETWORK_UNMETERED, Flag.DEVICE_IDLE};
		Set<Flag> flags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(eventFlags)));
		if (flags == null) {
			throw new NullPointerException("Null flags");
		}
		builder4.flags = flags;
		((Map) builder.secondary).put(transportPriority3, builder4.build());
		builder.primary = clock;
		// A Provider that returns null makes this throw before any config is built.
		if (clock == null) {
			throw new NullPointerException("missing required property: clock");
		}
		// The map is keyed by Priority, so this throws if the enum has any value beyond the three
		// put above.
		if (((Map) builder.secondary).keySet().size() < Priority.values().length) {
			throw new IllegalStateException("Not all priorities have been configured");
		}
		Map values = (Map) builder.secondary;
		// The builder gets a fresh map, so later use of that builder cannot alter the map now
		// owned by the returned SchedulerConfig.
		builder.secondary = new HashMap<>();
		return new SchedulerConfig((Clock) builder.primary, values);
	}

	/**
	 * Type 15 deletes old events and returns how many were deleted. Any other type reschedules
	 * work for every transport context that still has events and returns null.
	 */
	@Override
	public Object execute()
	{
		switch (type)
		{
			case 15:
			{
				EventStore store = (EventStore) target;
				// Example: a wall clock of 1,000,000 ms and a cleanUpAge of 600,000 ms give a
				// cutoff of 400,000. Events with timestamp_ms below 400,000 are deleted, and one
				// at exactly 400,000 stays.
				long cutoff = ((TimeSource) store.wallClock).getTime() - store.config.cleanUpAge;
				SQLiteDatabase database = store.getDb();
				database.beginTransaction();
				Integer deleted;
				try {
					deleted = database.delete("events", "timestamp_ms < ?", new String[]{String.valueOf(cutoff)});
					database.setTransactionSuccessful();
				} finally {
					// Commits only if setTransactionSuccessful was reached. If delete throws, the
					// transaction rolls back and the exception propagates.
					database.endTransaction();
				}
				return deleted.intValue();
			}
			default:
			{
				WorkInitializer initializer = (WorkInitializer) target;
				SQLiteDatabase database = ((EventStore) initializer.store).getDb();
				database.beginTransaction();
				List contexts;
				try {
					// The join plus DISTINCT lists each context once, however many events point at
					// it, and skips contexts with no events.
					contexts = (List) EventStore.tryWithCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
							new String[0]), ContextReader.INSTANCE);
					database.setTransactionSuccessful();
				} finally {
					database.endTransaction();
				}
				// Scheduling runs after the transaction has ended, one schedule call per context
				// with the arguments 1 and false.
				for (EventContext context : (List<EventContext>) contexts) {
					((WorkScheduler) initializer.scheduler).schedule(context, 1, false);
				}
				return null;
			}
		}
	}

	/**
	 * Sends the TelemetryData held in target to the service as a binder call with code 1, then
	 * completes the task with null. Any Throwable escapes through sneakyThrow and leaves the task
	 * uncompleted.
	 */
	@Override
	public void writeTelemetry(a_2 apiClient, Object taskCompletionSource)
	{
		try
		{
			TelemetryData telemetryData = (TelemetryData) target;
			TelemetryClient client = (TelemetryClient) apiClient;
			ResultSource taskSource = (ResultSource) taskCompletionSource;
			BaseProxy service = (TelemetryService) client.k();
			Parcel data = Parcel.obtain();
			// The interface token goes first so the receiving stub can check the descriptor before
			// it reads the parcelable.
			data.writeInterfaceToken(service.descriptor);
			ParcelHelper.writeParcelable(data, telemetryData);
			try {
				// Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting for a reply,
				// which is why the reply parcel is null.
				service.remote.transact(1, data, null, 1);
			} finally {
				// The request parcel is recycled even when transact throws.
				data.recycle();
			}
			// Completion only means the call was handed to the binder. No result from the service
			// is read.
			taskSource.complete(null);
		}
		catch (Throwable undeclared)
		{
			throw sneakyThrow(undeclared);
		}
	}

	/**
	 * Ignores its input and reads the AtomicReference in target. A stored ModuleInstallResponse
	 * yields a successful task, and null yields a failed task wrapping StatusException with
	 * Status.f. The reference is read twice, so a change between the reads can produce a success
	 * wrapping null.
	 */
	@Override
	public PendingResult then(Object input)
	{
		if (((AtomicReference) target).get() != null) {
			return AdLibUtils.forResult((ModuleInstallResponse) ((AtomicReference) target).get());
		}
		return AdLibUtils.forException(new StatusException(Status.f));
	}

	/**
	 * Pushes a rope piece onto the stack, merging it with shorter neighbours so the tree stays balanced.
	 */
	public void pushRope(c0 rope)
	{
		// Pieces for which k() is true are placed on the stack as a unit. Any other piece must be
		// an i2_2 node and is split into its children d and e, which are pushed left first, then
		// right.
		if (rope.k()) {
			int binarySearch = Arrays.binarySearch(i2_2.h, rope.h());
			// On a miss, Arrays.binarySearch over the sorted table i2_2.h returns -(insertion
			// point) - 1. This line turns that into the index of the last entry below the length;
			// for example, -4 means insertion point 3 and index 2.
			if (binarySearch < 0) {
				binarySearch = (-(binarySearch + 1)) - 1;
			}
			// The threshold for this piece is i2_2.x at the next index. If the stack is empty or
			// its top is at least this long, the piece is pushed unchanged.
			int minLength = i2_2.x(binarySearch + 1);
			if (!((ArrayDeque) target).isEmpty() && ((c0) ((ArrayDeque) target).peek()).h() < minLength) {
				// Stack entries shorter than x at the piece's own index are joined onto the left
				// of pop. Because the top of the deque is the most recent and rightmost piece,
				// left-to-right order is kept.
				int depthLength = i2_2.x(binarySearch);
				c0 pop = (c0) ((ArrayDeque) target).pop();
				while (!((ArrayDeque) target).isEmpty() && ((c0) ((ArrayDeque) target).peek()).h() < depthLength) {
					pop = new i2_2((c0) ((ArrayDeque) target).pop(), pop);
				}

				i2_2 newTree = new i2_2(pop, rope);
				// The merged tree keeps absorbing the top entry while that entry is shorter than
				// the threshold for the tree's own length c, so one push can collapse several
				// entries.
				while (!((ArrayDeque) target).isEmpty()) {
					int binarySearch2 = Arrays.binarySearch(i2_2.h, newTree.c);
					if (binarySearch2 < 0) {
						binarySearch2 = (-(binarySearch2 + 1)) - 1;
					}
					if (((c0) ((ArrayDeque) target).peek()).h() >= i2_2.x(binarySearch2 + 1)) {
						break;
					}
					newTree = new i2_2((c0) ((ArrayDeque) target).pop(), newTree);
				}
				((ArrayDeque) target).push(newTree);
				return;
			}
			((ArrayDeque) target).push(rope);
			return;
		}
		// Anything that is neither a k() piece nor an i2_2 node is rejected with
		// IllegalArgumentException naming its class.
		if (!(rope instanceof i2_2)) {
			throw new IllegalArgumentException("Has a new type of ByteString been created? Found "
					.concat(String.valueOf(rope.getClass())));
		}
		i2_2 balancedRope = (i2_2) rope;
		pushRope(balancedRope.d);
		pushRope(balancedRope.e);
	}

	/**
	 * Puts the result JSON into the intent as a string extra, sets the activity's f flag, returns
	 * Activity.RESULT_OK (-1) and finishes the activity.
	 */
	@Override
	public void onSuccess(AuthResult result)
	{
		Intent intent = new Intent();
		intent.putExtra("extra_oauth_result_json",
						((OAuthResult) result).resultJson
								.toString());

		((WebViewActivity) target).f = true;
		((WebViewActivity) target).setResult(-1, intent);
		((WebViewActivity) target).finish();
	}

	/**
	 * Returns Activity.RESULT_CANCELED (0) with an error intent built from the failure's code and
	 * message, and leaves f unchanged.
	 */
	@Override
	public void onFailure(AuthResult result)
	{
		AuthResult failure = (OAuthResult) result;
		Intent intent = IntentFactory.createErrorIntent(failure.code,
								  failure.message());

		((WebViewActivity) target).setResult(0, intent);

		((WebViewActivity) target).finish();
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// T is inferred at the call site, as RuntimeException when nothing else is given, so the
		// cast is unchecked and the original Throwable is thrown as is. The RuntimeException
		// return type lets callers write throw sneakyThrow(e), so the compiler sees that the path
		// ends there.
		throw (T) thrown;
	}

}
