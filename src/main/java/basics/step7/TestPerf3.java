/*
 * Runs the same hidden-GUI smoothing workload as TestPerf2, but checks the reduced-allocation
 * version. No Line may be allocated or drawn during the run, and at most 50 point arrays may be
 * allocated. One Line is then built directly to confirm that the Line counter still works. The
 * checks run in order and stop at the first failure.
 */
package basics.step7;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class TestPerf3 implements ITest {
    final static int NSMOOTHS = 8;
    final static int NROUNDS = 4;
    final static int DELAY = 10;
    public static void main(String[] args) {
        ITest test = new TestPerf3();
        TestUtils.harness(test);
    }
    
    public static boolean harness(PrintStream ps) {
        ITest test = new TestPerf3();
        return TestUtils.harness(test, ps);
    }
    
    @Override
    public void run(PrintStream ps) {
        int radius = 200;
        GUI gui = new GUI();
        gui.frame.setVisible(false);
        Counters.nRounds = NROUNDS;
        Counters.nSmooths = NSMOOTHS; 
        for (int i=0; i<NROUNDS; i++) {
            Circle c = new Circle(radius);
            Counters.nRound =  i;
            gui.circle = c;
            for (int j=0; j<NSMOOTHS; j++) {
                Counters.nSmooth = j;
                gui.repaint();
                sleep(DELAY);
                c.smoother();
            }
        }
        // Go through all the checks
        TestUtils.ensure(Counters.nPolygons == NROUNDS);
        TestUtils.ensure(Counters.nCircles == NROUNDS);
        // Both line checks need exact zeros, so a single Line created or drawn anywhere in the run
        // fails the test.
        if (Counters.nLines != 0) {
            TestUtils.failed("You are still allocating lines...");
        }
        if (Counters.nLineDraws != 0) {
            TestUtils.failed("You are still drawing lines...");
        }
        // After nLines was shown to be zero, building one Line directly must make the count
        // exactly 1. This shows the zero came from the workload rather than from Line no longer
        // being counted.
        Point p = new Point(0.0f,0.0f);
        new Line(p,p);
        TestUtils.ensure(Counters.nLines == 1);
        // The limit applies to the total over all 4 rounds of 8 smoothing steps, that is 32
        // smoother calls plus every repaint.
        if (Counters.nPointArrays > 50) {
            TestUtils.failed("You are still allocating too many arrays...");
        }
        checkOtherCounters();
        TestUtils.passed();
    }
    
    /**
     * Line counts and point-array counts are left out here because the run method has already
     * checked them with stricter rules.
     */
    static void checkOtherCounters() {
        TestUtils.ensure(Counters.nPoints != 0);
        TestUtils.ensure(Counters.nCircleDraws != 0);
        TestUtils.ensure(Counters.nPolygonDraws != 0);
        TestUtils.ensure(Counters.nCircleSmooths != 0);
        TestUtils.ensure(Counters.elapsedCircleDraws != 0);
        TestUtils.ensure(Counters.elapsedCircleSmooths != 0);
        TestUtils.ensure(Counters.elapsedPolygonDraws != 0);
    }

    
    /**
     * Used for the repaint to occur.
     * @param delay 
     */
    public static void sleep(long delay) {
        try {
            // An interrupt ends the wait early and is ignored.
            Thread.sleep(delay);
        } catch (InterruptedException ex) {
        }
    }
}
