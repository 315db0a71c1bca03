/*
 * Reads a mode and a primary color from the command line, plus optional name=color pairs, then
 * hands them to buildColorScheme and prints every slot. Control runs straight through: validate
 * the first two arguments or exit with status 1, parse the remaining colors, build the scheme
 * once, and print one padded line per slot.
 */
package selletor.material.color_scheme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import kotlin.system.exitProcess

/**
 * The library's example: builds a scheme from a mode and colors given on the command line, such as
 * `dark #6750A4 tertiary=#00897B`, and prints each slot, one a line, with its color.
 */
fun main(args: Array<String>) {
    // Any first argument other than exactly "dark" or "light", including none, gives null, which
    // leads to the usage line below.
    val mode = when (args.getOrNull(0)) {
        "dark" -> ColorSchemeMode.Dark
        "light" -> ColorSchemeMode.Light
        else -> null
    }
    val primary = args.getOrNull(1)
    // exitProcess returns Nothing, so past this block mode and primary are smart-cast to non-null.
    if (mode == null || primary == null) {
        println("usage: dark|light #RRGGBB [secondary|tertiary|neutral|neutralVariant|error=#RRGGBB]...")
        exitProcess(1)
    }
    // Each later argument is split at its first '='; for example "tertiary=#00897B" becomes
    // "tertiary" to Color(0xFF00897B). A repeated name keeps its last value, and names not read
    // below are parsed but ignored.
    val given = args.drop(2).associate { it.substringBefore('=') to parseColor(it.substringAfter('=')) }
    val source = parseColor(primary)
    // Each lookup is null when its name was not given.
    val secondary = given["secondary"]
    val tertiary = given["tertiary"]
    val neutral = given["neutral"]
    val neutralVariant = given["neutralVariant"]
    val error = given["error"]
    // A left-out error color keeps the library's default.
    val scheme = if (error == null) buildColorScheme(mode, source, secondary, tertiary, neutral, neutralVariant)
    else buildColorScheme(mode, source, secondary, tertiary, neutral, neutralVariant, error)
    // The format pads names left-aligned to 24 columns. The mask drops alpha so %06X prints six
    // digits; for example ARGB 0xFF6750A4 prints #6750A4.
    listOf(
        "primary" to scheme.primary,
        "onPrimary" to scheme.onPrimary,
        "primaryContainer" to scheme.primaryContainer,
        "onPrimaryContainer" to scheme.onPrimaryContainer,
        "inversePrimary" to scheme.inversePrimary,
        "secondary" to scheme.secondary,
        "onSecondary" to scheme.onSecondary,
        "secondaryContainer" to scheme.secondaryContainer,
        "onSecondaryContainer" to scheme.onSecondaryContainer,
        "tertiary" to scheme.tertiary,
        "onTertiary" to scheme.onTertiary,
        "tertiaryContainer" to scheme.tertiaryContainer,
        "onTertiaryContainer" to scheme.onTertiaryContainer,
        "background" to scheme.background,
        "onBackground" to scheme.onBackground,
        "surface" to scheme.surface,
        "onSurface" to scheme.onSurface,
        "surfaceVariant" to scheme.surfaceVariant,
        "onSurfaceVariant" to scheme.onSurfaceVariant,
        "surfaceTint" to scheme.surfaceTint,
        "inverseSurface" to scheme.inverseSurface,
        "inverseOnSurface" to scheme.inverseOnSurface,
        "error" to scheme.error,
        "onError" to scheme.onError,
        "errorContainer" to scheme.errorContainer,
        "onErrorContainer" to scheme.onErrorContainer,
        "outline" to scheme.outline,
        "outlineVariant" to scheme.outlineVariant,
        "scrim" to scheme.scrim,
        "surfaceBright" to scheme.surfaceBright,
        "surfaceDim" to scheme.surfaceDim,
        "surfaceContainer" to scheme.surfaceContainer,
        "surfaceContainerHigh" to scheme.surfaceContainerHigh,
        "surfaceContainerHighest" to scheme.surfaceContainerHighest,
        "surfaceContainerLow" to scheme.surfaceContainerLow,
        "surfaceContainerLowest" to scheme.surfaceContainerLowest
    ).forEach { (name, color) -> println("%-24s #%06X".format(name, color.toArgb() and 0xFFFFFF)) }
}

/**
 * Strips an optional '#', parses the rest as hex and ORs in full alpha, so "#6750A4" gives
 * 0xFF6750A4. Three digits are not expanded: "#FFF" gives 0xFF000FFF. Text that is not hex, or a
 * value above Int.MAX_VALUE such as an eight-digit "FF000000", throws NumberFormatException.
 */
private fun parseColor(hex: String) = Color(0xFF000000.toInt() or hex.removePrefix("#").toInt(16))
