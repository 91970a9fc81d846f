/*
 * Global static counters and timers that the shape classes update as they are built, smoothed and
 * drawn. echo prints them, and GUI reads the round and smooth indexes for its caption.
 */
package basics.step7;

import cursus.tests.TestUtils;

public class Counters {
    /**
     * nRounds and nSmooths are totals, and nRound and nSmooth are the current zero-based
     * positions; GUI.repaint shows the positions plus one.
     */
    public static int nRounds, nSmooths, nRound, nSmooth;
    /**
     * Each of these is incremented in the constructor of the matching class, or where Circle
     * builds a point array.
     */
    public static int nPolygons, nCircles, nPoints, nLines, nPointArrays;
    public static int nCircleDraws, nPolygonDraws, nLineDraws, nCircleSmooths;
    /**
     * Sums of System.nanoTime differences. elapsedPolygonDraws is also counted inside
     * elapsedCircleDraws, because Circle.draw calls Polygon.draw.
     */
    public static long elapsedCircleDraws, elapsedCircleSmooths, elapsedPolygonDraws;

    /**
     * The round and smooth counters are not printed here.
     */
    static void echo() {
        System.out.println("nPolygons: " + nPolygons);
        System.out.println("nCircles: " + nCircles);
        System.out.println("nPoints: " + nPoints);
        System.out.println("nLines: " + nLines);
        System.out.println("nPointArrays: " + nPointArrays);
        System.out.println("nCircleDraws: " + nCircleDraws);
        System.out.println("nPolygonDraws: " + nPolygonDraws);
        System.out.println("nLineDraws: " + nLineDraws);
        System.out.println("nCircleSmooths: " + nCircleSmooths);
        System.out.println("elapsedCircleDraws:");
        TestUtils.echoElapsed(elapsedCircleDraws);
        System.out.println("elapsedCircleSmooths:");
        TestUtils.echoElapsed(elapsedCircleSmooths);
        System.out.println("elapsedPolygonDraws:");
        TestUtils.echoElapsed(elapsedPolygonDraws);
    }
}
