/*
 * Serves as a template. onCreate wires the list, the title, and the back and clear buttons, then
 * calls the overridable getTitleRes, load and clear. By default these use the history title,
 * loadTranslationListAlt and clearHistory. Subclasses swap the data source by overriding those
 * three and reach the view model through getViewModel. showEntries is the single place that fills
 * the adapter and toggles the empty message and the clear button, whether after a load or a clear.
 */
package com.almefen.typing.keyboard.arabickeyboard.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.almefen.typing.keyboard.arabickeyboard.R;
import com.almefen.typing.keyboard.arabickeyboard.adapter.TranslationHistoryAdapter;
import com.almefen.typing.keyboard.arabickeyboard.data.room.entity.TranslationEntry;
import com.almefen.typing.keyboard.arabickeyboard.viewmodel.TranslationsViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.JvmClassMappingKt;

import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;

import java.util.Collections;
import java.util.List;


/**
 * Lists every stored translation (TranslationTable). Tapping one hands it back to the translate
 * screen as the extra "history"; the clear button empties the table and the list.
 */
public class TranslationHistoryActivity extends AppCompatActivity {
    private TranslationsViewModel viewModel;
    private TranslationHistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_translation_list);
        // This is Koin's Kotlin getViewModel called from Java; it must run before load below,
        // which reads this field.
        viewModel = ViewModelStoreOwnerExtKt.getViewModel(this, null, null, JvmClassMappingKt.getKotlinClass(TranslationsViewModel.class), null);
        ((TextView) findViewById(R.id.tvListTitle)).setText(getTitleRes());
        // The tap callback returns the entry; the second callback, taking view, entry and
        // position, does nothing, so only taps act.
        adapter = new TranslationHistoryAdapter((entry, position) -> {
            returnEntry(entry);
            return Unit.INSTANCE;
        }, (view, entry, position) -> Unit.INSTANCE, getString(R.string.native_advance));
        RecyclerView list = findViewById(R.id.rvTranslations);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        findViewById(R.id.btnBack).setOnClickListener(v -> finish());
        // After a clear the list is emptied locally instead of being reloaded.
        findViewById(R.id.btnClear).setOnClickListener(v -> clear(() -> {
            showEntries(Collections.emptyList());
            return Unit.INSTANCE;
        }));
        load(entries -> {
            showEntries(entries);
            return Unit.INSTANCE;
        });
    }

    protected int getTitleRes() {
        return R.string.translation_history_title;
    }

    protected void load(Function1<? super List<? extends TranslationEntry>, Unit> onResult) {
        viewModel.loadTranslationListAlt(onResult);
    }

    protected void clear(Function0<Unit> onCleared) {
        viewModel.clearHistory(onCleared);
    }

    /**
     * Final so that subclasses can use the view model but not replace the one that load and clear
     * act on.
     */
    protected final TranslationsViewModel getViewModel() {
        return viewModel;
    }

    private void showEntries(List<? extends TranslationEntry> entries) {
        adapter.setItems(entries);
        // An empty list shows the message and hides the clear button; one or more entries do the
        // reverse.
        findViewById(R.id.tvNoTranslations).setVisibility(entries.isEmpty() ? View.VISIBLE : View.GONE);
        findViewById(R.id.btnClear).setVisibility(entries.isEmpty() ? View.GONE : View.VISIBLE);
    }

    private void returnEntry(TranslationEntry entry) {
        setResult(RESULT_OK, new Intent().putExtra("history", entry));
        finish();
    }
}
