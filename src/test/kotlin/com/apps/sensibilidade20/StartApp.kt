package com.apps.sensibilidade20

import android.graphics.Bitmap
import android.graphics.Canvas
import com.apps.sensibilidade20.TestSupport.texts
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): starts the REST stand-in with the sample data, launches the app from
 * its launcher activity, writes a screenshot of the home screen to target/screens/home.png and prints
 * the texts shown. Not part of the test suite (its name doesn't end in Test).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        TestSupport.useRestStandIn()
        TestSupport.freshSettings()
        val controller = TestSupport.launch().visible()
        // Lets the catalogues arrive from the stand-in before the picture is taken.
        repeat(30) { TestSupport.idle(); Thread.sleep(50) }
        val root = controller.get().window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/home.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.path} (${root.width}x${root.height})")
        println("Texts shown: " + root.texts().filter { it.isNotBlank() }.joinToString(" | "))
    }
}
