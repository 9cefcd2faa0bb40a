/*
 * Opens TextInputActivity for a post caption and checks moderation from both sides: a caption
 * holding one of the backend's refused words brings up the violation description and leaves the
 * activity open, and a caption with no refused word finishes it with RESULT_OK. The finished
 * activity's result intent is read back through TextInputActivity.Contract, the same type callers
 * use to parse it. The guest sign-in has to come before open(), and the refused attempt before the
 * accepted one, because the second half edits the same field once the dialog is dismissed.
 */
package com.lorvavio.android.vaib.ui.home.post

import android.app.Activity
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasSetTextAction
import app.navigation.createIntent
import com.lorvavio.android.vaib.R
import com.lorvavio.android.vaib.datatracking.EventPageKind
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import start.AppRule

/** A caption is moderated by the stand-in before it is handed back; a refused one shows the violation dialog. */
@RunWith(RobolectricTestRunner::class)
class TextInputTest {
    @get:Rule val app = AppRule()
    /**
     * The empty compose rule starts no activity of its own; its node queries only find something
     * once open() has launched the screen.
     */
    @get:Rule val compose = createEmptyComposeRule()

    private fun open(): TextInputActivity {
        // Three string resources set the title, hint and violation text; the other values are
        // passed positionally as they stand.
        val params = TextInputActivity.Params(
            R.string.post_caption_title, R.string.post_caption_hint, R.string.post_caption_violation,
            "", 500, EventPageKind.CreatePostCaption, "inf-ava", false,
        )
        // app.launch returns the live activity, so isFinishing and its shadow's result can be read
        // later.
        return app.launch(TextInputActivity::class.java, createIntent(RuntimeEnvironment.getApplication(), TextInputActivity::class, params))
    }

    @Test
    fun aRefusedCaptionShowsTheViolationDialogAndAnAcceptedOneIsHandedBack() {
        app.signInAsGuest()
        val input = open()
        // The refused word is taken from the backend's own list, so moderation is sure to refuse
        // the caption; first() throws if that list is empty.
        val refused = app.backend.state.createInfluencer.refusedWords.first()
        // onNode needs exactly one node with a set-text action, so the screen must have a single
        // editable field.
        compose.onNode(hasSetTextAction()).performTextInput("I $refused mondays")
        compose.onNodeWithText("Done").performClick()
        // runCatching turns the failed assertion into false, so waitUntil keeps polling until the
        // dialog text exists.
        app.waitUntil { runCatching { compose.onNodeWithText(input.getString(R.string.contentViolationRestDescribe)).assertExists() }.isSuccess }
        assertEquals(false, input.isFinishing)

        compose.onNodeWithText(input.getString(R.string.ok)).performClick()
        // Replacement, not input, so the refused word is removed rather than kept in front of the
        // new text.
        compose.onNode(hasSetTextAction()).performTextReplacement("Sunny mondays")
        compose.onNodeWithText("Done").performClick()
        app.waitUntil { input.isFinishing }
        val result = shadowOf(input).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(input).resultCode)
        // parseResult gives null when no result can be read, and that null fails the comparison.
        assertEquals("Sunny mondays", TextInputActivity.Contract().parseResult(Activity.RESULT_OK, result)?.inputContent)
    }
}
