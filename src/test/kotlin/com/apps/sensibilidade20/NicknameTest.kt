/*
 * Robolectric tests of the nickname composer, SpecialCharacterActivity, reached through the home
 * screen's nickname entry. openFromHome captures the intent MainActivity starts and builds the
 * composer from it, so each test runs with what home actually sends. keys selects a tab, gets that
 * tab's page fragment from the ViewPager adapter and returns the cells of its keyboard list. tap
 * then clicks the one cell whose only text is the symbol. The tests check that symbols, including
 * emoji made of more than one UTF-16 unit, are appended to the field and removed whole by the
 * delete button.
 */
package com.apps.sensibilidade20

import android.content.ClipboardManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.apps.sensibilidade20.TestSupport.currentFragment
import com.apps.sensibilidade20.TestSupport.rows
import com.apps.sensibilidade20.TestSupport.texts
import com.apps.sensibilidade20.java.SpecialCharacterActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NicknameTest {
    /**
     * The banner check below expects a non-subscriber, so the settings are reset before each test.
     */
    @Before
    fun setUp() = TestSupport.freshSettings()

    /** Opens the nickname screen from the home screen's entry, as the user does. */
    private fun openFromHome(): SpecialCharacterActivity {
        TestSupport.useRestStandIn()
        val main = TestSupport.launch().get()
        main.currentFragment().requireView().findViewById<View>(R.id.lyNickname).performClick()
        // Robolectric records started activities rather than launching them, so the test builds
        // the activity itself from the recorded intent.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(SpecialCharacterActivity::class.java.name, intent.component!!.className)
        // setup() takes the activity through create, start, resume and visible; idle then drains
        // the work those steps posted.
        return Robolectric.buildActivity(SpecialCharacterActivity::class.java, intent).setup().get().also { TestSupport.idle() }
    }

    private val SpecialCharacterActivity.field get() = findViewById<EditText>(R.id.edit_special)

    /** Selects the tab and returns the cells of its keyboard. */
    private fun SpecialCharacterActivity.keys(tab: Int): List<View> {
        findViewById<TabLayout>(R.id.tabs).getTabAt(tab)!!.view.performClick()
        val pager = findViewById<ViewPager>(R.id.view_pager_special_text)
        // instantiateItem returns the fragment the adapter holds for that position. That fragment
        // must already have a view, or requireView throws.
        val page = pager.adapter!!.instantiateItem(pager, tab) as Fragment
        return page.requireView().findViewById<RecyclerView>(R.id.recycleView).rows()
    }

    /**
     * single() fails when no cell, or more than one, shows exactly this symbol.
     */
    private fun SpecialCharacterActivity.tap(tab: Int, symbol: String) =
        keys(tab).single { it.texts() == listOf(symbol) }.performClick()

    private fun SpecialCharacterActivity.delete() = findViewById<View>(R.id.btnDelete).performClick()

    @Test
    fun composeDeleteCopyAndBackFromHome() {
        val activity = openFromHome()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs)
        // The eight tab titles in order. The indices used below follow this order: for example, 3
        // is Molduras and 7 is Emojis.
        assertEquals(listOf("Estrelas", "Corações", "Setas", "Molduras", "Símbolos", "Letras", "Números", "Emojis"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Non-subscribers get the ads stand-in's banner.
        assertEquals(listOf("Ad"), activity.findViewById<View>(R.id.banner_container).texts())

        // Taps on different tabs all append to the same field, in tap order.
        activity.tap(3, "꧁")
        activity.tap(0, "★")
        activity.tap(7, "🔥")
        activity.tap(3, "꧂")
        assertEquals("꧁★🔥꧂", activity.field.text.toString())
        // One delete removes the whole last symbol ꧂, not just one char of it.
        activity.delete()
        assertEquals("꧁★🔥", activity.field.text.toString())

        // Tapping image_emoji copies the field's text to the clipboard and confirms with a toast.
        activity.findViewById<View>(R.id.image_emoji).performClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("꧁★🔥", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Nick copiado!", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.ib_back_character_special).performClick()
        // The back button finishes the activity.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun deleteRemovesWholeSymbolsAfterTypedTextAndStopsWhenEmpty() {
        val activity = openFromHome()
        // Text set directly in the field and symbols added by keys are mixed. The two deletes then
        // remove 💜 and 🔥, one symbol each, and leave the typed text.
        activity.field.setText("Nick")
        activity.tap(7, "🔥")
        activity.tap(1, "💜")
        assertEquals("Nick🔥💜", activity.field.text.toString())
        activity.delete()
        activity.delete()
        assertEquals("Nick", activity.field.text.toString())
        // Five deletes are more than the four characters of "Nick". The extra one, on an empty
        // field, leaves it empty and throws nothing.
        repeat(5) { activity.delete() }
        assertEquals("", activity.field.text.toString())
    }

    @Test
    fun everySymbolOfEveryTabIsAppendedAndDeletedAsOne() {
        val activity = openFromHome()
        for (tab in 0 until 8) {
            val keys = activity.keys(tab)
            assertTrue(keys.isNotEmpty())
            for (key in keys) {
                // Every key starts from "a", so the check covers that one symbol only, and delete
                // must give back exactly "a".
                activity.field.setText("a")
                key.performClick()
                assertEquals("a" + key.texts().single(), activity.field.text.toString())
                activity.delete()
                assertEquals("a", activity.field.text.toString())
            }
        }
    }
}
