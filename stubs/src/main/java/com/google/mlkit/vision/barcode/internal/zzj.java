package com.google.mlkit.vision.barcode.internal;

import mediation.tasks.LatencyReport;
import mediation.tasks.MetricEvent;
import records.RecordBuilder;

/** Stand-in for ML Kit's renamed barcode event builder: a latency event of one task kind's samples. */
public class zzj {
    public MetricEvent zza(Object key, int count, LatencyReport report) {
        return new MetricEvent(new RecordBuilder());
    }
}
