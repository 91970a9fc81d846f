/*
 * Builds rectangular polygons from a corner and a size, then makes three polygons from one shared
 * point array. Because the Polygon constructor builds new Point objects, each polygon holds its
 * own points rather than the shared array's.
 */
package basics.step6;

public class JavaBasicsStep6 {
    static Polygon poly1, poly2, poly3;

    /**
     * Corners are built in the order (x,y), (x,y+h), (x+w,y+h), (x+w,y). For example, 10, 20, 30,
     * 40 gives (10,20), (10,60), (40,60), (40,20).
     */
    static Polygon createPolygon(int x, int y, int w, int h) {
        Point[] points = new Point[4];
        points[0] = new Point(x, y);
        points[1] = new Point(x, y + h);
        points[2] = new Point(x + w, y + h);
        points[3] = new Point(x + w, y);
        return new Polygon(points);
    }

    static void createPolygons() {
        Point[] points = createPolygon(10, 20, 30, 40).points;
        poly1 = new Polygon(points);
        poly2 = new Polygon(points);
        poly3 = new Polygon(points);
    }
}
