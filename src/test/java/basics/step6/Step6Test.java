/*
 * Runs the three step-6 polygon harnesses, then checks that same tells polygons apart by point
 * count and by point position.
 */
package basics.step6;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class Step6Test {
    @Test
    void checksPass() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(out, true);
        assertTrue(TestPolygon1.harness(ps), out.toString());
        assertTrue(TestPolygon2.harness(ps), out.toString());
        assertTrue(TestPolygon3.harness(ps), out.toString());
    }

    @Test
    void sameComparesCountAndPoints() {
        Polygon square = JavaBasicsStep6.createPolygon(0, 0, 10, 10);
        Polygon triangle = new Polygon(new Point[] {new Point(0, 0), new Point(0, 10), new Point(10, 10)});
        Polygon moved = JavaBasicsStep6.createPolygon(0, 0, 10, 10);
        // Shifting only the fourth corner by one in y keeps the count equal. Only the point
        // comparison can then make same return false, and the triangle covers the count case.
        moved.points[3].translate(0, 1);
        assertFalse(square.same(triangle));
        assertFalse(square.same(moved));
    }
}
