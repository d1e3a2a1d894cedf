package de.dfki.touchandwrite.analyser.pen;

import de.dfki.touchandwrite.input.pen.Trace;
import de.dfki.touchandwrite.input.pen.shape.BoundingBox;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import javax.imageio.ImageIO;

/**
 * This toolbox provides several operations for pen traces.
 */

public class TraceToolbox {

    public static enum WritingDirection {
        RIGHT, LEFT
    }

    /**
     * Calculates the single gradient between to points using
     * <code>y_1 - y_2 / x_1 - x_2</code>.
     * 
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return Single gradient between to points.
     */
    public static double gradient(double x1, double y1, double x2, double y2) {
        // When x2 equals x1 the double division gives positive or negative infinity, or NaN if y2
        // also equals y1; callers either check for this or let it propagate.
        return ((y2 - y1) * 1.0) / (x2 - x1);
    }

    /**
     * Calculates the single gradient angle between to points using
     * <code>arctan(y_1 - y_2 / x_1 - x_2)</code>.
     * 
     * @param x1
     * @param y1
     * @param x2
     * @param y2
     * @return Single gradient angle between to points.
     */
    public static double gradientAngle(double x1, double y1, double x2, double y2) {

        // the gradient angle vertical to x-axis is undefined, we simply return
        // 90° in these cases
        // check for division by zero
        if (x1 - x2 == 0) {
            // A zero x difference is tested before the y difference, so two identical points also
            // return 90 rather than 0.
            return 90;
        } else if (y1 - y2 == 0) {
            // if y's are equal, then the angle against x-axis is zero
            return 0;
        } else {
            // Math.atan yields values in (-90, 90) degrees. Direction is lost here, because
            // (0,0)->(1,1) and (1,1)->(0,0) both give 45.
            return Math.toDegrees(Math.atan(gradient(x1, y1, x2, y2)));
        }

    }

    /**
     * Returns a boolean indicating whether the trace is a straight line or not.
     * To do this, the trace is down sampled and the gradient angle between
     * successive points is calculated. If the mean absolute difference of
     * these angles to their average angle is smaller than 10°, then the trace
     * is probably a straight line.
     * 
     * @param trace
     *            Trace to be evaluated.
     * @return {@code true} if this trace is a straight line; {@code false} else
     */
    public static boolean isLine(Trace trace) {

        double angleDiff = 0.0;

        // Only every fourth point is kept (indices 0, 4, 8, ...), so a 10-point trace becomes 3
        // points and 2 segments. Short pen jitter between kept points does not enter the angle
        // test.
        Trace down = downsampling(trace, 4);
        List<Float> x = down.getX();
        List<Float> y = down.getY();

        int[] x_values = new int[x.size()];
        int[] y_values = new int[y.size()];

        for (int j = 0; j < x.size(); j++) {
            x_values[j] = PenDataConversionUtil.convertX2int(x.get(j));
            y_values[j] = PenDataConversionUtil.convertY2int(y.get(j));
        }

        // The threshold test compares each segment angle with this average, so any change to how
        // calculateAvgAngle divides its sum changes which traces count as lines.
        double avgAngle = calculateAvgAngle(x_values, y_values);

        for (int i = 1; i < x_values.length; i++) {
            // compute gradient angle between i'th and (i-1)th point
            double angle = TraceToolbox.gradientAngle(x_values[i - 1],
                    y_values[i - 1], x_values[i], y_values[i]);
            angleDiff = angleDiff + Math.abs((avgAngle - angle));
        }
        return (Math.abs(angleDiff / (x.size() - 1)) < 10);
    }

    /**
     * Calculates the average gradient for every point to its successor in a
     * given set of <code>x</code> and <code>y</code> points
     * 
     * @param x_values
     *            Points lying on the x-axis.
     * @param y_values
     *            Points lying on the y-axis.
     * @return Average gradient for every point in a given set of
     *         <code>x</code> and <code>y</code> points.
     */
    public static double calculateAvgGradient(int[] x_values, int[] y_values) {
        double gradient = 0.0;
        int div = 0;
        for (int i = 1; i < x_values.length; i++) {
            // Segments with equal x are skipped, and div counts only the segments that were
            // summed.
            if (x_values[i] - x_values[i - 1] != 0) {
                gradient = gradient
                        + TraceToolbox.gradient(x_values[i - 1],
                                y_values[i - 1], x_values[i], y_values[i]);
                div++;
            }
        }

        // If every segment is vertical, or there are fewer than two points, div stays 0 and 0.0 /
        // 0 returns NaN.
        return gradient / div * 1.0;
    }

