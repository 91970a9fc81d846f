/*
 * Checks that the polygons built by JavaBasicsStep6.createPolygons no longer share point arrays.
 * After poly2 is translated by (1,1), poly1 must differ from poly2 but still match poly3. Any
 * exception during setup is reported as a change to the Polygon API. A failure in the checks is
 * reported as aliasing.
 */
package basics.step6;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class TestPolygon2 implements ITest {
    
    public static void main(String[] args) {
        ITest test = new TestPolygon2();
        TestUtils.harness(test);
    }
    
    public static boolean harness(PrintStream ps) {
        ITest test = new TestPolygon2();
        return TestUtils.harness(test, ps);
    }
    @Override
    public void run(PrintStream ps) {
        // Each Throwable is rethrown after the hint is printed, so the harness still sees the
        // original FailedException or error.
        try {
            JavaBasicsStep6.createPolygons();
            JavaBasicsStep6.poly2.translate(1, 1);
        }catch (Throwable th) {
            ps.println("You changed the behavior of the Polygon class!");
            ps.println("   --> you must respect the original methods and their signature.");
            throw th;
        }
        // failed() throws, so its message prints first and the aliasing hint from the catch prints
        // after it.
        try {
            if (JavaBasicsStep6.poly1.same(JavaBasicsStep6.poly2)) {
                TestUtils.failed("p1 and p2 are still representing the same polygon!");
            }
            if (!JavaBasicsStep6.poly1.same(JavaBasicsStep6.poly3)) {
                TestUtils.failed("p1 and p3 are not representing the same polygon!");
            }
        }catch (Throwable th) {
            ps.println("You have not fixed the aliasing of the arrays of points in Polygon.");
            throw th;
        }
        TestUtils.passed();
    }
    
}
