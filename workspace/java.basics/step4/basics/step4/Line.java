/*
 * A segment of two points. The copy constructor clones both points, while the getters return the
 * stored references themselves.
 */
package basics.step4;

public class Line
{
    private Point start, end;

    public Line(Point start, Point end)
    {
        this.start = start;
        this.end = end;
    }

    public Line(Line l)
    {
        this(new Point(l.start), new Point(l.end));
    }

    public Point getStartPoint()
    {
        return start;
    }

    public Point getEndPoint()
    {
        return end;
    }
}