    /**
     * Calculates the average gradient angle for every point to its successor in
     * a given set of <code>x</code> and <code>y</code> points.
     * 
     * @param x_values
     *            Points lying on the x-axis.
     * @param y_values
     *            Points lying on the y-axis.
     * @return Average gradient angle for every point in a given set of
     *         <code>x</code> and <code>y</code> points.
     * @throws AssertionError
     *             Arrays have to be of the same size or the error is thrown,
     *             only with assertions enabled, though.
     */
    public static double calculateAvgAngle(int[] x_values, int[] y_values) {
        double angle = 0.0;

        assert x_values.length == y_values.length;

        for (int i = 1; i < x_values.length; i++) {
            angle = angle
                    + TraceToolbox.gradientAngle(x_values[i - 1],
                            y_values[i - 1], x_values[i], y_values[i]);
        }

        // The sum covers length - 1 segments and is divided by that count. Example: three points,
        // segment angles 45 and 45, give 90 / 2 = 45.
        return angle / (x_values.length - 1);
    }

    /**
     * Calculates the average gradient for every point to its successor for a
     * given trace.
     * 
     * @param trace
     *            Trace to be evaluated.
     * @return Average gradient for every point for a given trace.
     */
    public static double calculateAvgGradient(Trace trace) {
        List<Float> x = trace.getX();
        List<Float> y = trace.getY();

        int[] x_values = new int[x.size()];
        int[] y_values = new int[y.size()];

        for (int j = 0; j < x.size(); j++) {
            x_values[j] = PenDataConversionUtil.convertX2int(x.get(j));
            y_values[j] = PenDataConversionUtil.convertY2int(y.get(j));
        }
        return calculateAvgGradient(x_values, y_values);
    }

    /**
     * Computes a down sampled trace. The method is not precise. It works with
     * the simple algorithm to step over the elements of the trace and to
     * sample every nth element dependent on the given input. For instance if
     * you pass 5, then every fifth element from the trace is added to the
     * resulting trace.
     * 
     * @param trace
     *            Trace to be down sampled.
     * @param every
     *            Each nth element of the given polyline that will be added to a
     *            down sampled new polyline.
     * @return A down sampled trace.
     */
    public static Trace downsampling(Trace trace, int every) {
        Trace down = new Trace(trace.getPageID());

        List<Float> x = trace.getX();
        List<Float> y = trace.getY();
        List<Float> force = trace.getForce();
        List<Long> ts = trace.getTimeStamps();

        // Index i starts at 0, so the first point is always kept; the last point is kept only when
        // (size - 1) is a multiple of every. An every of 0 never advances i and loops forever for
        // a non-empty trace.
        for (int i = 0; i < x.size(); i = i + every) {
            // The four per-point lists are read with the same index, so they must have the same
            // length as x.
            down.addPoint(x.get(i), y.get(i), force.get(i), ts.get(i));
        }

        return down;
    }

    /**
     * Calculates the average gradient angle for every point to its successor
     * for a given trace.
     * 
     * @param trace
     *            Trace to be evaluated.
     * @return Average gradient angle for every point for a given trace.
     */
    public static double calculateAvgAngle(Trace trace) {
        List<Float> x = trace.getX();
        List<Float> y = trace.getY();

        int[] x_values = new int[x.size()];
        int[] y_values = new int[y.size()];

        for (int j = 0; j < x.size(); j++) {
            x_values[j] = PenDataConversionUtil.convertX2int(x.get(j));
            y_values[j] = PenDataConversionUtil.convertY2int(y.get(j));
        }
        return calculateAvgAngle(x_values, y_values);
    }

    /**
     * Calculates the bounding box for a given collection of traces.
     * 
     * @param traces
     *            Input collection of traces.
     * @return Bounding box
     */
    public static BoundingBox calculateBoundingBox(Collection<Trace> traces) {

        // Extreme start values mean the first point sets both its minimum and maximum.
        int min_x = Integer.MAX_VALUE;
        int max_x = Integer.MIN_VALUE;

        int min_y = Integer.MAX_VALUE;
        int max_y = Integer.MIN_VALUE;

        for (Trace t : traces) {

            List<Float> x = t.getX();
            List<Float> y = t.getY();

            for (int i = 0; i < t.size(); i++) {

                int x_value = PenDataConversionUtil.convertX2int(x.get(i));
                int y_value = PenDataConversionUtil.convertY2int(y.get(i));

                if (x_value < min_x) {
                    min_x = x_value;
                }
                if (x_value > max_x) {
                    max_x = x_value;
                }

                if (y_value < min_y) {
                    min_y = y_value;
                }
                if (y_value > max_y) {
                    max_y = y_value;
                }
            }
        }

        // With no points, min stays at Integer.MAX_VALUE and max at Integer.MIN_VALUE, so the box
        // is inverted.
        return new BoundingBox(min_x, max_x, min_y, max_y);
    }

