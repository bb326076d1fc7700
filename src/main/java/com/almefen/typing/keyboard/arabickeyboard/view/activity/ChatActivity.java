/*
 * Runs a two-sided spoken translation chat: each microphone button starts the platform speech
 * recognizer in one of two chosen languages, and the recognized text is cleaned and sent to
 * ChatViewModel for translation. The result is added to the conversation and spoken in the other
 * side's language. The view model's conversation LiveData drives the RecyclerView adapter and the
 * visibility of the empty text, the delete button and the native ad. Language choices come back
 * from LanguageSelectionActivity through onActivityResult and are saved in the view model. A
 * loaded interstitial is shown before going back or changing a language, and pendingAction records
 * which of these to run once the ad is dismissed.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.Model.ListItem;
import com.almefen.typing.keyboard.arabickeyboard.Model.RequestCallback;
import com.almefen.typing.keyboard.arabickeyboard.Utils.AdHelper;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.Conversation;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;
import com.almefen.typing.keyboard.arabickeyboard.adapter.ChatAdapter;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.ChatViewModel;

import androidx.core.view.ViewCompat;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.UUID;

public final class ChatActivity extends AppCompatActivity {
    /**
     * Names the interrupted action that onAdDismissed resumes: leaving the screen, or opening the
     * picker for the input or output language.
     */
    private enum PendingAdAction { BACKPRESS, INPUT_LANGUAGE, OUTPUT_LANGUAGE }
    private ChatAdapter conversationAdapter;
    /**
     * Holds the last speech result waiting for translation; handleSpeechResult sets it, and the
     * success callback reads its input text.
     */
    private Conversation pendingMessage;
    /**
     * Request codes 1 to 4 let onActivityResult tell the two language pickers and the two speech
     * recognizers apart, so the four values must stay distinct.
     */
    private final int inputLangRequestCode = 1;
    private final int outputLangRequestCode = 2;
    /**
     * Both codes start empty and are replaced in onCreate with the last pair saved in the view
     * model.
     */
    private String outputLanguageCode = "";
    private String inputLanguageCode = "";
    private final int sourceMicRequestCode = 3;
    private final int targetMicRequestCode = 4;
    private NativeAd nativeAd;
    private InterstitialAd interstitialAd;
    /**
     * Starts as BACKPRESS; each click that shows the interstitial overwrites it before the ad
     * appears.
     */
    private PendingAdAction pendingAction = PendingAdAction.BACKPRESS;

    /**
     * The view model is resolved through ChatViewModelLazy on the first getViewModel() call and
     * then cached; mode NONE means this first creation is not synchronized.
     */
    private final Lazy viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ChatViewModelLazy(this, null, null));

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); setContentView(2131558430);
        // The codes must be loaded before updateLanguageViews runs, because that method reads them
        // to set the names and flags.
        inputLanguageCode = getViewModel().getLasSelectedConvSourceLanguageCode(); outputLanguageCode = getViewModel().getLasSelectedConvDestLanguageCode(); updateLanguageViews();
        // The load callback stores the interstitial so that later clicks can show it; the dismiss
        // callback resumes whatever pendingAction holds.
        AdHelper.INSTANCE.loadInterstitialAd(this, getString(R.string.intrestitial_ad), it -> { setInterstitialAd(it); return Unit.INSTANCE; }, () -> { onAdDismissed(); return Unit.INSTANCE; }, true);
        RecyclerView rv = (RecyclerView) findViewById(R.id.rvConversation); Intrinsics.checkNotNull(rv); ViewCompat.setNestedScrollingEnabled(rv, true);
        conversationAdapter = new ChatAdapter(getString(R.string.native_advance1));
        ((RecyclerView) findViewById(R.id.rvConversation)).setLayoutManager(new LinearLayoutManager(this));
        ((RecyclerView) findViewById(R.id.rvConversation)).setAdapter(conversationAdapter);
        // Applies the current list once before the observer is attached, so the empty text is set
        // right away; a native ad is requested only when this list is empty.
        updateEmptyState((ArrayList) getViewModel().getConversationList().getValue()); loadNativeAdIfEmpty((ArrayList) getViewModel().getConversationList().getValue());
        ((ImageView) findViewById(R.id.btnDelete)).setOnClickListener(v -> onDeleteClick(this, v));
        // From here on, every change to the conversation list refreshes the adapter and the empty
        // state.
        observeConversation();
        ((LinearLayout) findViewById(R.id.llInputLanguage)).setOnClickListener(v -> onInputLanguageClick(this, v));
        ((LinearLayout) findViewById(R.id.llOutputLanguage)).setOnClickListener(v -> onOutputLanguageClick(this, v));
        ((ImageView) findViewById(R.id.btnBack)).setOnClickListener(v -> onBackClick(this, v));
        ((FloatingActionButton) findViewById(R.id.btnSourceMic)).setOnClickListener(v -> onSourceMicClick(this, v));
        ((FloatingActionButton) findViewById(R.id.btnTargetMic)).setOnClickListener(v -> onTargetMicClick(this, v));
    }

    /**
     * Shows the list and hides the no-conversation text, hands a non-null message to the view
     * model, then scrolls to the end. An exception is printed, not thrown, so a failing step only
     * skips the steps after it.
     */
    public final void addChatMessage(Conversation chatMessage) {
        try { if (findViewById(R.id.rvConversation) != null) { ((RecyclerView) findViewById(R.id.rvConversation)).setVisibility(View.VISIBLE); TextView empty = (TextView) findViewById(R.id.tvNoConversationFound); Intrinsics.checkNotNull(empty); empty.setVisibility(View.GONE); } if (chatMessage != null) getViewModel().addMessage(chatMessage); scrollToLastMessage(); } catch (Exception e) { e.printStackTrace(); }
    }

    /**
     * Returns null and shows a toast when the text is null or empty. isMe sets the direction: with
     * input "ar" and output "en", isMe true gives ar to en and false gives en to ar. The same pair
     * fills both language slots of the ListItem.
     */
    public final ListItem buildListItem(String obj, boolean isMe, boolean selectSrc) {
        String lang1, lang2;
        if (TextUtils.isEmpty(obj)) { Toast.makeText(this, "translating field should not be empty", Toast.LENGTH_SHORT).show(); return null; }
        if (isMe) { lang1 = inputLanguageCode; lang2 = outputLanguageCode; } else { lang1 = outputLanguageCode; lang2 = inputLanguageCode; }
        return new ListItem(lang1, lang2, obj, false, lang1, lang2);
    }

    /**
     * Casts the lazily created instance; the first call triggers Koin resolution.
     */
    public final ChatViewModel getViewModel() { return (ChatViewModel) viewModel.getValue(); }

    public final void handleSpeechResult(Intent data, boolean isMe) {
        // Stores the first entry of the recognizer's result list as the pending message. Its
        // language names are ordered by isMe in the same way as buildListItem, and it gets a fresh
        // random chat id. With no intent or no result list, the pending message stays as it was.
        if (data != null) { ArrayList<String> results = data.getStringArrayListExtra("android.speech.extra.RESULTS"); if (results != null) { UUID chatId = UUID.randomUUID(); if (isMe) setPendingMessage(new Conversation(getViewModel().getLanguageName(getInputLanguageCode()), getViewModel().getLanguageName(getOutputLanguageCode()), results.get(0), "", chatId.toString())); else setPendingMessage(new Conversation(getViewModel().getLanguageName(getOutputLanguageCode()), getViewModel().getLanguageName(getInputLanguageCode()), results.get(0), "", chatId.toString())); Conversation pending = getPendingMessage(); if (pending != null) pending.setMe(isMe); Conversation pending2 = getPendingMessage(); Intrinsics.checkNotNull(pending2); pending2.setChatId(chatId.toString()); } }
        // A Conversation is a TranslationEntry, so the pending message is read through the parent
        // type for its inputStr.
        TranslationEntry entry = pendingMessage;
        // Cleans the ListItem's encoded text before translating. For example, "hi?  there#" first
        // loses ? and #, giving "hi  there", and then the double space becomes one, giving "hi
        // there".
        if (entry != null) { try { Intrinsics.checkNotNull(entry); ListItem postObj = buildListItem(entry.inputStr, isMe, false); if (postObj != null) { String enc = postObj.getEncodedTxt();
            // Remove special characters and collapse whitespace
            String stripped = new Regex("[|?*#<]").replace(enc, ""); postObj.setEncodedTxt(stripped == null ? null : new Regex("\\s+").replace(stripped, " ")); getViewModel().translate(postObj, true, new RequestCallback() {
            @Override
            public void onSuccess(TranslationEntry result) {
                // The success path builds a separate message with its own new chat id. Unlike the
                // pending message, it carries language codes, not display names.
                try { UUID chatId = UUID.randomUUID();
                    TranslationEntry pending = getPendingMessage();
                    // A missing pending message leaves the input null, and a null result leaves
                    // the output null.
                    Conversation chatMessage = new Conversation(getInputLanguageCode(), getOutputLanguageCode(), pending == null ? null : pending.inputStr, result == null ? null : result.outputStr, chatId.toString());
                    chatMessage.setFlagId(chatMessage.flagId); chatMessage.setMe(isMe);
                    chatMessage.setChatId(chatId.toString());
                    // Speech uses the translation's language, the other side's. On success the
                    // message is added to the chat and then spoken.
                    chatMessage.setLanToSpeak(isMe ? getOutputLanguageCode() : getInputLanguageCode());
                    addChatMessage(chatMessage);
                    getViewModel().speak(chatMessage.lanToSpeak, chatMessage.outputStr);
                } catch (Exception e) { e.printStackTrace(); }
            }
            @Override
            public void onFailure(String msg) {
                Toast toast;
                // An error that starts with "Bad language pair:" is replaced by a hint that the
                // two languages are the same. Any other message is shown as it is, and a null
                // message appears as "null".
                if (msg != null && StringsKt.startsWith(msg, "Bad language pair:", false)) toast = Toast.makeText(ChatActivity.this, "Source and target languages should not be same", Toast.LENGTH_SHORT);
                else toast = Toast.makeText(ChatActivity.this, Intrinsics.stringPlus(msg, ""), Toast.LENGTH_SHORT); toast.show();
            }
        }); } } catch (Exception e) { e.printStackTrace(); } }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled picker or recognizer, change nothing.
     */
    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing lnguage_code extra falls back to "en" for the input side (and "es" for the
        // output side below); the choice is saved in the view model, and the name and flag are
        // refreshed.
        if (requestCode == inputLangRequestCode && resultCode == RESULT_OK) { String s = "en"; if (data != null) { String extra = data.getStringExtra("lnguage_code"); if (extra != null) s = extra; } inputLanguageCode = s; getViewModel().saveSourceLanguageCode(inputLanguageCode); ((TextView) findViewById(R.id.tvInputLanguage)).setText(getViewModel().getLanguageName(inputLanguageCode)); ((ImageView) findViewById(R.id.ivInputLanguageFlag)).setImageResource(getViewModel().getLanguageFlag(inputLanguageCode)); }
        else if (requestCode == outputLangRequestCode && resultCode == RESULT_OK) { String s = "es"; if (data != null) { String extra = data.getStringExtra("lnguage_code"); if (extra != null) s = extra; } outputLanguageCode = s; getViewModel().saveDestLanguageCode(outputLanguageCode); ((TextView) findViewById(R.id.tvOutputLanguage)).setText(getViewModel().getLanguageName(outputLanguageCode)); ((ImageView) findViewById(R.id.ivOutputLanguageFlag)).setImageResource(getViewModel().getLanguageFlag(outputLanguageCode)); }
        else if (requestCode == sourceMicRequestCode && resultCode == RESULT_OK) { handleSpeechResult(data, true); }
        else if (requestCode == targetMicRequestCode && resultCode == RESULT_OK) { handleSpeechResult(data, false); }
    }

    /**
     * With an interstitial loaded, leaving is deferred. The ad is shown, and onAdDismissed calls
     * this method again after clearing the ad, so the second call reaches the superclass.
     */
    @Override public void onBackPressed() { InterstitialAd ad = interstitialAd; if (ad != null) { pendingAction = PendingAdAction.BACKPRESS; ad.show(this); } else super.onBackPressed(); }

    /**
     * The ad must be cleared first. Otherwise, for BACKPRESS, onBackPressed would find the same ad
     * and show it again instead of leaving. Until the load callback stores a new ad, later clicks
     * act directly.
     */
    private void onAdDismissed() { setInterstitialAd(null); switch (pendingAction) { case BACKPRESS: onBackPressed(); break; case OUTPUT_LANGUAGE: openLanguageSelection(getOutputLangRequestCode(), getOutputLanguageCode()); break; case INPUT_LANGUAGE: openLanguageSelection(getInputLangRequestCode(), getInputLanguageCode()); break; default: break; } }
    /**
     * Empties the list held by the LiveData in place, then asks the view model to clear the stored
     * conversation.
     */
    private static void onDeleteClick(ChatActivity this$0, View it) { ArrayList<Conversation> list = (ArrayList) this$0.getViewModel().getConversationList().getValue(); if (list != null) list.clear(); this$0.getViewModel().clearConversation(); }
    /**
     * If an ad is loaded, shows it and marks the input picker to open after dismissal; otherwise
     * opens the picker at once with the current input code.
     */
    private static void onInputLanguageClick(ChatActivity this$0, View it) { if (this$0.getInterstitialAd() != null) { this$0.pendingAction = PendingAdAction.INPUT_LANGUAGE; InterstitialAd ad = this$0.getInterstitialAd(); if (ad != null) ad.show(this$0); } else { this$0.openLanguageSelection(this$0.getInputLangRequestCode(), this$0.getInputLanguageCode()); } }
    /**
     * Does the same for the output picker, using the output code and request code.
     */
    private static void onOutputLanguageClick(ChatActivity this$0, View it) { if (this$0.getInterstitialAd() != null) { this$0.pendingAction = PendingAdAction.OUTPUT_LANGUAGE; InterstitialAd ad = this$0.getInterstitialAd(); if (ad != null) ad.show(this$0); } else { this$0.openLanguageSelection(this$0.getOutputLangRequestCode(), this$0.getOutputLanguageCode()); } }
    private static void onBackClick(ChatActivity this$0, View it) { this$0.onBackPressed(); }
    private static void onSourceMicClick(ChatActivity this$0, View it) { this$0.startSpeechRecognition(this$0.getInputLanguageCode(), this$0.getSourceMicRequestCode()); }
    private static void onTargetMicClick(ChatActivity this$0, View it) { this$0.startSpeechRecognition(this$0.getOutputLanguageCode(), this$0.getTargetMicRequestCode()); }
    /**
     * Passes the current code as source_language_code; the chosen code comes back in
     * onActivityResult under the request code given here.
     */
    private void openLanguageSelection(int requestCode, String srcCode) { Intent intent = new Intent(this, LanguageSelectionActivity.class); intent.putExtra("source_language_code", srcCode); startActivityForResult(intent, requestCode); }
    private void startSpeechRecognition(String languageCode, int requestCode) {
        // Uses the platform RecognizerIntent action and extras by their string values and asks for
        // free-form speech in the given language. The inner catch handles a device with no
        // recognizer activity. Any other exception while building or starting the intent shows the
        // speech-not-supported toast.
        try { Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH"); intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form"); intent.putExtra("android.speech.extra.LANGUAGE", languageCode); intent.putExtra("android.speech.extra.PROMPT", getString(2131886337)); try { startActivityForResult(intent, requestCode); } catch (ActivityNotFoundException notFound) { Toast toast = Toast.makeText(this, Intrinsics.stringPlus(getString(2131886203), ""), Toast.LENGTH_SHORT); toast.show(); } } catch (Exception unsupported) { Toast toast = Toast.makeText(this, getString(R.string.speech_not_supported), Toast.LENGTH_SHORT); toast.show(); }
    }
    /**
     * Targets index count - 1, so with 5 items it scrolls to position 4. A null adapter fails the
     * null check, and that exception, like any other here, is only printed.
     */
    private void scrollToLastMessage() { try { RecyclerView rv = (RecyclerView) findViewById(R.id.rvConversation); ChatAdapter adapter = conversationAdapter; Integer count = adapter != null ? adapter.getItemCount() : null; Intrinsics.checkNotNull(count); rv.smoothScrollToPosition(count - 1); } catch (Exception e) { e.printStackTrace(); } }

    /**
     * Shows the name and flag for both current codes, all looked up through the view model.
     */
    private void updateLanguageViews() { ((TextView) findViewById(R.id.tvInputLanguage)).setText(getViewModel().getLanguageName(inputLanguageCode)); ((ImageView) findViewById(R.id.ivInputLanguageFlag)).setImageResource(getViewModel().getLanguageFlag(inputLanguageCode)); ((TextView) findViewById(R.id.tvOutputLanguage)).setText(getViewModel().getLanguageName(outputLanguageCode)); ((ImageView) findViewById(R.id.ivOutputLanguageFlag)).setImageResource(getViewModel().getLanguageFlag(outputLanguageCode)); }
    private void loadNativeAdIfEmpty(ArrayList<Conversation> list) {
        // A null list counts as empty. The ad is requested only while the conversation is empty
        // and no ad is held yet; when it arrives, it is stored and rendered at once.
        if ((list == null ? 0 : list.size()) != 0 || nativeAd != null) return; String adId = getString(R.string.native_advance1); AdHelper.loadNativeAd(this, 1, adId, 0, it -> { setNativeAd(it); renderNativeAd(getNativeAd()); return Unit.INSTANCE; });
    }
    /**
     * Null and empty lists are treated alike: the delete button hides and the no-conversation text
     * shows. The native ad view follows the empty text only once an ad has loaded.
     */
    public final void updateEmptyState(ArrayList<Conversation> list) {
        if (list == null || list.size() == 0) { ((ImageView) findViewById(R.id.btnDelete)).setVisibility(View.GONE); ((TextView) findViewById(R.id.tvNoConversationFound)).setVisibility(View.VISIBLE); if (nativeAd != null) ((NativeAdView) findViewById(R.id.nativeAdview)).setVisibility(View.VISIBLE); }
        else { ((ImageView) findViewById(R.id.btnDelete)).setVisibility(View.VISIBLE); ((TextView) findViewById(R.id.tvNoConversationFound)).setVisibility(View.GONE); if (nativeAd != null) ((NativeAdView) findViewById(R.id.nativeAdview)).setVisibility(View.GONE); }
    }
    /**
     * The observer is tied to this activity's lifecycle, so updates stop once the activity is
     * destroyed.
     */
    private void observeConversation() { getViewModel().getConversationList().observe(this, list -> onConversationChanged(this, (ArrayList) list)); }
    /**
     * Gives the new list to the adapter first, then recomputes the empty state from the same list.
     */
    private static void onConversationChanged(ChatActivity this$0, ArrayList list) { ChatAdapter adapter = this$0.conversationAdapter; if (adapter != null) adapter.updateList(list); this$0.updateEmptyState(list); }
    /**
     * Binds the headline and the media view, whose listener scales added images with
     * CENTER_INSIDE. The call-to-action button is hidden when the ad has none, and it is
     * registered as the click target only when it is shown. The ad is attached after the asset
     * views are set, and then the ad view is made visible.
     */
    private void renderNativeAd(NativeAd nativeAd) { if (nativeAd == null) return; ((TextView) findViewById(R.id.tvAdTitle)).setText(nativeAd.getHeadline()); ((NativeAdView) findViewById(R.id.nativeAdview)).setMediaView((MediaView) findViewById(R.id.ad_media)); ((NativeAdView) findViewById(R.id.nativeAdview)).getMediaView().setOnHierarchyChangeListener(new CenterInsideChildListener()); if (nativeAd.getCallToAction() == null) ((AppCompatButton) findViewById(R.id.btnAdCallToAction)).setVisibility(View.GONE); else { ((AppCompatButton) findViewById(R.id.btnAdCallToAction)).setVisibility(View.VISIBLE); ((AppCompatButton) findViewById(R.id.btnAdCallToAction)).setText(nativeAd.getCallToAction()); ((NativeAdView) findViewById(R.id.nativeAdview)).setCallToActionView((AppCompatButton) findViewById(R.id.btnAdCallToAction)); } ((NativeAdView) findViewById(R.id.nativeAdview)).setNativeAd(nativeAd); ((NativeAdView) findViewById(R.id.nativeAdview)).setVisibility(View.VISIBLE); }

    public final Conversation getPendingMessage() { return pendingMessage; }
    public final String getOutputLanguageCode() { return outputLanguageCode; }
    public final NativeAd getNativeAd() { return nativeAd; }
    public final InterstitialAd getInterstitialAd() { return interstitialAd; }
    public final int getInputLangRequestCode() { return inputLangRequestCode; }
    public final int getOutputLangRequestCode() { return outputLangRequestCode; }
    public final int getSourceMicRequestCode() { return sourceMicRequestCode; }
    public final int getTargetMicRequestCode() { return targetMicRequestCode; }
    public final String getInputLanguageCode() { return inputLanguageCode; }
    public final void setPendingMessage(Conversation pendingMessage) { this.pendingMessage = pendingMessage; }
    public final void setNativeAd(NativeAd nativeAd) { this.nativeAd = nativeAd; }
    public final void setInterstitialAd(InterstitialAd interstitialAd) { this.interstitialAd = interstitialAd; }
}
