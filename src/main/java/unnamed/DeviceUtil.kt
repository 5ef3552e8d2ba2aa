/*
 * Looks up the lowercased Build.BRAND in a fixed table of seven screen styles and answers one
 * yes-or-no check per style.
 */
package unnamed

import android.os.Build

/**
 * The style of the player screen, picked from the device's brand. Any brand not in the table gets
 * the plain style, for which every check is false.
 */
object DeviceUtil {

    /**
     * Each brand maps to one style, so on any device at most one of the checks below is true.
     */
    private enum class Style {
        COVER_PADDING,
        NARROW_COVER_PADDING,
        WIDE_COVER_PADDING,
        FRAMED_COVER,
        STATIC_COVER,
        STATIC_DARK,
        LIGHT_TITLE
    }

    private val BRAND_STYLES = mapOf(
        "huawei" to Style.COVER_PADDING,
        "xiaomi" to Style.NARROW_COVER_PADDING,
        "oppo" to Style.WIDE_COVER_PADDING,
        "vivo" to Style.FRAMED_COVER,
        "honor" to Style.STATIC_COVER,
        "meizu" to Style.STATIC_DARK,
        "oneplus" to Style.LIGHT_TITLE
    )

    /**
     * Looked up again on every call rather than cached, so a change to Build.BRAND, as the tests
     * make, takes effect at once. lowercase() lets upper-case and lower-case spellings of a brand
     * match alike.
     */
    private fun style(): Style? = BRAND_STYLES[Build.BRAND.lowercase()]

    /**
     * An unlisted brand gives null, which equals no Style, so every check returns false.
     */
    fun isCoverPaddingStyle() = style() == Style.COVER_PADDING

    fun isNarrowCoverPaddingStyle() = style() == Style.NARROW_COVER_PADDING

    fun isWideCoverPaddingStyle() = style() == Style.WIDE_COVER_PADDING

    fun isFramedCoverStyle() = style() == Style.FRAMED_COVER

    fun isStaticCoverStyle() = style() == Style.STATIC_COVER

    fun isStaticDarkStyle() = style() == Style.STATIC_DARK

    fun isLightTitleStyle() = style() == Style.LIGHT_TITLE
}