    /**
     * Calculates the bounding box of one single trace.
     * 
     * @param trace
     *            Input trace.
     * @return Bounding box
     */
    private static BoundingBox calculateBoundingBox(Trace trace) {

        int min_x = Integer.MAX_VALUE;
        int max_x = Integer.MIN_VALUE;

        int min_y = Integer.MAX_VALUE;
        int max_y = Integer.MIN_VALUE;

        List<Float> x = trace.getX();
        List<Float> y = trace.getY();

        for (int i = 0; i < trace.size(); i++) {

            int x_value = PenDataConversionUtil.convertX2int(x.get(i));
            int y_value = PenDataConversionUtil.convertY2int(y.get(i));

            if (x_value < min_x) {
                min_x = x_value;
            }
            if (x_value > max_x) {
                max_x = x_value;
            }

            if (y_value < min_y) {
                min_y = y_value;
            }
            if (y_value > max_y) {
                max_y = y_value;
            }
        }

        // A trace with a single column or row of points gets width or height 1 instead of 0, so
        // areaOfTrace and compactnessOfTraces(Trace) do not divide by zero area. The collection
        // version calculateBoundingBox(Collection) has no such widening.
        if (min_x == max_x) {
            max_x = max_x + 1;
        }

        if (min_y == max_y) {
            max_y = max_y + 1;
        }
        return new BoundingBox(min_x, max_x, min_y, max_y);
    }

    /**
     * Computes the trace length of a collection of traces. The trace length is
     * the sum of the trace length of all single traces.
     * 
     * @param traces
     *            Input collection of traces.
     * @return Returns the length of a collection of traces.
     */
    public static double lengthOfTraces(Collection<Trace> traces) {

        double length = 0.0;

        for (Trace t : traces) {
            length = length + lengthOfTrace(t);
        }

        return length;
    }

    /**
     * Calculates the trace length of a single trace. It is the sum of the
     * euclidean distances from point i to point i - 1 (for all 2 <= i <= n).
     * 
     * @param trace
     *            Input trace.
     * @return Returns the trace length of a single trace.
     */
    public static double lengthOfTrace(Trace trace) {

        double trace_length = 0.0;
        List<Float> x = trace.getX();
        List<Float> y = trace.getY();

        // A trace of zero or one point has length 0.0.
        for (int i = 1; i < trace.size(); i++) {

            int x_value_1 = PenDataConversionUtil.convertX2int(x.get(i - 1));
            int y_value_1 = PenDataConversionUtil.convertY2int(y.get(i - 1));

            int x_value_2 = PenDataConversionUtil.convertX2int(x.get(i));
            int y_value_2 = PenDataConversionUtil.convertY2int(y.get(i));

            // The coordinates are rounded to ints before differencing, so the length is measured
            // on the converted integer grid. Example: points (0,0) and (3,4) add 5.
            trace_length = trace_length
                    + Math.sqrt((x_value_1 - x_value_2) * (x_value_1 - x_value_2)
                            + (y_value_1 - y_value_2) * (y_value_1 - y_value_2));

        }

        return trace_length;
    }

    /**
     * Calculates the compactness value for a given collection of traces. The
     * compactness value is the square of the trace length
     * ({@code lengthOfTraces(traces)}) divided by its area
     * ({@code areaOfTraces(traces)}).
     * 
     * @param traces
     *            Input collection of traces.
     * @return Returns the compactness value for a given collection of traces.
     */
    public static double compactnessOfTraces(Collection<Trace> traces) {
        // The square of the length divided by the bounding-box area. Example: a 10 by 10 square
        // outline of length 40 gives 1600 / 100 = 16.
        return Math.pow(lengthOfTraces(traces), 2)
                / areaOfTraces(traces);
    }

    /**
     * Calculates the area of a given collection of traces. The area is the
     * width multiplied by the height of the bounding box of a collection of
     * traces.
     * 
     * @param traces
     *            Input collection of traces.
     * @return Returns the area of the bounding box of the collection of traces.
     */
    public static double areaOfTraces(Collection<Trace> traces) {
        return calculateBoundingBox(traces).area();
    }

    /**
     * Calculates the area of one single trace. The area is the width multiplied
     * by the height of the bounding box of a trace.
     * 
     * @param trace
     *            Input trace.
     * @return Returns the area of the bounding box of the trace.
     */
    public static double areaOfTrace(Trace trace) {
        return calculateBoundingBox(trace).area();
    }

