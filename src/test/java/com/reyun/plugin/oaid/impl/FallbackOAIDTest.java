/*
 * Tests FallbackOAID using stub sources that either answer an OAID or report an error and count
 * their doGet calls. The get helper collects every callback in a list, so the list's length shows
 * how many answers reached the caller. A failing primary must pass on to the fallbacks in list
 * order, skipping unsupported sources, a source that answers an empty string and a null entry, and
 * stopping at the first real answer. When every source fails, the caller must get exactly one
 * error.
 */
package com.reyun.plugin.oaid.impl;

import static org.junit.Assert.assertEquals;

import com.reyun.plugin.oaid.IGetter;
import com.reyun.plugin.oaid.IOAID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FallbackOAIDTest {

    /** Answers with its OAID, or an error when it has none. */
    private static final class Source implements IOAID {
        final String oaid;
        final boolean supported;
        /**
         * Counts doGet calls so a test can prove a source was never asked.
         */
        int calls;

        Source(String oaid, boolean supported) {
            this.oaid = oaid;
            this.supported = supported;
        }

        @Override
        public void doGet(IGetter getter) {
            calls++;
            // Only a null oaid reports an error; any other value, even an empty one, is delivered
            // as an answer.
            if (oaid == null) {
                getter.onOAIDGetError(new Exception("no OAID service"));
            } else {
                getter.onOAIDGetComplete(oaid);
            }
        }

        @Override
        public boolean supported() {
            return supported;
        }
    }

    /**
     * The list is returned as soon as doGet returns, so only answers delivered on the calling
     * thread appear in it.
     */
    private static List<String> get(IOAID oaid) {
        List<String> answers = new ArrayList<>();
        oaid.doGet(new IGetter() {
            @Override
            public void onOAIDGetComplete(String value) {
                answers.add(value);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                answers.add("error: " + error.getMessage());
            }
        });
        return answers;
    }

    @Test
    public void failingPrimaryFallsBackToFirstAnsweringSourceOnce() {
        Source unsupported = new Source("unsupported", false);
        Source last = new Source("oaid-2", true);
        FallbackOAID oaid = new FallbackOAID(new Source(null, true),
                Arrays.asList(unsupported, new Source("", true), new Source("oaid-1", true), last));

        assertEquals(Arrays.asList("oaid-1"), get(oaid));
        // The unsupported source comes before oaid-1 yet is never asked, and the last source is
        // never reached because the search stops at oaid-1.
        assertEquals(0, unsupported.calls);
        assertEquals(0, last.calls);
    }

    @Test
    public void allSourcesFailingGivesOneError() {
        // The primary answers an empty string, the fallback reports an error and the null entry is
        // passed over without a crash; together they produce a single error.
        FallbackOAID oaid = new FallbackOAID(new Source("", true), Arrays.asList(new Source(null, true), null));

        assertEquals(Arrays.asList("error: All OAID implementations failed, including fallbacks"), get(oaid));
    }
}
