/*
 * Checks ArithmeticParser. evaluate returns a Double for a comma-decimal formula and null for a
 * malformed one. formatExpression keeps a leading minus attached and spaces out a binary operator.
 */
package de.velnenia.scaffolding.app.ui.documentation

import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ArithmeticParserTest {

    @Test
    fun evaluatesFormulaWithCommaAsDecimalMark() {
        assertEquals(5.0, ArithmeticParser.evaluate("2,5*2")!!, 1e-9)
    }

    @Test
    fun malformedFormulaGivesNull() {
        assertNull(ArithmeticParser.evaluate("2+*"))
    }

    @Test
    fun formatsSignedNumberWithoutSpaceAndPadsMissingOperator() {
        // Fixing the default locale keeps the expected strings independent of the machine running
        // the test.
        Locale.setDefault(Locale.US)
        assertEquals("-5", ArithmeticParser.formatExpression("-5"))
        assertEquals("2 + 3", ArithmeticParser.formatExpression("2+3"))
    }
}
