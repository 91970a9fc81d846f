/*
 * Runs 10 rounds, each creating a Circle of radius 200 and calling smoother on it 8 times, then
 * prints the totals kept by Counters. It checks no counter and no time, so it passes unless
 * something throws.
 */
package basics.step7;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class TestPerf1 implements ITest {
    final static int NSMOOTHS = 8;
    final static int NROUNDS = 10;
    public static void main(String[] args) {
        ITest test = new TestPerf1();
        TestUtils.harness(test);
    }
    
    public static boolean harness(PrintStream ps) {
        ITest test = new TestPerf1();
        return TestUtils.harness(test, ps);
    }
    
    @Override
    public void run(PrintStream ps) {
        int radius = 200;
        
        for (int i=0; i<NROUNDS; i++) {
            Circle c = new Circle(radius);
            for (int j=0; j<NSMOOTHS; j++) {
                c.smoother();
            }
        }
        Counters.echo();
        TestUtils.passed();
    }
        
}
