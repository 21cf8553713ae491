/*
 * Keeps a list of sample values in a plain array and answers nearest, ceiling, higher, floor and
 * lower queries on it with Arrays.binarySearch, so those answers are only meaningful when the
 * values are in ascending order. It also turns the samples into a BreakpointList: it fits straight
 * lines through consecutive samples and adds a breakpoint wherever a sample drifts from the
 * current line by more than the list's tolerance. normalize supplies the x-position of the end
 * breakpoint, and removeAtOrAbove trims the array in place. Lookups that find no answer return
 * Double.NEGATIVE_INFINITY.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

public class CurveSamples implements PositionLookup {
    /**
     * Replaced by a new array in removeAtOrAbove, so any array obtained earlier from getValues
     * keeps the old contents.
     */
    private double[] values;

    /**
     * Copies the knot values in iteration order without sorting them, so the caller must pass
     * knots in ascending order for the binary-search lookups to work.
     */
    public CurveSamples(ArrayList<Knot> allSamples) {
        this.values = new double[allSamples.size()];
        int index = 0;
        for (Knot s : allSamples) {
            this.values[index] = s.getValue();
            index++;
        }
    }

    /**
     * Returns null for fewer than two samples, and also when building the list throws
     * BreakpointException. Sample indexes serve as x-positions, shifted right by scaleStart; for
     * samples 0, 1, 2, 4 the line through 0 and 1 predicts 3 at index 3, and if the tolerance is
     * below 1 a breakpoint is added at index 2 with value 2.
     */
    public com.drarovan.samplefile.BreakpointList toBreakpoints(double startValue, double endValue, boolean scale) {
        int sampleCount = this.size();
        if (sampleCount <= 1) {
            return null;
        } else {
            try {
                com.drarovan.samplefile.BreakpointList breakpoints = new com.drarovan.samplefile.BreakpointList(sampleCount);
                breakpoints.setOrigin(startValue);
                int breakpointCount = 0;
                int endIndex = sampleCount - 1;
                double startSample = this.getSample(0);
                double nextSample = this.getSample(1);
                double endSample = this.getSample(endIndex);
                assert SampleChecks.checkState(endSample <= endValue);

                // Maps endValue onto the index axis; the assertion below expects the result to be
                // at least the last index, so the end breakpoint lies at or past every sample
                // breakpoint.
                double endScale = this.normalize(endValue);
                assert SampleChecks.checkState(endIndex <= endScale);

                // The two fixed breakpoints pin the curve to the origin and to the end position.
                breakpoints.addPoint(0.0D, 0.0D);
                breakpoints.addPoint(endScale, endValue);
                int breakpointDelta = 0;
                int scan = endIndex;
                // Offset added to every sample x-position, computed from the first sample and the
                // gap between the first two samples, which must differ.
                double scaleStart = com.drarovan.base.sound.SoundMath.multiply(startSample, com.drarovan.base.sound.SoundMath.divide(1.0D, nextSample - startSample));
                // A first sample of exactly zero gets no breakpoint of its own, because (0, 0) is
                // already present.
                if (startSample > 0.0D) {
                    breakpoints.addPoint(0.0D + scaleStart, startSample);
                    breakpointDelta++;
                }

                // Skips the scan unless there are at least two samples, or three when a start
                // breakpoint was added.
                if (scan > breakpointDelta) {
                    double scaleSample = this.getSample(0);
                    double expectedStep = this.getSample(1) - this.getSample(0);
                    double position = 0.0D;

                    // a breakpoint is added wherever a sample leaves the line predicted from the last breakpoint
                    for(int i = 1; i < sampleCount; ++i) {
                        double sampleValue = this.getSample(i);
                        double expectedDelta = scaleSample + expectedStep * (double)(i - position);
                        if (Math.abs(expectedDelta - sampleValue) > breakpoints.getTolerance()) {
                            if (sampleValue > 0.0D || sampleValue < endValue) {
                                breakpoints.addPoint((double)(i - 1) + scaleStart, this.getSample(i - 1));
                            }

                            // The new line starts at the last sample that still fit and takes its
                            // slope from that sample to the current one, so later samples are
                            // predicted from there.
                            scaleSample = this.getSample(i - 1);
                            expectedStep = this.getSample(i) - this.getSample(i - 1);
                            position = (double)(i - 1);
                        }
                    }
                }

                // The last sample gets a breakpoint only when it stays below endValue; otherwise
                // the end breakpoint added earlier covers it.
                if (endSample < endValue) {
                    breakpoints.addPoint((double)endIndex + scaleStart, endSample);
                }
                return breakpoints;
            } catch (com.drarovan.samplefile.BreakpointException e) {
                SampleChecks.log.error(e);
                return null;
            }
        }
    }

    /**
     * An exact hit is returned as is; otherwise the value is compared with its two neighbours. For
     * values {1, 3} and query 2 the insertion point is 1 and both distances are 1, so the strict
     * comparison picks the higher neighbour, 3.
     */
    @Override
    public double nearest(double value) {
        int index = Arrays.binarySearch(this.values, value);
        if (index >= 0 && index < this.values.length) {
            return this.values[index];
        } else {
            // Recovers the insertion point from binarySearch's negative result, -(insertion point)
            // - 1.
            index = (index + 1) * -1;
            if (index < this.values.length) {
                double hi = this.values[index];
                if (index > 0) {
                    double lo = this.values[index - 1];
                    if (value - lo < hi - value) {
                        return lo;
                    } else {
                        return hi;
                    }
                } else {
                    return this.values[index];
                }
            } else if (index > 0) {
                return this.values[index - 1];
            } else {
                // Reached only when the array is empty.
                return Double.NEGATIVE_INFINITY;
            }
        }
    }

    /**
     * Returns the query itself when present, else the smallest larger value, or NEGATIVE_INFINITY
     * when every value is smaller.
     */
    @Override
    public double ceiling(double value) {
        int index = Arrays.binarySearch(this.values, value);
        if (index >= 0 && index < this.values.length) {
            return this.values[index];
        } else {
            index = (index + 1) * -1;
            return index < this.values.length ? this.values[index] : Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * An exact hit returns the following element, and a hit on the last element has no following
     * element; a miss returns the element at the insertion point.
     */
    @Override
    public double higher(double value) {
        int index = Arrays.binarySearch(this.values, value);
        if (index >= 0 && index < this.values.length - 1) {
            return this.values[index + 1];
        } else if (index >= 0) {
            return Double.NEGATIVE_INFINITY;
        } else {
            index = (index + 1) * -1;
            return index < this.values.length ? this.values[index] : Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * Returns the query itself when present, else the largest smaller value, or NEGATIVE_INFINITY
     * when every value is larger.
     */
    @Override
    public double floor(double value) {
        int index = Arrays.binarySearch(this.values, value);
        if (index >= 0 && index < this.values.length) {
            return this.values[index];
        } else {
            index = (index + 1) * -1;
            return index > 0 ? this.values[index - 1] : Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * An exact hit at index 0 falls through to the else branch, where (0 + 1) * -1 = -1 fails the
     * index > 0 test and yields NEGATIVE_INFINITY.
     */
    @Override
    public double lower(double value) {
        int index = Arrays.binarySearch(this.values, value);
        if (index >= 0 && index > 0) {
            return this.values[index - 1];
        } else {
            index = (index + 1) * -1;
            return index > 0 ? this.values[index - 1] : Double.NEGATIVE_INFINITY;
        }
    }

    /**
     * Returns 0 for fewer than two samples. Otherwise it passes the index span (size - 1) and the
     * value span (last minus first) to SoundMath.divide, then scales endValue by the result with
     * SoundMath.multiply.
     */
    public double normalize(double endValue) {
        if (this.size() < 2) {
            return 0.0D;
        } else {
            int start = 0;
            int finish = this.size() - 1;
            double startSample = this.getSample(start);
            double endSample = this.getSample(finish);
            assert SampleChecks.checkState(endSample <= endValue);

            int count = finish - start;
            double totalSlope = endSample - startSample;
            double slope = com.drarovan.base.sound.SoundMath.divide((double)count, totalSlope);
            double offset = com.drarovan.base.sound.SoundMath.multiply(endValue, slope);
            return offset;
        }
    }

    /**
     * Keeps only values strictly below the limit, in their original order, and swaps in a new
     * array sized to fit; a value equal to the limit is dropped.
     */
    public void removeAtOrAbove(final double value) {
        final ArrayList<Double> copy = new ArrayList<Double>();
        for (int i = 0; i < this.values.length; i++) {
            if (this.values[i] < value) {
                copy.add(this.values[i]);
            }
        }
        this.values = new double[copy.size()];
        for (int i = 0; i < copy.size(); i++) {
            this.values[i] = copy.get(i);
        }
    }

    public double getSample(int i) {
        return this.values[i];
    }

    public int size() {
        return this.values.length;
    }

    /**
     * Returns the live internal array, so writing through it changes what the lookups see.
     */
    public double[] getValues () {
        return this.values;
    }

}
