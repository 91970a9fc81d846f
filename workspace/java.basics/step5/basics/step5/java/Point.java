/*
 * Integer point with a field-by-field constructor and a copy constructor that delegates to it.
 */
package basics.step5.java;

public class Point
{
    public int x, y;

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
