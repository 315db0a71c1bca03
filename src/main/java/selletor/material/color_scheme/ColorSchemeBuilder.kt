/*
 * Derives a Material 3 ColorScheme from one required primary color plus optional secondary,
 * tertiary, neutral, neutral variant and error colors. Each optional color is reduced to its hue,
 * and any missing one falls back to the primary hue. The mode then picks a Dark or Light branch,
 * which samples fixed tones from each palette through tonalColor, or through toneColor for the
 * error color. The sampled colors go positionally into the private createColorScheme. It names
 * them as ColorScheme slots and copies background into surface, onBackground into onSurface and
 * primary into surfaceTint.
 */
package selletor.material.color_scheme

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color
import selletor.material.color_scheme.palette.hue
import selletor.material.color_scheme.palette.tonalColor
import selletor.material.color_scheme.palette.toneColor

/**
 * Builds [ColorScheme] from tonal palettes.
 *
 * The builder selects required tones for [ColorScheme] slots based on the color [mode].
 *
 * @param mode The [ColorScheme] mode: it switches between dark and light.
 * @param primary The color used when building primary tonal palette.
 * @param secondary The color used when building secondary tonal palette.
 * @param tertiary The color used when building tertiary tonal palette.
 * @param neutral The color used when building neutral tonal palette.
 * @param neutralVariant The color used when building neutral variant tonal palette.
 * @param error The color used when building errors tonal palette.
 *
 * @return A new, fully-configured color scheme object.
 */
