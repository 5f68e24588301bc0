/*
 * Evaluates a sampled multi-component curve. valueAt gives one component, valuesAt and
 * valuesAsFloat fill an output array, and slopesAt and slopeAt give a segment's gradient. Each
 * evaluation finds the segment whose end time exceeds t and blends its two samples linearly.
 * Outside the sampled range, linearExtrapolation, which is true and never changed here, extends
 * the first or last segment by its slope.
 */
package unnamed;

import io.reactivex.rxjava3.core.Single;

/**
 * Piecewise linear interpolation of multi-dimensional values sampled at given times,
 * optionally extrapolating linearly beyond the first and last time.
 */
public class InterpolatedCurve extends CurveBase {
    /**
     * Sized to the component count; valuesAt and valuesAsFloat reuse it to hold slopes, so each
     * call overwrites it.
     */
    double[] scratch;
    private double[] times;
    private boolean linearExtrapolation = true;
    private double initialSlope = Double.NaN;
    private double[][] values;

    /**
     * @param cTimes times of each of the values
     * @param cValues values for each time, one array per time
     */
    public InterpolatedCurve(double[] cTimes, double[][] cValues)  {
        // The component count comes from the first sample. cValues needs at least one row and one
        // row per time, and the segment search relies on times being in increasing order.
        int dim = cValues[0].length;
        this.scratch = new double[dim];
        this.times = cTimes;
        this.values = cValues;
        if (dim > 2) {
            double d = 0;
            for (int i = 0; i < cTimes.length; i++) {
                double v = cValues[i][0];
                if (i > 0) {
                    Math.hypot(v - d, v - d);
                }
                d = v;
            }
            initialSlope = 0.;
        }
    }

    /**
     * Returns the interpolated value of component i at time t.
     * @param t the time
     * @param i the component index
     * @return interpolated value
     */
    @Override
    public double valueAt(double t, int i) {
        // Dim here counts time samples, not components.
        int Dim = times.length;
        if (linearExtrapolation) {
            if (t <= times[0]) {
                // Example: times {0, 10} with values {0} and {20} give slope 2, so t = -5 yields 0
                // + (-5)(2) = -10.
                return values[0][i] + (t - times[0]) * slopeAt(times[0], i);
            }
            if (t >= times[Dim - 1]) {
                return values[Dim - 1][i] + (t - times[Dim - 1]) * slopeAt(times[Dim - 1], i);
            }
        } else {
            if (t <= times[0]) return values[0][i];
            if (t >= times[Dim - 1]) return values[Dim - 1][i];
        }
        // Linear search for the first segment whose end lies beyond t; e.g. times {0, 10, 20} and
        // t = 15 stop at j = 1 with h = 0.5, blending values[1] and values[2] equally.
        for (int j = 0; j < Dim - 1; j++) {
            if (t == times[j]) {
                return values[j][i];
            }
            if (t < times[j + 1]) {
                double h = (t - times[j]) / (times[j + 1] - times[j]);
                return values[j][i] * (1 - h) + values[j + 1][i] * h;
            }
        }
        // The range checks above leave this reachable only for a NaN t, where every comparison is
        // false.
        return 0;
    }

