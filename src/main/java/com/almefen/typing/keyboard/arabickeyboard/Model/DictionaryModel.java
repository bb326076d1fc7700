/*
 * Holds one process-wide word dictionary, loaded asynchronously from the stream given on the first
 * getInstance call. Until the background load finishes, mDictionary is an empty model, so complete
 * answers from that empty model. onPostExecute then replaces it on the main thread.
 */
package com.almefen.typing.keyboard.arabickeyboard.Model;

import android.os.AsyncTask;

import androidx.annotation.Keep;

import com.almefen.typing.keyboard.arabickeyboard.Utils.DebugLog;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collection;

@Keep
public class DictionaryModel {
    /**
     * Created once; later getInstance calls ignore their stream argument.
     */
    private static DictionaryModel instance;
    public AutoCompleteWordModel mDictionary = new AutoCompleteWordModel();

    // Reads one word per line from the stream into a fresh trie off the main thread.
    private class DictionaryLoadTask extends AsyncTask<InputStream, Void, AutoCompleteWordModel> {
        @Override // android.os.AsyncTask
        public AutoCompleteWordModel doInBackground(InputStream... streams) {
            // try-with-resources closes the reader, and with it the passed stream, on both success
            // and failure.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(streams[0], StandardCharsets.UTF_8))) {
                AutoCompleteWordModel model = new AutoCompleteWordModel();
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        return model;
                    }
                    // Each line is trimmed before insertion.
                    model.insert(line.trim());
                }
            } catch (Exception e) {
                DebugLog.logError(DictionaryLoadTask.class.getName(),
                        "Cannot load auto-complete trie for English", e);
                // On any read failure the error is logged and an empty model is returned, so
                // mDictionary stays empty rather than null.
                return new AutoCompleteWordModel();
            }
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(AutoCompleteWordModel autoCompleteWordModel) {
            DictionaryModel.this.mDictionary = autoCompleteWordModel;
        }
    }

    protected DictionaryModel(InputStream inputStream) {
        new DictionaryLoadTask().execute(inputStream);
    }

    public static DictionaryModel getInstance(InputStream inputStream) {
        if (instance == null) {
            instance = new DictionaryModel(inputStream);
        }
        return instance;
    }

    public Collection<String> complete(String str) {
        return this.mDictionary.autoComplete(str);
    }
}
