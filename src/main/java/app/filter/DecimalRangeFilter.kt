package app.filter

import android.text.InputFilter
import android.text.Spanned

/**
 * Refuses an edit whose resulting number lies outside min..max; an empty field is allowed.
 */
class DecimalRangeFilter(private val min: Double, private val max: Double) : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        // The text as it would read after the edit; "12" with "5" typed at the end gives "125".
        val result = dest.substring(0, dstart) + source.subSequence(start, end) + dest.substring(dend)
        if (result.isEmpty()) return null
        // Partial input such as "-" does not parse, so it is refused.
        val value = result.toDoubleOrNull() ?: return ""
        return if (value in min..max) null else ""
    }
}
