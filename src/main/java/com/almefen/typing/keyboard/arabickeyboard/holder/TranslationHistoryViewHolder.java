/*
 * Shows one TranslationEntry in a history list: the input and output texts, plus the source and
 * target language names, each wrapped in parentheses. A tap on the item card sends the entry and
 * its position to a click callback.
 */
package com.almefen.typing.keyboard.arabickeyboard.holder;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.ViewIds;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

 public final class TranslationHistoryViewHolder extends RecyclerView.ViewHolder {

    private View rootView;
    private Function2<? super TranslationEntry, ? super Integer, Unit> clickListener;
    /**
     * All three arguments must be non-null, or the intrinsic checks throw.
     */
    public TranslationHistoryViewHolder(View view, Function2<? super TranslationEntry,
            ? super Integer, Unit> clickListener,
                                  Function3<? super View, ? super TranslationEntry,
                                          ? super Integer, Unit> moreOptionsListener
    ) {
        super(view);

        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");
        Intrinsics.checkNotNullParameter(moreOptionsListener, "moreOptionsListener");
        this.rootView = view;
        this.clickListener = clickListener;
    }

    /**
     * A null entry is allowed. The text views then get null text, shown as empty.
     */
    public final void bind(TranslationEntry translation, int position) {

        View rootView = this.rootView;
        TextView inputLangTV = rootView.findViewById(ViewIds.inputlangTV);
        String text = translation == null ? null : translation.getInputText();
        inputLangTV.setText(text);
        TextView outputLangTV = rootView.findViewById(ViewIds.outputlangTV);
        text = translation == null ? null : translation.getOutputText();
        outputLangTV.setText(text);
        // Any exception while filling the language labels is printed and swallowed, so the click
        // listener below is still attached.
        try {
            TextView langNameFromTV = (TextView)rootView.findViewById(ViewIds.langNameSource);
            // Builds the label as parentheses around the name. For example, "English" becomes
            // "(English)". A null entry or name is appended by StringBuilder as the text null,
            // giving "(null)".
            StringBuilder sourceBuilder = (new StringBuilder()).append('(');
            String langName = translation == null ? null : translation.getSourceLanguageName();
            langNameFromTV.setText(sourceBuilder.append(langName).append(')').toString());
            TextView langNameToTV = (TextView)rootView.findViewById(ViewIds.langNamedest);
            StringBuilder destBuilder = (new StringBuilder()).append('(');
            langName = translation == null ? null : translation.getTargetLanguageName();

            langNameToTV.setText(destBuilder.append(langName).append(')').toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((CardView)rootView.findViewById(ViewIds.itemHolder)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {

            public final void onClick( View v) {
              // Uses the entry and position captured at this bind, which can be null and stale
              // respectively if the list has changed since.
              getClickListener().invoke(translation, position);
            }
        }));

    }

    /**
     * The unchecked cast narrows the wildcard types and does nothing at runtime.
     */
    public final Function2<TranslationEntry, Integer, Unit> getClickListener() {

     return (Function2<TranslationEntry, Integer, Unit>) this.clickListener;

    }
}
