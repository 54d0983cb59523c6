/*
 * Bundles several unrelated background jobs into one Runnable, picked by opType in run(): handing
 * a slot config to one of several ad loaders and then reporting this class name against a Context,
 * replaying LifecycleCallback steps up to a saved state level, or turning pending latency samples
 * into percentile events. All three constructors fill the same four untyped fields, and run()
 * casts them to the types its branch expects. An opType paired with objects of the wrong kind
 * fails with ClassCastException when run() executes, not when the object is built.
 */
package mediation.tasks;

import android.content.Context;
import android.os.Bundle;

import com.bytedance.msdk.adapter.gdt.base.config.MediationAdSlotValueSet;
import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.vision.barcode.internal.zzj;

import ad.nativeexpress.KsAdLoader;
import ad.nativeexpress.KsDrawLoader;
import ad.nativeexpress.KsFullscreenLoader;
import ad.nativeexpress.KsInterstitialLoader;
import ad.nativeexpress.KsNativeAdLoader;
import ad.nativeexpress.KsReportHelper;
import ad.nativeexpress.KsSplashLoader;
import mediation.tasks.LatencyReport;
import mediation.tasks.LatencyStats;
import mediation.tasks.MetricEvent;
import telemetry.RandomAccessSampleList;
import telemetry.SampleCollection;
import telemetry.SampleList;
import telemetry.SampleSeries;
import mediation.tasks.TaskKey;
import metrics.LatencyPercentiles;
import lifecycle.LifecycleStateFrame;
import lifecycle.LifecycleStateSnapshot;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.RandomAccess;

