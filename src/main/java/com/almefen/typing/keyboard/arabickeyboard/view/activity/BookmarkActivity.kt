/*
 * Shows the bookmarks that the view model loads in a vertical list and keeps that list in step
 * with deletions. The adapter gets two callbacks, one for a row tap and one for the row's menu
 * anchor. onCreate must assign the adapter before the first loadBookmarks, because the load
 * callback writes into it. A delete from the menu goes through the view model and only then
 * reloads the whole list.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.PopupMenu
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.ViewIds
import com.almefen.typing.keyboard.arabickeyboard.adapter.BookmarkAdapter
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.TranslationListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the stored bookmarks; a tap hands the bookmark's text back under "bookmark_text", and the
 * row menu deletes the bookmark and reloads the list.
 */
class BookmarkActivity : AppCompatActivity() {

    val viewModel: TranslationListViewModel by viewModel()
    /**
     * Assigned once in onCreate; reading it any earlier throws, since a lateinit property has no
     * default value.
     */
    lateinit var adapter: BookmarkAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bookmark)

        adapter = BookmarkAdapter({ bookmark, _ ->
            setResult(RESULT_OK, Intent().putExtra("bookmark_text", bookmark.text))
            finish()
        }, { anchor, bookmark, _ ->
            val popupMenu = PopupMenu(this, anchor)
            popupMenu.menuInflater.inflate(R.menu.menu_bookmark, popupMenu.menu)
            popupMenu.setOnMenuItemClickListener { item ->
                if (item.itemId == R.id.bookmark_menu_delete) {
                    // The list is reloaded from the delete's callback, so the fresh list is read
                    // once the view model reports the delete done.
                    viewModel.deleteTranslation(bookmark.bookmarkId) { loadBookmarks() }
                    true
                } else {
                    // Returning false leaves any other menu item unhandled by this listener.
                    false
                }
            }
            popupMenu.show()
        }, getString(R.string.native_advance1))

        val recyclerView = findViewById<RecyclerView>(ViewIds.rvBookmarks)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        findViewById<ImageView>(ViewIds.btnBack).setOnClickListener {
            onBackPressed()
        }

        loadBookmarks()
    }

    private fun loadBookmarks() {
        viewModel.loadTranslations { bookmarks ->
            adapter.setItems(bookmarks)
        }
    }
}
