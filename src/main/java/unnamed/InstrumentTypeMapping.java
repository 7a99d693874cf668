/*
 * Holds two identical lookup tables that turn an InstrumentData.Type constant's ordinal into a
 * small case number from 1 to 5. Both tables are filled once in the static initializer and read by
 * switch statements elsewhere.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentData;

/**
 * Ordinal lookup tables used by switches over {@link InstrumentData.Type}.
 */
public final class InstrumentTypeMapping {
    /**
     * Sized from values().length, so each constant has a slot; constants not assigned below read
     * as 0.
     */
    public static final int[] $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type = new int[InstrumentData.Type.values().length];
    /**
     * Assigned only in the static block, after the first table is filled.
     */
    public static final int[] $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type$;

    static {
        InstrumentData.Type analysis = InstrumentData.Type.Analysis;
        // Indexing by ordinal keeps the mapping tied to each constant rather than to its
        // declaration position.
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type[analysis.ordinal()] = 1;
        InstrumentData.Type anrReport = InstrumentData.Type.AnrReport;
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type[anrReport.ordinal()] = 2;
        InstrumentData.Type crashReport = InstrumentData.Type.CrashReport;
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type[crashReport.ordinal()] = 3;
        InstrumentData.Type crashShield = InstrumentData.Type.CrashShield;
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type[crashShield.ordinal()] = 4;
        InstrumentData.Type threadCheck = InstrumentData.Type.ThreadCheck;
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type[threadCheck.ordinal()] = 5;
        // Uses the same five constants and the same numbers as the first table.
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type$ = new int[InstrumentData.Type.values().length];
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type$[analysis.ordinal()] = 1;
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type$[anrReport.ordinal()] = 2;
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type$[crashReport.ordinal()] = 3;
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type$[crashShield.ordinal()] = 4;
        $SwitchMap$com$facebook$internal$instrument$InstrumentData$Type$[threadCheck.ordinal()] = 5;
    }
}
