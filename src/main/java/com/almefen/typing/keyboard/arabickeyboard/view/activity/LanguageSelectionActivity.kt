/*
 * Builds a one-shot picker. The view model's items go into a CountryAdapter together with the
 * currently selected code, the list is shown vertically, and a row tap sets the result and closes
 * the screen. The items are read once in onCreate and not reloaded later.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.ViewIds
import com.almefen.typing.keyboard.arabickeyboard.adapter.CountryAdapter
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.ItemsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the languages with the one passed under "source_language_code" marked; a tap hands the
 * chosen code back under "lnguage_code", the key every caller reads.
 */
class LanguageSelectionActivity : AppCompatActivity() {

    val viewModel: ItemsViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_language_selection)

        // A caller that passes no code gets "en" marked as selected.
        val selectedCode = intent.getStringExtra("source_language_code") ?: "en"
        val adapter = CountryAdapter({ language, _ ->
            setResult(RESULT_OK, Intent().putExtra("lnguage_code", language.code))
            finish()
        }, getString(R.string.native_advance1))
        // The selected code is passed in so the adapter can mark it; the list itself is the view
        // model's items as they stand at creation.
        adapter.setCountriesFiltered(viewModel.items, false, false, selectedCode)

        val recyclerView = findViewById<RecyclerView>(ViewIds.rvLanguages)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        findViewById<ImageView>(ViewIds.btnBack).setOnClickListener {
            onBackPressed()
        }
    }
}
