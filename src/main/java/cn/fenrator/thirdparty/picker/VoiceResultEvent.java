package cn.fenrator.thirdparty.picker;

/**
 * A finished voice recording as Base64 text, with its length in seconds; empty when cancelled.
 */
public class VoiceResultEvent {
    private final String voiceBase64;
    private int duration;

    public VoiceResultEvent(String voiceBase64) {
        this.voiceBase64 = voiceBase64;
    }

    public String getVoiceBase64() {
        return voiceBase64;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
