/*
 * Float point; each new instance increments Counters.nPoints.
 */
package basics.step7;

public class Point {
    float x, y;

    Point(float x, float y) {
        Counters.nPoints++;
        this.x = x;
        this.y = y;
    }
}
