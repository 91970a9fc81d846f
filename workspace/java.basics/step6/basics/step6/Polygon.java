/*
 * Polygon as an array of points it owns. It can be translated as a whole and compared corner by
 * corner with another polygon.
 */
package basics.step6;

public class Polygon {
    Point[] points;

    /**
     * Makes a new array and a new Point for each entry, so later reassigning slots in the caller's
     * array does not reach this polygon.
     */
    Polygon(Point[] points) {
        this.points = new Point[points.length];
        for (int i = 0; i < points.length; i++) {
            this.points[i] = new Point(points[i]);
        }
    }

    void translate(int dx, int dy) {
        for (Point p : points) {
            p.translate(dx, dy);
        }
    }

    /**
     * The comparison depends on order: the same corners starting at a different index compare
     * unequal.
     */
    boolean same(Polygon p) {
        if (points.length != p.points.length) {
            return false;
        }
        for (int i = 0; i < points.length; i++) {
            if (points[i].x != p.points[i].x || points[i].y != p.points[i].y) {
                return false;
            }
        }
        return true;
    }
}
