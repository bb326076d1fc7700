/*
 * Wraps an Android TextToSpeech engine bound to a context; the constructor creates the engine, and
 * the asynchronous init callback sets initsuccess only when the engine reports success.
 * setLangAndSpeakOut is the guarded path: it needs a context, an engine and a finished init. It
 * maps one language string to another, stops current speech, sets the locale and rate, and speaks
 * unless the language is reported unsupported, showing a toast otherwise. isLanguageSupported,
 * isSpecking and setLanguage throw if the engine is null, while speakOut, stopTTS and shutTTS
 * check for it first.
 */
package com.almefen.typing.keyboard.arabickeyboard.Utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import androidx.annotation.Keep;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Locale;

@Keep
public final class TextToSpeachHelper {
public static final TextToSpeachHelper.Companion Companion = new TextToSpeachHelper.Companion((kotlin.jvm.internal.DefaultConstructorMarker)null);
   /**
    * Context the engine is bound to and toasts are shown in; when it is null, onInit and
    * setLangAndSpeakOut return early.
    */
   private Context activity;
   private TextToSpeech textToSpeech;
   /**
    * Set by the init callback only on success; until then setLangAndSpeakOut shows a toast instead
    * of speaking.
    */
   private boolean initsuccess;
   /**
    * Static reference that shutTTS clears.
    */
   private static TextToSpeachHelper textToSpeachHelper = null;

/**
 * The engine is created here, but it is usable only after onInit later fires with success.
 */
public TextToSpeachHelper(Context activity) {
      super();
      this.activity = activity;
      this.initTextToSpech();
   }

   public final Context getActivity() {
      return this.activity;
   }

   public final void setActivity(Context activity) {
      this.activity = activity;
   }

   public final TextToSpeech getTextToSpeech() {
      return this.textToSpeech;
   }

   public final void setTextToSpeech(TextToSpeech textToSpeech) {
      this.textToSpeech = textToSpeech;
   }

   public final boolean getInitsuccess() {
      return this.initsuccess;
   }

   public final void setInitsuccess(boolean initsuccess) {
      this.initsuccess = initsuccess;
   }

