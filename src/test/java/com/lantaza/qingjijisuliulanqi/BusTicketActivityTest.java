/*
 * Tests the bus ticket screen. Its primary button looks up tickets stored in the "bus_ticket"
 * preferences, its secondary button empties the result list, and back finishes the activity. The
 * lookup's message arrives later, so idleUntil keeps sleeping and idling the main looper until the
 * message starts with the expected prefix.
 */
package com.lantaza.qingjijisuliulanqi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.lantaza.qingjijisuliulanqi.activity.BusTicketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** BusTicketClickListener's three buttons and RunnableDispatcher's message/results cases. */
@RunWith(RobolectricTestRunner.class)
public class BusTicketActivityTest {

    static void idleUntil(BusTicketActivity activity, String prefix) throws InterruptedException {
        // At most 100 passes of 20 ms, about 2 seconds in all. It returns without failing when the
        // prefix never appears and leaves the assertion that follows to report it.
        for (int i = 0; i < 100 && !message(activity).startsWith(prefix); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }

    static String message(BusTicketActivity activity) {
        return ((TextView) activity.findViewById(R.id.tvMessage)).getText().toString();
    }

    @Test
    public void lookUpClearAndBack() throws Exception {
        BusTicketActivity activity = Robolectric.buildActivity(BusTicketActivity.class).setup().get();
        activity.findViewById(R.id.btnPrimary).performClick();
        idleUntil(activity, "暂无");
        assertEquals("暂无车票", message(activity));

        // Tickets are stored as one string with a newline between entries, so these two lines
        // should give two rows.
        activity.getSharedPreferences("bus_ticket", 0).edit().putString("tickets", "1路 08:00\n2路 09:30").commit();
        activity.findViewById(R.id.btnPrimary).performClick();
        idleUntil(activity, "共");
        assertEquals(2, ((ListView) activity.findViewById(R.id.lvResults)).getAdapter().getCount());

        activity.findViewById(R.id.btnSecondary).performClick();
        // The count is read right after the click with no waiting, so the list must be emptied
        // during the click itself.
        assertEquals(0, ((ListView) activity.findViewById(R.id.lvResults)).getAdapter().getCount());
        activity.findViewById(R.id.btnBack).performClick();
        assertTrue(activity.isFinishing());
    }
}
