/*
 * A package-private mutable integer point that can be copied or shifted in place by a delta.
 */
package basics.step6;

public class Point {
    int x, y;

    Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    Point(Point p) {
        this(p.x, p.y);
    }

    void translate(int dx, int dy) {
        x += dx;
        y += dy;
    }
}
