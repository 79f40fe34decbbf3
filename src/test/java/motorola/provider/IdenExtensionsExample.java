/*
 * Runs the extension calls as an application would, against the in-memory provider registered
 * under CallLog.AUTHORITY and ContactsContract.AUTHORITY, and prints what the provider holds. It
 * adds three kinds of call and reads each row back through printCall. Then it writes two MyNAB
 * entries for one record, reads and prints them, and prints the slot capacity before and after
 * deleting the record. It asserts nothing, so it fails only when a call throws.
 */
package motorola.provider;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.CallLog.Calls;
import android.provider.ContactsContract;

import hostprovider.HostContactsProvider;
import motorola.provider.CallLogIdenExtensions.CallsIdenExtensions;
import motorola.provider.ContactsContractIdenExtensions.Dispatch;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB.MynabContact;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB.MynabContactCapacity;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB.MynabEntry;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB.MynabRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The library's short example: calls it as a phone application would and prints what the provider
 * holds. Robolectric is the Android host and the stand-in from stubs/ is the provider.
 * Run it with: mvn -B test -Dtest=IdenExtensionsExample
 */
@RunWith(RobolectricTestRunner.class)
public class IdenExtensionsExample {

    @Test
    public void run() {
        // Both authorities are registered because call rows and MyNAB rows go through different
        // authorities.
        Robolectric.setupContentProvider(HostContactsProvider.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(HostContactsProvider.class, ContactsContract.AUTHORITY);
        Context context = RuntimeEnvironment.getApplication();
        // One time stamp serves as the date of every call and as the MyNAB record's time stamp.
        long now = System.currentTimeMillis();

        printCall(context, CallsIdenExtensions.addPTTCall(null, context, "164*12*7",
                Calls.PRESENTATION_ALLOWED, Calls.OUTGOING_TYPE, now, 30));
        // No call type is passed, so this overload records the group call as incoming; its three
        // members make it an SDG call.
        printCall(context, CallsIdenExtensions.addPTTGroupCall(null, context,
                "164*12*1, 164*12*2, 164*12*3", Calls.PRESENTATION_ALLOWED, now, 12));
        // The last two strings go to AUX_DATA and AUX_DATA2, in that order.
        printCall(context, CallsIdenExtensions.addPTXCall(null, context, "164*12*9",
                Calls.PRESENTATION_ALLOWED, Calls.INCOMING_TYPE, now, 0,
                String.valueOf(CallsIdenExtensions.SUBTYPE_PTX_LOCATION), "-97.7431", "30.2672"));

        MynabRecord record = new MynabRecord(7, "Ann", 3, 4, now);
        IdenMyNAB.writeContactEntry(context, record, new MynabEntry(IdenMyNAB.MYNAB_PRIVATE, "164*12*7", 1, 0));
        IdenMyNAB.writeContactEntry(context, record, new MynabEntry(IdenMyNAB.MYNAB_MOBILE, "5551234", 2, 0));
        MynabContact contact = IdenMyNAB.readContactRecord(context, 7);
        System.out.println("MyNAB record " + contact.record.recordId + " " + contact.record.name);
        for (MynabEntry entry : contact.entries) {
            System.out.println("  slot " + entry.mynabSlotNumber + ": type " + entry.numberType + " " + entry.number);
        }
        // Printed before and after the delete, so the freed slots show in the counts.
        printCapacity(context);
        System.out.println("deleted rows: " + IdenMyNAB.deleteContactRecord(context, 7));
        printCapacity(context);

        System.out.println("label of type " + Dispatch.TYPE_TALKGROUP + ": "
                + Dispatch.getTypeLabel(context.getResources(), Dispatch.TYPE_TALKGROUP, null));
    }

    private static void printCall(Context context, Uri uri) {
        ContentResolver cr = context.getContentResolver();
        // The last path segment of the returned Uri is the row id.
        Cursor c = cr.query(Calls.CONTENT_URI, null, Calls._ID + "=?",
                new String[] {uri.getLastPathSegment()}, null);
        c.moveToFirst();
        // getColumnIndex gives -1 when the cursor has no MEMBER_COUNT column, since the provider
        // adds a column only when an inserted row brings it; null is printed then instead of
        // reading index -1.
        int memberCount = c.getColumnIndex(CallsIdenExtensions.MEMBER_COUNT);
        System.out.println(uri + ": number " + c.getString(c.getColumnIndex(Calls.NUMBER))
                + ", category " + c.getInt(c.getColumnIndex(CallsIdenExtensions.CATEGORY))
                + ", subtype " + c.getInt(c.getColumnIndex(CallsIdenExtensions.SUBTYPE))
                + ", member count " + (memberCount < 0 ? null : c.getString(memberCount)));
        c.close();
    }

    private static void printCapacity(Context context) {
        MynabContactCapacity capacity = IdenMyNAB.getCapacity(context);
        System.out.println("MyNAB capacity: in use " + capacity.inUse + ", empty " + capacity.empty);
    }
}
