/*
 * Packs a branch code and four untyped arguments into a Runnable so that one of several deferred
 * steps can run later. The run method switches on the code. Branch 0 initializes an ad SDK through
 * a helper. Branch 1 parses a JavaScript prompt from a web view and dispatches it to a registered
 * bridge action, including the OAuth path that ends the activity. Branch 2 decorates an event
 * through a named transport backend and stores it under a guard, branches 3 to 6 fill ML logging
 * records and hand them to a sender, and every other code loads a native ad. Each branch casts the
 * four slots to the types it expects, so the constructor arguments must match the chosen code.
 */
package mediation.tasks;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.SystemClock;
import android.text.TextUtils;
import android.webkit.JsPromptResult;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.baidu.oauth.sdkbqt.view.WebViewActivity;
import com.bytedance.msdk.adapter.gdt.GdtAdapterConfiguration;
import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.bytedance.msdk.adapter.ks.KsNativeLoader;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.CommonUtils;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import app.ads.DownloadExtension;
import app.ads.DownloadStatus;
import app.ads.EventType;
import app.ads.LogMetadata;
import app.ads.LogUtil;
import app.ads.ModelDescriptor;
import app.ads.ModelEventLogger;
import app.ads.ModelIdentifier;
import app.ads.ModelInfo;
import app.ads.ModelKind;
import app.ads.ModelOrigin;
import app.ads.RemoteModelLogging;

import app.shared.DetectorOptions;
import app.shared.EventKind;
import app.shared.FeatureLogger;
import app.shared.LogEvent;
import app.shared.TagList;
import app.shared.TagListBuilder;
import app.shared.TaskRunner;

import app.common.ArrayTagList;
import app.common.DetectorConfig;
import app.common.EventRecord;
import app.common.LogEventType;
import app.common.SessionLogger;

import backends.TransportBackend;
import bridge.ActionHandler;
import bridge.ActionRunnable;
import bridge.BridgeChromeClient;
import bridge.BridgeWebView;
import bridge.Holder;
import callbacks.ScheduleCallback;
import checks.Arguments;
import core.InstanceIdProvider;
import core.TagLogger;
import encoding.DecoratingBackend;
import events.LogEventImpl;
import holders.TitleBinding;
import holders.ValueBundle;
import ksad.KsNativeAdapter;
import ksad.TaskMonitor;
import optional.OptionalValue;
import records.RecordBuilder;
import scheduling.EventScheduler;
import store.EventStore;
import support.MultiPurposeTask;
import sync.SyncGuard;
import text.Strings;
import transport.EventData;
import transport.FieldRecord;
import transport.TransportTarget;
import transport.TransportTargetImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds one deferred call; the meaning of target, first, second and third depends entirely on
 * type, and a mismatch shows up as a ClassCastException when run executes.
 */
@SuppressWarnings("unchecked")
public final class AdapterTask implements Runnable {
    /**
     * Selects the branch in run; codes 0 to 6 have their own cases and every other value,
     * including negatives, falls to the native ad load.
     */
    public final int type;
    /**
     * Acts as the helper in branch 0, the chrome client in branch 1, the encoded event in branch
     * 2, the text tag in branches 3, 5 and 6, the remote model in branch 4 and the adapter in the
     * default branch.
     */
    public final Object target;
    public final Object first;
    public final Object second;
    public final Object third;

