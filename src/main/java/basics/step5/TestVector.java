/*
 * Grades the step5 Vector: it first checks by reflection for Vector's constructors, its rho and
 * theta fields and its translate overloads for Point and Rectangle, then moves a Point and a
 * Rectangle with Vector.translate and moves copies of them with its own helpers. The results must
 * match field for field, so the student code has to use the same formula as the helpers; any
 * mismatch calls TestUtils.failed.
 */
package basics.step5;

import basics.step5.java.Point;
import basics.step5.java.Rectangle;
import basics.step5.java.Vector;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;
import java.lang.reflect.Modifier;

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
    public void run(PrintStream ps) throws NoSuchMethodException, NoSuchFieldException
    {
        // Give warnings if method or field definitions are incorrect
        checkConstructors(ps);
        checkFields(ps);
        checkMethods(ps);

        // Test Vector, depends on classes Point and Rectangle
        Vector v = new Vector(50, (float) Math.PI / 2);
        Point p1 = new Point(10, 20);
        Rectangle r1 = new Rectangle(p1, 45, 56);

        // Construct copies of the objects to be verified afterwards
        Point p2 = new Point(p1);
        Rectangle r2 = new Rectangle(r1);

        v.translate(p1);
        v.translate(r1);
        vector_translate_point(v, p2);
        vector_translate_rectangle(v, r2);

        // Just verify a few points and rectangles
        if (p1.x != p2.x || p1.y != p2.y)
            TestUtils.failed("Your vector does not translate points correctly.");
        if (r1.x != r2.x || r1.y != r2.y)
            TestUtils.failed("Your vector does not translate rectangles correctly.");
        // Translation must leave width and height unchanged; the helper never touches them, so r2
        // keeps what the copy constructor gave it.
        if (r1.width != r2.width || r1.height != r2.height)
            TestUtils.failed("Your vector does not translate rectangles correctly.");
        TestUtils.passed();
    }

    // Helper method to translate a point
    static void vector_translate_point(Vector v, Point p)
    {
        // The sum is computed in double, since Math.cos returns double, and the int cast truncates
        // toward zero, so -0.5 becomes 0 and 9.9999 becomes 9.
        p.x = (int) (p.x + v.rho * Math.cos(v.theta));
        p.y = (int) (p.y + v.rho * Math.sin(v.theta));
    }

    // Helper method to translate a rectangle
    static void vector_translate_rectangle(Vector v, Rectangle r)
    {
        // Only the position moves; width and height are left as they were.
        r.x = (int) (r.x + v.rho * Math.cos(v.theta));
        r.y = (int) (r.y + v.rho * Math.sin(v.theta));
    }

    // Give warnings if class does not have constructors you need
    static void checkConstructors(PrintStream ps) throws NoSuchMethodException, NoSuchFieldException
    {
        Class cls;
        Class[] params;
        int mods = 0;
        int nmods = 0;

        try {
            cls = Vector.class;
            // Constructor with two floats for rho and theta
            params = new Class[2];
            params[0] = float.class;
            params[1] = float.class;
            TestUtils.checkConstructor(cls, params, mods, nmods);

            // A copy constructor
            params = new Class[1];
            params[0] = Vector.class;
            TestUtils.checkConstructor(cls, params, mods, nmods);
        } catch (NoSuchMethodException ex) {
            ps.println("You have a problem with your Vector class");
            throw ex;
        }
    }

    // Give warnings if fields are not defined as you need them
    static void checkFields(PrintStream ps) throws NoSuchMethodException, NoSuchFieldException
    {
        Class cls;
        Class type;
        // name is null-initialized so the catch can print it; it names whichever field was checked
        // last when the exception was thrown.
        String name = null;
        int mods = 0;
        int nmods = 0;

        cls = Vector.class;
        try {
            name = "rho";
            type = float.class;
            // STATIC goes in nmods while mods stays 0, so each field is checked for its type and
            // against being static.
            nmods = Modifier.STATIC;
            TestUtils.checkField(cls, name, type, mods, nmods);

            name = "theta";
            type = float.class;
            nmods = Modifier.STATIC;
            TestUtils.checkField(cls, name, type, mods, nmods);

        } catch (NoSuchFieldException ex) {
            ps.println("You have a problem with your class Vector");
            ps.println("  Field " + name + " is missing or not qualified properly.");
            throw ex;
        }
    }

    // Give warnings about methods if they are defined incorrectly
    static void checkMethods(PrintStream ps) throws NoSuchMethodException, NoSuchFieldException
    {
        Class cls;
        Class[] params;
        Class type;
        String name = null;
        int mods = 0;
        int nmods = 0;

        cls = Vector.class;
        try {
            name = "translate";
            type = void.class;
            nmods = Modifier.STATIC;
            params = new Class[1];
            params[0] = Point.class;
            TestUtils.checkMethod(cls, name, params, type, mods, nmods);
        } catch(NoSuchMethodException ex) {
            ps.println("You have a problem with your class Vector");
            ps.println("  Method translate(Point) is missing or defined as static.");
            throw ex;
        }

        // A separate try for each overload lets the message say which translate is missing.
        try {
            name = "translate";
            type = void.class;
            nmods = Modifier.STATIC;
            params = new Class[1];
            params[0] = Rectangle.class;
            TestUtils.checkMethod(cls, name, params, type, mods, nmods);
        } catch(NoSuchMethodException ex) {
            ps.println("You have a problem with your class Vector");
            ps.println("  Method translate(Rectangle) is missing or defined as static.");
            throw ex;
        }
    }
}
