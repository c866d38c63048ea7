/*
 * Builds a TransparentDialogActivity without running its lifecycle, gives it a Material theme and
 * attaches an NpsSurveyDialog to it directly, with no app start. Clicking the second option must
 * select score "2" and show the footer and the comment field. After a comment is typed, clicking
 * the fifth option must select "5", hide both and empty the comment. Each time only the last
 * clicked option stays activated.
 */
package frame

import android.app.Application
import android.os.Bundle
import android.view.View
import de.zalnolor.incontrol.common.dialog.NpsSurveyDialog
import de.zalnolor.incontrol.common.dialog.TransparentDialogActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The NPS survey dialog's satisfaction scale (dialog type 18): a tapped option is marked and scores
 * its position + 1; a low score asks for a comment, a high one hides and clears it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NpsSurveyScaleTest {

    @Test
    fun aLowScoreAsksForACommentAndAHighScoreHidesAndClearsIt() {
        // get() without setup() leaves the activity uncreated; the dialog is attached to it by
        // hand below.
        val activity = Robolectric.buildActivity(TransparentDialogActivity::class.java).get()
        // Material components refuse to inflate under a theme that is not a Material one, so the
        // theme is set before the dialog builds its views.
        activity.setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val submitted = mutableListOf<String?>()
        // The submit callback appends nps, satisfaction and comment to the list in that order.
        val dialog = NpsSurveyDialog(activity, { nps, satisfaction, comment -> submitted += listOf(nps, satisfaction, comment) }, null)
        dialog.attachActivity(activity, Bundle())
        val options = dialog.binding.mSatisfactionScale.binding.optionsContainer
        val comment = dialog.binding.mInputLayout

        // Index 1 is the second option, so its score is 1 + 1 = "2", a low score that shows the
        // comment field.
        options.getChildAt(1).performClick()

        assertEquals("2", dialog.selectedScore)
        assertEquals(View.VISIBLE, dialog.binding.mFooter.visibility)
        assertEquals(View.VISIBLE, comment.visibility)
        assertTrue(options.getChildAt(1).isActivated)
        assertFalse(options.getChildAt(0).isActivated)

        comment.editText!!.setText("Zu teuer")
        // Index 4 gives score 5, a high score; the comment typed just before must be cleared as
        // well as hidden.
        options.getChildAt(4).performClick()

        assertEquals("5", dialog.selectedScore)
        assertEquals(View.GONE, dialog.binding.mFooter.visibility)
        assertEquals(View.GONE, comment.visibility)
        assertEquals("", comment.editText!!.text.toString())
        assertTrue(options.getChildAt(4).isActivated)
        assertFalse(options.getChildAt(1).isActivated)
    }
}
