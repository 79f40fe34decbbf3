/*
 * Checks Dispatch label lookup, the IdenMyNAB record store and its settings flags, the MyNAB sync
 * account set-up, and that each public static Uri in the two extension classes names the right
 * authority. setUp registers the in-memory provider under ContactsContract.AUTHORITY before each
 * test, so MyNAB rows start empty in every test. The Uri test walks each outer class and all of
 * its nested classes through withNested and counts the matching fields, so adding or removing such
 * a field changes the expected total.
 */
package motorola.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.Settings;

import hostprovider.HostContactsProvider;
import motorola.provider.ContactsContractIdenExtensions.Dispatch;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB.MynabContact;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB.MynabContactCapacity;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB.MynabEntry;
import motorola.provider.ContactsContractIdenExtensions.IdenMyNAB.MynabRecord;
import motorola.provider.ContactsContractIdenExtensions.MyNABSyncInterface;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsContractIdenExtensionsTest {
    private Context context;

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(HostContactsProvider.class, ContactsContract.AUTHORITY);
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void typeLabelsFollowTheTypeAndItsRange() {
        // Null Resources are accepted in these calls. The raw values 150, 299 and 400 are expected
        // to read as Talkgroup, SDG and Private, so labels are given to values other than the
        // named constants too.
        assertEquals("Talkgroup", Dispatch.getTypeLabel(null, 150, null));
        assertEquals("Private", Dispatch.getTypeLabel(null, Dispatch.TYPE_PTT1, null));
        assertEquals("Work", Dispatch.getTypeLabel(null, Dispatch.TYPE_PTT2, null));
        assertEquals("SDG", Dispatch.getTypeLabelResource(299));
        assertEquals("Message group", Dispatch.getTypeLabelResource(Dispatch.TYPE_MSGGROUP));
        // A custom type with an empty label falls back to the word Custom.
        assertEquals("Custom", Dispatch.getTypeLabel(null, Dispatch.TYPE_CUSTOM, ""));
        assertEquals("Private", Dispatch.getTypeLabelResource(400));
        assertEquals("Talkgroup", Dispatch.getDisplayLabel(context, Dispatch.TYPE_TALKGROUP, null));
    }

    @Test
    public void customLabelsAndLabelArraysAreUsed() {
        // Position in this array is expected to follow the type: custom first, then the two PTT
        // types, talkgroup, SDG and message group; getDisplayLabel takes its text from here
        // instead of the default words.
        CharSequence[] labels = {"c", "p1", "p2", "tg", "sdg", "mg"};
        assertEquals("Crew", Dispatch.getTypeLabel(null, Dispatch.TYPE_CUSTOM, "Crew"));
        assertEquals("sdg", Dispatch.getDisplayLabel(context, Dispatch.TYPE_SDG, null, labels));
        // The raw value 301 is expected to pick the message-group entry.
        assertEquals("mg", Dispatch.getDisplayLabel(context, 301, null, labels));
        // A custom type still returns the caller's own label, not the array's first entry.
        assertEquals("Crew", Dispatch.getDisplayLabel(context, Dispatch.TYPE_CUSTOM, "Crew", labels));
        // Unlike getTypeLabel with an empty label, getDisplayLabel with a null custom label gives
        // an empty string.
        assertEquals("", Dispatch.getDisplayLabel(context, Dispatch.TYPE_CUSTOM, null));
    }

    @Test
    public void myNABRecordIsWrittenReadCountedAndDeleted() {
        // With no MyNAB rows yet, nothing counts as in use.
        assertEquals(0, IdenMyNAB.getCapacity(context).inUse);
        // Arguments: record id, name, picture id, tone index, time stamp; the same record object
        // is written once with each of its entries, whose arguments are number type, number, slot
        // number and voice tag.
        MynabRecord record = new MynabRecord(7, "Ann", 3, 4, 123456789L);
        assertTrue(IdenMyNAB.writeContactEntry(context, record,
                new MynabEntry(IdenMyNAB.MYNAB_MOBILE, "5551234", 12, 1)));
        assertTrue(IdenMyNAB.writeContactEntry(context, record,
                new MynabEntry(IdenMyNAB.MYNAB_PRIVATE, "164*12*7", 5, 2)));
        // A second record, so the delete below can be shown to touch only record 7.
        assertTrue(IdenMyNAB.writeContactEntry(context, new MynabRecord(8, "Bob", 0, 0, 0L),
                new MynabEntry(IdenMyNAB.MYNAB_HOME, "5550000", 6, 0)));

        // Reads back every entry of record 7 together with its record fields.
        MynabContact contact = IdenMyNAB.readContactRecord(context, 7);
        assertEquals(7, contact.record.recordId);
        assertEquals("Ann", contact.record.name);
        assertEquals(3, contact.record.pictureId);
        assertEquals(4, contact.record.toneIndex);
        assertEquals(123456789L, contact.record.timeStamp);
        assertEquals(2, contact.entries.size());
        // The slot-12 entry was written first, yet the slot-5 entry is expected first, so the
        // expected order follows the slot numbers, not the write order.
        MynabEntry first = contact.entries.get(0);
        assertEquals(IdenMyNAB.MYNAB_PRIVATE, first.numberType);
        assertEquals("164*12*7", first.number);
        assertEquals(5, first.mynabSlotNumber);
        assertEquals(2, first.voiceTag);
        assertEquals(12, contact.entries.get(1).mynabSlotNumber);

        MynabContactCapacity capacity = IdenMyNAB.getCapacity(context);
        // Each entry takes one slot, so three entries across two records give 3 in use, and empty
        // is MAX_SLOT_NUMBER minus 3.
        assertEquals(3, capacity.inUse);
        assertEquals(IdenMyNAB.MAX_SLOT_NUMBER - 3, capacity.empty);

        // Returns the number of rows removed, one for each entry of record 7.
        assertEquals(2, IdenMyNAB.deleteContactRecord(context, 7));
        // A record with no entries left reads as null.
        assertNull(IdenMyNAB.readContactRecord(context, 7));
        assertEquals(1, IdenMyNAB.getCapacity(context).inUse);
        assertEquals("Bob", IdenMyNAB.readContactRecord(context, 8).record.name);
    }

    @Test
    public void myNABFlagsAreReadFromTheSystemSettings() {
        ContentResolver cr = context.getContentResolver();
        // With neither setting present, both flags read false.
        assertFalse(IdenMyNAB.isActivated(context));
        assertFalse(IdenMyNAB.isSdgEnabled(context));
        Settings.System.putInt(cr, "mynab_activated", 1);
        assertTrue(IdenMyNAB.isActivated(context));
        assertFalse(IdenMyNAB.isSdgEnabled(context));
        // The two flags come from separate settings keys and are read independently: turning SDG
        // on and activation off flips each without the other.
        Settings.System.putInt(cr, "mynab_sdg_enabled", 1);
        Settings.System.putInt(cr, "mynab_activated", 0);
        assertTrue(IdenMyNAB.isSdgEnabled(context));
        assertFalse(IdenMyNAB.isActivated(context));
    }

    @Test
    public void myNABSyncAccountIsAddedOnceAndMadeSyncable() {
        AccountManager accounts = AccountManager.get(context);
        // The first call adds the account and reports true.
        assertTrue(MyNABSyncInterface.checkMyNabSyncAccount(context, context.getContentResolver()));
        Account[] added = accounts.getAccountsByType(IdenMyNAB.MYNAB_ACCOUNT_TYPE);
        assertEquals(1, added.length);
        assertEquals(IdenMyNAB.MYNAB_SYNC_ACCOUNT, added[0].name);
        // 1 means the account is syncable for the contacts authority.
        assertEquals(1, ContentResolver.getIsSyncable(added[0], ContactsContract.AUTHORITY));

        // A second call also returns true and leaves exactly one account, so the check adds no
        // duplicate.
        assertTrue(MyNABSyncInterface.checkMyNabSyncAccount(context, context.getContentResolver()));
        assertEquals(1, accounts.getAccountsByType(IdenMyNAB.MYNAB_ACCOUNT_TYPE).length);
    }

    @Test
    public void everyPublicUriFieldPointsAtItsProvider() throws Exception {
        int fields = 0;
        for (Class<?> outer : new Class<?>[] {CallLogIdenExtensions.class, ContactsContractIdenExtensions.class}) {
            // Uris in CallLogIdenExtensions, its nested classes included, must name
            // CallLog.AUTHORITY; those in the other class must name ContactsContract.AUTHORITY.
            String authority = outer == CallLogIdenExtensions.class ? CallLog.AUTHORITY : ContactsContract.AUTHORITY;
            for (Class<?> owner : withNested(outer)) {
                for (Field field : owner.getDeclaredFields()) {
                    // Instance and non-public Uri fields are skipped; field.get(null) below works
                    // only because the field is static.
                    if (field.getType() == Uri.class && Modifier.isPublic(field.getModifiers())
                            && Modifier.isStatic(field.getModifiers())) {
                        Uri uri = (Uri) field.get(null);
                        // The field name is the failure message, so a failing assertion names the
                        // offending constant.
                        assertNotNull(field.getName(), uri);
                        assertEquals(field.getName(), authority, uri.getAuthority());
                        fields++;
                    }
                }
            }
        }
        // The total over both classes; it must change whenever a public static Uri field is added
        // or removed.
        assertEquals(24, fields);
    }

    /**
     * Returns outer first, then its nested classes depth first, recursing so that classes nested
     * several levels down are included.
     */
    private static java.util.List<Class<?>> withNested(Class<?> outer) {
        java.util.List<Class<?>> classes = new java.util.ArrayList<Class<?>>();
        classes.add(outer);
        for (Class<?> nested : outer.getDeclaredClasses()) {
            classes.addAll(withNested(nested));
        }
        return classes;
    }
}
