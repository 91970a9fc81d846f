/*
 * Checks that the Polygon constructor deep-copies its input. Two polygons built from the same
 * four-point array must each hold their own array, of the same length, holding Point objects that
 * are not the caller's. Each check sits in its own try, so a failed ensure is replaced by a
 * specific message.
 */
package basics.step6;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class TestPolygon3 implements ITest {
    
    public static void main(String[] args) {
        ITest test = new TestPolygon3();
        TestUtils.harness(test);
    }
    
    public static boolean harness(PrintStream ps) {
        ITest test = new TestPolygon3();
        return TestUtils.harness(test, ps);
    }
    @Override
    public void run(PrintStream ps) {
        // Set to null so the compiler sees them assigned when they are used after the first try.
        // If construction throws, the exception is rethrown, so they are never read while still
        // null.
        Polygon p1 = null;
        Polygon p2 = null;
        Point[] points = new Point[4];
        try {
            points[0] = new Point(22, 35);
            points[1] = new Point(22, 51);
            points[2] = new Point(34, 51);
            points[3] = new Point(34, 35);
            
            p1 = new Polygon(points);
            p2 = new Polygon(points);
        }catch (Throwable th) {
            ps.println("You changed the behavior of the Point/Polygon class!");
            ps.println("   --> you must respect the original methods and their signature.");
            throw th;
        }
        try {
            // ensure throws a FailedException that has already printed "Failed assert." and a
            // trace. The catch then throws a second FailedException carrying the specific message.
            TestUtils.ensure(p1.points != p2.points);
        }catch (Throwable th) {
            TestUtils.failed("You are not copying the array of points in Polygon().");
        }
        try {
            TestUtils.ensure(p1.points.length == points.length);
            TestUtils.ensure(p2.points.length == points.length);
        } catch (Throwable th) {
            TestUtils.failed("You made a copy, but not of the same length! Why?");
        }
        try {
            for (int i=0; i<points.length; i++) {
                // Only references are compared, so equal coordinates in distinct objects pass. The
                // coordinates themselves are not checked here.
                TestUtils.ensure(points[i] != p1.points[i]);
                TestUtils.ensure(points[i] != p2.points[i]);
            }
        }catch (Throwable th) {
            TestUtils.failed("You are not copying the points (aliasing points).");
        }
        TestUtils.passed();
    }
}
