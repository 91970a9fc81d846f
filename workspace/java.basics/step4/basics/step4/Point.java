/*
 * A mutable integer point. The no-argument constructor leaves it at zero, and a copying
 * constructor exists.
 */
package basics.step4;

public class Point
{
    public int x, y;

    public Point()
    {
    }

    public Point(int x, int y)
    {
        this.x = x;
        this.y = y;
    }

    public Point(Point p)
    {
        this(p.x, p.y);
    }
}
