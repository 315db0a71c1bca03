/*
 * Checks the palette helpers against direct HCT conversions of the same colors. It also covers
 * tone extremes and wrapping of a hue past 360.
 */
package selletor.material.color_scheme.palette

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.materialkolor.hct.Hct
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class PaletteTest {

    private fun hct(color: Color) = Hct.fromInt(color.toArgb())

    @Test
    fun `palette functions work in HCT and wrap the hue`() {
        val color = Color(0xFF6750A4.toInt())
        assertEquals(hct(color).hue.toFloat(), hue(color))

        val tonal = hct(tonalColor(200F, 36F, 50F))
        assertEquals(200.0, tonal.hue, 1.0)
        assertEquals(36.0, tonal.chroma, 1.0)
        assertEquals(50.0, tonal.tone, 0.5)
        // Tones 0 and 100 must give exactly black and white, whatever the hue and chroma.
        assertEquals(Color.Black, tonalColor(200F, 36F, 0F))
        assertEquals(Color.White, tonalColor(200F, 36F, 100F))
        // A hue of 390 must equal 30 exactly, not just within a tolerance.
        assertEquals(tonalColor(30F, 36F, 50F), tonalColor(390F, 36F, 50F))

        val toned = hct(toneColor(color, 60F))
        assertEquals(hct(color).hue, toned.hue, 1.0)
        assertEquals(hct(color).chroma, toned.chroma, 1.0)
        assertEquals(60.0, toned.tone, 0.5)
    }
}
