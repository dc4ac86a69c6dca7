/*
 * One shared instance owns a single TextToSpeech engine. init creates it once from the application
 * context, and the engine reports back later in onInit. speak does nothing until that callback has
 * marked the engine ready, so text given before then is dropped, not queued.
 */
package cn.fenrator.dcb.common.utils;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/** Reads text aloud with the system's text-to-speech. */
public class SpeechManager {
    private static final SpeechManager instance = new SpeechManager();
    private TextToSpeech tts;
    private boolean ready;

    public static SpeechManager getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        // Later calls to init or register are ignored once an engine exists, even if it failed to
        // start.
        if (tts != null) {
            return;
        }
        tts = new TextToSpeech(context.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On success the language is set to Chinese (China).
                ready = status == TextToSpeech.SUCCESS;
                if (ready) {
                    tts.setLanguage(Locale.CHINA);
                }
            }
        });
    }

    public void register(Context context) {
        init(context);
    }

    public void speak(String text) {
        if (tts != null && ready && text != null) {
            // QUEUE_FLUSH cuts off any phrase still playing; the text's hash serves as the
            // utterance id.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, String.valueOf(text.hashCode()));
        }
    }
}
