// Stand-in for the Kotlin Android Extensions synthetic view properties of layout
// activity_translate: one property per view TranslateActivity uses by bare name, each a
// findViewById of the id with the same name. Each type is what TranslateActivity needs from that
// view (View where it only sets a click listener). The !! keeps these non-null whether or not
// the compiler reads android-all's @Nullable on findViewById; a missing view fails on access.
package kotlinx.android.synthetic.main.activity_translate

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.almefen.typing.keyboard.arabickeyboard.R

/**
 * Each access runs findViewById again, unlike Kotlin Android Extensions, which caches the views of
 * an activity.
 */
val Activity.llInputLanguage: View get() = findViewById<View>(R.id.llInputLanguage)!!
val Activity.llOutputLanguage: View get() = findViewById<View>(R.id.llOutputLanguage)!!
val Activity.btnHistory: View get() = findViewById<View>(R.id.btnHistory)!!
val Activity.btnBack: View get() = findViewById<View>(R.id.btnBack)!!
val Activity.btnTranslate: View get() = findViewById<View>(R.id.btnTranslate)!!
val Activity.btnConversation: View get() = findViewById<View>(R.id.btnConversation)!!
val Activity.btnFavorite: View get() = findViewById<View>(R.id.btnFavorite)!!
val Activity.ivVoice: View get() = findViewById<View>(R.id.ivVoice)!!
val Activity.ivCopy: View get() = findViewById<View>(R.id.ivCopy)!!
val Activity.ivPaste: View get() = findViewById<View>(R.id.ivPaste)!!
val Activity.ivClear: View get() = findViewById<View>(R.id.ivClear)!!
val Activity.ivShare: View get() = findViewById<View>(R.id.ivShare)!!
val Activity.ivSpeak: View get() = findViewById<View>(R.id.ivSpeak)!!
val Activity.ivFavorite: ImageView get() = findViewById<ImageView>(R.id.ivFavorite)!!
val Activity.ivInputLanguageFlag: ImageView get() = findViewById<ImageView>(R.id.ivInputLanguageFlag)!!
val Activity.ivOutputLanguageFlag: ImageView get() = findViewById<ImageView>(R.id.ivOutputLanguageFlag)!!
val Activity.etText: EditText get() = findViewById<EditText>(R.id.etText)!!
val Activity.tvResut: TextView get() = findViewById<TextView>(R.id.tvResut)!!
val Activity.tvInputLanguage: TextView get() = findViewById<TextView>(R.id.tvInputLanguage)!!
val Activity.tvOutputLanguage: TextView get() = findViewById<TextView>(R.id.tvOutputLanguage)!!
val Activity.tvAdTitle: TextView get() = findViewById<TextView>(R.id.tvAdTitle)!!
val Activity.btnAdCallToAction: TextView get() = findViewById<TextView>(R.id.btnAdCallToAction)!!
val Activity.progressBar: View? get() = findViewById<View>(R.id.progressBar)
