/*
 * Checks that the CallsIdenExtensions add methods each insert one call-log row with the expected
 * column values, and that the number-joining and SDG recomposition helpers trim, drop and cap
 * members. setUp registers the in-memory provider under CallLog.AUTHORITY before each test. Each
 * add test reads its row back through row(), which looks the row up by the id at the end of the
 * returned Uri. The helper tests call static methods only and use no rows.
 */
package motorola.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.telecom.CallerInfo;

import hostprovider.HostContactsProvider;
import motorola.provider.CallLogIdenExtensions.CallsIdenExtensions;
import motorola.provider.CallLogIdenExtensions.CallsIdenExtensions.SDGNumberReComposer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallLogIdenExtensionsTest {
    private Context context;

    /**
     * Runs before every test, so each test registers a new provider whose onCreate opens an empty
     * database; rows from one test never reach another, and the add methods reach it through the
     * application's content resolver.
     */
    @Before
    public void setUp() {
        Robolectric.setupContentProvider(HostContactsProvider.class, CallLog.AUTHORITY);
        context = RuntimeEnvironment.getApplication();
    }

    /** The provider's row behind a Uri that an add method returned. */
    private ContentValues row(Uri uri) {
        // Queries the whole call table rather than the returned Uri, selecting on the parsed id; a
        // null projection returns every column the table has, so extension columns such as
        // CATEGORY appear too.
        Cursor c = context.getContentResolver().query(Calls.CONTENT_URI, null,
                BaseColumns._ID + "=?", new String[] {String.valueOf(ContentUris.parseId(uri))}, null);
        // Fails the test when no row carries that id, that is, when the insert did not persist.
        assertTrue(c.moveToFirst());
        ContentValues values = new ContentValues();
        // Copies every column of the current row into values, so the assertions can read them by
        // name with typed getters.
        DatabaseUtils.cursorRowToContentValues(c, values);
        c.close();
        return values;
    }

    @Test
    public void addPTTCallRecordsAPrivateDispatchCallWithTheCallerInfo() {
        // These CallerInfo fields are what the assertions below expect to find in the cached name,
        // number type and label columns.
        CallerInfo ci = new CallerInfo();
        ci.setName("Ann");
        ci.numberType = 2;
        ci.numberLabel = "Crew";
        // Arguments in order: caller info, context, number, presentation, call type, date,
        // duration.
        Uri uri = CallsIdenExtensions.addPTTCall(ci, context, "164*12*7",
                Calls.PRESENTATION_ALLOWED, Calls.OUTGOING_TYPE, 1000L, 42);
        ContentValues row = row(uri);
        assertEquals("164*12*7", row.getAsString(Calls.NUMBER));
        assertEquals(Calls.PRESENTATION_ALLOWED, (int) row.getAsInteger(Calls.NUMBER_PRESENTATION));
        assertEquals(Calls.OUTGOING_TYPE, (int) row.getAsInteger(Calls.TYPE));
        assertEquals(1000L, (long) row.getAsLong(Calls.DATE));
        assertEquals(42, (int) row.getAsInteger(Calls.DURATION));
        // NEW is not passed in; the test expects addPTTCall to mark the recorded call as new with
        // 1.
        assertEquals(1, (int) row.getAsInteger(Calls.NEW));
        assertEquals(CallsIdenExtensions.CATEGORY_DISPATCH, (int) row.getAsInteger(CallsIdenExtensions.CATEGORY));
        // A single number given to addPTTCall is expected to be stored with the private dispatch
        // subtype.
        assertEquals(CallsIdenExtensions.SUBTYPE_DISPATCH_PRIVATE, (int) row.getAsInteger(CallsIdenExtensions.SUBTYPE));
        assertEquals("Ann", row.getAsString(Calls.CACHED_NAME));
        assertEquals(2, (int) row.getAsInteger(Calls.CACHED_NUMBER_TYPE));
        assertEquals("Crew", row.getAsString(Calls.CACHED_NUMBER_LABEL));
    }

    @Test
    public void addPTTGroupCallWithOneNumberRecordsAnIncomingTalkgroupCall() {
        // This overload takes no call type, and the test expects INCOMING_TYPE; with one number
        // the subtype is TALKGROUP, and a null CallerInfo leaves the cached name null.
        Uri uri = CallsIdenExtensions.addPTTGroupCall(null, context, "164*12*9",
                Calls.PRESENTATION_ALLOWED, 2000L, 5);
        ContentValues row = row(uri);
        assertEquals("164*12*9", row.getAsString(Calls.NUMBER));
        assertEquals(Calls.INCOMING_TYPE, (int) row.getAsInteger(Calls.TYPE));
        assertEquals(CallsIdenExtensions.CATEGORY_DISPATCH, (int) row.getAsInteger(CallsIdenExtensions.CATEGORY));
        assertEquals(CallsIdenExtensions.SUBTYPE_DISPATCH_TALKGROUP, (int) row.getAsInteger(CallsIdenExtensions.SUBTYPE));
        assertNull(row.getAsString(Calls.CACHED_NAME));
    }

    @Test
    public void addPTTGroupCallWithThreeNumbersRecordsAnSdgCall() {
        // The seven-argument overload takes a call type. The input has spaces around the second
        // number and an empty piece between two commas; the test expects the pieces trimmed and
        // the empty one dropped, giving three members joined by bare commas, the SDG subtype and
        // MEMBER_COUNT 3.
        Uri uri = CallsIdenExtensions.addPTTGroupCall(null, context, "164*12*1, 164*12*2 ,,164*12*3",
                Calls.PRESENTATION_ALLOWED, Calls.OUTGOING_TYPE, 3000L, 7);
        ContentValues row = row(uri);
        assertEquals("164*12*1,164*12*2,164*12*3", row.getAsString(Calls.NUMBER));
        assertEquals(Calls.OUTGOING_TYPE, (int) row.getAsInteger(Calls.TYPE));
        assertEquals(CallsIdenExtensions.SUBTYPE_DISPATCH_SDG, (int) row.getAsInteger(CallsIdenExtensions.SUBTYPE));
        assertEquals(3, (int) row.getAsInteger(CallsIdenExtensions.MEMBER_COUNT));
    }

    @Test
    public void addPTXCallRecordsTheCallerId() {
        // The last two arguments are the subtype as a decimal string and one aux value; the test
        // expects the subtype parsed back into SUBTYPE, the value in AUX_DATA and CATEGORY set to
        // CATEGORY_PTX_ATTACHMENT.
        Uri uri = CallsIdenExtensions.addPTXCall(null, context, "ptx-1", Calls.PRESENTATION_ALLOWED,
                Calls.INCOMING_TYPE, 4000L, 0,
                String.valueOf(CallsIdenExtensions.SUBTYPE_PTX_CONTACT), "164*12*4");
        ContentValues row = row(uri);
        assertEquals("ptx-1", row.getAsString(Calls.NUMBER));
        assertEquals(CallsIdenExtensions.CATEGORY_PTX_ATTACHMENT, (int) row.getAsInteger(CallsIdenExtensions.CATEGORY));
        assertEquals(CallsIdenExtensions.SUBTYPE_PTX_CONTACT, (int) row.getAsInteger(CallsIdenExtensions.SUBTYPE));
        assertEquals("164*12*4", row.getAsString(CallsIdenExtensions.AUX_DATA));
    }

    @Test
    public void addPTXCallRecordsTheLocation() {
        // With the location subtype two aux values follow, and they land in AUX_DATA and AUX_DATA2
        // in the order given.
        Uri uri = CallsIdenExtensions.addPTXCall(null, context, "ptx-2", Calls.PRESENTATION_ALLOWED,
                Calls.INCOMING_TYPE, 5000L, 0,
                String.valueOf(CallsIdenExtensions.SUBTYPE_PTX_LOCATION), "-97.74", "30.27");
        ContentValues row = row(uri);
        assertEquals(CallsIdenExtensions.CATEGORY_PTX_ATTACHMENT, (int) row.getAsInteger(CallsIdenExtensions.CATEGORY));
        assertEquals(CallsIdenExtensions.SUBTYPE_PTX_LOCATION, (int) row.getAsInteger(CallsIdenExtensions.SUBTYPE));
        assertEquals("-97.74", row.getAsString(CallsIdenExtensions.AUX_DATA));
        assertEquals("30.27", row.getAsString(CallsIdenExtensions.AUX_DATA2));
    }

    @Test
    public void getNumberStringJoinsTheNonEmptyNumbers() {
        // Null and empty elements are skipped instead of leaving adjacent commas; a null array
        // yields an empty string, not null.
        assertEquals("164*12*1,164*12*2,164*12*3", CallsIdenExtensions.getNumberString(
                new String[] {"164*12*1", "", "164*12*2", null, "164*12*3"}));
        assertEquals("", CallsIdenExtensions.getNumberString(null));
    }

    @Test
    public void checkAndRecomposeSDGNumberDropsBlanksAndEmptyPieces() {
        // The result carries the rebuilt string and the member count; the piece holding only a
        // space counts as blank and is dropped like the empty piece between two commas, so 3 of 5
        // pieces remain.
        SDGNumberReComposer sdg =
                CallsIdenExtensions.checkAndRecomposeSDGNumber("164*12*1, ,164*12*2,,164*12*3");
        assertEquals("164*12*1,164*12*2,164*12*3", sdg.final_number_string);
        assertEquals(3, sdg.member_count);
        // Dispatch.getSDGMemberCount is expected to give the same count, 3, for the same raw
        // input.
        assertEquals(3, ContactsContractIdenExtensions.Dispatch.getSDGMemberCount("164*12*1, ,164*12*2,,164*12*3"));
        // Null input gives an empty string rather than null.
        assertEquals("", CallsIdenExtensions.checkAndRecomposeSDGNumber(null).final_number_string);
        assertEquals(0, ContactsContractIdenExtensions.Dispatch.getSDGMemberCount(""));
    }

    @Test
    public void checkAndRecomposeSDGNumberKeepsAtMostTheMaximumOfMembers() {
        // 25 distinct numbers, five more than the test expects to be kept.
        String[] numbers = new String[25];
        for (int i = 0; i < numbers.length; i++) {
            numbers[i] = "164*12*" + i;
        }
        SDGNumberReComposer sdg =
                CallsIdenExtensions.checkAndRecomposeSDGNumber(String.join(",", numbers));
        assertEquals(CallsIdenExtensions.MAX_SDG_MEMBER_COUNT, sdg.member_count);
        // Only the first 20 survive, in input order; this line assumes MAX_SDG_MEMBER_COUNT is 20,
        // so changing that constant means changing the 20 here.
        assertEquals(String.join(",", java.util.Arrays.copyOf(numbers, 20)), sdg.final_number_string);
    }
}