fun buildColorScheme(
    mode: ColorSchemeMode,
    primary: Color,
    secondary: Color? = null,
    tertiary: Color? = null,
    neutral: Color? = null,
    neutralVariant: Color? = null,
    error: Color = Color.Red
): ColorScheme {
    // Every other slot depends on the primary.
    // If other slots does not depends on the primary, they could be set explicitly.
    val primaryHue = hue(primary)
    // Only the hue of a supplied secondary color is kept, because every secondary swatch below
    // fixes its own tone and second argument. With null, secondary shares the primary hue and
    // differs from it only by the second argument passed to tonalColor, 16 instead of 36.
    val secondaryHue = if (secondary == null) primaryHue else hue(secondary)
    // Without an explicit tertiary color, the hue is offset by 60 from the primary, so a primary
    // hue of 200 yields a tertiary hue of 260. This is the only default here that does not simply
    // reuse the primary hue.
    val tertiaryHue = if (tertiary == null) primaryHue + 60F else hue(tertiary)
    // Neutral falls back to the primary hue, and every neutral swatch in both modes passes the
    // same fixed second argument, 4.
    val neutralHue = if (neutral == null) primaryHue else hue(neutral)
    // Neutral variant uses the same fallback, and its swatches pass 8 as the second argument in
    // both branches.
    val neutralVariantHue = if (neutralVariant == null) primaryHue else hue(neutralVariant)

    // A when over the sealed ColorSchemeMode used as an expression must be exhaustive, so adding a
    // mode without a branch here fails to compile instead of returning nothing.
    return when (mode) {
        // Dark mode takes accent slots from tone 80 and their on-colors from tone 20, with
        // containers at 30 and on-containers at 90. This is the reverse of the Light branch.
        ColorSchemeMode.Dark -> {
            val primary20 = tonalColor(primaryHue, 36F, 20F)
            val primary30 = tonalColor(primaryHue, 36F, 30F)
            val primary40 = tonalColor(primaryHue, 36F, 40F)
            val primary80 = tonalColor(primaryHue, 36F, 80F)
            val primary90 = tonalColor(primaryHue, 36F, 90F)
            val secondary20 = tonalColor(secondaryHue, 16F, 20F)
            val secondary30 = tonalColor(secondaryHue, 16F, 30F)
            val secondary80 = tonalColor(secondaryHue, 16F, 80F)
            val secondary90 = tonalColor(secondaryHue, 16F, 90F)
            val tertiary20 = tonalColor(tertiaryHue, 24F, 20F)
            val tertiary30 = tonalColor(tertiaryHue, 24F, 30F)
            val tertiary80 = tonalColor(tertiaryHue, 24F, 80F)
            val tertiary90 = tonalColor(tertiaryHue, 24F, 90F)
            // Dark neutrals cover the background and the surface container ladder, from tone 4 for
            // surfaceContainerLowest up to 24 for surfaceBright. neutral6 fills both background
            // and surfaceDim.
            val neutral0 = tonalColor(neutralHue, 4F, 0F)
            val neutral4 = tonalColor(neutralHue, 4F, 4F)
            val neutral6 = tonalColor(neutralHue, 4F, 6F)
            val neutral10 = tonalColor(neutralHue, 4F, 10F)
            val neutral12 = tonalColor(neutralHue, 4F, 12F)
            val neutral17 = tonalColor(neutralHue, 4F, 17F)
            val neutral20 = tonalColor(neutralHue, 4F, 20F)
            val neutral22 = tonalColor(neutralHue, 4F, 22F)
            val neutral24 = tonalColor(neutralHue, 4F, 24F)
            val neutral90 = tonalColor(neutralHue, 4F, 90F)
            val neutralVariant30 = tonalColor(neutralVariantHue, 8F, 30F)
            val neutralVariant60 = tonalColor(neutralVariantHue, 8F, 60F)
            val neutralVariant80 = tonalColor(neutralVariantHue, 8F, 80F)
            // The error palette comes from toneColor on the whole error color rather than from a
            // hue, so no primary fallback applies. With the default Color.Red, these tones are
            // taken from red.
            val error20 = toneColor(error, 20F)
            val error30 = toneColor(error, 30F)
            val error80 = toneColor(error, 80F)
            val error90 = toneColor(error, 90F)
            // Arguments are positional and must follow createColorScheme's parameter order
            // exactly. Every parameter is a Color, so swapping two lines still compiles but puts a
            // tone in the wrong slot. Here neutralVariant30 fills both surfaceVariant and
            // outlineVariant, and neutral90 fills both onBackground and inverseSurface.
            createColorScheme(
                // Slot-----------------Tone
                primary80,            // 80
                primary20,            // 20
                primary30,            // 30
                primary90,            // 90
                primary40,            // 40
                secondary80,          // 80
                secondary20,          // 20
                secondary30,          // 30
                secondary90,          // 90
                tertiary80,           // 80
                tertiary20,           // 20
                tertiary30,           // 30
                tertiary90,           // 90
                neutral6,             //  6
                neutral90,            // 90
                neutralVariant30,     // 30
                neutralVariant80,     // 80
                neutral90,            // 90
                neutral20,            // 20
                error80,              // 80
                error20,              // 20
                error30,              // 30
                error90,              // 90
                neutralVariant60,     // 60
                neutralVariant30,     // 30
                neutral0,             // 0
                neutral24,            // 24
                neutral6,             //  6
                neutral12,            // 12
                neutral17,            // 17
                neutral22,            // 22
                neutral10,            // 10
                neutral4              //  4
            )
        }

        // Light mode flips the mapping: accents take tone 40 and their on-colors tone 100,
        // containers use 90 with on-containers at 10, and inversePrimary uses 80.
        ColorSchemeMode.Light -> {
            val primary10 = tonalColor(primaryHue, 36F, 10F)
            val primary40 = tonalColor(primaryHue, 36F, 40F)
            val primary80 = tonalColor(primaryHue, 36F, 80F)
            val primary90 = tonalColor(primaryHue, 36F, 90F)
            val primary100 = tonalColor(primaryHue, 36F, 100F)
            val secondary10 = tonalColor(secondaryHue, 16F, 10F)
            val secondary40 = tonalColor(secondaryHue, 16F, 40F)
            val secondary90 = tonalColor(secondaryHue, 16F, 90F)
            val secondary100 = tonalColor(secondaryHue, 16F, 100F)
            val tertiary10 = tonalColor(tertiaryHue, 24F, 10F)
            val tertiary40 = tonalColor(tertiaryHue, 24F, 40F)
            val tertiary90 = tonalColor(tertiaryHue, 24F, 90F)
            val tertiary100 = tonalColor(tertiaryHue, 24F, 100F)
            // Light surfaces sit near the top of the neutral scale, from 87 for surfaceDim to 100
            // for surfaceContainerLowest. neutral0 still supplies the scrim, as in Dark mode.
            val neutral0 = tonalColor(neutralHue, 4F, 0F)
            val neutral10 = tonalColor(neutralHue, 4F, 10F)
            val neutral20 = tonalColor(neutralHue, 4F, 20F)
            val neutral87 = tonalColor(neutralHue, 4F, 87F)
            val neutral90 = tonalColor(neutralHue, 4F, 90F)
            val neutral92 = tonalColor(neutralHue, 4F, 92F)
            val neutral94 = tonalColor(neutralHue, 4F, 94F)
            val neutral95 = tonalColor(neutralHue, 4F, 95F)
            val neutral96 = tonalColor(neutralHue, 4F, 96F)
            val neutral98 = tonalColor(neutralHue, 4F, 98F)
            val neutral100 = tonalColor(neutralHue, 4F, 100F)
            val neutralVariant30 = tonalColor(neutralVariantHue, 8F, 30F)
            val neutralVariant50 = tonalColor(neutralVariantHue, 8F, 50F)
            val neutralVariant80 = tonalColor(neutralVariantHue, 8F, 80F)
            val neutralVariant90 = tonalColor(neutralVariantHue, 8F, 90F)
            // Light error tones follow the same pattern as the accents: 40 for error, 100 for
            // onError, 90 for the container and 10 for its content.
            val error10 = toneColor(error, 10F)
            val error40 = toneColor(error, 40F)
            val error90 = toneColor(error, 90F)
            val error100 = toneColor(error, 100F)
            // Same positional order as the Dark call. neutral98 serves as both background and
            // surfaceBright, and since createColorScheme copies background into surface, the base
            // surface is also tone 98.
            createColorScheme(
                // Slot-----------------Tone
                primary40,            // 40
                primary100,           // 100
                primary90,            // 90
                primary10,            // 10
                primary80,            // 80
                secondary40,          // 40
                secondary100,         // 100
                secondary90,          // 90
                secondary10,          // 10
                tertiary40,           // 40
                tertiary100,          // 100
                tertiary90,           // 90
                tertiary10,           // 10
                neutral98,            // 98
                neutral10,            // 10
                neutralVariant90,     // 90
                neutralVariant30,     // 30
                neutral20,            // 20
                neutral95,            // 95
                error40,              // 40
                error100,             // 100
                error90,              // 90
                error10,              // 10
                neutralVariant50,     // 50
                neutralVariant80,     // 80
                neutral0,             // 0
                neutral98,            // 98
                neutral87,            // 87
                neutral94,            // 94
                neutral92,            // 92
                neutral90,            // 90
                neutral96,            // 96
                neutral100            // 100
            )
        }
    }
}

