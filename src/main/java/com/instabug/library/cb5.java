/*
 * Returns a fixed string describing an AAC audio encoder setup; the class holds no state.
 */
package com.instabug.library;

public class cb5 {
    @Override
    public String toString() {
        return "AudioEncodeConfig{codecName='OMX.google.aac.encoder', mimeType='audio/mp4a-latm', bitRate=80000, sampleRate=44100, channelCount=2, profile=1}";
    }
}
