/*
 * Sealed pair of singleton modes that selects buildColorScheme's Dark or Light branch.
 */
package selletor.material.color_scheme

sealed class ColorSchemeMode {

    data object Dark : ColorSchemeMode()

    data object Light : ColorSchemeMode()
}
