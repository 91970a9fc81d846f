/*
 * Runs the perf-1 harness with console output captured, and checks the circle smoothing geometry
 * directly.
 */
package basics.step7;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import org.junit.jupiter.api.Test;

class TestPerf1Test {
    @Test
    void passesAndEchoesTheCounters() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // System.out is swapped for a buffer and restored in finally. Passing System.out itself
        // sends the harness report and any direct prints to that same buffer.
        System.setOut(new PrintStream(out, true));
        try {
            assertTrue(TestPerf1.harness(System.out), out.toString());
        } finally {
            System.setOut(stdout);
        }
        assertTrue(out.toString().contains("nCircleSmooths: " + Counters.nCircleSmooths), out.toString());
    }

    @Test
    void smootherDoublesThePointsOnTheCircle() {
        Circle c = new Circle(200);
        c.smoother();
        c.smoother();
        // After two smoother calls the polygon must hold 16 points, each within 1.0 of radius 200
        // measured from the origin.
        assertEquals(16, c.polygon.points.length);
        for (Point p : c.polygon.points) {
            assertEquals(200, Math.hypot(p.x, p.y), 1.0);
        }
    }
}