   /**
    * An error while creating the engine is printed and swallowed, and textToSpeech keeps its
    * previous value.
    */
   public final void initTextToSpech() {
      try {
         // The final argument picks the engine package to bind to.
         this.textToSpeech = new TextToSpeech(this.activity, (TextToSpeech.OnInitListener)(new TextToSpeech.OnInitListener() {
   public final void onInit(int status) {
      try {
         if (TextToSpeachHelper.this.getActivity() == null) {
            return;
         }

         // 0 is TextToSpeech.SUCCESS; any other status leaves initsuccess as it was.
         if (status == 0) {
            TextToSpeachHelper.this.setInitsuccess(true);
            TextToSpeech tts = TextToSpeachHelper.this.getTextToSpeech();
            Intrinsics.checkNotNull(tts);
            tts.setPitch(1.0F);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}), "com.google.android.tts");
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Only LANG_NOT_SUPPORTED (-2) counts as unsupported, so a language with missing data (-1)
    * still gives true. new Locale takes lang whole as a language, so "ar-SA" becomes language
    * "ar-sa", unlike the tag parsing in setLangAndSpeakOut.
    */
   public final boolean isLanguageSupported(String lang) {
      Locale l = new Locale(lang);
      TextToSpeech tts = this.textToSpeech;
      Intrinsics.checkNotNull(tts);
      Timber.d(tts.isLanguageAvailable(l) + "_sam_rivers");
      tts = this.textToSpeech;
      Intrinsics.checkNotNull(tts);
      return tts.isLanguageAvailable(l) != -2;
   }

   public final boolean isSpecking() {
      TextToSpeech tts = this.textToSpeech;
      Intrinsics.checkNotNull(tts);
      return tts.isSpeaking();
   }

   /**
    * Uses rate 0.7, while setLangAndSpeakOut uses 0.8.
    */
   public final void setLanguage(String lang) {
      Locale locale = new Locale(lang);
      TextToSpeech tts = this.textToSpeech;
      Intrinsics.checkNotNull(tts);
      tts.setLanguage(locale);
      tts = this.textToSpeech;
      Intrinsics.checkNotNull(tts);
      tts.setSpeechRate(0.7F);
   }

   /**
    * Stops current speech first, and queue mode 0 (QUEUE_FLUSH) drops anything queued, so only
    * text is spoken. With no engine it does nothing.
    */
   public final void speakOut(String text) {
      if (this.textToSpeech != null) {
         TextToSpeech tts = this.textToSpeech;
         Intrinsics.checkNotNull(tts);
         tts.stop();
         tts = this.textToSpeech;
         Intrinsics.checkNotNull(tts);
         tts.speak(text, 0, null);
      }

   }

   /**
    * Stops speech and drops the engine; after that, speakOut does nothing and the methods that
    * assert the engine throw.
    */
   private final void stopTtsAndRestart() {
      if (this.textToSpeech != null) {
         TextToSpeech tts = this.textToSpeech;
         Intrinsics.checkNotNull(tts);
         tts.stop();
         this.textToSpeech = null;
      }

   }

   public final void setLangAndSpeakOut(String lan, String text) {
      // Throws at once if lan is null.
      Intrinsics.checkNotNullParameter(lan, "lan");
      if (this.activity != null) {
      Context context = this.activity;
      Intrinsics.checkNotNull(context);
      // When lan equals, ignoring case, one string resource, lan is swapped for another resource
      // before the Locale is built.
      if (StringsKt.equals(lan, context.getString(2131886354), true)) {
         context = this.activity;
         Intrinsics.checkNotNull(context);
         lan = context.getString(2131886355);
         Intrinsics.checkNotNullExpressionValue(lan, "activity!!.getString(R.string.zh)");
      }

      // Without an engine, or before a successful init, a different toast is shown instead.
      if (this.textToSpeech != null && this.initsuccess) {
         TextToSpeech tts = this.textToSpeech;
         Intrinsics.checkNotNull(tts);
         if (tts.isSpeaking()) {
            tts = this.textToSpeech;
            Intrinsics.checkNotNull(tts);
            tts.stop();
         }

         // The language is set before the availability check, so an unsupported code still changes
         // the engine's language setting.
         // A tag such as "ar-SA" gives the language ar and the country SA.
         Locale l = Locale.forLanguageTag(lan);
         tts = this.textToSpeech;
         if (tts != null) {
            tts.setLanguage(l);
         }

         tts = this.textToSpeech;
         if (tts != null) {
            tts.setSpeechRate(0.8F);
         }

         tts = this.textToSpeech;
         Intrinsics.checkNotNull(tts);
         if (tts.isLanguageAvailable(l) != -2) {
            // The utteranceId entry tags this utterance for progress listeners.
            HashMap<String, String> map = new HashMap<>();
            map.put("utteranceId", "UniqueID");
            tts = this.textToSpeech;
            Intrinsics.checkNotNull(tts);
            tts.speak(text, 0, map);
            return;
         }

         // Reached when the engine reports the language as unsupported.
         context = this.activity;
         if (context == null) {
            return;
         }

         Toast toast = Toast.makeText(context, 2131886203, Toast.LENGTH_SHORT);
         toast.show();
         Intrinsics.checkNotNullExpressionValue(toast, "Toast\n        .makeText(\u2026         show()\n        }");
      } else {
         context = this.activity;
         if (context == null) {
            return;
         }

         Toast toast = Toast.makeText(context, 2131886341, Toast.LENGTH_SHORT);
         toast.show();
         Intrinsics.checkNotNullExpressionValue(toast, "Toast\n        .makeText(\u2026         show()\n        }");
      }

   }
}

   /**
    * Stops speech, then releases the engine with shutdown, and clears the static reference.
    */
   public final void shutTTS() {
      if (this.textToSpeech != null) {
         TextToSpeech tts = this.textToSpeech;
         Intrinsics.checkNotNull(tts);
         tts.stop();
         tts = this.textToSpeech;
         Intrinsics.checkNotNull(tts);
         tts.shutdown();
         textToSpeachHelper = null;
      }

   }

   /**
    * Stops speech only after a successful init and only while speaking; otherwise it does nothing.
    */
   public final void stopTTS() {
      if (this.textToSpeech != null && this.initsuccess) {
      TextToSpeech tts = this.textToSpeech;
      Intrinsics.checkNotNull(tts);
      if (tts.isSpeaking()) {
         tts = this.textToSpeech;
         Intrinsics.checkNotNull(tts);
         tts.stop();
      }
   }

   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }
}
}
