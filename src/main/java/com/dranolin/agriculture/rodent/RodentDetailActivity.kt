/*
 * Displays one rodent entry taken from Temp.rodentItem, a shared holder, and reads no Intent
 * extras. onCreate inflates the layout and sets the toolbar with a back icon that closes the
 * screen. It then fills five heading/value pairs and the two title views from that item.
 */
package com.dranolin.agriculture.rodent

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dranolin.agriculture.R
import com.dranolin.agriculture.data.Temp

class RodentDetailActivity : AppCompatActivity() {
    /**
     * Fixed headings for text1 to text5. Each labelN is shown beside fieldN, so their order must
     * match the field assignments in onCreate.
     */
    var label1 = "\u101e\u102c\u1038\u1015\u1031\u102b\u1000\u103a\u1014\u103e\u102f\u1014\u103a\u1038"
    var label2: String? = "\u101e\u102c\u1038\u1015\u1031\u102b\u1000\u103a\u1001\u103b\u102d\u1014\u103a"
    var label3: String? = "\u1014\u1031\u1011\u102d\u102f\u1004\u103a\u1000\u103b\u1000\u103a\u1005\u102c\u1038\u101b\u102c\u1014\u103e\u1004\u1037\u103a\u101e\u102c\u1038 \u1015\u1031\u102b\u1000\u103a\u101b\u102c\u1014\u1031\u101b\u102c "
    var label4: String? = "\u1014\u1031\u1011\u102d\u102f\u1004\u103a\u101e\u100a\u1037\u103a\u1021\u101c\u1031\u1037\u1021\u1011 "
    var label5: String? = "\u1016\u103b\u1000\u103a\u1006\u102e\u1038\u1019\u103e\u102f "

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rodent_detail)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        toolbar.setNavigationIcon(R.drawable.back_icon)
        // An empty title keeps the action bar from showing the default activity label. The heading
        // is shown in the R.id.title view instead.
        title = ""
        // finish() closes this activity and returns to the screen that started it.
        toolbar.setNavigationOnClickListener { finish() }
        // This local view named title shadows the Activity title property for the rest of
        // onCreate.
        val title: TextView = findViewById(R.id.title)
        val rodentTitle: TextView = findViewById(R.id.rodentTitle)
        val text1: TextView = findViewById(R.id.text1)
        val text2: TextView = findViewById(R.id.text2)
        val text3: TextView = findViewById(R.id.text3)
        val text4: TextView = findViewById(R.id.text4)
        val text5: TextView = findViewById(R.id.text5)
        val field1: TextView = findViewById(R.id.field1)
        val field2: TextView = findViewById(R.id.field2)
        val field3: TextView = findViewById(R.id.field3)
        val field4: TextView = findViewById(R.id.field4)
        val field5: TextView = findViewById(R.id.field5)

        Temp.rodentItem.apply {
            // Inside apply, the bare name title resolves to the local TextView, because locals win
            // over receiver members. this.title is the item's title.
            title.text = this.title
            rodentTitle.text = this.rodent_title
            text1.text = label1
            text2.text = label2
            text3.text = label3
            text4.text = label4
            text5.text = label5
            // Each value lines up with the heading of the same number: born with label1, born_time
            // with label2, and so on through destruction with label5.
            field1.text = this.rodent_born
            field2.text = this.rodent_born_time
            field3.text = this.rodent_place
            field4.text = this.rodent_habit
            field5.text = this.destruction
        }
    }
}