    public AdapterTask(Object target, Object first, Object second, Object third, int type) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Stores the same fields as the first constructor but takes target last; the trailing int is
     * never read and only gives this overload a distinct signature.
     */
    public AdapterTask(Object first, Object second, Object third, Object target, int type, int unused) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                AdManagerHelper helper = (AdManagerHelper) target;
                Context context = (Context) first;
                GdtAdapterConfiguration configuration = (GdtAdapterConfiguration) second;
                MediationInitConfig initConfig = (MediationInitConfig) third;
                // Runs SDK initialization with the captured context and both configs; nothing else
                // happens in this branch.
                helper.initSdk(context, configuration, initConfig);
                break;
            }
            case 1: {
                // The prompt text comes in first, the WebView prompt result to answer in second,
                // and third is a String array whose slot 0 receives the action's reply.
                String callbackJson = (String) first;
                JsPromptResult result = (JsPromptResult) second;

                // Prompt text carries {"action":{"name","params"},"callback":{"name"}}
                MultiPurposeTask parsed;
                // Null or empty prompt text skips parsing, leaves parsed null and leads to the
                // cancel at the end.
                if (!TextUtils.isEmpty(callbackJson)) {
                    try {
                        JSONObject json = new JSONObject(callbackJson);
                        // The parsed task keeps the action name in first, the callback name in
                        // second and the string parameters in third, which is read as a List from
                        // here on.
                        parsed = new MultiPurposeTask(1);
                        JSONObject action = json.optJSONObject("action");
                        if (action != null) {
                            parsed.first = action.optString("name");
                            JSONArray params = action.optJSONArray("params");
                            if (params != null) {
                                // optString turns each entry into text, so numbers or nested
                                // values in params arrive as strings.
                                for (int index = 0; index < params.length(); index++) {
                                    ((List) parsed.third).add(params.optString(index));
                                }
                            }
                        }
                        JSONObject callbackObject = json.optJSONObject("callback");
                        if (callbackObject != null) {
                            parsed.second = callbackObject.optString("name");
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is logged and treated as no message, so the prompt is
                        // cancelled below.
                        LogUtil.logError(e);
                        parsed = null;
                    }
                } else {
                    parsed = null;
                }

                if (parsed != null) {
                    String name = (String) parsed.first;
                    // For this action name the prompt result is parked on the web view, and the
                    // final confirm is skipped for it, so this method leaves that prompt open.
                    if ("oauth_sso_hash".equals(name)) {
                        ((BridgeChromeClient) target).webView.pendingPrompt = result;
                    }
                    if (!TextUtils.isEmpty(name)) {
                        BridgeChromeClient holder = (BridgeChromeClient) target;
                        // Only names with a registered handler run; an unknown name runs nothing
                        // and the prompt is still confirmed with whatever reply slot 0 already
                        // holds.
                        if (holder.webView.handlers.get(name) != null) {
                            String[] reply = (String[]) third;
                            ActionHandler entry = (ActionHandler) holder.webView.handlers.get(name);
                            // The handler's action code picks the behavior, and its own web view
                            // is the one acted on.
                            int actionType = entry.action;
                            BridgeWebView callback = entry.webView;
                            switch (actionType) {
                                case 0: {
                                    // The first parameter is taken as the title, so a message with
                                    // no params throws IndexOutOfBoundsException here.
                                    String title = (String) ((List) parsed.third).get(0);
                                    TitleBinding titleBinding = callback.titleBinding;
                                    if (titleBinding != null) {
                                        titleBinding.owner.titleView.setText(title);
                                    }
                                    reply[0] = null;
                                    break;
                                }
                                case 1:
                                    // Back navigates through history when there is any; otherwise
                                    // the bridge view closes.
                                    if (callback.canGoBack()) {
                                        callback.goBack();
                                    } else {
                                        callback.close();
                                    }
                                    reply[0] = null;
                                    break;
                                case 2:
                                    // Actions 2 and 3 both hand the entry to an ActionRunnable on
                                    // a TaskRunner and differ only in the runnable's code.
                                    new TaskRunner(1).execute(new ActionRunnable(0, entry));
                                    reply[0] = null;
                                    break;
                                case 3:
                                    new TaskRunner(1).execute(new ActionRunnable(1, entry));
                                    reply[0] = null;
                                    break;
                                case 4: {
                                    // Cleared first because the OAuth paths below may break out of
                                    // the switch early, and the later confirm then still sends
                                    // null.
                                    reply[0] = null;

                                    int code = BridgeWebView.flags;
                                    LogUtil.log("l", "user has clicked Authorized login");

                                    // Without an OAuth holder the click is only logged and nothing
                                    // is returned to the activity.
                                    Holder jsBridge = callback.oauthHolder;
                                    if (jsBridge != null) {
                                        ValueBundle webCallback = (ValueBundle) jsBridge.value;
                                        // The first parameter carries the JSON response from the
                                        // page.
                                        String message = (String) ((List) parsed.third).get(0);
                                        LogUtil.log("WebViewActivity",
                                                Strings.concat("the url of BdOauthWebCallback is ", message));
                                        Intent intent = new Intent();
                                        try {
                                            JSONObject response = new JSONObject(message);
                                            int errorNumber = response.optInt("errNo");
                                            // errNo -301 ends the activity with result code 0,
                                            // RESULT_CANCELED, and an intent built from -205, then
                                            // breaks out before the shared finish call below.
                                            if (errorNumber == -301) {
                                                WebViewActivity activity = (WebViewActivity) webCallback.fourth;
                                                activity.setResult(0, WebViewActivity.d(activity, -205));
                                                ((WebViewActivity) webCallback.fourth).finish();
                                                break;
                                            }
                                            // errNo 80103 and 80104 call the activity's field c
                                            // with a fresh parameter map and break without
                                            // finishing, so the activity stays open.
                                            if (errorNumber == 80103 || errorNumber == 80104) {
                                                LogUtil.log("WebViewActivity",
                                                        "oauth_sso_hash is old, just need generate a new value");
                                                HashMap params = new HashMap<>();
                                                params.put("client", "android");
                                                params.put("clientfrom", "native");
                                                params.put("suppcheck", "1");
                                                params.put("oauth_redirect_uri", webCallback.first);
                                                params.put("getauthorizationcode", "1");
                                                ((WebViewActivity) webCallback.fourth).c.d(webCallback.second, params);
                                                break;
                                            }
                                            // Any other errNo builds the result JSON: page fields
                                            // are renamed to camelCase keys, scope comes from the
                                            // bundle and showLogin mirrors the activity's e flag
                                            // as "1" or "0".
                                            JSONObject oauthResult = new JSONObject();
                                            oauthResult.put("accessToken", response.optString("access_token"));
                                            oauthResult.put("openid", response.optString("openid"));
                                            oauthResult.put("expiresIn", response.optString("expires_in"));
                                            oauthResult.put("scope", (String) webCallback.third);
                                            oauthResult.put("code", response.optString("authorization_code"));
                                            oauthResult.put("showLogin",
                                                    ((WebViewActivity) webCallback.fourth).e ? "1" : "0");
                                            oauthResult.put("state", response.optString("state"));
                                            // Result code -1 is the value of Activity.RESULT_OK,
                                            // and the JSON travels as a string extra.
                                            intent.putExtra("extra_oauth_result_json", oauthResult.toString());
                                            ((WebViewActivity) webCallback.fourth).setResult(-1, intent);
                                        } catch (JSONException e) {
                                            // Unparsable response text sets result code 0 with an
                                            // intent built from -201 and still reaches the finish
                                            // call below.
                                            LogUtil.logError(e);
                                            WebViewActivity activity = (WebViewActivity) webCallback.fourth;
                                            activity.setResult(0, WebViewActivity.d(activity, -201));
                                        }
                                        ((WebViewActivity) webCallback.fourth).finish();
                                    }
                                    break;
                                }
                                case 5: {
                                    String method = (String) ((List) parsed.third).get(0);
                                    // Tells the page whether this web view has a handler for the
                                    // named method, as the string "1" or "0".
                                    reply[0] = callback.handlers.containsKey(method) ? "1" : "0";
                                    break;
                                }
                                case 6:
                                    callback.close();
                                    reply[0] = null;
                                    break;
                                default:
                                    // Any action code above 6 or below 0 is passed to
                                    // handleUnknownAction.
                                    callback.handleUnknownAction();
                                    reply[0] = null;
                                    break;
                            }
                        }
                    }

                    // A third parameter equal to prompt_on_cancel cancels the prompt whatever the
                    // action replied; params [a, b, prompt_on_cancel] cancel, while [a, b] lead to
                    // a confirm.
                    if (((List) parsed.third).size() > 2 && "prompt_on_cancel".equals(((List) parsed.third).get(2))) {
                        result.cancel();
                    } else if (!"oauth_sso_hash".equals(name)) {
                        // Confirms with the action's reply, which is null for most actions and "1"
                        // or "0" for the handler check.
                        result.confirm(((String[]) third)[0]);
                    }
                } else {
                    // No parsable message was found, so the prompt is cancelled instead of
                    // confirmed.
                    result.cancel();
                }
                break;
            }
            case 2: {
                // The scheduler comes in first, the target naming the backend in second, a
                // callback in third and the encoded event in target.
                EventScheduler dispatcher = (EventScheduler) first;
                TransportTarget event = (TransportTarget) second;
                ScheduleCallback request = (ScheduleCallback) third;
                EventData encoded = (EventData) target;

                Logger logger = EventScheduler.LOGGER;
                try {
                    // The backend is looked up by the target's name; an unregistered name only
                    // logs a warning and stores nothing.
                    TransportBackend transport =
                            dispatcher.backendRegistry.get(((TransportTargetImpl) event).backendName);
                    if (transport == null) {
                        String message = String.format("Transport backend '%s' is not registered",
                                ((TransportTargetImpl) event).backendName);
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        request.getClass();
                    } else {
                        // The registered backend decorates the event, and the store write runs as
                        // a MultiPurposeTask with code 3 through the scheduler's guard, cast here
                        // to EventStore.
                        EventData result = ((DecoratingBackend) transport).decorate(encoded);
                        SyncGuard dispatch = dispatcher.guard;
                        MultiPurposeTask task = new MultiPurposeTask(3, dispatcher, event, result);
                        ((EventStore) dispatch).runGuarded(task);
                        request.getClass();
                    }
                } catch (Exception e) {
                    // Exceptions from lookup, decoration or the guarded write are logged and
                    // swallowed rather than rethrown.
                    logger.warning("Error scheduling event " + e.getMessage());
                    request.getClass();
                }
                break;
            }
            case 3: {
                // The logger comes in first, a holder whose value is the record builder in second,
                // the event type in third and a text tag in target.
                ModelEventLogger listener = (ModelEventLogger) first;
                Holder event = (Holder) second;
                EventType eventType = (EventType) third;
                String text = (String) target;
                listener.getClass();
                FieldRecord messageBuilder = (FieldRecord) event.value;
                // The event type is stamped on the builder before the record is built and sent.
                messageBuilder.second = eventType;
                ModelInfo modelInfo = (ModelInfo) messageBuilder.first;
                String modelName;
                // A missing model info, or a null or empty name, is logged as NA.
                if (modelInfo != null) {
                    modelName = modelInfo.name;
                    if (modelName == null || modelName.isEmpty()) {
                        modelName = "NA";
                    }
                } else {
                    modelName = "NA";
                }
                // The built record goes into the holder's result slot, and the whole holder is
                // sent.
                event.result = listener.buildRecord(modelName, text);
                listener.sender.send(event);
                break;
            }
            case 4: {
                // Logs a model download: the holder comes in second, the download status in third
                // and the remote model in target.
                ModelEventLogger listener = (ModelEventLogger) first;
                Holder holder = (Holder) second;
                DownloadStatus request = (DownloadStatus) third;
                RemoteModel model = (RemoteModel) target;
                listener.getClass();

                EventType event = EventType.MODEL_DOWNLOAD;
                ((FieldRecord) holder.value).second = event;

                String modelId = request.modelName;
                OptionalValue idOverride = listener.instanceIdOverride;
                // A present instance id override wins; otherwise the id comes from the shared
                // provider keyed by the logger's idKey.
                holder.result = listener.buildRecord(modelId,
                        idOverride.isPresent() ? (String) idOverride.get() : InstanceIdProvider.INSTANCE.get(listener.idKey));

                TagLogger modelLogger = RemoteModelLogging.LOGGER;
                String modelVersion = model.getModelHash();
                TypedBox identifierBox = new TypedBox(24);
                ValueBundle descriptor = new ValueBundle();
                descriptor.first = model.getModelNameForBackend();
                descriptor.third = ModelOrigin.CLOUD;
                // A null model hash is stored as an empty string, so the descriptor's version
                // field is never null.
                descriptor.second = (modelVersion == null) ? "" : modelVersion;

                // Model type ordinals 2, 4 and 5 map to translate, custom and digital ink
                int ordinal = request.modelType.ordinal();
                descriptor.fourth = ordinal != 2
                        ? ordinal != 4 ? ordinal != 5 ? ModelKind.TYPE_UNKNOWN : ModelKind.BASE_DIGITAL_INK : ModelKind.CUSTOM
                        : ModelKind.BASE_TRANSLATE;
                identifierBox.content = new ModelDescriptor(descriptor);

                ModelIdentifier identifier = new ModelIdentifier(identifierBox);
                FieldRecord metadataBuilder = new FieldRecord();
                // Status, size and elapsed time are copied from the download status, with
                // elapsedMs cast to long.
                metadataBuilder.second = request.status;
                metadataBuilder.third = request.sizeInBytes;
                metadataBuilder.sixth = (long) request.elapsedMs;
                metadataBuilder.first = identifier;

                TagLogger remoteModelUtils = RemoteModelLogging.LOGGER;
                boolean firstUse = request.firstUse;
                SharedPrefManager prefManager = listener.sharedPrefManager;
                if (firstUse) {
                    long downloadStart = prefManager.getModelDownloadBeginTimeMs(model);
                    // A zero begin time means no download start was recorded, so the latency field
                    // stays unset and an error is logged.
                    if (downloadStart == 0L) {
                        remoteModelUtils.error("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        long firstUseTime = prefManager.getModelFirstUseTimeMs(model);
                        // The first-use time is written only when none is stored, so later runs
                        // reuse the first value recorded.
                        if (firstUseTime == 0L) {
                            firstUseTime = SystemClock.elapsedRealtime();
                            prefManager.setModelFirstUseTimeMs(model, firstUseTime);
                        }
                        long firstUsageLatency = firstUseTime - downloadStart;
                        // Masking with Long.MAX_VALUE clears the sign bit: a begin of 1000 and
                        // first use at 4500 store 3500, while a difference of -1 would store
                        // Long.MAX_VALUE.
                        metadataBuilder.fourth = Long.valueOf(firstUsageLatency & Long.MAX_VALUE);
                    }
                }
                if (request.success) {
                    long downloadStart = prefManager.getModelDownloadBeginTimeMs(model);
                    if (downloadStart == 0L) {
                        remoteModelUtils.error("RemoteModelUtils", "Model downloaded without its beginning time recorded.");
                    } else {
                        // Download time runs from the stored begin time to now, read from
                        // elapsedRealtime, the same clock used for the first-use time above, and
                        // is masked the same way.
                        long downloadTime = SystemClock.elapsedRealtime() - downloadStart;
                        metadataBuilder.fifth = Long.valueOf(downloadTime & Long.MAX_VALUE);
                    }
                }

                // The extension wraps the metadata builder and becomes the holder's third field
                // just before sending.
                DownloadExtension modelDownloadExtension = new DownloadExtension(metadataBuilder);
                ((FieldRecord) holder.value).third = modelDownloadExtension;

                listener.sender.send(holder);
                break;
            }
            case 5: {
                // Fills log metadata for a LogEventImpl, whose builder and metadata fields are set
                // directly, then sends the same event object.
                FeatureLogger manager = (FeatureLogger) first;
                LogEvent result = (LogEvent) second;
                EventKind request = (EventKind) third;
                String text = (String) target;
                manager.getClass();
                LogEventImpl resultImpl = (LogEventImpl) result;
                RecordBuilder messageBuilder = (RecordBuilder) resultImpl.builder;
                messageBuilder.eventType = request;
                DetectorOptions options = (DetectorOptions) messageBuilder.options;

                String detectorType;
                if (options != null) {
                    detectorType = options.name;
                    if (detectorType != null && !detectorType.isEmpty()) {
                        // A non-empty detector name is passed to Arguments.verify before it is
                        // used as the model name.
                        Arguments.verify(detectorType);
                    } else {
                        detectorType = "NA";
                    }
                } else {
                    detectorType = "NA";
                }

                LogMetadata finishedMessage = new LogMetadata();
                finishedMessage.appName = manager.appName;
                finishedMessage.appVersion = manager.appVersion;

                // Language tags of the system locales are computed once and cached
                TagList languageTags;
                // Building the cache inside a lock on the class object lets only one thread fill
                // it, and every later caller reuses the stored list.
                synchronized (FeatureLogger.class) {
                    languageTags = FeatureLogger.languageTags;
                    if (languageTags == null) {
                        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem()
                                .getConfiguration());
                        TagListBuilder builder = new TagListBuilder(1);
                        for (int index = 0; index < locales.size(); index++) {
                            builder.add(CommonUtils.languageTagFromLocale(locales.get(index)));
                        }
                        languageTags = builder.build();
                        FeatureLogger.languageTags = languageTags;
                    }
                }
                finishedMessage.languageTags = languageTags;
                // In this branch enabled is set to true and logVersion is fixed at 10.
                finishedMessage.enabled = Boolean.TRUE;
                finishedMessage.modelName = detectorType;
                finishedMessage.tag = text;
                // Uses the override id when present, otherwise the ML SDK instance id from shared
                // preferences.
                finishedMessage.instanceId = manager.instanceIdOverride.isPresent()
                        ? (String) manager.instanceIdOverride.get()
                        : manager.sharedPrefManager.getMlSdkInstanceId();
                finishedMessage.logVersion = 10;
                finishedMessage.sdkVersion = manager.sdkVersion;

                resultImpl.metadata = finishedMessage;

                manager.sender.send(result);
                break;
            }
            case 6: {
                // Does the same as branch 5 for a Holder-based event: the builder sits in value
                // and the metadata goes into result.
                SessionLogger manager = (SessionLogger) first;
                Holder result = (Holder) second;
                LogEventType request = (LogEventType) third;
                String text = (String) target;
                manager.getClass();
                EventRecord messageBuilder = (EventRecord) result.value;
                messageBuilder.eventType = request;
                DetectorConfig config = (DetectorConfig) messageBuilder.options;

                String landmarkType;
                if (config != null) {
                    landmarkType = config.name;
                    if (landmarkType == null || landmarkType.isEmpty()) {
                        // A missing config, or a null or empty name, is logged as NA.
                        landmarkType = "NA";
                    }
                } else {
                    landmarkType = "NA";
                }

                LogMetadata finishedMessage = new LogMetadata();
                finishedMessage.appName = manager.appName;
                finishedMessage.appVersion = manager.appVersion;

                ArrayTagList languageTags;
                synchronized (SessionLogger.class) {
                    languageTags = SessionLogger.languageTags;
                    if (languageTags == null) {
                        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem()
                                .getConfiguration());
                        // Tags are gathered by hand into an array that starts at capacity 4 and is
                        // then wrapped with its filled count.
                        Object[] tags = new Object[4];
                        int count = 0;
                        for (int index = 0; index < locales.size(); index++) {
                            String tag = CommonUtils.languageTagFromLocale(locales.get(index));
                            // getClass throws NullPointerException if the conversion returned a
                            // null tag, before the tag can be stored.
                            tag.getClass();
                            int newCount = count + 1;
                            int length = tags.length;
                            // Grow by half plus one, or to the next power of two if that is not enough
                            if (length < newCount) {
                                // With length 4 and a fifth tag, 4 + 2 + 1 gives 7 slots; the
                                // power-of-two branch and the clamp to Integer.MAX_VALUE only come
                                // into play when this sum falls short or overflows.
                                int newLength = length + (length >> 1) + 1;
                                if (newLength < newCount) {
                                    int highestOneBit = Integer.highestOneBit(count);
                                    newLength = highestOneBit + highestOneBit;
                                }
                                if (newLength < 0) {
                                    newLength = Integer.MAX_VALUE;
                                }
                                tags = Arrays.copyOf(tags, newLength);
                            }
                            tags[count] = tag;
                            count = newCount;
                        }
                        // No locales yields the shared EMPTY list instead of a wrapper around an
                        // unused array.
                        if (count == 0) {
                            languageTags = ArrayTagList.EMPTY;
                        } else {
                            languageTags = new ArrayTagList(tags, count);
                        }
                        SessionLogger.languageTags = languageTags;
                    }
                }
                finishedMessage.languageTags = languageTags;
                finishedMessage.enabled = Boolean.TRUE;
                finishedMessage.modelName = landmarkType;
                finishedMessage.tag = text;
                finishedMessage.instanceId = manager.instanceIdOverride.isPresent()
                        ? (String) manager.instanceIdOverride.get()
                        : manager.sharedPrefManager.getMlSdkInstanceId();
                finishedMessage.logVersion = 10;
                finishedMessage.sdkVersion = manager.sdkVersion;

                result.result = finishedMessage;

                manager.sender.send(result);
                break;
            }
            default: {
                // Loads a native ad with the application context, then passes this class's name to
                // TaskMonitor.finish with that same context.
                KsNativeAdapter adapter = (KsNativeAdapter) target;
                Context context = (Context) first;
                MediationAdSlotValueSet params = (MediationAdSlotValueSet) second;
                KsNativeLoader loader = (KsNativeLoader) third;
                adapter.loadAd(context.getApplicationContext(), params, loader);
                String tag = AdapterTask.class.getName();
                TaskMonitor.finish(context.getApplicationContext(), tag);
                break;
            }
        }
    }
}
