// Stand-in for the Facebook SDK's instrument report (com.facebook.internal.instrument.InstrumentData): only its report types.
package com.facebook.internal.instrument;

public final class InstrumentData {
    public enum Type {
        Unknown, Analysis, AnrReport, CrashReport, CrashShield, ThreadCheck
    }
}
