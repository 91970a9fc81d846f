/*
 * Checks that JavaBasicsStep6.createPolygon returns a polygon whose points array holds the four
 * expected corners. run builds the expected corners with createPoints and hands both to compare.
 * compare accepts the points in either forward or reverse order. The result is signalled by
 * TestUtils exceptions, not by a return value.
 */
package basics.step6;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class TestPolygon1 implements ITest {
    /**
     * Set at the start of run, so the print helpers below can only be used once run has begun.
     */
    PrintStream ps;
    
    public static void main(String[] args) {
        ITest test = new TestPolygon1();
        TestUtils.harness(test);
    }
    
    public static boolean harness(PrintStream ps) {
        ITest test = new TestPolygon1();
        return TestUtils.harness(test, ps);
    }
    @Override
    public void run(PrintStream ps) throws Exception {
        this.ps = ps;
        int x=5, y=34, w=67, h=102;
        Polygon poly = JavaBasicsStep6.createPolygon(x,y,w,h);
        Point[] points = createPoints(x, y, w, h);
        compare(poly,points);
        TestUtils.passed();
    }

    void print(Point p) {
        ps.print('(');
        ps.print(p.x);
        ps.print(',');
        ps.print(p.y);
        ps.print(')');  
    }
    
    void print(String msg, Point[] points) {
        ps.print(msg);
        for (int i=0; i<points.length; i++) {
            print(points[i]);
        }
        ps.println();
    }
        
    boolean compare(Point p1, Point p2) {
        return p1.x == p2.x && p1.y == p2.y;
    }
    
    /**
     * Each loop stops at the first mismatch, so i equals the length only when every pair matched
     * in that order.
     */
    void compare(Polygon p, Point points[]) {
        Point[] pts = p.points;
        TestUtils.ensure(pts.length == points.length);
        int i;
        for (i=0; i<pts.length && compare(pts[i],points[i]); i+=1) {
        }
        // The reverse pass pairs pts[i] with points[3-i] for four points. Both lists are printed
        // whenever the forward order fails, even if the reverse order then succeeds.
        if (i < pts.length) {
            // try the other direction
            for (i=0; i<pts.length && compare(pts[i],points[points.length-1-i]); i+=1) {
            }
            print("Points should be: ",points);
            print("createPolygon produced: ",p.points);
            TestUtils.ensure(i == pts.length);
        }
    }

    /**
     * The corners are built by applying the offsets (0,h), (w,0) and (0,-h) in turn, each to a new
     * Point made from the previous one. With x=5, y=34, w=67, h=102 the walk is (5,34), then y
     * plus 102, then x plus 67, then y minus 102.
     */
    Point[] createPoints(int x, int y, int w, int h) {
        Point[] points = new Point[4];
        Point p = new Point(x,y);
        points[0] =  p;
        p = new Point(p);
        p.translate(0, h);
        points[1] = p;
        p = new Point(p);
        p.translate(w, 0);
        points[2] = p;
        p = new Point(p);
        p.translate(0, -h);
        points[3] = p;
        return points;
    }
}
