// Part of the ClickableWebView stand-in: told of each tap on the page.
package com.ahmadnemati.clickablewebview.listener

interface OnWebViewClicked {
    fun onClick(result: String?)
}
