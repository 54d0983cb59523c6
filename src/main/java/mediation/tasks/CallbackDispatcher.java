/*
 * Runs one deferred callback, picked by an integer type code, against a target object and one
 * argument, so that ad loading and showing, a job's completion, connection and sign-in results,
 * and task continuations and listeners can be queued as a single Runnable. Each case casts the
 * target and the argument to the types that code expects. A wrong pairing fails with a
 * ClassCastException when it runs, not when it is built. The connection case (9) and the sign-in
 * case (11) share state on the ConnectionHandler: the service is requested by whichever of them
 * runs second. Codes 13 and 17 chain a continuation's returned task back into the same callback.
 * Any code outside 0 to 20 goes to the splash view path.
 */
package mediation.tasks;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bytedance.msdk.adapter.gdt.base.config.MediationInitConfig;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.signin.internal.zak;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;

import java.util.Set;
import java.util.concurrent.CancellationException;

import accounts.AccessorStub;
import accounts.AccountAccessor;
import accounts.BinderProxy;
import client.BaseClient;
import googleapi.ApiCallback;
import googleapi.ClientRecord;
import googleapi.ConnectionHandler;
import googleapi.SignInCoordinator;
import kuaishou.KsInterstitialLoader;
import kuaishou.KsRewardAdLoader;
import kuaishou.KsSplashListener;
import kuaishou.KsSplashLoader;
import kuaishou.KsVideoAdLoader;
import signin.ClientFactory;
import tasks.CancelListener;
import tasks.CompletableTask;
import tasks.CompleteListener;
import tasks.ContinuationCallback;
import tasks.DefaultExecutors;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.ResultContinuation;
import tasks.SuccessListener;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskExecutor;
import util.Checks;

/**
 * Runs one of several deferred callbacks, chosen by type, on a target object with an argument.
 */