    /**
     * Calculates the centroid (center-of-gravity) of a given collection of
     * traces.
     * 
     * @param traces
     *            Input collection of traces.
     * @return The centroid point of the traces.
     */
    public static Point centroidOfTraces(Collection<Trace> traces) {

        int x_values = 0;
        int y_values = 0;
        int N = 0;

        for (Trace t : traces) {
            List<Float> x = t.getX();
            List<Float> y = t.getY();

            for (int i = 0; i < t.size(); i++) {
                x_values = x_values + PenDataConversionUtil.convertX2int(x.get(i));
                y_values = y_values + PenDataConversionUtil.convertY2int(y.get(i));
                N++;
            }
        }

        // An empty input leaves N at 0, so both divisions give NaN, and Math.round(NaN) returns 0,
        // which places the centroid at (0,0). The int sums can overflow for very many or very
        // large coordinates.
        return new Point(Math.round(x_values / (N * 1.0f)), Math
                .round(y_values / (N * 1.0f)));

    }

    /**
     * Calculates the centroid (center-of-gravity) of a given trace.
     * 
     * @param t
     *            Input trace.
     * @return The centroid point of the trace.
     */
    private static Point centroidOfTrace(Trace t) {
        int x_values = 0;
        int y_values = 0;
        int N = 0;

        List<Float> x = t.getX();
        List<Float> y = t.getY();

        for (int i = 0; i < t.size(); i++) {
            x_values = x_values + PenDataConversionUtil.convertX2int(x.get(i));
            y_values = y_values + PenDataConversionUtil.convertY2int(y.get(i));
            N++;
        }

        // A trace with no points gives the centroid (0,0), because the NaN averages round to 0.
        return new Point(Math.round(x_values / (N * 1.0f)), Math
                .round(y_values / (N * 1.0f)));
    }

    /**
     * Calculates the curvature of one single trace. The curvature value is
     * computed by <code>C<code> = <code> 1/(N - 2) * sum(|angle_(i + 1, i) - angle_(i -1, i)|)</code>
     * (for all <code>0 < i < N - 1</code>). 
     * 
     * @param trace
     *            Trace to be evaluated.
     * @return The curvature value
     */
    public static double curvatureValue(Trace trace) {

        int N = 0;
        double C = 0.0;

        List<Float> x = trace.getX();
        List<Float> y = trace.getY();
        for (int i = 1; i < trace.size() - 1; i++) {

            int x_i_pre = PenDataConversionUtil.convertX2int(x.get(i - 1));
            int y_i_pre = PenDataConversionUtil.convertY2int(y.get(i - 1));

            int x_i = PenDataConversionUtil.convertX2int(x.get(i));
            int y_i = PenDataConversionUtil.convertY2int(y.get(i));

            int x_i_suf = PenDataConversionUtil.convertX2int(x.get(i + 1));
            int y_i_suf = PenDataConversionUtil.convertY2int(y.get(i + 1));

            // Both angles are measured from the middle point outward. Because gradientAngle
            // ignores direction, a straight run gives equal angles and adds 0.
            C = C
                    + Math.abs(TraceToolbox.gradientAngle(x_i_suf, y_i_suf, x_i,
                            y_i)
                            - TraceToolbox.gradientAngle(x_i_pre, y_i_pre, x_i,
                                    y_i));
            N++;
        }

        // N counts the inner points, which number size - 2, and the sum is divided by N.
        // Example: 5 points give N = 3 and divisor 3.
        return C / (N * 1.0);
    }

    /**
     * Calculates the curvature value of a collection of traces. The absolute
     * differences <code>|angle_(i + 1, i) - angle_(i -1, i)|</code> of the
     * inner points of all traces are summed up and divided by
     * <code>N</code>, the number of inner points of all traces.
     * 
     * @param traces
     *            Collection of traces to be evaluated.
     * @return The curvature value of a collection of traces.
     */
    public static double curvatureValue(Collection<Trace> traces) {

        int N = 0;
        double C = 0.0;

        for (Trace t : traces) {

            List<Float> x = t.getX();
            List<Float> y = t.getY();

            for (int i = 1; i < t.size() - 1; i++) {

                int x_i_pre = PenDataConversionUtil.convertX2int(x.get(i - 1));
                int y_i_pre = PenDataConversionUtil.convertY2int(y.get(i - 1));

                int x_i = PenDataConversionUtil.convertX2int(x.get(i));
                int y_i = PenDataConversionUtil.convertY2int(y.get(i));

                int x_i_suf = PenDataConversionUtil.convertX2int(x.get(i + 1));
                int y_i_suf = PenDataConversionUtil.convertY2int(y.get(i + 1));

                C = C
                        + Math.abs(TraceToolbox.gradientAngle(x_i_suf, y_i_suf,
                                x_i, y_i)
                                - TraceToolbox.gradientAngle(x_i_pre, y_i_pre,
                                        x_i, y_i));
                N++;
            }
        }

        // Here N counts the inner points across all traces together, and the sum is divided by N
        // as in the single-trace version.
        return C / (N * 1.0);
    }

