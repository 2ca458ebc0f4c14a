/*
 * Sets up text-to-speech for the screens built on it and speaks words through one engine, or
 * through two when the helper's bilingual flag is on. Both engines use this activity as their init
 * listener, so onInit sets their languages once the engines are ready. The speak methods check the
 * sound setting first, then choose an engine from the bilingual flag and the reverse setting.
 */
package com.ld.wordlist;

import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.ld.wordlist.obj.LDSettingsValues;

import java.util.Locale;

public class LDSoundActivity extends LDBaseActivity implements
		TextToSpeech.OnInitListener {
	private TextToSpeech tts;
	private TextToSpeech ttsSecondLang;
	private boolean isBilingual = false;
	private LDSettingsValues prefs;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = new LDSettingsValues(this);
		tts = new TextToSpeech(this, this);

		AudioManager am = (AudioManager) getSystemService(AUDIO_SERVICE);

		int amStreamMusicMaxVol = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);

		// Flag 0 raises the music stream, which text-to-speech plays on by default, to its maximum
		// without showing the volume panel.
		am.setStreamVolume(AudioManager.STREAM_MUSIC, amStreamMusicMaxVol, 0); 
		// Read once here, so later changes to the helper flag do not change which engine speakOut
		// uses; ttsSecondLang stays null when this is false.
		isBilingual = LDHelperActivity.isBilingual;
		if(isBilingual) {
			ttsSecondLang = new TextToSpeech(this, this);
		}
		speakOut("");
	}

	@Override
	public void onDestroy() {
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		if(ttsSecondLang != null) {
			ttsSecondLang.stop();
			ttsSecondLang.shutdown();
		}
		super.onDestroy();
	}

	/**
	 * In bilingual mode this runs once for each engine and sets the languages of both engines on
	 * every call; the first language falls back to Locale.US when FIRST_LANG is blank.
	 */
	@Override
	public void onInit(int status) {
		if(LDHelperActivity.isBilingual) {
			Locale locale = Locale.US;
			if (status == TextToSpeech.SUCCESS) {
				if(LDHelperActivity.FIRST_LANG != null && !LDHelperActivity.FIRST_LANG.trim().isEmpty()){
					locale = new Locale(LDHelperActivity.FIRST_LANG, 
							LDHelperActivity.FIRST_LANG_REGION);	
				}
				int result = tts.setLanguage(locale);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					Log.e("TTS", locale + " Language is not supported");
				}else{
					speakOut("");
				}
				// When SECOND_LANG is blank, locale still holds the first engine's locale, so both
				// engines speak the same language.
				if(LDHelperActivity.SECOND_LANG != null && !LDHelperActivity.SECOND_LANG.trim().isEmpty()){
					locale = new Locale(LDHelperActivity.SECOND_LANG, 
							LDHelperActivity.SECOND_LANG_REGION);	
				}
				result = ttsSecondLang.setLanguage(locale);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					Log.e("TTS", locale + " Language is not supported");
				}else{
					speakOut("");
				}
			} else {
				Log.e("TTS", locale + " Initilization Failed!");
			}
		}else{
			if (status == TextToSpeech.SUCCESS) {
				int result = tts.setLanguage(Locale.ENGLISH);
				if (result == TextToSpeech.LANG_MISSING_DATA
						|| result == TextToSpeech.LANG_NOT_SUPPORTED) {
					Log.e("TTS", "This Language is not supported");
				}
			} else {
				Log.e("TTS", "Initilization Failed!");
			}
		}
	}


	/**
	 * Uses the second-language engine only in bilingual mode with the reverse setting on;
	 * QUEUE_FLUSH drops any word still waiting to be spoken.
	 */
	public void speakOut(String word) {
		if(prefs.isSoundEnabled()){	
			if(isBilingual){
				if(prefs.isReverse()){
					ttsSecondLang.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}else{
					tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}
			}else{
				tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
			}
		}
	}
	
	/**
	 * Mirrors speakOut: in bilingual mode it picks the other engine, so a word and its meaning are
	 * spoken in opposite languages; single-language mode uses tts.
	 */
	public void speakOutReverse(String word) {
		if(prefs.isSoundEnabled()){	
			if(isBilingual){
				if(!prefs.isReverse()){
					ttsSecondLang.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}else{
					tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}
			}else{
				tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
			}
		}
	}
	public void speakFirstLang(String word) {
		if(prefs.isSoundEnabled()){
			tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);	
		}
	}
	/**
	 * Needs ttsSecondLang, which exists only when onCreate saw bilingual mode.
	 */
	public void speakSecondLang(String word) {
		if(prefs.isSoundEnabled()){
			ttsSecondLang.speak(word, TextToSpeech.QUEUE_FLUSH, null);	
		}
	}
}
