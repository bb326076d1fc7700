/*
 * Holds the app's data access in one place: language lookups, last-chosen language pairs in
 * preferences, Room tables for bookmarks, translations and favorites, text-to-speech, and ad flags
 * from Remote Config. Building the object starts a config fetch, and when it completes one JSON
 * value is parsed and each flag is posted to its own LiveData. Database calls go through doAsync
 * so they run off the main thread, and most hand their result to a callback on the UI thread.
 * translateText runs the translation on the IO dispatcher, then back on Main chooses whether to
 * store the result before calling the listener.
 */
package com.almefen.typing.keyboard.arabickeyboard.data

import androidx.lifecycle.MutableLiveData
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.almefen.typing.keyboard.arabickeyboard.Model.Language
import com.almefen.typing.keyboard.arabickeyboard.Model.LanguageList
import com.almefen.typing.keyboard.arabickeyboard.Model.LanguageSelectionListener
import com.almefen.typing.keyboard.arabickeyboard.Model.ListItem
import com.almefen.typing.keyboard.arabickeyboard.Model.Translator
import com.almefen.typing.keyboard.arabickeyboard.Utils.RemoteAdValues
import com.almefen.typing.keyboard.arabickeyboard.Utils.TextToSpeachHelper
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.BookmarkDao
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.ConversationDao
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.FavoriteDao
import com.almefen.typing.keyboard.arabickeyboard.data.room.dao.TranslationDao
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Bookmark
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Conversation
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Favorite
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry
import com.google.gson.Gson
import timber.log.Timber
import shared.preference.helper.store.PreferenceHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread

/**
 * The chatDao constructor parameter is not a property, so no method can reach it; the other
 * dependencies are kept as private fields.
 */
