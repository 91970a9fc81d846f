/*
 * Mutable integer point; translate adds the offsets to x and y in place.
 */
package basics.step1;

public class Point
{
    int x, y;

    void translate(int dx, int dy)
    {
        x += dx;
        y += dy;
    }
}
