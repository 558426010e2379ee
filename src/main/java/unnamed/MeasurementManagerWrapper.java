/*
 * Holds one platform MeasurementManager, fixed at construction, for callers to use.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

/**
 * Wraps the platform ad-services MeasurementManager.
 */
public final class MeasurementManagerWrapper {
    public final MeasurementManager manager;

    public MeasurementManagerWrapper(MeasurementManager manager) {
        this.manager = manager;
    }
}
