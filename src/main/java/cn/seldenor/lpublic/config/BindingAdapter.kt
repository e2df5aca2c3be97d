/** The binding adapters that the row bindings call as BindingAdapterKt: images by resource, text colours and the voice-clip icon. */
package cn.seldenor.lpublic.config

import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import cn.seldenor.lpublic.R

/** Shows the drawable [resId] in [view]; 0 clears the image. */
@BindingAdapter("imageRes")
fun setImageRes(view: ImageView, resId: Int) {
    if (resId == 0) {
        view.setImageDrawable(null)
    } else {
        view.setImageResource(resId)
    }
}

/** Gives [view] the text colour [color], an ARGB value; 0 (no colour given) keeps the layout's colour. */
@BindingAdapter("textColorValue")
fun setTextColorValue(view: TextView, color: Int) {
    if (color != 0) {
        view.setTextColor(color)
    }
}

/** Gives an order's status text the colour resource [colorRes]; 0 keeps the layout's colour. */
@BindingAdapter("statusTextColor")
fun setStatusTextColor(view: TextView, colorRes: Int) {
    if (colorRes != 0) {
        view.setTextColor(ContextCompat.getColor(view.context, colorRes))
    }
}

/** While [playing], runs the voice animation in [view]; otherwise stops it and shows the still voice icon. */
@BindingAdapter("playAudio")
fun setPlayAudio(view: ImageView, playing: Boolean) {
    showVoiceIcon(view, playing, false)
}

/**
 * Like [setPlayAudio], and while the clip is not playing marks a clip not yet heard with a red
 * round on the icon's top right: [status] not 0 flags the order's clip as new, [count] is how often
 * it has been played, so the round shows for a flagged clip played 0 times.
 */
@BindingAdapter("playAudio", "countRound", "statusRound")
fun setPlayAudioWithRound(view: ImageView, playing: Boolean, count: Int, status: Int) {
    showVoiceIcon(view, playing, status != 0 && count == 0)
}

private fun showVoiceIcon(view: ImageView, playing: Boolean, redRound: Boolean) {
    val current = view.drawable
    if (playing) {
        if (current is AnimationDrawable) {
            if (!current.isRunning) current.start()
            return
        }
        view.setImageResource(R.drawable.public_audio_anim)
        (view.drawable as? AnimationDrawable)?.start()
        return
    }
    (current as? AnimationDrawable)?.stop()
    val icon = ContextCompat.getDrawable(view.context, R.mipmap.icon_voice_3)
    view.setImageDrawable(if (redRound && icon != null) withRedRound(view, icon) else icon)
}

/** [icon] with the red round drawn over its top-right corner. */
private fun withRedRound(view: ImageView, icon: Drawable): Drawable {
    val round = ContextCompat.getDrawable(view.context, R.drawable.public_audio_red_round) ?: return icon
    val layers = LayerDrawable(arrayOf(icon, round))
    val width = icon.intrinsicWidth.coerceAtLeast(round.intrinsicWidth)
    val height = icon.intrinsicHeight.coerceAtLeast(round.intrinsicHeight)
    layers.setLayerInset(1, width - round.intrinsicWidth, 0, 0, height - round.intrinsicHeight)
    return layers
}
