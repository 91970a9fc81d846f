/*
 * A runnable check that writes its report to the given stream.
 */
package cursus.tests;

import java.io.PrintStream;

public interface ITest {

    void run(PrintStream ps) throws Exception;
}
