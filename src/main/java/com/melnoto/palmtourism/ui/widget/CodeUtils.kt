/*
 * Singleton captcha drawer: createBitmap picks four random characters from CHARS and stores them
 * in code so the caller can compare user input with them. It then paints the characters and three
 * random lines on a 200×80 bitmap. Each call replaces code, so the check must use the text of the
 * latest bitmap.
 */
package com.melnoto.palmtourism.ui.widget

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import java.util.Random

/**
 * Draws a 4-character picture captcha and keeps its text in [code].
 */
class CodeUtils private constructor() {
    var code: String? = null
    private val random = Random()

    companion object {
        private const val CHARS = "23456789abcdefghjkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ"
        private var instance: CodeUtils? = null

        @JvmStatic
        fun getInstance(): CodeUtils {
            if (instance == null) instance = CodeUtils()
            return instance!!
        }
    }

    fun createBitmap(): Bitmap {
        val width = 200
        val height = 80
        code = (1..4).map { CHARS[random.nextInt(CHARS.length)] }.joinToString("")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(0xEE, 0xEE, 0xEE))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        paint.textSize = 52f
        code!!.forEachIndexed { i, c ->
            paint.color = Color.rgb(random.nextInt(150), random.nextInt(150), random.nextInt(150))
            paint.isFakeBoldText = random.nextBoolean()
            // Characters sit 45 px apart starting at x = 20, so the fourth starts at 155. Each
            // baseline falls between 55 and 69.
            canvas.drawText(c.toString(), 20f + i * 45f, 55f + random.nextInt(15), paint)
        }
        for (i in 0 until 3) {
            paint.strokeWidth = 2f
            paint.color = Color.rgb(random.nextInt(200), random.nextInt(200), random.nextInt(200))
            canvas.drawLine(random.nextInt(width).toFloat(), random.nextInt(height).toFloat(),
                random.nextInt(width).toFloat(), random.nextInt(height).toFloat(), paint)
        }
        return bitmap
    }
}