public final class AdTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 10 have their own case, and any other value,
     * negatives included, goes to the default interstitial-loader branch.
     */
    public final int opType;
    /**
     * For the loader branches this is the loader. For cases 3 and 4 it is the state holder, and
     * for case 5 it is the event builder.
     */
    public final Object target;
    /**
     * For the loader branches this is the slot config. For the lifecycle branches it is the
     * callback, and for case 5 it is the LatencyStats.
     */
    public final Object value;
    /**
     * For the loader branches this is an Android Context. For the lifecycle branches it is the
     * String key of the nested Bundle, and for case 5 it is the TaskKey.
     */
    public final Object context;

    public AdTaskRunnable(int opType, Object target, Object value, Object context) {
        this.opType = opType;
        this.target = target;
        this.value = value;
        this.context = context;
    }

    /**
     * Sets the same fields as the first constructor with a different argument order. Typing the
     * context as Context fits it to the loader branches.
     */
    public AdTaskRunnable(Object target, Context context, Object value, int opType) {
        this.opType = opType;
        this.target = target;
        this.context = context;
        this.value = value;
    }

    /**
     * Fixes opType to 5 and places each argument in the field that case 5 casts back from.
     */
    public AdTaskRunnable(LatencyStats latencyStats, TaskKey taskKey, zzj eventBuilder) {
        this.opType = 5;
        this.value = latencyStats;
        this.context = taskKey;
        this.target = eventBuilder;
    }

    @Override
    public final void run() {
        switch (opType) {
            case 0:
                ((NativeLoadContext) target).load((MediationAdSlotValueSet) value, (Context) context);
                // The report runs only after load returns, and it gets the Context as passed,
                // while case 1 reports with the application context.
                TaskTracker.report((Context) context, AdTaskRunnable.class.getName());
                return;
            case 1:
                ((NativeAdLoader) target).load(((Context) context).getApplicationContext(), (MediationAdSlotValueSet) value);
                TaskTracker.report(((Context) context).getApplicationContext(), AdTaskRunnable.class.getName());
                return;
            case 2:
                ((AdSlotHandler) target).load((Context) context, (MediationAdSlotValueSet) value);
                TaskTracker.report((Context) context, AdTaskRunnable.class.getName());
                return;
            case 3:
                Bundle savedState = null;
                // Replays the callback up to the recorded level. Any state above 0 calls c with
                // the nested Bundle stored under the context key, or with null when there is no
                // saved Bundle. Levels 2, 3 and 4 then add f, d and g in that order, so a state of
                // 3 runs c, f and d.
                if (((LifecycleStateFrame) target).state > 0) {
                    Bundle bundle = ((LifecycleStateFrame) target).savedState;
                    if (bundle != null) {
                        savedState = bundle.getBundle((String) context);
                    }
                    ((LifecycleCallback) value).c(savedState);
                }
                if (((LifecycleStateFrame) target).state >= 2) {
                    ((LifecycleCallback) value).f();
                }
                if (((LifecycleStateFrame) target).state >= 3) {
                    ((LifecycleCallback) value).d();
                }
                if (((LifecycleStateFrame) target).state >= 4) {
                    ((LifecycleCallback) value).g();
                }
                if (((LifecycleStateFrame) target).state >= 5) {
                    ((LifecycleCallback) value).getClass();
                    return;
                }
                return;
            case 4:
                // Performs the same replay as case 3 but reads a LifecycleStateSnapshot. A state
                // of 0 or less calls nothing.
                Bundle savedState2 = null;
                if (((LifecycleStateSnapshot) target).state > 0) {
                    Bundle bundle2 = ((LifecycleStateSnapshot) target).savedState;
                    if (bundle2 != null) {
                        savedState2 = bundle2.getBundle((String) context);
                    }
                    ((LifecycleCallback) value).c(savedState2);
                }
                if (((LifecycleStateSnapshot) target).state >= 2) {
                    ((LifecycleCallback) value).f();
                }
                if (((LifecycleStateSnapshot) target).state >= 3) {
                    ((LifecycleCallback) value).d();
                }
                if (((LifecycleStateSnapshot) target).state >= 4) {
                    ((LifecycleCallback) value).g();
                }
                if (((LifecycleStateSnapshot) target).state >= 5) {
                    ((LifecycleCallback) value).getClass();
                    return;
                }
                return;
            case 5:
                LatencyStats latencyStats = (LatencyStats) value;
                TaskKey taskKey = (TaskKey) context;
                zzj eventBuilder = (zzj) target;
                // Holds the samples that still await reporting, indexed by TaskKey. A key that is
                // missing here makes this branch do nothing.
                HashMap seriesByKey = latencyStats.pendingSeries;
                SampleSeries sampleSeries = (SampleSeries) seriesByKey.get(taskKey);
                if (sampleSeries != null) {
                    // Produces one summary and one event for each key of the series.
                    for (Object next : (SampleCollection) sampleSeries.keySet()) {
                        Collection collection = (Collection) sampleSeries.backingMap.get(next);
                        // A key with no backing collection gets an empty list.
                        if (collection == null) {
                            collection = new ArrayList(3);
                        }
                        List list2 = (List) collection;
                        // Wraps the backing list in a view that matches its RandomAccess support
                        // and copies it into a new ArrayList. Sorting that copy leaves the series'
                        // own list in its original order.
                        ArrayList sampleList = new ArrayList<>(list2 instanceof RandomAccess
                                ? new RandomAccessSampleList(sampleSeries, next, list2, null)
                                : new SampleList(sampleSeries, next, list2, null));
                        Collections.sort(sampleList);
                        // Summarize the sorted samples as mean, max, p75, median, p25 and min.
                        LatencyPercentiles latencyPercentiles = new LatencyPercentiles();
                        // Integer mean. For samples 10, 20 and 25 the total is 55, and 55 / 3
                        // gives 18 because the fraction is dropped.
                        long total = 0;
                        for (Long sample : (ArrayList<Long>) sampleList) {
                            total = sample + total;
                        }
                        // Masking with Long.MAX_VALUE clears the sign bit, so each stored
                        // statistic is non-negative.
                        latencyPercentiles.mean = Long.valueOf(total / sampleList.size()) & 9223372036854775807L;
                        latencyPercentiles.max = Long.valueOf(LatencyStats.percentile(sampleList, 100.0d)) & 9223372036854775807L;
                        latencyPercentiles.p75 = Long.valueOf(LatencyStats.percentile(sampleList, 75.0d)) & 9223372036854775807L;
                        latencyPercentiles.median = Long.valueOf(LatencyStats.percentile(sampleList, 50.0d)) & 9223372036854775807L;
                        latencyPercentiles.p25 = Long.valueOf(LatencyStats.percentile(sampleList, 25.0d)) & 9223372036854775807L;
                        latencyPercentiles.min = Long.valueOf(LatencyStats.percentile(sampleList, 0.0d)) & 9223372036854775807L;
                        // The event carries the key, the sample count and the percentile report.
                        MetricEvent event = eventBuilder.zza(next, sampleList.size(), new LatencyReport(latencyPercentiles));
                        // Each key's event goes to the worker executor as its own AdapterTask, so
                        // this runnable does not wait for it to be processed.
                        MLTaskExecutor.workerThreadExecutor().execute(new AdapterTask(latencyStats, event, taskKey, latencyStats.getLabel(), 5, 0));
                    }
                    // The key is removed only after every key of its series has been queued. A
                    // later case-5 run for the same TaskKey finds nothing and does not report
                    // those samples again.
                    seriesByKey.remove(taskKey);
                }
                return;
            case 6:
                ((KsAdLoader) target).load(((Context) context).getApplicationContext(), (com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) value);
                KsReportHelper.report(((Context) context).getApplicationContext(), AdTaskRunnable.class.getName());
                return;
            case 7:
                ((KsFullscreenLoader) target).load(((Context) context).getApplicationContext(), (com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) value);
                KsReportHelper.report(((Context) context).getApplicationContext(), AdTaskRunnable.class.getName());
                return;
            case 8:
                ((KsSplashLoader) target).load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) value);
                KsReportHelper.report((Context) context, AdTaskRunnable.class.getName());
                return;
            case 9:
                ((KsDrawLoader) target).load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) value);
                KsReportHelper.report((Context) context, AdTaskRunnable.class.getName());
                return;
            case 10:
                ((KsNativeAdLoader) target).load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) value);
                KsReportHelper.report(((Context) context).getApplicationContext(), AdTaskRunnable.class.getName());
                return;
            default:
                ((KsInterstitialLoader) target).load((com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet) value);
                KsReportHelper.report(((Context) context).getApplicationContext(), AdTaskRunnable.class.getName());
                return;
        }
    }
}
