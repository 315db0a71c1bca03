package selletor.material.color_scheme.palette

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.materialkolor.hct.Hct

/**
 * Reads the hue of [color] in the HCT color space, from 0 to 360.
 */
fun hue(color: Color): Float = Hct.fromInt(color.toArgb()).hue.toFloat()

/**
 * Builds the color at [hue], [chroma] and [tone] in the HCT color space. Tone 0 is black and
 * 100 is white; a hue outside 0..360 wraps.
 */
fun tonalColor(hue: Float, chroma: Float, tone: Float): Color =
    Color(Hct.from(hue.toDouble(), chroma.toDouble(), tone.toDouble()).toInt())

/**
 * Moves [color] to [tone], keeping its own hue and chroma.
 */
fun toneColor(color: Color, tone: Float): Color =
    Color(Hct.fromInt(color.toArgb()).withTone(tone.toDouble()).toInt())
