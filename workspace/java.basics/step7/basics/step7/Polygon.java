/*
 * Polygon over a point array, drawn as a closed outline, with each draw counted and timed.
 */
package basics.step7;

import java.awt.Graphics;

public class Polygon {
    Point[] points;

    Polygon(Point[] points) {
        Counters.nPolygons++;
        // Stores the caller's array itself, not a copy.
        this.points = points;
    }

    void draw(Graphics g) {
        long start = System.nanoTime();
        // Starting from the last point closes the outline: n points give n lines, the first
        // running from the last point to the first. An empty array throws here.
        Point from = points[points.length - 1];
        for (Point to : points) {
            g.drawLine(Math.round(from.x), Math.round(from.y), Math.round(to.x), Math.round(to.y));
            from = to;
        }
        Counters.nPolygonDraws++;
        Counters.elapsedPolygonDraws += System.nanoTime() - start;
    }
}
