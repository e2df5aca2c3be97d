/*
 * Each public function decides which spans a marked part should get and passes that choice, with
 * the text and parts, to mark. mark does the searching and attaches fresh span objects to each
 * part it finds. The Array overloads only spread their array into the vararg form, so both forms
 * behave alike.
 */
package cn.seldenor.lpublic.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat

/**
 * Builds texts whose given parts are coloured and/or resized. The parts are looked for in order,
 * each after the end of the one before it, so "12", "." and "50" mark the pieces of "12.50";
 * a null, empty or missing part is skipped.
 */
object SpannableUtil {

    @JvmStatic
    fun colorSpan(context: Context, @ColorRes colorRes: Int, text: String, vararg parts: String?): SpannableStringBuilder =
        mark(text, parts) { _ -> listOf(ForegroundColorSpan(ContextCompat.getColor(context, colorRes))) }

    @JvmStatic
    @JvmName("colorSpanArray")
    fun colorSpan(context: Context, @ColorRes colorRes: Int, text: String, parts: Array<String>): SpannableStringBuilder =
        colorSpan(context, colorRes, text, *parts)

    @JvmStatic
    fun colorSizeSpan(
        context: Context, @ColorRes colorRes: Int, sizeSp: Int, text: CharSequence, vararg parts: String?
    ): SpannableStringBuilder {
        // Converts sp to pixels with the screen's metrics and drops the fraction, e.g. 14 sp at a
        // scale of 3 gives 42 px.
        val sizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, sizeSp.toFloat(), context.resources.displayMetrics
        ).toInt()
        return mark(text, parts) { _ ->
            listOf(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), AbsoluteSizeSpan(sizePx))
        }
    }

    @JvmStatic
    @JvmName("colorSizeSpanArray")
    fun colorSizeSpan(
        context: Context, @ColorRes colorRes: Int, sizeSp: Int, text: CharSequence, parts: Array<String>
    ): SpannableStringBuilder = colorSizeSpan(context, colorRes, sizeSp, text, *parts)

    @JvmStatic
    fun sizeSpan(context: Context, @DimenRes dimenRes: Int, text: String, vararg parts: String?): SpannableStringBuilder {
        // getDimensionPixelSize rounds the resource's size to whole pixels.
        val sizePx = context.resources.getDimensionPixelSize(dimenRes)
        return mark(text, parts) { _ -> listOf(AbsoluteSizeSpan(sizePx)) }
    }

    @JvmStatic
    fun getSpannableString(
        context: Context, @ColorRes colorRes: Int, @DimenRes dimenRes: Int, text: String, part: String?
    ): SpannableStringBuilder {
        val sizePx = context.resources.getDimensionPixelSize(dimenRes)
        // The single part is wrapped in an array; a null part leaves the text unmarked.
        return mark(text, arrayOf(part)) { _ ->
            listOf(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), AbsoluteSizeSpan(sizePx))
        }
    }

    @JvmStatic
    fun getSpannableBuilder(
        context: Context, @ColorRes colorRes: Int, @DimenRes dimenRes: Int, @DimenRes dimenRes2: Int,
        text: String, vararg parts: String?
    ): SpannableStringBuilder {
        val firstPx = context.resources.getDimensionPixelSize(dimenRes)
        val restPx = context.resources.getDimensionPixelSize(dimenRes2)
        // index counts positions in parts, skipped ones included. So only the first argument can
        // get firstPx, and if it is null or not found every marked part gets restPx.
        return mark(text, parts) { index ->
            listOf(
                ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                AbsoluteSizeSpan(if (index == 0) firstPx else restPx)
            )
        }
    }

    @JvmStatic
    @JvmName("getSpannableBuilderArray")
    fun getSpannableBuilder(
        context: Context, @ColorRes colorRes: Int, @DimenRes dimenRes: Int, @DimenRes dimenRes2: Int,
        text: String, parts: Array<String>
    ): SpannableStringBuilder = getSpannableBuilder(context, colorRes, dimenRes, dimenRes2, text, *parts)

    private fun mark(
        text: CharSequence, parts: Array<out String?>, spansFor: (Int) -> List<Any>
    ): SpannableStringBuilder {
        // Copies the text, keeping any spans it already carries, and searches a plain String copy
        // of it.
        val builder = SpannableStringBuilder(text)
        val plain = builder.toString()
        var from = 0
        // from moves to the end of each found part. In "12.50" with parts "12", "." and "50", the
        // searches start at 0, 2 and 3 and mark the ranges 0-2, 2-3 and 3-5.
        parts.forEachIndexed { index, part ->
            if (part.isNullOrEmpty()) return@forEachIndexed
            val start = plain.indexOf(part, from)
            // A part that is not found leaves from unchanged, so the next part is searched from
            // the same place.
            if (start < 0) return@forEachIndexed
            val end = start + part.length
            // spansFor runs once per part so each range gets its own span objects; setting one
            // span object again would move it rather than add a second range. EXCLUSIVE_EXCLUSIVE
            // leaves text typed at a range's edges unstyled.
            spansFor(index).forEach { builder.setSpan(it, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
            from = end
        }
        return builder
    }
}
