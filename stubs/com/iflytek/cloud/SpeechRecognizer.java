// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), which no registry serves: dictation. There is no speech engine here: a
// session hears only the words that hear(words) says into the microphone (the start driver's `say`, the tests) until hear(null): it
// begins, reports a speaking volume while they are said, and when it is stopped gives them as its result (the engine's JSON: ws, cw, w);
// with nothing said it ends with the "no speech" error. A cancelled session gives nothing.
package com.iflytek.cloud;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerListener listener;
    private static String said;

    private SpeechRecognizer() {
    }

    /** A person says these words into the microphone (null: silence again). */
    public static void hear(String words) {
        said = words;
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) initListener.onInit(ErrorCode.SUCCESS);
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        listener.onBeginOfSpeech();
        if (said != null) listener.onVolumeChanged(15, new byte[0]); // a speaking voice (0 to 30)
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() {
        return listener != null;
    }

    public void stopListening() {
        RecognizerListener l = listener;
        listener = null;
        if (l != null) {
            l.onEndOfSpeech();
            if (said != null) l.onResult(new RecognizerResult("{\"ws\":[{\"cw\":[{\"w\":" + org.json.JSONObject.quote(said) + "}]}]}"), true);
            else l.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "no speech heard"));
        }
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        return true;
    }
}
