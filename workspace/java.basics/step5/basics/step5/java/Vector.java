/*
 * Object form of the polar vector, overloaded to move points or rectangles. Each coordinate is
 * moved with the same truncating cast, and the copy constructor delegates to the field
 * constructor.
 */
package basics.step5.java;

public class Vector
{
    public float rho, theta;

    public Vector(float rho, float theta)
    {
        this.rho = rho;
        this.theta = theta;
    }

    public Vector(Vector v)
    {
        this(v.rho, v.theta);
    }

    public void translate(Point p)
    {
        p.x = (int) (p.x + rho * Math.cos(theta));
        p.y = (int) (p.y + rho * Math.sin(theta));
    }

    /**
     * Moves only the corner; width and height are kept.
     */
    public void translate(Rectangle r)
    {
        r.x = (int) (r.x + rho * Math.cos(theta));
        r.y = (int) (r.y + rho * Math.sin(theta));
    }
}