    /**
     * Calculates the closure value of one single trace. It is computed the
     * same way as the curvature value ({@code curvatureValue(trace)}).
     * 
     * @param trace
     *            Trace to be evaluated.
     * @return The closure value of the trace.
     */
    public static double closure(Trace trace) {

        int N = 0;
        double C = 0.0;

        List<Float> x = trace.getX();
        List<Float> y = trace.getY();
        for (int i = 1; i < trace.size() - 1; i++) {

            int x_i_pre = PenDataConversionUtil.convertX2int(x.get(i - 1));
            int y_i_pre = PenDataConversionUtil.convertY2int(y.get(i - 1));

            int x_i = PenDataConversionUtil.convertX2int(x.get(i));
            int y_i = PenDataConversionUtil.convertY2int(y.get(i));

            int x_i_suf = PenDataConversionUtil.convertX2int(x.get(i + 1));
            int y_i_suf = PenDataConversionUtil.convertY2int(y.get(i + 1));

            C = C
                    + Math.abs(TraceToolbox.gradientAngle(x_i_suf, y_i_suf, x_i,
                            y_i)
                            - TraceToolbox.gradientAngle(x_i_pre, y_i_pre, x_i,
                                    y_i));
            N++;
        }

        // This is the same computation as curvatureValue(Trace), with the same divisor N.
        return C / (N * 1.0);
    }

    /**
     * Calculates the mean radius of a collection of traces. First, the
     * centroid ({@code centroidOfTraces(traces)}) of the traces is calculated.
     * Second, the sum of the euclidean distance between all points of the
     * traces to this centroid is divided by the number of points in the traces.
     * 
     * @param traces
     *            Collection of traces to be evaluated.
     * @return The mean radius of a collection of traces.
     */
    public static double meanRadius(Collection<Trace> traces) {

        Point centroid = TraceToolbox.centroidOfTraces(traces);
        double meanRadius = 0.0;
        int N = 0;

        for (Trace t : traces) {

            List<Float> x = t.getX();
            List<Float> y = t.getY();

            for (int i = 0; i < t.size(); i++) {
                meanRadius = meanRadius
                        + TraceToolbox.euclideanDistance(centroid.x, centroid.y,
                                PenDataConversionUtil.convertX2int(x.get(i)),
                                PenDataConversionUtil.convertY2int(y.get(i)));
                N++;
            }
        }

        // The distances are measured to the rounded integer centroid, not to the exact mean.
        return meanRadius / (N * 1.0);

    }

    /**
     * Calculates the mean radius of one single trace. First, the centroid of
     * the trace is calculated. Second, the sum of the euclidean distance
     * between all points of the trace to this centroid is divided by the
     * numbers of points in the trace.
     * 
     * @param trace
     *            Trace to be evaluated.
     * @return The mean radius of the trace.
     */
    private static double meanRadius(Trace trace) {

        Point centroid = TraceToolbox.centroidOfTrace(trace);
        double meanRadius = 0.0;
        int N = 0;

        List<Float> x = trace.getX();
        List<Float> y = trace.getY();

        for (int i = 0; i < trace.size(); i++) {
            meanRadius = meanRadius
                    + TraceToolbox.euclideanDistance(centroid.x, centroid.y,
                            PenDataConversionUtil.convertX2int(x.get(i)),
                            PenDataConversionUtil.convertY2int(y.get(i)));
            N++;
        }

        return meanRadius / (N * 1.0);

    }

