/*
 * Checks by reflection that this package's Point and Line each declare a no-argument constructor,
 * a constructor from their two parts and a copy constructor. run checks Point then Line and
 * reaches TestUtils.passed only if neither check threw.
 */
package basics.step4;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class TestConstructors implements ITest
{
    public static void main(String[] args)
    {
        ITest test = new TestConstructors();
        TestUtils.harness(test);
    }

    public static boolean harness(PrintStream ps)
    {
        ITest test = new TestConstructors();
        return TestUtils.harness(test, ps);
    }

    static void checkPoint(PrintStream ps) throws NoSuchMethodException
    {
        Class cls;
        Class[] params;
        int mods = 0;
        // Both modifier masks stay 0 for every constructor check here, whereas TestEncapsulation
        // passes PUBLIC.
        int nmods = 0;

        try {
            // Check the constructors
            cls = Point.class;
            // The default constructor
            params = new Class[0];
            TestUtils.checkConstructor(cls, params, mods, nmods);

            // Another constructor
            params = new Class[2];
            params[0] = int.class;
            params[1] = int.class;
            TestUtils.checkConstructor(cls, params, mods, nmods);

            // The copy constructor
            params = new Class[1];
            params[0] = Point.class;
            TestUtils.checkConstructor(cls, params, mods, nmods);
        } catch (NoSuchMethodException ex) {
            // The message names the class before the exception is rethrown; it then ends run
            // before Line is checked.
            ps.println("You have a problem with your Point class");
            throw ex;
        }

        // Reached only when all three constructor checks returned without throwing.
        ps.println("The Point class looks fine.");
    }

    static void checkLine(PrintStream ps) throws NoSuchMethodException
    {
        Class cls;
        Class[] params;
        int mods = 0;
        int nmods = 0;

        try {
            cls = Line.class;
            // The default constructor
            params = new Class[0];
            TestUtils.checkConstructor(cls, params, mods, nmods);

            // Explicit constructor with two points for start and end
            params = new Class[2];
            // A Line is built from two Points, its start and end, rather than from raw
            // coordinates.
            params[0] = Point.class;
            params[1] = Point.class;
            TestUtils.checkConstructor(cls, params, mods, nmods);

            // A copy constructor
            params = new Class[1];
            params[0] = Line.class;
            TestUtils.checkConstructor(cls, params, mods, nmods);
        } catch (NoSuchMethodException ex) {
            ps.println("You have a problem with your class Line");
            throw ex;
        }

        ps.println("The class Line looks fine.");
    }

    @Override
    public void run(PrintStream ps) throws Exception
    {
        checkPoint(ps);
        // Runs after checkPoint, so a broken Point stops the test before Line is inspected.
        checkLine(ps);
        TestUtils.passed();
    }
}