public final class CallbackDispatcher
        implements Runnable {

    /**
     * Selects the case in run; every value outside 0 to 20, negatives included, falls to the
     * default splash branch.
     */
    private final int type;
    private final Object target;
    private final Object argument;

    /**
     * Both constructors fill the same three fields and differ only in parameter order, so callers
     * can pass either order.
     */
    public CallbackDispatcher(Object argument, Object target, int type) {
        this.type = type;
        this.argument = argument;
        this.target = target;
    }

    public CallbackDispatcher(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Holds no state between calls, so each instance can be run again, and every run repeats its
     * side effects.
     */
    @Override
    public final void run() {
        Context context = null;
        switch (type) {
            case 0: {
                FullScreenVideoLoader videoLoader = (FullScreenVideoLoader) target;
                context = (Context) argument;
                videoLoader.load(context);
                // Records the caller's context, not the one passed to load, against this class
                // name once the load has been started.
                TaskTracker.record(context, CallbackDispatcher.class.getName());
                break;
            }
            case 1: {
                FullScreenVideoLoader videoLoader = (FullScreenVideoLoader) target;
                // The fullscreen show is skipped when the loader has no interstitial, so running
                // this before a load finishes does nothing.
                Activity activity = (Activity) argument;
                UnifiedInterstitialAD interstitialFullAD = videoLoader.interstitialAD;
                if (interstitialFullAD != null) {
                    interstitialFullAD.showFullScreenAD(activity);
                }
                break;
            }
            case 2:
                ((AdManagerHelper) target).init((MediationInitConfig) argument);
                break;
            case 3: {
                InterstitialLoader interstitialLoader = (InterstitialLoader) target;
                context = (Context) argument;
                interstitialLoader.load(context);
                TaskTracker.record(context, CallbackDispatcher.class.getName());
                break;
            }
            case 4: {
                InterstitialLoader interstitialLoader = (InterstitialLoader) target;
                Activity activity = (Activity) argument;
                // Skips the show for a null or finishing activity, so a show queued after the user
                // leaves the screen does nothing.
                if (interstitialLoader.ad != null && activity != null && !activity.isFinishing()) {
                    interstitialLoader.ad.show(activity);
                }
                break;
            }
            case 5: {
                RewardVideoLoader rewardLoader = (RewardVideoLoader) target;
                Context context0 = (Context) argument;
                // Loads with the application context so the ad request does not hold the activity,
                // but records the original context.
                rewardLoader.load(context0.getApplicationContext());
                TaskTracker.record(context0, CallbackDispatcher.class.getName());
                break;
            }
            case 6: {
                RewardVideoLoader rewardLoader = (RewardVideoLoader) target;
                Activity activity = (Activity) argument;
                if (rewardLoader.rewardAD != null) {
                    // Under server bidding the ad's own eCPM is echoed back as the bid price
                    // before showing; otherwise the show goes ahead without it.
                    if (rewardLoader.adLoader.isServerBidding()) {
                        LiteAbstractAD rewardAD = rewardLoader.rewardAD;
                        rewardAD.setBidECPM(rewardAD.getECPM());
                    }
                    rewardLoader.rewardAD.showAD(activity);
                }
                break;
            }
            case 7: {
                SplashAdLoader splashLoader = (SplashAdLoader) target;
                ViewGroup viewGroup = (ViewGroup) argument;
                // Clears the container before showing, so any earlier content, including a
                // previous splash, is replaced.
                if (splashLoader.splashAD != null && viewGroup != null) {
                    viewGroup.removeAllViews();
                    Context context0 = viewGroup.getContext();
                    if (context0 instanceof Activity) {
                        ViewGroup contentView = (ViewGroup) ((Activity) context0).findViewById(android.R.id.content);
                        // Reached only for a container with no parent inside an activity; a
                        // container that already has a parent, or whose context is not an
                        // Activity, goes straight to the showIn call below.
                        if (viewGroup.getParent() == null) {
                            // Attach the detached container invisibly while the splash is shown into it
                            if (contentView != null) {
                                viewGroup.setAlpha(0f);
                                contentView.addView(viewGroup);
                            }
                            // Runs even when the content view is missing, so a detached container
                            // is still handed to the splash ad.
                            splashLoader.showIn(viewGroup);
                            if (contentView != null) {
                                contentView.removeView(viewGroup);
                                viewGroup.setAlpha(1f);
                            }
                            // Leaves the switch so the splash is not shown a second time by the
                            // call below.
                            break;
                        }
                    }
                    splashLoader.showIn(viewGroup);
                }
                break;
            }
            case 8: {
                JobService jobService = (JobInfoSchedulerService) argument;
                JobParameters jobParameters = (JobParameters) target;
                // Passing false tells the JobScheduler not to reschedule this job.
                jobService.jobFinished(jobParameters, false);
                break;
            }
            case 9: {
                ConnectionHandler handler = (ConnectionHandler) target;
                // A missing record for this API key means the client is no longer tracked, and the
                // result is dropped.
                ClientRecord clientRecord = handler.manager.clients.get(handler.apiKey);
                if (clientRecord != null) {
                    ConnectionResult connectionResult = (ConnectionResult) argument;
                    // Status 0 marks the service ready; if the client needs sign-in, the service
                    // is requested only once an account accessor has arrived, otherwise the
                    // broker is asked with no accessor.
                    if (connectionResult.b == 0) {
                        handler.serviceReady = true;
                        // The accessor and scopes are stored by the sign-in case (11); if that has
                        // not run yet, nothing is requested here and case 11 makes the request
                        // later, because serviceReady is now true.
                        if (handler.client.requiresSignIn()) {
                            if (handler.serviceReady) {
                                AccountAccessor accessor = handler.accountAccessor;
                                if (accessor != null) {
                                    handler.client.requestService(accessor, handler.scopes);
                                }
                            }
                        } else {
                            try {
                                BaseClient broker = handler.client;
                                // Without sign-in the request carries no accessor and uses the
                                // client's own scopes.
                                broker.requestService(null, broker.getScopes());
                            } catch (SecurityException e) {
                                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                                handler.client.disconnect("Failed to get service from broker.");
                                // A broker refusal is reported as a failed connection with status
                                // 10 after the client is disconnected, so the record sees a
                                // failure and not a hang.
                                clientRecord.onConnectionFailed(new ConnectionResult(10), null);
                            }
                        }
                    } else {
                        // Any nonzero status is passed through unchanged as the failure.
                        clientRecord.onConnectionFailed(connectionResult, null);
                    }
                }
                break;
            }
            case 10: {
                app.ads.DialogRequest dialogRequest = (app.ads.DialogRequest) argument;
                DialogCallback dialogCallback = (DialogCallback) target;
                dialogRequest.getClass();
                dialogCallback.getClass();
                break;
            }
            case 11: {
                SignInCoordinator coordinator = (SignInCoordinator) target;
                zak signInResponse = (zak) argument;
                ClientFactory clientFactory = SignInCoordinator.clientFactory;
                ConnectionResult connectionResult = signInResponse.b;
                // The sign-in response holds two results; both must show success before an account
                // accessor is taken from it.
                if (connectionResult.b == 0) { // == ConnectionResult.SUCCESS
                    zav resolveAccountResponse = signInResponse.c;
                    Checks.checkNotNull(resolveAccountResponse);
                    ConnectionResult connectionResult2 = resolveAccountResponse.c;
                    if (connectionResult2.b != 0) {
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(String.valueOf(connectionResult2)), new Exception());
                        coordinator.handler.fail(connectionResult2);
                        // This path disconnects and breaks here, so it does not reach the shared
                        // disconnect below.
                        coordinator.signInClient.disconnect();
                        break;
                    }
                    ConnectionHandler handler = coordinator.handler;
                    IBinder iBinder = resolveAccountResponse.b;
                    AccountAccessor accountAccessor = null;
                    if (iBinder != null) {
                        int code = AccessorStub.code;
                        // The Binder gives back a local object when the accessor lives in this
                        // process; otherwise the binder is wrapped in a proxy for that interface.
                        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                        if (queryLocalInterface instanceof AccountAccessor) {
                            accountAccessor = (AccountAccessor) queryLocalInterface;
                        } else {
                            accountAccessor = new BinderProxy(iBinder, "com.google.android.gms.common.internal.IAccountAccessor", 1);
                        }
                    }
                    handler.getClass();
                    Set scopes;
                    // A missing accessor or missing coordinator scopes ends the attempt with a
                    // failure of status 4 and not a service request.
                    if (accountAccessor == null || (scopes = coordinator.scopes) == null) {
                        Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                        handler.fail(new ConnectionResult(4));
                    } else {
                        handler.accountAccessor = accountAccessor;
                        handler.scopes = scopes;
                        // Requests the service only if the connection case (9) already marked it
                        // ready; otherwise that case makes the request when it runs.
                        if (handler.serviceReady) {
                            handler.client.requestService(accountAccessor, scopes);
                        }
                    }
                } else {
                    coordinator.handler.fail(connectionResult);
                }
                // The sign-in client is disconnected after every outcome that reaches here,
                // whether it succeeded or failed.
                coordinator.signInClient.disconnect();
                break;
            }
            case 12: {
                ApiCallback apiCallback = (ApiCallback) target;
                apiCallback.getClass();
                break;
            }
            case 13: {
                ContinuationCallback callback = (ContinuationCallback) target;
                PendingTask then;
                try {
                    // This continuation receives the antecedent task itself, not its result, and
                    // must return the next task to wait on.
                    then = (PendingTask) ((TaskContinuation) callback.handler).then((PendingTask) argument);
                } catch (TaskExecutionException e) {
                    // An execution wrapper is unwrapped so the receiver gets the underlying
                    // exception when there is one; a cause that is only a Throwable leaves the
                    // wrapper as the exception.
                    if (e.getCause() instanceof Exception) {
                        ((CompletableTask) callback.receiver).setException((Exception) e.getCause());
                        break;
                    } else {
                        ((CompletableTask) callback.receiver).setException(e);
                        break;
                    }
                } catch (Exception e) {
                    ((CompletableTask) callback.receiver).setException(e);
                    break;
                }
                if (then == null) {
                    // A continuation that returns null fails the chain with a NullPointerException
                    // and not a silent stall.
                    callback.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    // The returned task reports its success, failure and cancellation to this same
                    // callback on the direct executor, so the receiver finishes when that task
                    // does.
                    TaskExecutor executor = DefaultExecutors.direct;
                    then.addSuccessListener(executor, callback);
                    then.addFailureListener(executor, callback);
                    CompletableTask completableTask = (CompletableTask) then;
                    completableTask.listenerQueue.add(new ContinuationCallback(executor, (CancelListener) callback));
                    // Fires the listeners at once if the returned task has already finished, since
                    // adding them afterwards would not trigger them.
                    completableTask.notifyIfComplete();
                }
                break;
            }
            case 14:
                // The lock on the callback's handler is held while the listener is read and
                // called; a receiver cleared to null means the listener has been removed, and
                // nothing is called.
                synchronized (((ContinuationCallback) target).handler) {
                    CompleteListener completeListener = (CompleteListener) ((ContinuationCallback) target).receiver;
                    if (completeListener != null) {
                        completeListener.onComplete((PendingTask) argument);
                    }
                }
                break;
            case 15:
                synchronized (((ContinuationCallback) target).handler) {
                    FailureListener failureListener = (FailureListener) ((ContinuationCallback) target).receiver;
                    if (failureListener != null) {
                        PendingTask task = (PendingTask) argument;
                        Exception exception = task.getException();
                        // Failure delivery needs the task to carry an exception; a failed task
                        // with none throws here.
                        Checks.checkNotNull(exception);
                        failureListener.onFailure(exception);
                    }
                }
                break;
            case 16:
                synchronized (((ContinuationCallback) target).handler) {
                    SuccessListener successListener = (SuccessListener) ((ContinuationCallback) target).receiver;
                    if (successListener != null) {
                        PendingTask task = (PendingTask) argument;
                        successListener.onSuccess(task.getResult());
                    }
                }
                break;
            case 17: {
                ContinuationCallback callback = (ContinuationCallback) target;
                PendingTask then;
                try {
                    // Unlike code 13, this continuation receives the antecedent task's result;
                    // getResult can throw, and that is handled by the catches below.
                    then = ((ResultContinuation) callback.handler).then(((PendingTask) argument).getResult());
                } catch (TaskExecutionException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof Exception) {
                        callback.onFailure((Exception) cause);
                        break;
                    } else {
                        callback.onFailure(e);
                        break;
                    }
                } catch (CancellationException e) {
                    callback.onCanceled();
                    break;
                } catch (Exception e) {
                    callback.onFailure(e);
                    break;
                }
                if (then == null) {
                    callback.onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    TaskExecutor executor = DefaultExecutors.direct;
                    then.addSuccessListener(executor, callback);
                    then.addFailureListener(executor, callback);
                    CompletableTask completableTask = (CompletableTask) then;
                    completableTask.listenerQueue.add(new ContinuationCallback(executor, (CancelListener) callback));
                    completableTask.notifyIfComplete();
                }
                break;
            }
            case 18:
                ((KsVideoAdLoader) target).showAd((Activity) argument);
                break;
            case 19: {
                KsInterstitialLoader interstitialLoader = (KsInterstitialLoader) target;
                Activity activity = (Activity) argument;
                if (interstitialLoader.interstitialAd != null) {
                    boolean z = false;
                    // Sound is enabled only when the loader is not muted, for example muted true
                    // leads to sound disabled.
                    if (interstitialLoader.isMuted()) {
                        z = true;
                    }
                    z = !z;
                    KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().videoSoundEnable(z).build();
                    interstitialLoader.interstitialAd.showInterstitialAd(activity, playConfig);
                }
                break;
            }
            case 20:
                ((KsRewardAdLoader) target).showAd((Activity) argument);
                break;
            default: {
                KsSplashLoader splashLoader = (KsSplashLoader) target;
                ViewGroup container = (ViewGroup) argument;
                KsSplashScreenAd ksSplashScreenAd = splashLoader.splashAd;
                // Does nothing until a splash ad exists and a container is given.
                if (ksSplashScreenAd == null || container == null) {
                    break;
                } else {
                    View view = ksSplashScreenAd.getView(container.getContext(), new KsSplashListener(splashLoader));
                    if (view != null) {
                        // The SDK may hand back a view that is still attached elsewhere; it is
                        // detached first because adding a view that has a parent throws.
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                        // The splash view fills the container in both directions, and the
                        // container is emptied so that only this view remains.
                        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                        view.setLayoutParams(layoutParams);
                        container.removeAllViews();
                        container.addView(view);
                    }
                }
                break;
            }
        }
    }
}