    /**
     * Calculates the closure of a collection of traces. It is the
     * euclidean distance between the first point of the first
     * trace and the last point of the last trace of this collection
     * of traces divided by the total length of this collection of traces 
     * ({@code lengthOfTraces(traces)}). 
     * 
     * @param traces
     *            Collection of traces to be evaluated.
     * @return The closure of a collection of traces
     */
    public static double closure(Collection<Trace> traces) {

        // The "first" and "last" traces follow the collection's iteration order, so an unordered
        // collection gives an arbitrary pair. An empty collection fails at array[0].
        Trace[] array = new Trace[traces.size()];
        traces.toArray(array);

        int x_1 = PenDataConversionUtil.convertX2int(array[0].getX().get(0));
        int y_1 = PenDataConversionUtil.convertY2int(array[0].getY().get(0));

        int x_2 = PenDataConversionUtil.convertX2int(array[array.length - 1].getX().get(
                array[array.length - 1].getX().size() - 1));
        int y_2 = PenDataConversionUtil.convertY2int(array[array.length - 1].getY().get(
                array[array.length - 1].getY().size() - 1));

        // Example: a closed loop ends where it began, so the distance is 0 and the result is 0; a
        // straight stroke gives about 1. The result is NaN or infinity when the total length is 0.
        return euclideanDistance(x_1, y_1, x_2, y_2) / lengthOfTraces(traces);
    }

    /**
     * Calculates the circular variance of a collection of traces. First,
     * the centroid ({@code centroidOfTraces(traces)}) of the traces is calculated.
     * Second, the mean radius ({@code meanRadius(traces)}) of the traces is
     * calculated. The circular variance {@code V} is computed as follows:
     * {@code V = sum(((Dist_i - meanRadius))^2)/(N * meanRadius^2} (for all points
     * i in traces). {@code Dist_i} is the euclidean distance between the centroid
     * of traces and point i.
     * 
     * @param traces
     *            Collection of traces to be evaluated.
     * @return The circular variance of the traces.
     */
    public static double circularVariance(Collection<Trace> traces) {

        Point centroid = TraceToolbox.centroidOfTraces(traces);
        // The same centroid is recomputed inside meanRadius, so both use the identical rounded
        // point.
        double meanRadius = meanRadius(traces);

        double variance = 0.0;
        int N = 0;

        for (Trace t : traces) {

            List<Float> x = t.getX();
            List<Float> y = t.getY();

            for (int i = 0; i < t.size(); i++) {

                variance = variance
                        + Math.pow(
                                TraceToolbox.euclideanDistance(centroid.x,
                                        centroid.y, PenDataConversionUtil
                                                .convertX2int(x.get(i)),
                                        PenDataConversionUtil
                                                .convertY2int(y.get(i)))
                                        - meanRadius, 2.0);
                N++;
            }
        }

        // This divides by zero, giving NaN, when all points coincide with the centroid, because
        // meanRadius is then 0.
        return variance / (N * meanRadius * meanRadius);
    }

    /**
     * Calculates the circular variance of a given trace. First, the
     * centroid of the trace is calculated. Second, the mean radius of the
     * trace is calculated. The circular variance {@code V} is computed as follows:
     * {@code V = sum(((Dist_i - meanRadius))^2)/(N * meanRadius^2} (for all points
     * i in the trace). {@code Dist_i} is the euclidean distance between the centroid
     * of the trace and point i.
     * 
     * @param trace
     *            Trace to be evaluated.
     * @return The circular variance of the trace.
     */
    public static double circularVariance(Trace trace) {

        Point centroid = TraceToolbox.centroidOfTrace(trace);
        double meanRadius = meanRadius(trace);

        double variance = 0.0;
        int N = 0;

        List<Float> x = trace.getX();
        List<Float> y = trace.getY();

        for (int i = 0; i < trace.size(); i++) {

            variance = variance
                    + Math.pow(TraceToolbox.euclideanDistance(centroid.x,
                            centroid.y, PenDataConversionUtil.convertX2int(x.get(i)),
                            PenDataConversionUtil.convertY2int(y.get(i)))
                            - meanRadius, 2.0);
            N++;
        }
        return variance / (N * meanRadius * meanRadius);
    }

    /**
     * Calculates the euclidean distance between two given points.
     * 
     * @param v_x1
     *            Value of the x position of the first point.
     * @param v_y1
     *            Value of the y position of the first point.
     * @param v_x2
     *            Value of the x position of the second point.
     * @param v_y2
     *            Value of the y position of the second point.
     * @return euclidean distance between the two given points.
     */
    public static double euclideanDistance(int v_x1, int v_y1, int v_x2, int v_y2) {
        // The int products can overflow for coordinate differences above about 46340.
        return Math.sqrt((v_x1 - v_x2) * (v_x1 - v_x2) + (v_y1 - v_y2)
                * (v_y1 - v_y2));
    }

