// Stand-in for the ClickableWebView library, which no registry serves: a WebView that reports
// each tap on its page to a listener, with the tapped target's URL from the hit-test result.
package com.ahmadnemati.clickablewebview

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.webkit.WebView
import com.ahmadnemati.clickablewebview.listener.OnWebViewClicked

class ClickableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    WebView(context, attrs) {

    private var listener: OnWebViewClicked? = null

    private val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onSingleTapUp(e: MotionEvent): Boolean {
            listener?.onClick(hitTestResult?.extra)
            return false
        }
    })

    fun setOnWebViewClickListener(listener: OnWebViewClicked) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        return super.onTouchEvent(event)
    }
}