// Surface mirrors background and the surface tint mirrors primary.
private fun createColorScheme(
    primary: Color,
    onPrimary: Color,
    primaryContainer: Color,
    onPrimaryContainer: Color,
    inversePrimary: Color,
    secondary: Color,
    onSecondary: Color,
    secondaryContainer: Color,
    onSecondaryContainer: Color,
    tertiary: Color,
    onTertiary: Color,
    tertiaryContainer: Color,
    onTertiaryContainer: Color,
    background: Color,
    onBackground: Color,
    surfaceVariant: Color,
    onSurfaceVariant: Color,
    inverseSurface: Color,
    inverseOnSurface: Color,
    error: Color,
    onError: Color,
    errorContainer: Color,
    onErrorContainer: Color,
    outline: Color,
    outlineVariant: Color,
    scrim: Color,
    surfaceBright: Color,
    surfaceDim: Color,
    surfaceContainer: Color,
    surfaceContainerHigh: Color,
    surfaceContainerHighest: Color,
    surfaceContainerLow: Color,
    surfaceContainerLowest: Color
) = ColorScheme(
    primary = primary,
    onPrimary = onPrimary,
    primaryContainer = primaryContainer,
    onPrimaryContainer = onPrimaryContainer,
    inversePrimary = inversePrimary,
    secondary = secondary,
    onSecondary = onSecondary,
    secondaryContainer = secondaryContainer,
    onSecondaryContainer = onSecondaryContainer,
    tertiary = tertiary,
    onTertiary = onTertiary,
    tertiaryContainer = tertiaryContainer,
    onTertiaryContainer = onTertiaryContainer,
    background = background,
    onBackground = onBackground,
    surface = background,
    onSurface = onBackground,
    surfaceVariant = surfaceVariant,
    onSurfaceVariant = onSurfaceVariant,
    surfaceTint = primary,
    inverseSurface = inverseSurface,
    inverseOnSurface = inverseOnSurface,
    error = error,
    onError = onError,
    errorContainer = errorContainer,
    onErrorContainer = onErrorContainer,
    outline = outline,
    outlineVariant = outlineVariant,
    scrim = scrim,
    surfaceBright = surfaceBright,
    surfaceDim = surfaceDim,
    surfaceContainer = surfaceContainer,
    surfaceContainerHigh = surfaceContainerHigh,
    surfaceContainerHighest = surfaceContainerHighest,
    surfaceContainerLow = surfaceContainerLow,
    surfaceContainerLowest = surfaceContainerLowest
)