    /**
     * Renders given traces into a PNG image.
     * 
     * @param traces
     *            Collection of traces to be rendered.
     * @param dir
     *            Directory to store the rendered traces in.
     * @param filename
     *            Filename for the output image.
     */
    public static void renderTraces(Collection<Trace> traces, File dir, String filename) {

        // The directory is created before drawing; a failed mkdirs surfaces only as the
        // IOException from ImageIO.write.
        dir.mkdirs();

        BufferedImage buf = new BufferedImage(PenDataConversionUtil.getWidth(),
                PenDataConversionUtil.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = (Graphics2D) buf.getGraphics();

        enableAntiAlias(g2d);
        // This 2.0 stroke is replaced by the 1.0 stroke below before anything is drawn.
        g2d.setStroke(new BasicStroke(2.0f));

        try {
            g2d.setBackground(Color.white);
            g2d.clearRect(0, 0, PenDataConversionUtil.getWidth(),
                    PenDataConversionUtil.getHeight());

            g2d.setColor(Color.red);
            g2d.setStroke(new BasicStroke(1.0f));
            int s_i = 0;
            for (Trace trace : traces) {
                List<Float> x = trace.getX();
                List<Float> y = trace.getY();

                // Each trace is labelled S0, S1, ... in iteration order, offset 10 pixels up and
                // left of its first point. An empty trace fails here on get(0).
                g2d.drawString("S" + (s_i++), PenDataConversionUtil
                        .convertX2int(x.get(0)) - 10, PenDataConversionUtil
                        .convertY2int(y.get(0)) - 10);

                for (int i = 1; i < x.size(); i++) {
                    g2d.drawLine(PenDataConversionUtil.convertX2int(x.get(i - 1)),
                            PenDataConversionUtil.convertY2int(y.get(i - 1)),
                            PenDataConversionUtil.convertX2int(x.get(i)),
                            PenDataConversionUtil.convertY2int(y.get(i)));
                }
            }

            // The graphics are disposed before the write; the buffer keeps the drawn pixels.
            g2d.dispose();

            ImageIO.write(buf, "PNG", new File(dir
                    .getAbsolutePath() + "/" + filename + ".png"));
        } catch (IOException e) {
        }
    }

    private static void enableAntiAlias(Graphics2D graphics) {
        RenderingHints hints = graphics.getRenderingHints();
        // This branch covers the case where the graphics object returns no hints map.
        if (hints == null) {
            hints = new RenderingHints(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
        } else {
            hints.put(RenderingHints.KEY_ANTIALIASING,
                    RenderingHints.VALUE_ANTIALIAS_ON);
        }
        graphics.setRenderingHints(hints);
    }

    /**
     * Calculates the compactness value for a given trace. The compactness value is
     * the square of the trace length ({@code lengthOfTrace(trace)}) divided by
     * its area ({@code areaOfTrace(trace)}).
     * 
     * @param trace
     *            Input trace.
     * @return Returns the compactness value for a given trace.
     */
    public static double compactnessOfTraces(Trace trace) {
        return Math.pow(lengthOfTrace(trace), 2) / areaOfTrace(trace);
    }

    /**
     * Calculates the centroid of a given list of points.
     * 
     * @param points
     *            List containing points.
     * @return The centroid of a given list of points.
     */
    public static Point centroidOfPoints(List<Point> points) {
        int x_values = 0;
        int y_values = 0;

        int N = points.size();

        for (Point p : points) {
            x_values = x_values + p.x;
            y_values = y_values + p.y;
        }

        // An empty list gives N = 0, and the NaN averages round to the centroid (0,0).
        return new Point(Math.round(x_values / (N * 1.0f)), Math
                .round(y_values / (N * 1.0f)));
    }

    /**
     * Converts a queue containing traces into a list that contains every point
     * of each trace.
     * 
     * @param traces
     *            Queue containing traces.
     * @return A list containing all such points of the traces in {@code traces}
     *         .
     */
    public static List<Point2D.Float> toAbsPointList(Queue<Trace> traces) {

        List<Point2D.Float> list = new ArrayList<Point2D.Float>();

        for (Trace trace : traces) {

            List<Float> x_points = trace.getX();
            List<Float> y_points = trace.getY();

            for (int i = 0; i < trace.size(); i++) {

                // The raw pen coordinates are used here, not PenDataConversionUtil values.
                list.add(new Point2D.Float(x_points.get(i), y_points.get(i)));
            }
        }

        return list;
    }

    /**
     * Renders the result of the linear regression and the given queue of traces
     * into a image.
     * 
     * @param queue
     *            Queue containing the original traces.
     * @param line
     *            {@code Line2D} object containing the calculated line.
     * @param normalize
     *            The normalized trace.
     * @param filename
     *            The filename as String.
     */
    public static void renderRegressionResult(Queue<Trace> queue,
            Line2D line, Queue<Trace> normalize, String filename) {

        BufferedImage buf = new BufferedImage(PenDataConversionUtil.getWidth(),
                PenDataConversionUtil.getHeight(),
                BufferedImage.TYPE_INT_RGB);
        Graphics2D g2d = (Graphics2D) buf.getGraphics();

        enableAntiAlias(g2d);
        g2d.setStroke(new BasicStroke(2.0f));

        try {
            g2d.setBackground(Color.white);
            g2d.clearRect(0, 0, PenDataConversionUtil.getWidth(),
                    PenDataConversionUtil.getHeight());

            g2d.setColor(Color.red);
            g2d.setStroke(new BasicStroke(1.0f));

            // draw the original figure
            for (Trace trace : queue) {

                List<Float> x = trace.getX();
                List<Float> y = trace.getY();

                for (int i = 1; i < x.size(); i++) {
                    g2d.drawLine(PenDataConversionUtil.convertX2int(x.get(i - 1)),
                            PenDataConversionUtil.convertY2int(y.get(i - 1)),
                            PenDataConversionUtil.convertX2int(x.get(i)),
                            PenDataConversionUtil.convertY2int(y.get(i)));
                }
            }

            g2d.setColor(Color.green);

            // draw the normalized figure
            for (Trace trace : normalize) {

                List<Float> x = trace.getX();
                List<Float> y = trace.getY();

                for (int i = 1; i < x.size(); i++) {
                    g2d.drawLine(PenDataConversionUtil.convertX2int(x.get(i - 1)),
                            PenDataConversionUtil.convertY2int(y.get(i - 1)),
                            PenDataConversionUtil.convertX2int(x.get(i)),
                            PenDataConversionUtil.convertY2int(y.get(i)));
                }
            }

            g2d.setColor(Color.blue);
            // draw the line
            g2d.drawLine(PenDataConversionUtil.convertX2int(Float.valueOf((float) line
                    .getX1())), PenDataConversionUtil.convertY2int(Float
                    .valueOf((float) line.getY1())), PenDataConversionUtil.convertX2int(Float
                    .valueOf((float) line.getX2())), PenDataConversionUtil.convertY2int(Float
                    .valueOf((float) line.getY2())));

            g2d.dispose();

            // The path is relative to the working directory, unlike renderTraces, which writes
            // into a given directory.
            ImageIO.write(buf, "PNG", new File(filename + ".png"));
        } catch (IOException e) {
        }
    }

    /**
     * Returns a copy of the given traces where all points are rotated by a
     * given angle around a given point lying in natural coordinates.
     * 
     * @param traces
     *            Traces to be rotated.
     * @param x
     *            X coordinate of the rotation reference point.
     * @param y
     *            Y coordinate of the rotation reference point.
     * @param rotation
     *            Rotation angle in rad.
     * @return Rotated copy of the original traces.
     */
    public static Queue<Trace> rotateTraces(Queue<Trace> traces,
            double x, double y, double rotation) {

        Queue<Trace> normalize = new LinkedList<Trace>();
        // The rotation is about (x, y) in raw pen coordinates; a positive angle turns from +x
        // toward +y.
        AffineTransform affine = AffineTransform.getRotateInstance(rotation, x, y);

        for (Trace trace : traces) {

            Trace newTrace = new Trace(trace.getPageID());

            List<Float> x_points = trace.getX();
            List<Float> y_points = trace.getY();

            for (int i = 0; i < x_points.size(); i++) {
                Point2D src = new Point2D.Float(x_points.get(i), y_points.get(i));
                Point2D dst = new Point2D.Float();

                // apply transformation
                affine.transform(src, dst);

                // Only x and y are carried over; force and time stamps are not copied to the
                // rotated trace.
                newTrace.addPoint(Float.valueOf((float) dst.getX()), Float
                        .valueOf((float) dst.getY()));

            }

            normalize.add(newTrace);
        }

        return normalize;

    }

    /**
     * Determines the writing direction for a given collection of traces in the
     * coordinate system from top-left to bottom-right.
     * 
     * @param traces
     *            Traces to be evaluated.
     * @return Left or right.
     */
    public static WritingDirection determineWritingDirection(
            Queue<Trace> traces) {

        // This is the first x of the head trace; an empty queue makes peek return null and fails.
        double begin = traces.peek().getX().get(0).floatValue();
        double end = 0.0;

        for (Trace trace : traces) {
            List<Float> x_points = trace.getX();
            // After the loop, end holds the last x of the last trace in iteration order.
            end = x_points.get(x_points.size() - 1).floatValue();
        }

        // Equal begin and end values count as LEFT.
        if (begin < end) {
            return WritingDirection.RIGHT;
        } else {
            return WritingDirection.LEFT;
        }

    }

}
