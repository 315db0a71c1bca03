/*
 * Checks buildColorScheme by reading its colors back in HCT. Each test builds a scheme, then
 * assertTones compares every Color slot's tone with a space-separated name/tone table, and
 * assertHue compares hues along the shorter way round the circle. Tones may differ by 1 and hues
 * by 2 degrees, which absorbs rounding to 8-bit RGB.
 */
package selletor.material.color_scheme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.materialkolor.hct.Hct
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import kotlin.math.abs

class BuildColorSchemeTest {

    // Its hue is past 300, so the tertiary hue (+60) goes past 360 and must wrap.
    private val primary = Color(0xFFB0306E.toInt())
    /**
     * Measured with the same HCT conversion as the scheme's slots, so expected and actual hues
     * come from one color space.
     */
    private val primaryHue = hct(primary).hue

    @Test
    fun `dark scheme from one color`() {
        val scheme = buildColorScheme(ColorSchemeMode.Dark, primary)
        // The table must name exactly the scheme's Color slots: a missing or extra name fails just
        // as a tone more than 1 off does.
        assertTones(
            scheme,
            "primary 80 onPrimary 20 primaryContainer 30 onPrimaryContainer 90 inversePrimary 40 " +
                "secondary 80 onSecondary 20 secondaryContainer 30 onSecondaryContainer 90 " +
                "tertiary 80 onTertiary 20 tertiaryContainer 30 onTertiaryContainer 90 " +
                "background 6 onBackground 90 surface 6 onSurface 90 surfaceVariant 30 onSurfaceVariant 80 " +
                "surfaceTint 80 inverseSurface 90 inverseOnSurface 20 " +
                "error 80 onError 20 errorContainer 30 onErrorContainer 90 outline 60 outlineVariant 30 scrim 0 " +
                "surfaceBright 24 surfaceDim 6 surfaceContainer 12 surfaceContainerHigh 17 " +
                "surfaceContainerHighest 22 surfaceContainerLow 10 surfaceContainerLowest 4"
        )
        assertHue(primaryHue, scheme.primary)
        assertHue(primaryHue, scheme.secondary)
        // For example, a primary hue of 330 expects a tertiary hue of 390 % 360 = 30.
        assertHue((primaryHue + 60) % 360, scheme.tertiary)
        // Without an error argument, the error palette is expected at the hue of Color.Red.
        assertHue(hct(Color.Red).hue, scheme.error)
        // These are exact equalities, with no tolerance.
        assertEquals(scheme.background, scheme.surface)
        assertEquals(scheme.onBackground, scheme.onSurface)
        assertEquals(scheme.primary, scheme.surfaceTint)
    }

    @Test
    fun `light scheme from one color`() {
        val scheme = buildColorScheme(ColorSchemeMode.Light, primary)
        assertTones(
            scheme,
            "primary 40 onPrimary 100 primaryContainer 90 onPrimaryContainer 10 inversePrimary 80 " +
                "secondary 40 onSecondary 100 secondaryContainer 90 onSecondaryContainer 10 " +
                "tertiary 40 onTertiary 100 tertiaryContainer 90 onTertiaryContainer 10 " +
                "background 98 onBackground 10 surface 98 onSurface 10 surfaceVariant 90 onSurfaceVariant 30 " +
                "surfaceTint 40 inverseSurface 20 inverseOnSurface 95 " +
                "error 40 onError 100 errorContainer 90 onErrorContainer 10 outline 50 outlineVariant 80 scrim 0 " +
                "surfaceBright 98 surfaceDim 87 surfaceContainer 94 surfaceContainerHigh 92 " +
                "surfaceContainerHighest 90 surfaceContainerLow 96 surfaceContainerLowest 100"
        )
        assertEquals(scheme.background, scheme.surface)
    }

    @Test
    fun `own source colors set their palettes`() {
        val green = Color(0xFF2E7D32.toInt())
        val blue = Color(0xFF1565C0.toInt())
        // blue is passed as both tertiary and error, so those two palettes are expected to share
        // its hue.
        val scheme = buildColorScheme(ColorSchemeMode.Light, primary, secondary = green, tertiary = blue, error = blue)
        assertHue(hct(green).hue, scheme.secondary)
        // Secondary chroma is expected near 16, within 1, whatever chroma the green source has.
        assertEquals(16.0, hct(scheme.secondary).chroma, 1.0)
        assertHue(hct(blue).hue, scheme.tertiary)
        assertHue(hct(blue).hue, scheme.error)
        // The error palette keeps the error color's own chroma, not a fixed one.
        assertEquals(hct(blue).chroma, hct(scheme.error).chroma, 2.0)
    }

    private fun hct(color: Color) = Hct.fromInt(color.toArgb())

    private fun assertHue(expected: Double, color: Color) {
        // Reduces the difference to the shorter arc; for example, expected 359 and actual 1 give
        // 358, and min(358, 2) = 2.
        val distance = abs(expected - hct(color).hue) % 360
        assertEquals(0.0, minOf(distance, 360 - distance), 2.0, "hue of $color")
    }

    // Reads every Color slot of the scheme by its getter, and checks each slot's tone in the table.
    private fun assertTones(scheme: ColorScheme, table: String) {
        // Compose's Color is a value class over a Long, so through Java reflection its getters
        // return a primitive long; that filter keeps Color slots and skips all other members.
        val slots = ColorScheme::class.java.methods
            .filter { it.name.startsWith("get") && it.returnType == Long::class.javaPrimitiveType }
            .associate {
                // Drops "get", cuts everything from the first '-', and lowercases the first
                // letter, so a getter for surfaceTint maps to the key "surfaceTint".
                it.name.removePrefix("get").substringBefore('-').replaceFirstChar(Char::lowercaseChar) to
                    Color((it.invoke(scheme) as Long).toULong())
            }
        // The table must be single-space-separated name/tone tokens in pairs; a double space adds
        // an empty token and misaligns every later pair.
        val tones = table.split(' ').chunked(2).associate { (slot, tone) -> slot to tone.toDouble() }
        // Key sets are compared first, so the getValue lookups below always find their slot.
        assertEquals(tones.keys, slots.keys)
        tones.forEach { (slot, tone) -> assertEquals(tone, hct(slots.getValue(slot)).tone, 1.0, slot) }
    }
}
