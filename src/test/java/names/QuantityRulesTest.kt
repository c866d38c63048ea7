/*
 * Checks the value types Money, Energy and Percentage together with the rounding and
 * cost-evaluation helpers they rely on, using plain JUnit without Android. Money holds cents, so
 * each expected euro figure is the cent value divided by 100. Invalid doubles, such as NaN or a
 * change from zero, are expected to throw IllegalArgumentException.
 */
package names

import androidx.lifecycle.i0_2
import billing.CostEvaluation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import unit.Energy
import unit.Money
import unit.Percentage

/** Money, energy and percentage formatting and the rounding and cost rules they rest on. */
class QuantityRulesTest {

    @Test
    fun moneyPrintsCentsAsEurosWithSymbol() {
        // toString uses a decimal point and the euro sign. formatValue gives the bare number with
        // its sign and always two places, so 0 becomes "0.00".
        assertEquals("12.34 €", Money(1234).toString())
        assertEquals("-0.05", Money(-5).formatValue())
        assertEquals("0.00", Money(0).formatValue())
    }

    @Test
    fun moneyRoundsToWholeEurosHalfUp() {
        // Exactly 12.50 € rounds up to 13 €, and one cent less rounds down to 12 €.
        // fromEuros(12.34) gives 1234 cents.
        assertEquals(Money(1300), Money(1250).rounded())
        assertEquals(Money(1200), Money(1249).rounded())
        assertEquals(Money(1234), Money.MoneyFactory.fromEuros(12.34))
    }

    @Test
    fun energyAndPercentagePrintWithUnitAndRejectNonFiniteValues() {
        assertEquals("3.5 kWh", Energy(3.5).toString())
        // (112.5 - 100) / 100 × 100 = 12.5 %. No change from 0 to 0 is 0, while 0 to 5 has no
        // finite percentage and throws.
        assertEquals(12.5, Percentage.PercentageFactory.ofChange(100.0, 112.5).value, 1e-9)
        assertEquals(0.0, Percentage.PercentageFactory.ofChange(0.0, 0.0).value, 0.0)
        assertThrows(IllegalArgumentException::class.java) { Percentage.PercentageFactory.ofChange(0.0, 5.0) }
        assertThrows(IllegalArgumentException::class.java) { Energy(Double.NaN) }
    }

    @Test
    fun roundingIsHalfUpAndRefusesNaN() {
        // -2.5 is expected to give -2, which matches rounding halves towards positive infinity.
        // 1e12 lies beyond Int.MAX_VALUE and is expected to give Int.MAX_VALUE rather than an
        // overflowed number.
        assertEquals(3, i0_2.f0(2.5))
        assertEquals(-2, i0_2.f0(-2.5))
        assertEquals(Int.MAX_VALUE, i0_2.f0(1e12))
        assertEquals(1235L, i0_2.g0(1234.5))
        assertThrows(IllegalArgumentException::class.java) { i0_2.f0(Double.NaN) }
        assertThrows(IllegalArgumentException::class.java) { i0_2.g0(Double.NaN) }
    }

    @Test
    fun costEvaluationByRefundAndHighShortfallThreshold() {
        // Zero and positive first arguments expect GOOD. With a threshold of 100, -40 expects
        // WARNING and -100 expects BAD, while a null threshold leaves even -1000 at WARNING.
        assertEquals(CostEvaluation.GOOD, i0_2.o(0.0, 100.0))
        assertEquals(CostEvaluation.GOOD, i0_2.o(40.0, 100.0))
        assertEquals(CostEvaluation.WARNING, i0_2.o(-40.0, 100.0))
        assertEquals(CostEvaluation.BAD, i0_2.o(-100.0, 100.0))
        assertEquals(CostEvaluation.WARNING, i0_2.o(-1000.0, null))
    }
}
