/*
 * Drives the circle-smoothing workload through a hidden GUI. On each round it records the progress
 * fields in Counters and requests a repaint before every smoothing step. checkCounters then
 * requires exactly one polygon and one circle per round, and a nonzero value for every other count
 * and timing.
 */
package basics.step7;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class TestPerf2 implements ITest {
    final static int NSMOOTHS = 8;
    final static int NROUNDS = 4;
    final static int DELAY = 10;
    public static void main(String[] args) {
        ITest test = new TestPerf2();
        TestUtils.harness(test);
    }
    
    public static boolean harness(PrintStream ps) {
        ITest test = new TestPerf2();
        return TestUtils.harness(test, ps);
    }
    
    @Override
    public void run(PrintStream ps) {
        int radius = 200;
        GUI gui = new GUI();
        // The frame is hidden, but repaint is still requested each step, so drawing code can still
        // run and update the draw counters and timings.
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
                // Four rounds of eight steps with 10 ms each add at least 320 ms to the run.
                sleep(DELAY);
                c.smoother();
            }
        }
        checkCounters();
        TestUtils.passed();
    }
    
    static void checkCounters() {
        // Exact equality with NROUNDS assumes these counters held no earlier counts in this JVM
        // when the run began.
        TestUtils.ensure(Counters.nPolygons == NROUNDS);
        TestUtils.ensure(Counters.nCircles == NROUNDS);
        TestUtils.ensure(Counters.nPoints != 0);
        TestUtils.ensure(Counters.nLines != 0);
        TestUtils.ensure(Counters.nPointArrays != 0);
        TestUtils.ensure(Counters.nCircleDraws != 0);
        TestUtils.ensure(Counters.nPolygonDraws != 0);
        TestUtils.ensure(Counters.nLineDraws != 0);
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
