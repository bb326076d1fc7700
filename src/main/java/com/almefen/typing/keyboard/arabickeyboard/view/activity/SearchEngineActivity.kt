/*
 * Turns a category ordinal from the intent into a title and a three-column grid of engines, then
 * starts SearchActivity for the tapped engine. categoryTitle and buildEngineItems must agree on
 * the same ordinal cases, with SEARCH_ENGINE as the shared fallback, or the title and the grid
 * would describe different categories. Each grid item carries only an engine ordinal, a label and
 * the category icon. The back button is the only view wired to onClick.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.almefen.typing.keyboard.arabickeyboard.Model.SearchDashBoardModel
import com.almefen.typing.keyboard.arabickeyboard.R
import com.almefen.typing.keyboard.arabickeyboard.ViewIds
import com.almefen.typing.keyboard.arabickeyboard.adapter.StatusListAdapter
import com.almefen.typing.keyboard.arabickeyboard.view.activity.SearchDashBoardActivity.DashboardCategory
import com.almefen.typing.keyboard.arabickeyboard.view.activity.SearchDashBoardActivity.SearchEngine

/**
 * Lists the engines of the category passed as "engine_type" (a DashboardCategory ordinal); a tap
 * opens SearchActivity with the engine's SearchEngine ordinal as "engine_sub_type".
 */
class SearchEngineActivity : AppCompatActivity(), View.OnClickListener {
    private var adapter: StatusListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_engine)

        findViewById<ImageView>(ViewIds.btnBack).setOnClickListener(this)
        // A missing extra falls back to the search-engine category, so a bare launch still shows a
        // full grid.
        val engineType = intent.getIntExtra("engine_type", DashboardCategory.SEARCH_ENGINE.ordinal)
        findViewById<TextView>(ViewIds.tvTitle).text = getString(categoryTitle(engineType))

        // The callback's id is the item's engine ordinal from buildEngineItems, passed on
        // unchanged.
        adapter = StatusListAdapter("") { id: Int ->
            val intent = Intent(this@SearchEngineActivity, SearchActivity::class.java)
            intent.putExtra("engine_sub_type", id)
            startActivity(intent)
        }
        // Three columns: the six shopping engines fill two rows, and the eight in OTHER give rows
        // of three, three and two.
        findViewById<RecyclerView>(ViewIds.rvSearchEngines).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(ViewIds.rvSearchEngines).adapter = adapter
        // Items are set after the adapter is attached, from the same engineType that chose the
        // title.
        adapter?.setStatuses(buildEngineItems(engineType))
    }

    /**
     * Any ordinal not listed, including an out-of-range one, gets the search-engine title,
     * matching the else branch of buildEngineItems.
     */
    private fun categoryTitle(engineType: Int): Int = when (engineType) {
        DashboardCategory.SOCAIL_APPS.ordinal -> R.string.category_social_apps
        DashboardCategory.SHOPPING.ordinal -> R.string.category_shopping
        DashboardCategory.COMMUNICATION.ordinal -> R.string.category_communication
        DashboardCategory.OTHER.ordinal -> R.string.category_other
        else -> R.string.category_search_engine
    }

    /**
     * Each row's id is the engine's SearchEngine ordinal, which SearchActivity maps to its title
     * and address; the row shows its category's icon.
     */
    private fun buildEngineItems(engineType: Int): java.util.ArrayList<SearchDashBoardModel> {
        // Declared without values; every branch of the when assigns both exactly once, which
        // Kotlin checks before they are read.
        val engines: List<Pair<SearchEngine, String>>
        val icon: Int
        // Example: SHOPPING's ordinal selects the shopping branch, giving six items whose ids are
        // the ordinals of amazon, alibaba, aliexpress, ebay, drazz and olx, in that order.
        when (engineType) {
            DashboardCategory.SOCAIL_APPS.ordinal -> {
                icon = R.drawable.social_engines
                engines = listOf(
                    SearchEngine.YOUTUBE to "Youtube",
                    SearchEngine.TWITTER to "Twitter",
                    SearchEngine.pinterest to "Pinterest",
                    SearchEngine.flipboard to "Flipboard",
                    SearchEngine.reddit to "Reddit"
                )
            }
            DashboardCategory.SHOPPING.ordinal -> {
                icon = R.drawable.shopping
                engines = listOf(
                    SearchEngine.amazon to "Amazon",
                    SearchEngine.alibaba to "Alibaba",
                    SearchEngine.aliexpress to "Aliexpress",
                    SearchEngine.ebay to "Ebay",
                    SearchEngine.drazz to "Drazz",
                    SearchEngine.olx to "OLX"
                )
            }
            DashboardCategory.COMMUNICATION.ordinal -> {
                icon = R.drawable.communication
                engines = listOf(
                    SearchEngine.bbc to "BBC",
                    SearchEngine.cnn to "CNN",
                    SearchEngine.aljazeera to "Aljazeera",
                    SearchEngine.msn to "Msn"
                )
            }
            DashboardCategory.OTHER.ordinal -> {
                icon = R.drawable.other
                engines = listOf(
                    SearchEngine.TRANSLATOR to "Translator",
                    SearchEngine.espncricinfo to "Espncricinfo",
                    SearchEngine.crickinfo to "Crick Info",
                    SearchEngine.imdb to "IMDB",
                    SearchEngine.hbo to "HBO",
                    SearchEngine.hotstar to "Hot Star",
                    SearchEngine.location to "Location",
                    SearchEngine.weather to "Weather"
                )
            }
            else -> {
                icon = R.drawable.search_engines
                engines = listOf(
                    SearchEngine.GOOGLE to "Google",
                    SearchEngine.BING to "Bing",
                    SearchEngine.YAHOO to "Yahoo",
                    SearchEngine.DUCKGO to "DuckGo",
                    SearchEngine.startPage to "Start Page",
                    SearchEngine.WIKIPEDIA to "Wikipedia"
                )
            }
        }
        val items = java.util.ArrayList<SearchDashBoardModel>()
        // List order is grid order: in the default category Google comes first, then Bing, and so
        // on.
        for ((engine, title) in engines) {
            items.add(SearchDashBoardModel(engine.ordinal, title, icon))
        }
        return items
    }

    /**
     * Only btnBack is registered with this listener in onCreate, so any other id falls through the
     * when untouched.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnBack -> onBackPressed()
        }
    }
}