    @Override
    public void valuesAt(double t, double[] v) {
        int Dim = times.length;
        // Dims is the component count; v must hold at least that many entries.
        int Dims = values[0].length;
        if (linearExtrapolation) {
            if (t <= times[0]) {
                slopesAt(times[0], scratch);
                for (int i = 0; i < Dims; i++) {
                    v[i] = values[0][i] + (t - times[0]) * scratch[i];
                }
                return;
            }
            if (t >= times[Dim - 1]) {
                slopesAt(times[Dim - 1], scratch);
                for (int i = 0; i < Dims; i++) {
                    v[i] = values[Dim - 1][i] + (t - times[Dim - 1]) * scratch[i];
                }
                return;
            }
        } else {
            if (t <= times[0]) {
                for (int i = 0; i < Dims; i++) {
                    v[i] = values[0][i];
                }
                return;
            }
            if (t >= times[Dim - 1]) {
                for (int i = 0; i < Dims; i++) {
                    v[i] =  values[Dim - 1][i];
                }
                return;
            }
        }
        // Same segment search as valueAt, applied to every component.
        for (int j = 0; j < Dim - 1; j++) {
            if (t == times[j]) {
                for (int i = 0; i < Dims; i++) {
                    v[i] = values[j][i];
                }
            }
            if (t < times[j + 1]) {
                double h = (t - times[j]) / (times[j + 1] - times[j]);
                for (int i = 0; i < Dims; i++) {
                    v[i] = values[j][i] * (1 - h) + values[j + 1][i] * h;
                }
                return;
            }
        }
    }

    @Override
    public void valuesAsFloat(double t, float[] v) {
        // Mirrors valuesAt, but narrows each result to float after computing it in double.
        int Dim = times.length;
        int Dims = values[0].length;
        if (linearExtrapolation) {
            if (t <= times[0]) {
                slopesAt(times[0], scratch);
                for (int i = 0; i < Dims; i++) {
                    v[i] = (float) (values[0][i] + (t - times[0]) * scratch[i]);
                }
                return;
            }
            if (t >= times[Dim - 1]) {
                slopesAt(times[Dim - 1], scratch);
                for (int i = 0; i < Dims; i++) {
                    v[i] = (float) (values[Dim - 1][i] + (t - times[Dim - 1]) * scratch[i]);
                }
                return;
            }
        } else {
            if (t <= times[0]) {
                for (int i = 0; i < Dims; i++) {
                    v[i] = (float) values[0][i];
                }
                return;
            }
            if (t >= times[Dim - 1]) {
                for (int i = 0; i < Dims; i++) {
                    v[i] = (float) values[Dim - 1][i];
                }
                return;
            }
        }
        for (int j = 0; j < Dim - 1; j++) {
            if (t == times[j]) {
                for (int i = 0; i < Dims; i++) {
                    v[i] = (float) values[j][i];
                }
            }
            if (t < times[j + 1]) {
                double h = (t - times[j]) / (times[j + 1] - times[j]);
                for (int i = 0; i < Dims; i++) {
                    v[i] = (float) (values[j][i] * (1 - h) + values[j + 1][i] * h);
                }
                return;
            }
        }
    }

    @Override
    public void slopesAt(double t, double[] slope) {
        double h;
        int Dim = times.length;
        int Dims = values[0].length;

        // t is clamped into the sampled range, so slopes beyond the ends are those of the first or
        // last segment.
        if (t <= times[0]) t = times[0];
        else if (t >= times[Dim - 1]) t = times[Dim - 1];
        for (int j = 0; j < Dim - 1; j++) {
            // The test uses <=, so at an interior sample time the slope of the segment ending
            // there is returned; e.g. times {0, 10, 20} and t = 10 give the slope over 0 to 10.
            if (t <= times[j + 1]) {
                h = times[j + 1] - times[j];
                for (int i = 0; i < Dims; i++) {
                    slope[i] = (values[j + 1][i] - values[j][i]) / h;
                }
                return;
            }
        }
    }

    public double slopeAt(double t, int i) {
        double h;
        int Dim = times.length;

        // Same clamping and search as slopesAt, for one component; with a single sample no segment
        // exists and 0 is returned.
        if (t < times[0]) t = times[0];
        else if (t >= times[Dim - 1]) t = times[Dim - 1];
        for (int j = 0; j < Dim - 1; j++) {
            if (t <= times[j + 1]) {
                h = times[j + 1] - times[j];
                return (values[j + 1][i] - values[j][i]) / h;
            }
        }
        return 0;
    }

    @Override
    public double[] getTimes() {
        // Returns the array given to the constructor, not a copy.
        return times;
    }
}
