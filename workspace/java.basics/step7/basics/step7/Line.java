/*
 * Segment between two Point references, which it keeps without copying; each new instance
 * increments Counters.nLines.
 */
package basics.step7;

public class Line {
    Point start, end;

    Line(Point start, Point end) {
        Counters.nLines++;
        this.start = start;
        this.end = end;
    }
}
