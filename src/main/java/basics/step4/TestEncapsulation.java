/*
 * Checks the encapsulated step4 Point and Line: Point needs three public constructors and public
 * int fields x and y, while Line must lose its no-argument constructor, keep public two-point and
 * copy constructors, hold private Point fields start and end, and offer public getters. checkLine
 * ends with a live test that the getters hand back the very Point objects given to the
 * constructor. Each check group catches its reflection exception, prints which member was at fault
 * and rethrows, so run stops at the first failure and never reaches TestUtils.passed.
 */
package basics.step4;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class TestEncapsulation implements ITest
{
    public static void main(String[] args)
    {
        ITest test = new TestEncapsulation();
        TestUtils.harness(test);
    }

    public static boolean harness(PrintStream ps)
    {
        ITest test = new TestEncapsulation();
        return TestUtils.harness(test, ps);
    }

    static void checkPoint(PrintStream ps) throws NoSuchMethodException, NoSuchFieldException
    {
        Class cls;
        Class[] params;
        Class type;
        // name starts as null so the catch blocks that print it compile; it holds the member
        // checked last, which is the one that failed.
        String name = null;
        int mods = 0;
        int nmods = 0;

        try {
            // Check the constructors
            cls = Point.class;
            // The default constructor
            params = new Class[0];
            // From here mods carries PUBLIC, so each constructor is checked with that modifier.
            mods = Modifier.PUBLIC;
            TestUtils.checkConstructor(cls, params, mods, nmods);

            // Another constructor
            params = new Class[2];
            params[0] = int.class;
            params[1] = int.class;
            mods = Modifier.PUBLIC;
            TestUtils.checkConstructor(cls, params, mods, nmods);

            // The copy constructor
            params = new Class[1];
            params[0] = Point.class;
            mods = Modifier.PUBLIC;
            TestUtils.checkConstructor(cls, params, mods, nmods);
        } catch (NoSuchMethodException ex) {
            ps.println("You have a problem with your Point class");
            throw ex;
        }

        try {
            // Check the fields, if the type is known, be as specific as possible!
            name = "x";
            type = int.class;
            mods = Modifier.PUBLIC;
            TestUtils.checkField(cls, name, type, mods, nmods);
            name = "y";
            type = int.class;
            mods = Modifier.PUBLIC;
            TestUtils.checkField(cls, name, type, mods, nmods);
        } catch (NoSuchFieldException ex) {
            ps.println("You have a problem with your Point class");
            ps.println("  Field " + name + " is missing or not qualified properly.");
            throw ex;
        }

        ps.println("The Point class looks fine.");
    }

    static void checkLine(PrintStream ps) throws NoSuchMethodException, NoSuchFieldException
    {
        Class cls;
        Class[] params;
        Class type;
        String name = null;
        int mods = 0;
        int nmods = 0;

        cls = Line.class;
        try {
            // The default constructor
            params = new Class[0];
            // This check is expected to throw: the empty catch treats NoSuchMethodException as the
            // wanted outcome, and reaching failed means a default constructor still exists.
            TestUtils.checkConstructor(cls, params, mods, nmods);
            TestUtils.failed("Please remove the default constructor on the class Line");
        } catch(NoSuchMethodException ex) {}

        try {
            // Explicit constructor with two points for start and end
            params = new Class[2];
            params[0] = Point.class;
            params[1] = Point.class;
            mods = Modifier.PUBLIC;
            TestUtils.checkConstructor(cls, params, mods, nmods);

            // A copy constructor
            params = new Class[1];
            params[0] = Line.class;
            mods = Modifier.PUBLIC;
            TestUtils.checkConstructor(cls, params, mods, nmods);
        } catch(NoSuchMethodException ex) {
            ps.println("You have a problem with your class Line");
            throw ex;
        }

        // Make sure the fields have the correct name and are private
        Field start, end;
        try {
            name = "start";
            type = Point.class;
            mods = Modifier.PRIVATE;
            // checkField returns the Field it found, which is then made accessible despite being
            // private.
            start = TestUtils.checkField(cls, name, type, mods, nmods);
            start.setAccessible(true);

            name = "end";
            type = Point.class;
            mods = Modifier.PRIVATE;
            end = TestUtils.checkField(cls, name, type, mods, nmods);
            end.setAccessible(true);
        } catch (NoSuchFieldException ex) {
            ps.println("You have a problem with your class Line");
            ps.println("  Field " + name + " is missing or not qualified properly.");
            throw ex;
        }

        try {
            name = "getStartPoint";
            type = Point.class;
            mods = Modifier.PUBLIC;
            // The getters are checked with PUBLIC in mods and STATIC in nmods, matching the
            // message that they may be missing or not qualified properly.
            nmods = Modifier.STATIC;
            params = new Class[0];
            TestUtils.checkMethod(cls, name, params, type, mods, nmods);

            name = "getEndPoint";
            type = Point.class;
            mods = Modifier.PUBLIC;
            nmods = Modifier.STATIC;
            params = new Class[0];
            TestUtils.checkMethod(cls, name, params, type, mods, nmods);
        } catch (NoSuchMethodException ex) {
            ps.println("You have a problem with your class Line");
            ps.println("  Method " + name + " is missing or not qualified properly.");
            throw ex;
        }

        Point s, e;
        // Two distinct Points are needed so that reference comparison can tell start from end.
        s = new Point();
        e = new Point();
        Line l = new Line(s, e);
        // The comparison is by reference: the getter must return the same object passed to the
        // constructor, so a constructor or getter that copies the Point fails here.
        if (s != l.getStartPoint())
            TestUtils.failed("Line.getStart() does not return the start point, did you make a copy?");
        if (e != l.getEndPoint())
            TestUtils.failed("Line.getEnd() does not return the end point, did you make a copy?");

        ps.println("The class Line looks fine.");
    }

    @Override
    public void run(PrintStream ps) throws NoSuchMethodException, NoSuchFieldException
    {
        checkPoint(ps);
        checkLine(ps);
        TestUtils.passed();
    }
}
