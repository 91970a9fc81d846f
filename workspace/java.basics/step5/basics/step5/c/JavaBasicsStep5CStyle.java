/*
 * Builds five points and five rectangles with plain data classes and static functions, then checks
 * that translating a point and a rectangle by the same vector keeps them together. initialize must
 * run first: it fills the static arrays and the vector that doChecks reads, and without it
 * doChecks throws a NullPointerException. doChecks changes the shared state, so each call moves
 * every point and rectangle once more.
 */
package basics.step5.c;

public class JavaBasicsStep5CStyle
{
    static class point
    {
        int x, y;
    }

    static class rectangle
    {
        int x, y, width, height;
    }

    static class vector
    {
        float rho, theta;
    }

    /**
     * Sets the length of both arrays and the bounds of both loops.
     */
    static final int NPOINTS = 5;
    static point[] points;
    static rectangle[] rectangles;
    static vector v;

    /**
     * Point i is (10i, 15i), and rectangle i starts at that same corner with size (20+i, 30+i).
     * For example, i = 2 gives point (20, 30) and rectangle (20, 30, 22, 32).
     */
    public static void initialize()
    {
        points = new point[NPOINTS];
        rectangles = new rectangle[NPOINTS];
        for (int i = 0; i < NPOINTS; i++) {
            point p = new point();
            p.x = 10 * i;
            p.y = 15 * i;
            points[i] = p;
            rectangle r = new rectangle();
            r.x = p.x;
            r.y = p.y;
            r.width = 20 + i;
            r.height = 30 + i;
            rectangles[i] = r;
        }
        v = new vector();
        v.rho = 50;
        // The float pi divided by 3 makes the cosine about 0.5 and the sine about 0.866. With rho
        // 50, each translation adds about 25 to x and 43 to y.
        v.theta = (float) Math.PI / 3;
    }

    static void vector_translate_point(vector v, point p)
    {
        p.x = (int) (p.x + v.rho * Math.cos(v.theta));
        p.y = (int) (p.y + v.rho * Math.sin(v.theta));
    }

    /**
     * Only the corner moves; width and height stay as they are.
     */
    static void vector_translate_rectangle(vector v, rectangle r)
    {
        r.x = (int) (r.x + v.rho * Math.cos(v.theta));
        r.y = (int) (r.y + v.rho * Math.sin(v.theta));
    }

    public static boolean doChecks()
    {
        for (int i = 0; i < NPOINTS; i++) {
            point p = points[i];
            rectangle r = rectangles[i];
            // Sizes are saved before translating, so the check can confirm that the translation
            // left them unchanged.
            int width = r.width, height = r.height;
            vector_translate_point(v, p);
            vector_translate_rectangle(v, r);
            // Point and rectangle corner start equal and get the same truncated offset, so they
            // match after the move. Any mismatch stops the loop early with false.
            if (r.x != p.x || r.y != p.y || r.width != width || r.height != height)
                return false;
        }
        return true;
    }
}
