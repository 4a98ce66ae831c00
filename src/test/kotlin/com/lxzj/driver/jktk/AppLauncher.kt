/*
 * Runs MainActivity under Robolectric against the local stubs/ question server. It prints the
 * content view tree with ids, texts and sizes, then saves the decor view as a PNG under
 * target/screenshots. It is run through main(), which returns 0 or 1 from the JUnit result.
 */
package com.lxzj.driver.jktk

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.QuestionServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric (its host here) with the stubs/ question server, prints the home
 * tab's views and saves a screenshot. Not a test (the name does not end in Test); run it with
 *   mvn -q test-compile exec:exec@run-app
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun launch() {
        // Set before the activity starts, because TYFNE reads jisu.url when it is constructed.
        System.setProperty("jisu.url", QuestionServer.start())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs tasks posted to the main looper within 100 ms so that delayed UI work has happened
        // before the dump.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        println("=== ${activity.javaClass.simpleName} is showing (title \"${activity.title}\") ===")
        dump(activity.findViewById(android.R.id.content), 0)
        val root = activity.window.decorView.rootView
        // Bitmap.createBitmap rejects zero sizes, so an unmeasured root still gets a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap(maxOf(root.width, 1), maxOf(root.height, 1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshots/app.png")
        // Creates target/screenshots if it is missing; it does nothing if the folder exists.
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot ${root.width}x${root.height} -> ${file.absolutePath}")
    }

    private fun dump(v: View, depth: Int) {
        // Unset ids print nothing, and set ids print their resource entry name.
        val id = if (v.id != View.NO_ID) "#" + v.resources.getResourceEntryName(v.id) else ""
        val text = (v as? TextView)?.text?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + v.javaClass.simpleName + id + text + " ${v.width}x${v.height}")
        // Depth-first, indented two spaces per level.
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // The exit code tells scripts whether the launch threw.
            exitProcess(if (JUnitCore.runClasses(AppLauncher::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
