/*
 * Runs the C-style step5 code by calling JavaBasicsStep5CStyle.initialize and then doChecks,
 * failing the test when doChecks returns false and otherwise marking it passed.
 */
package basics.step5;

import basics.step5.c.JavaBasicsStep5CStyle;

import cursus.tests.ITest;
import cursus.tests.TestUtils;

import java.io.PrintStream;

public class TestCBugFix implements ITest
{
    public static void main(String[] args)
    {
        ITest test = new TestCBugFix();
        TestUtils.harness(test);
    }

    public static boolean harness(PrintStream ps)
    {
        ITest test = new TestCBugFix();
        return TestUtils.harness(test, ps);
    }

    @Override
    public void run(PrintStream ps) throws Exception
    {
        JavaBasicsStep5CStyle.initialize();
        if (!JavaBasicsStep5CStyle.doChecks())
            TestUtils.failed("The code is still failing!");
        TestUtils.passed();
    }
}
