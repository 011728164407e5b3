package com.synevik.library;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.Locale;

/**
 * Speaks the camera's spoken commands through TextToSpeech in the language of the context it was
 * made with. The engine starts asynchronously; text given before it is ready is not spoken.
 */
public class CatalogManager {

    private final String tag = getClass().getName();

    private final TextToSpeech textToSpeech;

    public CatalogManager(Context context) {
        // The first of the configuration's locales is taken once. A later change of locale is not
        // followed.
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        // onInit runs after the engine binds. Until then, speak() calls are not heard.
        textToSpeech = new TextToSpeech(context, status -> onInit(status, locale));
    }

    private void onInit(int status, Locale locale) {
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(locale);
        } else {
            Logger2.error(tag, "onInit() - status: " + status);
        }
    }

    /**
     * Speaks the text at the given rate (1.0 is normal). With queue false it interrupts what is
     * being spoken; with true it is spoken after it.
     */
    public void speak(String text, float speechRate, boolean queue) {
        // The rate is set on the engine, so it also applies to later utterances.
        textToSpeech.setSpeechRate(speechRate);
        // The utterance id is the text's hash, so the same text gives the same id. Null text
        // throws here.
        textToSpeech.speak(text, queue ? TextToSpeech.QUEUE_ADD : TextToSpeech.QUEUE_FLUSH, null,
                String.valueOf(text.hashCode()));
    }

    public void stop() {
        textToSpeech.stop();
    }

    /**
     * Frees the engine; this object is not used afterwards.
     */
    public void release() {
        // Stops speech before shutdown, so nothing keeps talking after release.
        textToSpeech.stop();
        textToSpeech.shutdown();
    }
}
