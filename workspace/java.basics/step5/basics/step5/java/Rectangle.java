/*
 * Integer rectangle stored as a corner plus a size. The point and copy constructors both delegate
 * to the four-int constructor, so that is the only one that assigns fields.
 */
package basics.step5.java;

public class Rectangle
{
    public int x, y, width, height;

    public Rectangle(int x, int y, int width, int height)
    {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public Rectangle(Point p, int width, int height)
    {
        this(p.x, p.y, width, height);
    }

    public Rectangle(Rectangle r)
    {
        this(r.x, r.y, r.width, r.height);
    }
}
