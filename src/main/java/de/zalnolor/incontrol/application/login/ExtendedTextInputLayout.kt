/*
 * Adds an error look to a TextInputLayout's EditText. showErrorState saves the field's text
 * colours, switches the text and the background tint to the error colours and shakes the field.
 * The next text change or the next time the field gains focus restores the default tint and the
 * saved colours. Losing focus is reported to an optional LostFocusListener, and enabling or
 * disabling the layout is passed on to the EditText.
 */
package de.zalnolor.incontrol.application.login

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import com.google.android.material.textfield.TextInputLayout
import de.zalnolor.zuhauseplus.R
import androidx.core.content.res.ResourcesCompat
import app.listener.ShakeAnimationProvider
import androidx.core.view.ViewCompat

class ExtendedTextInputLayout(context: Context, attrs: AttributeSet?) :
    TextInputLayout(context, attrs, 0) {

    interface LostFocusListener {
        fun onLostFocus()
    }

    /**
     * Null until the first showErrorState call. Nothing here resets it, so afterwards every text
     * change or focus gain applies the default tint and these colours again.
     */
    private var originalTextColors: ColorStateList? = null

    private val defaultColors: ColorStateList

    private val errorColors: ColorStateList

    private var lostFocusListener: LostFocusListener? = null

    /**
     * Built on first use, the first time showErrorState runs, and reused for every later shake.
     */
    private val shake: Animation by lazy(ShakeAnimationProvider(context))

    init {
        ResourcesCompat.getFont(context, R.font.enbw_din_pro_regular)

        // The !! makes construction throw if the colour state list cannot be resolved.
        this.errorColors =  context.run {
            androidx.core.content.ContextCompat.getColorStateList(
                this,
                R.color.edittext_error_collorstate_list
            )!!
        }

        this.defaultColors =  context.run {
            androidx.core.content.ContextCompat.getColorStateList(
                this,
                R.color.edittext_default_collorstate_list
            )!!
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Attached here rather than in init because editText is only available once the child
        // views have been inflated.
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(s: Editable) {
                editText?.let { editText ->
                    originalTextColors?.let { // field is in error state
                        // Any edit clears the error look: the default tint comes back and the text
                        // colour returns to what showErrorState saved.
                        ViewCompat.setBackgroundTintList(editText, defaultColors)
                        editText.setTextColor(it)
                    }
                }
            }
        })
        editText?.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus -> onEditTextFocusChanged(hasFocus) }
    }

    /**
     * Losing focus tells the lost-focus listener; gaining it after an error restores the default
     * tint and the saved text colour.
     */
    private fun onEditTextFocusChanged(hasFocus: Boolean) {
        val editText = editText ?: return
        if (!hasFocus) {
            lostFocusListener?.onLostFocus()
        } else {
            originalTextColors?.let {
                ViewCompat.setBackgroundTintList(editText, defaultColors)
                editText.setTextColor(it)
            }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        editText?.let {
            it.isEnabled = enabled
        }
    }

    fun setErrorWithoutAnimation(errorText: CharSequence?) {
        isErrorEnabled = true
        // Turns off hint animation before setting the error; it stays off after this call.
        isHintAnimationEnabled = false
        error = errorText
    }

    fun setLostFocusListener(lostFocusListener: LostFocusListener?) {
        this.lostFocusListener = lostFocusListener
    }

    fun showErrorState() {
        editText?.let { editText ->
            originalTextColors = originalTextColors ?: editText.textColors
            editText.setTextColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.functional_error,
                    context.theme
                )
            )
            ViewCompat.setBackgroundTintList(editText, errorColors)
            // The shake runs on the EditText, so only the field moves.
            editText.startAnimation(shake)
        }
    }
}
