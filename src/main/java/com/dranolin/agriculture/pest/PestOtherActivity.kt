/*
 * Activity with no layout and no behaviour of its own.
 */
package com.dranolin.agriculture.pest

import androidx.appcompat.app.AppCompatActivity

class PestOtherActivity : AppCompatActivity() {
}
