/*
 * Approximates a circle centred on the origin with a polygon. It starts as four points, and each
 * smoother call doubles the number of points, keeping all of them on the radius. Both smoothing
 * and drawing record call counts and elapsed nanoseconds in the static Counters.
 */
package basics.step7;

import java.awt.Graphics;

public class Circle {
    int radius;
    Polygon polygon;

    /**
     * Angles 0, π/2, π and 3π/2 give (r,0), (0,r), (−r,0) and (0,−r), up to float rounding.
     */
    Circle(int radius) {
        Counters.nCircles++;
        this.radius = radius;
        Point[] points = new Point[4];
        Counters.nPointArrays++;
        for (int i = 0; i < points.length; i++) {
            double angle = i * Math.PI / 2;
            points[i] = new Point((float) (radius * Math.cos(angle)), (float) (radius * Math.sin(angle)));
        }
        polygon = new Polygon(points);
    }

    /**
     * Existing points go to the even indexes and new midpoints to the odd ones, so 4 points become
     * 8. The index wraps modulo the length, so the last point pairs with the first.
     */
    void smoother() {
        long start = System.nanoTime();
        Point[] points = polygon.points;
        Point[] smoothed = new Point[2 * points.length];
        Counters.nPointArrays++;
        for (int i = 0; i < points.length; i++) {
            Point a = points[i];
            Point b = points[(i + 1) % points.length];
            // halfway by angle: the sum of a and b, brought back to the radius
            float x = a.x + b.x, y = a.y + b.y;
            // For example, a=(r,0) and b=(0,r) sum to (r,r), hypot is r√2, and the scale is 1/√2,
            // which gives (r/√2, r/√2) on the circle.
            double scale = radius / Math.hypot(x, y);
            smoothed[2 * i] = a;
            smoothed[2 * i + 1] = new Point((float) (x * scale), (float) (y * scale));
        }
        // Replaces the polygon's array; the kept Point objects are shared with the old array, not
        // copied.
        polygon.points = smoothed;
        Counters.nCircleSmooths++;
        Counters.elapsedCircleSmooths += System.nanoTime() - start;
    }

    void draw(Graphics g) {
        long start = System.nanoTime();
        polygon.draw(g);
        Counters.nCircleDraws++;
        Counters.elapsedCircleDraws += System.nanoTime() - start;
    }
}
