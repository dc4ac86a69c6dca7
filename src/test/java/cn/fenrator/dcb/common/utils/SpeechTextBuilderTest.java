/*
 * Checks that SpeechTextBuilder.buildSpeechSegments turns a route request into sound names: title
 * and url first, then the amount 15 read as a tens word followed by its units digit 5, then the
 * unit.
 */
package cn.fenrator.dcb.common.utils;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The segments VoicePlayer plays for an amount: one sound name each. */
@RunWith(RobolectricTestRunner.class)
public class SpeechTextBuilderTest {
    @Test
    public void fifteenYuanIsReadWithItsTensWord() {
        RouteRequest request = new RouteRequest.Builder().setTitle("success").setUrl("ding").setAmount("15").setUnit("yuan").build();
        assertEquals(Arrays.asList("success", "ding", "ten", "5", "yuan"), SpeechTextBuilder.buildSpeechSegments(request));
    }
}
