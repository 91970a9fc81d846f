/*
 * Grades the step1 exercise: it checks that Point and Vector exist as source and as compiled class
 * in the exercise workspace, inspects both by reflection, then exercises Point.translate and
 * Vector.translate against coordinates it computes itself. run performs these steps in order and
 * reaches TestUtils.passed only if none of them threw; main and harness each wrap a new instance
 * in TestUtils.harness, harness writing to a given stream and returning its result.
 */
package basics.step1;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Modifier;
import java.util.Random;

public class TestVector implements ITest
{
    public static void main(String[] args)
    {
        ITest test = new TestVector();
        TestUtils.harness(test);
    }

    public static boolean harness(PrintStream ps)
    {
        ITest test = new TestVector();
        return TestUtils.harness(test, ps);
    }

    @Override
    public void run(PrintStream ps) throws Exception
    {
        // The file checks below use relative paths, so the directory must be switched first;
        // sources are looked for under step1/ and compiled classes under bin/.
        TestUtils.changeCurrentDirectory("workspace/java.basics");

        if (!TestUtils.isFile("step1/basics/step1/Point.java"))
            TestUtils.failed("You are missing step1/basics/step1/Point.java");
        if (!TestUtils.isFile("bin/basics/step1/Point.class"))
            TestUtils.failed("You are missing bin/basics/step1/Point.class");
        if (!TestUtils.isFile("step1/basics/step1/Vector.java"))
            TestUtils.failed("You are missing step1/basics/step1/Vector.java");
        if (!TestUtils.isFile("bin/basics/step1/Vector.class"))
            TestUtils.failed("You are missing bin/basics/step1/Vector.class");

        checkPointClass(ps);
        checkVectorClass(ps);
        checkVector(ps);

        TestUtils.passed();
    }

    static void checkPointClass(PrintStream ps) throws Exception
    {
        Class cls = null;
        Class[] parameterTypes;

        ps.println("Checking the class Point");
        cls = TestUtils.checkClass("basics.step1.Point");
        try {
            int mods = 0;
            // Fields and translate are all checked with mods 0 and PRIVATE|STATIC in nmods; any
            // Exception from these checks is reported as a changed class and then rethrown.
            int nmods = Modifier.PRIVATE | Modifier.STATIC;
            TestUtils.checkField(cls, "x", int.class, mods, nmods);
            TestUtils.checkField(cls, "y", int.class, mods, nmods);
            parameterTypes = new Class[2];
            parameterTypes[0] = int.class;
            parameterTypes[1] = int.class;
            TestUtils.checkMethod(cls, "translate", parameterTypes, void.class, mods, nmods);
        } catch (Exception ex) {
            ps.println("You have changed the class Point");
            ps.println("  Please revert your changes. ");
            throw ex;
        }
    }

    static void checkVectorClass(PrintStream ps) throws Exception
    {
        Class cls = null;
        Class[] parameterTypes;

        ps.println("Checking the class Vector");
        cls = TestUtils.checkClass("basics.step1.Vector");
        try {
            int mods = 0;
            int nmods = Modifier.PRIVATE | Modifier.STATIC;
            TestUtils.checkField(cls, "rho", float.class, mods, nmods);
            TestUtils.checkField(cls, "theta", float.class, mods, nmods);
            parameterTypes = new Class[1];
            parameterTypes[0] = Point.class;
            TestUtils.checkMethod(cls, "translate", parameterTypes, void.class, mods, nmods);
            parameterTypes = new Class[1];
            parameterTypes[0] = Point.class;
            TestUtils.checkMethod(cls, "toPoint", parameterTypes, Point.class, mods, nmods);
        } catch (Throwable th) {
            ps.println("You have changed the class Vector");
            ps.println("  Please revert your changes. ");
            throw th;
        }
    }

    static void checkVector(PrintStream ps) throws Exception
    {
        float high = 100.0f;
        Random rand = new Random();
        Point p = null;
        Vector v = null;
        int dx, dy;

        p = new Point();
        dx = 12;
        dy = 14;
        p.translate(dx, dy);
        // These checks pass only if a new Point starts at 0,0 and translate adds its arguments,
        // leaving p at 12,14.
        TestUtils.ensure(dx == p.x);
        TestUtils.ensure(dy == p.y);
        for (int repeat = 0; repeat < 10; repeat++) {
            v = new Vector();
            // rho is 0..99 divided by 1..9, e.g. 45/2 = 22.5; theta is PI/k for k in 1..9, so it
            // lies between PI/9 and PI.
            v.rho = ((float) rand.nextInt((int) high)) / (rand.nextInt(9) + 1);
            v.theta = (float) (Math.PI / (rand.nextInt(9) + 1));

            // The expected coordinates are truncated by the int cast after every step, so
            // Vector.translate must do the same; e.g. from 12,14 with rho 22.5 and theta PI/3 the
            // sums 23.25 and 33.49 give 23,33.
            dx = (int) (dx + v.rho * Math.cos(v.theta));
            dy = (int) (dy + v.rho * Math.sin(v.theta));
            // The same p moves in every round, so an error in one round carries into every later
            // expected value.
            v.translate(p);
            TestUtils.ensure(dx == p.x);
            TestUtils.ensure(dy == p.y);
        }
    }
}
