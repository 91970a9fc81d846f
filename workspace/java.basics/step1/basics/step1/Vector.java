/*
 * Polar vector (length rho, angle theta in radians): translate moves a point in place, and toPoint
 * returns a moved copy of the origin.
 */
package basics.step1;

public class Vector
{
    float rho, theta;

    void translate(Point p)
    {
        // The int cast truncates toward zero, so fractional offsets are dropped.
        p.x = (int) (p.x + rho * Math.cos(theta));
        p.y = (int) (p.y + rho * Math.sin(theta));
    }

    Point toPoint(Point origin)
    {
        Point p = new Point();
        p.x = origin.x;
        p.y = origin.y;
        translate(p);
        return p;
    }
}
