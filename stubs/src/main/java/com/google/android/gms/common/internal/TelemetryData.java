package com.google.android.gms.common.internal;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for Play services' telemetry record: a version and its method invocations' count. */
public final class TelemetryData implements Parcelable {
    public final int version;
    public final int count;

    public TelemetryData(int version, int count) {
        this.version = version;
        this.count = count;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Writes two bare ints, not the library's SafeParcel layout.
        out.writeInt(version);
        out.writeInt(count);
    }
}