class DataRepository(private val countrylist: LanguageList,
        private val firebaseRemoteConfig: FirebaseRemoteConfig,
        private val tinyDB: PreferenceHelper,
        private val bookmarkDao: BookmarkDao,
        private val translationTableDAO: TranslationDao,
        private val favoriteTblDao: FavoriteDao,
        chatDao: ConversationDao,
        private val ttsManager: TextToSpeachHelper){

    fun getCountryList(): java.util.ArrayList<Language> {
        return countrylist.languages
    }

    /**
     * Scans the list in order and returns the first language whose code equals the argument
     * exactly, so case matters.
     */
    fun findCountryByCode(code: String): Language? {
        countrylist.languages.forEach { country ->
            if (country.code == code) {
                return country
            }
        }
        return null // Return null if not found
    }

    val historyLiveData = MutableLiveData<ArrayList<Conversation>>()
    /**
     * The ad flag LiveData fields hold no value until the config fetch completes; they are written
     * only in onRemoteConfigFetched, so observers must cope with getting nothing until then.
     */
    val drawerNativeLive = MutableLiveData<Boolean>()

    val btnSettingInterstitialLive = MutableLiveData<Boolean>()
    val btnAboutInterstitialLive = MutableLiveData<Boolean>()
    val btnTestInterstitialLive = MutableLiveData<Boolean>()
    val enableKeyboardNativeLive = MutableLiveData<Boolean>()
    val setKeyboardNativeLive= MutableLiveData<Boolean>()
    val themesListNativeLive= MutableLiveData<Boolean>()
    val themesBackInterstitialLive= MutableLiveData<Boolean>()
    val splashScreenNativeLive= MutableLiveData<Boolean>()
    val splashCloseInterstitialLive= MutableLiveData<Boolean>()
    val exitAppInterstitialLive= MutableLiveData<Boolean>()

    /**
     * The fetch starts as soon as the repository is built, so the FirebaseRemoteConfig passed in
     * must be ready before construction.
     */
    init {
        fetchRemoteConfig()
    }

    private fun fetchRemoteConfig() {
        // fetchAndActivate is asynchronous and the listener runs on completion, whether the fetch
        // worked or not.
        firebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            onRemoteConfigFetched(task)
        }
    }

    private fun onRemoteConfigFetched(task: Task<*>) {
        // The task is not checked, so this reads whatever value the config holds at this point;
        // the value is one JSON string holding every ad flag.
        val configValue = firebaseRemoteConfig.getValue("ads_settings_vc_9")
        Timber.d("config data is " + configValue.asString())
        val jsonString = configValue.asString()
        // Gson maps the JSON fields onto RemoteAdValues, and each flag below is taken from that
        // one parsed object.
        val configAdValues: RemoteAdValues = Gson().fromJson(jsonString, RemoteAdValues::class.java)
        val enableKeyboardNative= configAdValues.enableKeyboardNative
        // postValue hands the value to the main thread, so it works from any thread; each flag has
        // its own LiveData, so one observer sees only its own flag.
        enableKeyboardNativeLive.postValue(enableKeyboardNative)

        val setKeyboardNative= configAdValues.setKeyboardNative
        setKeyboardNativeLive.postValue(setKeyboardNative)

        val exitAppInterstitial =configAdValues.exitAppInterstitial
        exitAppInterstitialLive.postValue(exitAppInterstitial)

        val themesListNative= configAdValues.themesListNative
        themesListNativeLive.postValue(themesListNative)

        val splashScreenNative= configAdValues.splash_screen_native
        splashScreenNativeLive.postValue(splashScreenNative)

        val splashCloseInterstitial= configAdValues.splash_close_interstitial
        splashCloseInterstitialLive.postValue(splashCloseInterstitial)

        val btnSettingInterstitial= configAdValues.btnSettingInterstitial
        btnSettingInterstitialLive.postValue(btnSettingInterstitial)

        val btnAboutInterstitial= configAdValues.btnAboutInterstitial
        btnAboutInterstitialLive.postValue(btnAboutInterstitial)

        val btnTestInterstitial= configAdValues.btnTestInterstitial
        btnTestInterstitialLive.postValue(btnTestInterstitial)

        val themesBackInterstitial= configAdValues.themesBackInterstitial
        themesBackInterstitialLive.postValue(themesBackInterstitial)

        val drawerNative= configAdValues.drawerNative
        drawerNativeLive.postValue(drawerNative)
    }

    // Save history
    fun saveHistory(toString: String) {
        // The insert runs in the background with no callback, so the caller is not told when it
        // finishes.
        doAsync {
            val bookmark = Bookmark(toString)
            bookmarkDao.insert(bookmark)
        }
    }

    // Function to insert a TranslationEntry
    fun insertTranslation(entry: TranslationEntry?, onResult: (Long) -> Unit) {
        // Room gives back the new row id as a Long, and it reaches onResult on the UI thread once
        // the insert is done.
        doAsync {
            val id = translationTableDAO.insert(entry)
            uiThread { // Pass the ID back to the caller on Main Thread
                onResult(id)
            }
        }
    }

    // Text-to-Speech functions
    fun speakText(lang: String, text: String) {
        ttsManager.setLangAndSpeakOut(lang, text)
    }

    fun stopSpeaking() {
        ttsManager.stopTTS()
    }

    /**
     * Each read goes to preferences with no cache; "en" is returned until a value has been saved
     * under this key, and the setters below must use the same key strings.
     */
    val sourceLanCode: String
        get() = tinyDB.getString("lastSelectedSourceLanCode", "en")

    /**
     * The conversation pair is kept under its own keys, apart from the translation pair, so the
     * two selections change independently.
     */
    val converSourceLanPos: String
        get() = tinyDB.getString("lastSelectedConverSourceLanPos_new", "en")

    val destLanCode: String
        get() = tinyDB.getString("lastSelectedDestLanCode", "es")

    val converDestLanPos: String
        get() = tinyDB.getString("lastSelectedConverDestLanPos_new", "es")

    fun setSourceLanCode(value: String) {
        tinyDB.putString("lastSelectedSourceLanCode", value)
    }

    fun setConverSourceLanPos(value: String) {
        tinyDB.putString("lastSelectedConverSourceLanPos_new", value)
    }

    fun setDestLanCode(value: String) {
        tinyDB.putString("lastSelectedDestLanCode", value)
    }

    fun setConverDestLanPos(value: String) {
        tinyDB.putString("lastSelectedConverDestLanPos_new", value)
    }

    // Translation function
    fun translateText(postReqObj: ListItem, animateScroll: Boolean, callBack: LanguageSelectionListener) {
        // Launched in GlobalScope on Main, so the work is tied to no lifecycle; only the
        // Translator call runs on the IO dispatcher, and the rest resumes on Main after await.
        GlobalScope.launch(Dispatchers.Main) {
            val translatedText = GlobalScope.async(Dispatchers.IO) {
                Translator.translate(postReqObj.encodedTxt, postReqObj.iconUrl, postReqObj.link)
            }.await()

            // A null result is the only failure; an empty string still counts as success.
            translatedText?.let { translation ->
                val translationEntry = TranslationEntry(postReqObj.subtitle, postReqObj.title, postReqObj.encodedTxt, translation, postReqObj.iconUrl, postReqObj.link)
                // The entry is saved only when animateScroll is false and the text is not empty,
                // and then the listener waits for the insert to learn the row id. For example,
                // with animateScroll true the listener gets the entry at once, unsaved, and its id
                // is not set here.
                if (!animateScroll) {
                    if (translation.isNotEmpty()) {
                        insertTranslation(translationEntry) { id ->
                            translationEntry.id = id.toInt()
                            callBack.onTranslationSuccess(translationEntry)
                        }
                    } else {
                        callBack.onTranslationSuccess(translationEntry)
                    }
                }else{
                    callBack.onTranslationSuccess(translationEntry)
                }
            } ?: run {
                callBack.onTranslationFailed("failed to translate")
            }
        }
    }

    // Toggle favorite
    fun toggleFavorite(entry: TranslationEntry?) {
        // A null entry does nothing. The method does not flip isChecked, so the caller must set it
        // to the new state before calling.
        entry?.let {
            doAsync {
                translationTableDAO.updateFAv(  entry.isChecked,entry.id)
            }
            // The Favorite copies every field, id included, so a later delete can match the same
            // row.
            val favorite = Favorite()
            favorite.apply {
                id = it.id
                subtitle = it.subtitle
                title = it.title
                description = it.description
                translated = it.translated
                isChecked = it.isChecked
                iconUrl = it.iconUrl
                link = it.link
                status = it.status
            }
            // A checked entry is inserted into favorites and an unchecked one is deleted. This
            // write and the flag update above run as separate background tasks, so neither is
            // ordered before the other.
            if (it.isChecked) {
                doAsync {
                    favoriteTblDao.insert(favorite)
                }
            } else {
                doAsync {
                    favoriteTblDao.delete(favorite)
                }
            }
        }
    }

    // Deletes all favourites
    fun deleteAllFavorites(onResult: () -> Unit) {
        doAsync {
            // Clears the favorites table, then runs onResult on the UI thread after the delete has
            // finished.
            favoriteTblDao.deleteAllHistory()
            uiThread {
                onResult()
            }
        }
    }

    // Delete all history
    fun deleteAllTranslations(onResult: () -> Unit) {
        doAsync {
            // onResult is called only after the translation table clear has returned, so the
            // caller can refresh its list safely.
            translationTableDAO.deleteAllHistory()
            uiThread {
                onResult()
            }
        }
    }

    // Delete a bookmark
    fun deleteBookmark(id: Int, onResult: () -> Unit) {
        doAsync {
           // Deletes by id alone; onResult runs on the UI thread even if no row had that id.
           bookmarkDao.deleteById(id)
            uiThread {
                onResult()
            }
        }
    }

    // Load bookmarks
    fun getBookmarks(onResult: (List<Bookmark>) -> Unit) {
        doAsync {
            // The query runs in the background, and the list is handed to the caller on the UI
            // thread.
            val bookmarks = bookmarkDao.getAllBookmarks()
            uiThread {
                onResult(bookmarks)
            }
        }
    }

    // Load favorites
    fun getFavorites(onResult: (List<TranslationEntry>) -> Unit) {
        doAsync {
            // Favorites are read from the favorites DAO but passed back as TranslationEntry items.
            val translations = favoriteTblDao.getAllTranslations()
            uiThread {
                onResult(translations)
            }
        }
    }

    // Load all translations
    fun getTranslations(onResult: (List<TranslationEntry>) -> Unit) {
        doAsync {
            val translations = translationTableDAO.getAllTranslations()
            uiThread {
                onResult(translations)
            }
        }
    }
    /**
     * Returns the index of the first language with a matching code, or 0 when none matches. A miss
     * therefore looks the same as a language whose index is 0.
     */
    fun getCountryId(code: String): Int {
        for (languageList in countrylist.languages) {
            if (code == languageList.code) {
                return languageList.index
            }
        }
        return 0
    }

    /**
     * Returns the matching language's name field, not its code, and falls back to "en" when no
     * code matches.
     */
    fun getLanguageCode(code: String): String {
        for (languageList in countrylist.languages) {
            if (code == languageList.code) {
                return languageList.name
            }
        }
        return "en"
    }
}
