/*
 * Moves rectangle index 2 one unit in x after initialize, which must make doChecks return false.
 */
package basics.step5.c;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class JavaBasicsStep5CStyleTest
{
    @Test
    void doChecksFailsForARectangleOffItsPoint()
    {
        JavaBasicsStep5CStyle.initialize();
        JavaBasicsStep5CStyle.rectangles[2].x += 1;
        assertFalse(JavaBasicsStep5CStyle.doChecks());
    }
}
