/*
 * Wraps a single public string that can be read directly or through the getter. The constructor
 * always overwrites the empty-string default.
 */
package cn.fenrator.dcb.common.event;

public class VoiceListenStata {
    public String voiceListenStata = "";

    public VoiceListenStata(String voiceListenStata){
        this.voiceListenStata = voiceListenStata;
    }
    public String getVoiceListenStata() {
        return voiceListenStata;
    }

    public void setVoiceListenStata(String voiceListenStata) {
        this.voiceListenStata = voiceListenStata;
    }
}
