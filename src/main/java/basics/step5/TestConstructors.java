/*
 * Checks by reflection that the step5 Point has a two-int constructor and a copy constructor, and
 * that Rectangle has constructors taking four ints or a Point plus width and height. run checks
 * Point then Rectangle, each printing a message and rethrowing on a missing constructor, and
 * reaches TestUtils.passed only when both succeed.
 */
package basics.step5;

import basics.step5.java.Point;
import basics.step5.java.Rectangle;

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

    @Override
    public void run(PrintStream ps) throws Exception
    {
        checkPoint(ps);
        checkRectangle(ps);
        TestUtils.passed();
    }

    static void checkPoint(PrintStream ps) throws NoSuchMethodException, NoSuchFieldException
    {
        Class cls;
        Class[] params;
        int mods = 0;
        // Both masks stay 0, so only the parameter lists are specified; unlike the step4 Point, no
        // no-argument constructor is checked.
        int nmods = 0;

        try {
            cls = Point.class;
            // Explicit constructor with the two coordinates
            params = new Class[2];
            params[0] = int.class;
            params[1] = int.class;
            TestUtils.checkConstructor(cls, params, mods, nmods);

            // A copy constructor
            params = new Class[1];
            params[0] = Point.class;
            TestUtils.checkConstructor(cls, params, mods, nmods);
        } catch (NoSuchMethodException ex) {
            ps.println("You have a problem with your Point class");
            throw ex;
        }

        // Reached only when neither constructor check threw.
        ps.println("The Point class looks fine.");
    }

    static void checkRectangle(PrintStream ps) throws NoSuchMethodException, NoSuchFieldException
    {
        Class cls;
        Class[] params;
        int mods = 0;
        int nmods = 0;

        try {
            cls = Rectangle.class;
            // Explicit constructor with position and size
            params = new Class[4];
            // Rectangle is checked for two ways of giving the position, raw ints or a Point, each
            // followed by the two int sizes.
            params[0] = int.class;
            params[1] = int.class;
            params[2] = int.class;
            params[3] = int.class;
            TestUtils.checkConstructor(cls, params, mods, nmods);

            // Constructor with a point and the size
            params = new Class[3];
            params[0] = Point.class;
            params[1] = int.class;
            params[2] = int.class;
            TestUtils.checkConstructor(cls, params, mods, nmods);
        } catch (NoSuchMethodException ex) {
            // The message names the class, then the rethrown exception ends run before
            // TestUtils.passed.
            ps.println("You have a problem with your Rectangle class");
            throw ex;
        }

        ps.println("The Rectangle class looks fine.");
    }
}
