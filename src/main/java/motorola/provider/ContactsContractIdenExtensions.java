package motorola.provider;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Class to hold proprietary extensions to the android.provider.ContactsContracts class
 * for use in the iDEN Phone application.
 *
 * @hide
 */
public final class ContactsContractIdenExtensions {
    /**
     * iDEN-specific extensions to ContactsContract.Contacts for use in communicating
     * with the ContactsContract content provider.
     */
    public interface ContactsIdenExtensionsColumns {
        /**
         * The contact type of the contact used to associate to a contact.
         * <P>Type: INTEGER</P>
         */
        public static final String CONTACT_TYPE = "contact_type";

        /**
         * Set to 1 if the contact contains at least one dispatch number which is
         * set to super primary.
         */
        public static final String HAS_DISPATCH_NUMBER = "has_dispatch_number";
    }

    /**
     * Column names for the contacts view. The phone and dispatch groups mirror each other:
     * PRIMARY_PHONE and PRIMARY_DISPATCH hold the chosen primary entry, and each has matching
     * _NUMBER, _TYPE and _LABEL columns.
     */
    public interface ContactsViewIdenExtensionsColumns {
        /**
         * The "Super primary" phone number. When a contact has more phones than
         * UI can display exactly one of them will be primary. This might not be the
         * "official" data.data1 value.
         * @hide
         */
        public static final String PRIMARY_PHONE = "primary_phone";

        /**
         * The "Super primary" dispatch number. When a contact has more dispatch
         * numbers than UI can display exactly one of them will be primary. This might
         * not be the "official" data.data1 value.
         * @hide
         */
        public static final String PRIMARY_DISPATCH = "primary_dispatch";

        /**
         * @hide
         */
        public static final String PRIMARY_PHONE_NUMBER = "primary_phone_number";

        /**
         * @hide
         */
        public static final String PRIMARY_PHONE_TYPE = "primary_phone_type";

        /**
         * @hide
         */
        public static final String PRIMARY_PHONE_LABEL = "primary_phone_label";

        /**
         * @hide
         */

        public static final String PRIMARY_DISPATCH_NUMBER = "primary_dispatch_number";

        /**
         * @hide
         */
        public static final String PRIMARY_DISPATCH_TYPE = "primary_dispatch_type";

        /**
         * @hide
         */
        public static final String PRIMARY_DISPATCH_LABEL = "primary_dispatch_label";

        /**
             * Read dispatch count for the contact and send back to the search contacts Activity
             * @hide
             */
        public static final String DISPATCH_COUNT = "dispatch_count";

    }

    /**
     * iDEN-specific extensions related to RawContacts.
     *
     * @hide
     */

    public static final class RawContactsIdenExtensions implements
                    RawContactsIdenExtensionsColumns {

        /**
         * Mime type for a Rawcontact. The column to break is data1
         * @hide
         */
        public static final String CONTENT_TYPE_PRIVATE = "vnd.android.cursor.dir/raw_contact-private";

        /**
         * Mime type for a Rawcontact talkgroup. The column to break is data1
         * @hide
         */
        public static final String CONTENT_TYPE_TALKGROUP = "vnd.android.cursor.dir/raw_contact-talkgroup";

        /**
         * Mime type for a Rawcontact sdg. The column to break is data1
         * @hide
         */
        public static final String CONTENT_TYPE_SDG = "vnd.android.cursor.dir/raw_contact-sdg";

        /**
         * The MIME type of a directory of message groups.
         *
         * @hide
         */
        public static final String CONTENT_TYPE_MSG_GROUP = "vnd.android.cursor.dir/raw_contact-msg-group";

        /**
         * Mime type for a Rawcontact. The column to break is data1
         * @hide
         */
        public static final String CONTENT_ITEM_TYPE_PRIVATE = "vnd.android.cursor.item/raw_contact-private";

        /**
         * Mime type for a Rawcontact talkgroup. The column to break is data1
         * @hide
         */
        public static final String CONTENT_ITEM_TYPE_TALKGROUP = "vnd.android.cursor.item/raw_contact-talkgroup";

        /**
         * Mime type for a Rawcontact sdg. The column to break is data1
         * @hide
         */
        public static final String CONTENT_ITEM_TYPE_SDG = "vnd.android.cursor.item/raw_contact-sdg";

        /**
         * The MIME type of a single message group.
         *
         * @hide
         */
        public static final String CONTENT_ITEM_TYPE_MSG_GROUP = "vnd.android.cursor.item/raw_contact-msg-group";
    }

    /**
     *  iDEN-specific columns for {@link ContactsContract.RawContacts}.
     *
     * @see ContactsContract.RawContacts
     * @see android.provider.ContactsContract.RawContactsColumns
     */
    public interface RawContactsIdenExtensionsColumns {
        /**
         * The contact type of the raw contact.
         * <P>Type: INTEGER</P>
         */
        public static final String CONTACT_TYPE = "contact_type";
    }

    /** @hide */
    public static final int CONTACT_TYPE_CONSOLIDATED_ENTRY = 0;

    /** @hide */
    public static final int CONTACT_TYPE_TALKGROUP_ENTRY = 1;

    /** @hide */
    public static final int CONTACT_TYPE_SDG_ENTRY = 2;

    /** @hide */
    public static final int CONTACT_TYPE_MSG_GROUP_ENTRY = 3;

    /** @hide */
    public static final int CONTACT_TYPE_ME_ENTRY = 4;

    /**
     * iDEN-specific extensions to ContactsContract.Contacts for use in communicating
     * with the ContactsContract content provider.
     */
    public static final class ContactsIdenExtensions
            implements ContactsIdenExtensionsColumns {
        /**
         * Mime type for a Contacts_private. The column to break is data1
         * @hide
         */
        public static final String CONTENT_TYPE_PRIVATE = "vnd.android.cursor.dir/contact-private";

        /**
         * Mime type for a Contacts_talkgroup. The column to break is data1
         * @hide
         */
        public static final String CONTENT_TYPE_TALKGROUP = "vnd.android.cursor.dir/contact-talkgroup";

        /**
         * Mime type for a Contacts_sdg. The column to break is data1
         * @hide
         */
        public static final String CONTENT_TYPE_SDG = "vnd.android.cursor.dir/contact-sdg";

        /**
         * The MIME type of a directory of message groups.
         *
         * @hide
         */
        public static final String CONTENT_TYPE_MSG_GROUP = "vnd.android.cursor.dir/contact-msg-group";

        /**
         * Mime type for a Contacts_private. The column to break is data1
         * @hide
         */
        public static final String CONTENT_ITEM_TYPE_PRIVATE = "vnd.android.cursor.item/contact-private";

        /**
         * Mime type for a Contacts_talkgroup. The column to break is data1
         * @hide
         */
        public static final String CONTENT_ITEM_TYPE_TALKGROUP = "vnd.android.cursor.item/contact-talkgroup";

        /**
         * Mime type for a Contacts_sdg. The column to break is data1
         * @hide
         */
        public static final String CONTENT_ITEM_TYPE_SDG = "vnd.android.cursor.item/contact-sdg";

        /**
         * The MIME type of a single message group.
         *
         * @hide
         */
        public static final String CONTENT_ITEM_TYPE_MSG_GROUP = "vnd.android.cursor.item/contact-msg-group";
    }

    /**
     * Table containing references to talkgroups, SDG groups and MsgGroups for the contact
     * @hide
     */
    public static final class Dispatch {
        /**
         * MIME type of CONTENT_URI subdirectory for all dispatch numbers.
         *
         * @hide
         */
        public static final String CONTENT_TYPE = "vnd.android.cursor.dir/dispatch_v2";

        /**
         * MIME type of CONTENT_URI subdirectory for single dispatch number.
         *
         * @hide
         */
        public static final String CONTENT_ITEM_TYPE = "vnd.android.cursor.item/dispatch_v2";

        /**
         * URI used for getting all dispatch numbers.
         * @hide
         */
        public static Uri CONTENT_URI =
                Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "dispatch");

        /**
         * method to perform a lookup on the data table on phonenumber.
         *
         * @hide
         */
        public static Uri CONTENT_FILTER_URI =
                Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "dispatch/filter");
        /*
         *****************************************
         * Dispatch Number Type defines
         *****************************************
         * Generic dispatch types is 0-99
         * talkgroup dispatch types is 100-199
         * sdg dispatch types is 200-299
         * msggroup dispatch types is 300-399
         */

        /**
         * Typically used when the owner set a label manually
         *
         * @hide
         */
        public static final int TYPE_CUSTOM = 0;

        /**
         * Private number / MOTOTALK Ptt1/Ptt2
         *
         * @hide
         */
        public static final int TYPE_PTT1 = 1;

        /**
         * MOTOTALK Work Ptt1/Ptt2
         *
         * @hide
         */
        public static final int TYPE_PTT2 = 2;

        /**
         * Talkgroup numbers, MOTOTALK groups/sub-groups/policies
         *
         * @hide
         */
        public static final int TYPE_TALKGROUP = 100;

        /**
         * all SDG numbers
         *
         * @hide
         */
        public static final int TYPE_SDG = 200;

        /**
         * @hide
         */
        public static final int TYPE_MSGGROUP = 300;

        /**
         * The dispatch number, This is a Texxt column
         * <P>Type: TEXT</P>
         * @hide
         */
        public static final String NUMBER = "data1";

        /**
         * The dispatch type. Use one of the defined TYPE_* times
         * <P>Type: INTEGER</P>
         * @hide
         */
        public static final String TYPE = "data2";

        /**
         * The user set custom label for the dispatch number
         * <P>Type: TEXT</P>
         * @hide
         */
        public static final String LABEL = "data3";

        /**
         * The normalized phone number
         * <P>Type: TEXT</P>
         * @hide
         */
        public static final String NORMALIZED_NUMBER = "data4";

        /**
         * @hide
         */
        public static final int getSDGMemberCount(String number) {
            return CallLogIdenExtensions.CallsIdenExtensions.checkAndRecomposeSDGNumber(number).member_count;
        }

        /** Labels ordered as the TYPE_* constants: custom, PTT1, PTT2, talkgroup, SDG, message group. */
        private static final CharSequence[] TYPE_LABELS =
                {"Custom", "Private", "Work", "Talkgroup", "SDG", "Message group"};

        /** The index of the type's label in a label array ordered as TYPE_LABELS. */
        private static int getTypeLabelIndex(int type) {
            switch (type / 100) {
                case TYPE_TALKGROUP / 100:
                    return 3;
                case TYPE_SDG / 100:
                    return 4;
                case TYPE_MSGGROUP / 100:
                    return 5;
            }
            // generic types: custom, PTT1 and PTT2 stand at their own value, any other is private
            return type == TYPE_CUSTOM || type == TYPE_PTT2 ? type : TYPE_PTT1;
        }

        /**
         * Return the string resource that best describes the given {@link #TYPE}. Will always
         * return a valid resource.
         * @hide
         */
        public static final CharSequence getTypeLabelResource(int type) {
            return TYPE_LABELS[getTypeLabelIndex(type)];
        }

        /**
         * Return a {@link CharSequence} that best describes the given type, possibly substituting
         * the given {@link #LABEL} value for a user-defined label. The label
         * will be in encoded as either a {@link String} or a {@link Integer} with the
         * value {@link #TYPE_CUSTOM}.
         * @hide
         */
        public static final CharSequence getTypeLabel(Resources res, int type, CharSequence label) {
            if (type == TYPE_CUSTOM && !TextUtils.isEmpty(label)) {
                return label;
            }
            return getTypeLabelResource(type);
        }

        /**
         * @hide
         */
        public static final CharSequence getDisplayLabel(Context context, int type, CharSequence label) {
            return getDisplayLabel(context, type, label, null);
        }

        /**
         * @hide
         */
        public static final CharSequence getDisplayLabel(Context context, int type, CharSequence label, CharSequence[] labelArray) {
            if (type == TYPE_CUSTOM) {
                return TextUtils.isEmpty(label) ? "" : label;
            }
            if (labelArray == null) {
                return getTypeLabelResource(type);
            }
            return labelArray[getTypeLabelIndex(type)];
        }
    }

    /**
     * Declared protected inside a final class, so code outside motorola.provider cannot name it
     * directly. Its constants reach callers through DispatchLookup and IdenMyNAB, which implement
     * it. These names ("number", "type", "label") differ from Dispatch's data1, data2 and data3,
     * so use the set that matches the URI being queried.
     */
    protected interface DispatchLookupColumns {
        /**
         * The phone number as the user entered it.
         * <P>Type: TEXT</P>
         */
        public static final String NUMBER = "number";

        /**
         * The type of data, for example Home or Work.
         * <P>Type: INTEGER</P>
         */
        public static final String TYPE = "type";

        /**
         * The user provided label for the phone number, only used
         * if <em>TYPE</em> is {@link android.provider.ContactsContract.Contacts.Data#TYPE_CUSTOM}.
         * <P>Type: TEXT</P>
         */
        public static final String LABEL = "label";

    }
    /**
     * A table provides references to ptt enteries for the contact
     * @hide
     */
    public static final class DispatchLookup implements BaseColumns,
            DispatchLookupColumns {
        /**
         * The content:// style URL for this table. Requests to this URI can be
         * performed on the UI thread because they are always unblocking.
         */
        public static Uri CONTENT_FILTER_URI =
                Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "dispatch_lookup/filter");
    }

    /**
     * iDEN-specific extensions to RawContacts for use in completing
     * unique auto increment.
     *
     * @see ContactsContract.RawContacts
     */
    public interface IdenMyNABColumns {

        /**
         * Automatic incremented value for creating unique Contacts entries
         * @hide
         */
        public static final String MYNAB_NAME_INDEX = "mynab_name_index";

        /**
         * Column name only. IdenMyNAB does not implement this interface, so these constants must
         * be referenced through IdenMyNABColumns, not through IdenMyNAB. IdenMyNAB.MAX_SLOT_NUMBER
         * and MAX_NAME_INDEX are both 600.
         */
        public static final String MYNAB_SLOT_NUMBER = "mynab_slot_number";

        /**
         * MynabEntry.numberType is documented as one of IdenMyNAB's MYNAB_* codes (0 to 17). If
         * those codes are stored under this column, their values must stay stable.
         */
        public static final String MYNAB_NUMBER_TYPE = "mynab_number_type";

        /**
         * Same string, "mynab_number", as IdenMyNAB.CONTENT_MYNAB_NUMBER_DIRECTORY. One serves as
         * a column name and the other as a directory name, so a search for the literal finds both.
         */
        public static final String MYNAB_NUMBER = "mynab_number";

        public static final String AVAILABLE_SLOT_COUNTS = "available_slot_counts";

        /**
         * The value is plain "person" with no mynab prefix, despite the constant's name; refer to
         * the column through this constant rather than the literal.
         */
        public static final String MYNAB_PERSON = "person";
    }

    /**
     *
     * @hide
     */
    public static final class IdenMyNAB implements BaseColumns, DispatchLookupColumns {
        /** @hide */
        public static final int MAX_SLOT_NUMBER = 600;
        /** @hide */
        public static final int MAX_NAME_INDEX = 600;
        /** @hide */
        public static final String MYNAB_SYNC_ACCOUNT = "mynab_sync_account";

        /** @hide */
        public static final String MYNAB_ACCOUNT_TYPE = "mynab_account_type";

        /** @hide */
        public static final String MYNAB_VIEW = "mynab_view";

        /** @hide */
        public static final String CONTENT_MYNAB_NUMBER_DIRECTORY = "mynab_number";

        /** Settings.System flags, 1 when set. */
        private static final String MYNAB_ACTIVATED = "mynab_activated";
        private static final String MYNAB_SDG_ENABLED = "mynab_sdg_enabled";

        /** Columns of the mynab people table beside those of IdenMyNABColumns. */
        private static final String NAME = "name";
        private static final String RINGTONE_LIST_INDEX_NUMBER = "ringtone_list_index_number";
        private static final String PICTURE_POOL_INDEX_NUMBER = "picture_pool_index_number";
        private static final String TIMESTAMP = "timestamp";
        private static final String VOICECALL_TAG_INDEX = "voicecall_tag_index";

        /**
         * The content:// style URL for the available slot counts of the mynab
         * @hide
         */
        public static Uri CONTENT_AVAILABLE_SLOT_COUNT_URI =
                Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "mynab_people/available_slot_counts");

        /**
         * The content:// style URL for the table that holds the mynab raw contacts
         * @hide
         */
        public static Uri CONTENT_MYNAB_PEOPLE_URI =
                Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "mynab_people");

        /**
         * Column for generic numbers or miscellaneous phone numbers.
         * @hide
         */
        public static final int MYNAB_WORK2 = 0;

        /**
         * Column for the MYNAB w1 label / Private number
         * @hide
         */
        public static final int MYNAB_PRIVATE = 1;

        /**
         * Column for the MYNAB HOME number
         * @hide
         */
        public static final int MYNAB_HOME = 2;

        /**
         * Column for the MYNAB w2 number
         * @hide
         */
        public static final int MYNAB_WORK1 = 3;

        /**
         * Column for the MYNAB MOBILE number
         * @hide
         */
        public static final int MYNAB_MOBILE = 4;

        /**
         * Column for the MYNAB Fax number
         * @hide
         */
        public static final int MYNAB_FAX = 5;

        /**
         * Column for the MYNAB PAGER number
         * @hide
         */
        public static final int MYNAB_PAGER = 6;

        /**
         * Column for the MYNAB MYNAB_TALKGROUP number
         * @hide
         */
        public static final int MYNAB_TALKGROUP = 7;

        /**
         * Column for the MYNAB MYNAB_IP number
         * @hide
         */
        public static final int MYNAB_IP = 8;

        /**
         * Column for the MYNAB OTHER numbers
         * @hide
         */
        public static final int MYNAB_OTHER = 9;

        /**
         * Column for the MYNAB EMAIL numbers
         * @hide
         */
        public static final int MYNAB_EMAIL = 10;

        /**
         * @hide
         */
        public static final int MYNAB_HUB = 11;

        /**
         * @hide
         */
        public static final int MYNAB_SDG = 12;

        /**
         * @hide
         */
        public static final int MYNAB_SCR_PRIVATE = 13;

        /**
         * @hide
         */
        public static final int MYNAB_PRIVATE2 = 14;

        /**
         * @hide
         */
        public static final int MYNAB_EMAIL2 = 15;

        /**
         * @hide
         */
        public static final int MYNAB_MSG_GROUP = 16;
        /**
         * Highest number-type code. The codes run 0 to 17 with no gaps, so a table indexed by code
         * needs 18 slots. The numeric order does not group by kind: MYNAB_WORK2 is 0 and
         * MYNAB_WORK1 is 3.
         */
        public static final int MYNAB_MSG_GROUP_LIST = 17;

        /**
         * One number within a MYNAB contact. A MynabContact holds a list of these under a single
         * MynabRecord. All fields are public and mutable.
         */
        public static class MynabEntry {
            // this is the field of MYNAB_* defined above.
            public int numberType;
            // this is the real mynab number.
            public String number;
            // the mynab slot number, derived from the ptt_cursor_placement
            public int mynabSlotNumber;
            // voicecall_tag_index, has been stored in col I1
            public int voiceTag;

            /**
             * Parameters follow the field order: type, number, slot, voiceTag.
             */
            public MynabEntry(int type, String number, int slot, int voiceTag) {
                this.numberType = type;
                this.number = number;
                this.mynabSlotNumber = slot;
                this.voiceTag = voiceTag;
            }
        }

        /**
         * Per-contact data shared by all of that contact's entries. writeContactEntry takes a
         * record and an entry together, so each entry write also carries this record.
         */
        public static class MynabRecord {
            // the id in raw_contact_view, for referring background_id
            public int recordId;
            // the name to be set in this mynab contacts
            public String name;
            // ringtone_list_index_number,  has been stored in I2
            public int toneIndex;
            // picture_pool_index_number, has been stored in BI16
            public int pictureId;
            // timestamp, stored in API defined attribute
            public long timeStamp;

            /**
             * Leaves every field at its Java default: 0 for recordId, toneIndex, pictureId and
             * timeStamp, and null for name.
             */
            public MynabRecord() {
            }

            /**
             * Argument order differs from field order: pictureId comes third and toneIndex fourth
             * here, while the fields declare toneIndex before pictureId. Both are int, so swapping
             * them still compiles.
             */
            public MynabRecord(int recordId, String name, int pictureId, int toneIndex, long timeStamp) {
                this.recordId = recordId;
                this.name = name;
                this.pictureId = pictureId;
                this.toneIndex = toneIndex;
                this.timeStamp = timeStamp;
            }
        }

        /**
         * One MYNAB contact as returned by readContactRecord: a single record plus its numbers.
         */
        public static class MynabContact {
            /**
             * Null until assigned.
             */
            public MynabRecord record;
            /**
             * Null until assigned, which is a different state from an empty list; check for both
             * before iterating.
             */
            public ArrayList<MynabEntry> entries;
        }

        /**
         * Slot usage as returned by getCapacity. inUse and empty are separate counts, and this
         * class does not require them to sum to MAX_SLOT_NUMBER (600).
         */
        public static class MynabContactCapacity {
            public int inUse;
            public int empty;
        }

        /**
         * @hide
         */
        public static boolean isSdgEnabled(Context ctx) {
            return Settings.System.getInt(ctx.getContentResolver(), MYNAB_SDG_ENABLED, 0) == 1;
        }

        /**
         * @hide
         */
        public static boolean isActivated(Context ctx) {
            return Settings.System.getInt(ctx.getContentResolver(), MYNAB_ACTIVATED, 0) == 1;
        }

        /**
         * @hide
         */
        public static MynabContactCapacity getCapacity(Context context) {
            ContentResolver cr = context.getContentResolver();
            MynabContactCapacity capacity = new MynabContactCapacity();
            Cursor c = cr.query(CONTENT_AVAILABLE_SLOT_COUNT_URI,
                    new String[] {IdenMyNABColumns.AVAILABLE_SLOT_COUNTS}, null, null, null);
            if (c != null) {
                if (c.moveToFirst()) {
                    capacity.empty = c.getInt(0);
                }
                c.close();
            }
            c = cr.query(CONTENT_MYNAB_PEOPLE_URI, new String[] {_ID}, null, null, null);
            if (c != null) {
                capacity.inUse = c.getCount();
                c.close();
            }
            return capacity;
        }

        /**
         * @hide
         */
        public static MynabContact readContactRecord(Context context, int recordId) {
            Cursor c = context.getContentResolver().query(CONTENT_MYNAB_PEOPLE_URI, null,
                    IdenMyNABColumns.MYNAB_PERSON + "=?", new String[] {String.valueOf(recordId)},
                    IdenMyNABColumns.MYNAB_SLOT_NUMBER);
            if (c == null) {
                return null;
            }
            try {
                if (!c.moveToFirst()) {
                    return null;
                }
                MynabContact contact = new MynabContact();
                contact.record = new MynabRecord(recordId,
                        c.getString(c.getColumnIndexOrThrow(NAME)),
                        c.getInt(c.getColumnIndexOrThrow(PICTURE_POOL_INDEX_NUMBER)),
                        c.getInt(c.getColumnIndexOrThrow(RINGTONE_LIST_INDEX_NUMBER)),
                        c.getLong(c.getColumnIndexOrThrow(TIMESTAMP)));
                contact.entries = new ArrayList<MynabEntry>();
                do {
                    contact.entries.add(new MynabEntry(
                            c.getInt(c.getColumnIndexOrThrow(IdenMyNABColumns.MYNAB_NUMBER_TYPE)),
                            c.getString(c.getColumnIndexOrThrow(IdenMyNABColumns.MYNAB_NUMBER)),
                            c.getInt(c.getColumnIndexOrThrow(IdenMyNABColumns.MYNAB_SLOT_NUMBER)),
                            c.getInt(c.getColumnIndexOrThrow(VOICECALL_TAG_INDEX))));
                } while (c.moveToNext());
                return contact;
            } finally {
                c.close();
            }
        }

        /**
         * @hide
         */
        public static boolean writeContactEntry(Context context, MynabRecord record, MynabEntry entry) {
            ContentValues values = new ContentValues();
            values.put(IdenMyNABColumns.MYNAB_PERSON, record.recordId);
            values.put(NAME, record.name);
            values.put(RINGTONE_LIST_INDEX_NUMBER, record.toneIndex);
            values.put(PICTURE_POOL_INDEX_NUMBER, record.pictureId);
            values.put(TIMESTAMP, record.timeStamp);
            values.put(IdenMyNABColumns.MYNAB_NUMBER_TYPE, entry.numberType);
            values.put(IdenMyNABColumns.MYNAB_NUMBER, entry.number);
            values.put(IdenMyNABColumns.MYNAB_SLOT_NUMBER, entry.mynabSlotNumber);
            values.put(VOICECALL_TAG_INDEX, entry.voiceTag);
            return context.getContentResolver().insert(CONTENT_MYNAB_PEOPLE_URI, values) != null;
        }

        /**
         * @hide
         */
        public static int deleteContactRecord(Context context, int recordId) {
            return context.getContentResolver().delete(CONTENT_MYNAB_PEOPLE_URI,
                    IdenMyNABColumns.MYNAB_PERSON + "=?", new String[] {String.valueOf(recordId)});
        }
    }

    /**
     * @hide
     */
    public static final class MessageGroup {
        /**
         * The user set custom label for the dispatch number
         * <P>Type: TEXT</P>
         * @hide
         */
        public static final String LABEL = "label";

        /**
         * The msg group display name.
         * <P>Type: TEXT</P>
         * @hide
         */
        public static final String MESSAGE_GROUP_NAME = "message_group_name";

        /**
         * The msg group contact display name.
         * <P>Type: TEXT</P>
         * @hide
         */
        public static final String DISPLAY_NAME = "display_name";

        /**
         * The msg group number
         * <P>Type: TEXT</P>
         * @hide
         */
        public static final String NUMBER = "data";

        /**
         * The msg group type always type=300
         * <P>Type: INTEGER</P>
         * @hide
         */
        public static final String TYPE = "type";

        /**
         * The msg group type always type=300
         * <P>Type: INTEGER</P>
         * @hide
         */
        public static final int TYPE_MESSAGE_GROUP = Dispatch.TYPE_MSGGROUP;
    }

    /** @hide */
    public static final String INTENT_MYINFO_UPDATED = "motorola.intent.action.MYINFO_UPDATED";

    // Reserve two fields in contacts_view for PTT number and Secondary number
    /** @hide */
    public static final String PTT = "ptt"; 
    /** @hide */
    public static final String SECONDARY_PTT = "secondary_ptt";

    /** @hide */
    public static final String TERTIARY_PTT = "tertiary_ptt";

    // PTT number type is getting from the primary_dispatch_type field
    /** @hide */
    public static final String PTT_TYPE = "ptt_type";
    /** @hide */
    public static final String SECONDARY_PTT_TYPE = "secondary_ptt_type";

    /** @hide */
    public static final String TERTIARY_PTT_TYPE = "tertiary_ptt_type";
    /** @hide */
    public static final String FORTH_PHONE = "forth_phone";
    /** @hide */
    public static final String FORTH_PHONE_TYPE = "forth_phone_type";
    /** @hide */
    public static final String FIFTH_PHONE = "fifth_phone";
    /** @hide */
    public static final String FIFTH_PHONE_TYPE = "fifth_phone_type";
    /** @hide */
    public static final String SIXTH_PHONE = "sixth_phone";
    /** @hide */
    public static final String SIXTH_PHONE_TYPE = "sixth_phone_type";
    /** @hide */
    public static final String SEVENTH_PHONE = "seventh_phone";
    /** @hide */
    public static final String SEVENTH_PHONE_TYPE = "seventh_phone_type";


    // used to indicate whether a number is PTT or not
    /** @hide */
    public static final String PTT_ISPRIMARY = "ptt_isprimary";

    // For querying the ip address of a private number call.
    /** @hide */
    public static final String IP_ADDRESS = "ip_address";

    // An option for disabling auto extracting dispatch and phone numbers from
    // the phone book when back pressed
    /** @hide */
    public static final String SAVE_WHEN_BACK = "save_to_contacts_when_press_back_button";

    /**
     * View table to find TALKGROUP, MSGGROUP, SDGGROUP, PTT
     * 
     * @hide
     */
    public static Uri LIVE_FOLDERS_WITH_DISPATCHES_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "live_folders_with_dispatches");

    /*
     * This is a view that will list the the first PTT, CALL, PTT, SMS numbers
     * matching a person name and the PTT, MSG GROUP list, list of SDG for the
     * Person
     * 
     * @hide
     */
    public static Uri NUMBERSET_TO_CONTACTSET_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "numberset_to_contactset");

    /**
     * This is addressable and returns my info data from 
     * {@link Data#CONTENT_URI Data} if the data exists
     * otherwise {@link Profile#CONTENT_URI Profile}
     * 
     * @hide
     */
    public static Uri OWNER_DATA_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "owner_data");

    /**
     * This is addressable and returns my info data from 
     * {@link Data#CONTENT_URI Data} if the data exists
     * otherwise {@link Profile#CONTENT_URI Profile}
     * on a per {@link Contacts} basis
     * 
     * @hide
     */
    public static Uri OWNER_CONTACTS_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "owner_contacts");

    /**
     * This is addressable and returns my info contacts id from {@link Contacts}
     * table 
     * @hide
     */
    public static Uri OWNER_ID_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "owner_id");

    /**
     * This is addressable and returns my info raw_contacts rawid with column.
     *
     * @hide
     */
    public static Uri OWNER_RAW_ID_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "owner_raw_id");

    /**
     * This is addressable and returns my ip address plus status
     * 
     * @hide
     */
    public static Uri OWNER_IP_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "owner_ip");

    /**
     * SDG_PEOPLE_CONTENT_URI implement the contacts_view management based on the
     * dispatch entere into the {@link Dispatch} table This has been added so that when
     * the Dispatch table has entries for PTT that map to the SDG dispatch values
     * . This will let people be seen in the "People" page because we promoted
     * ourselves to peopld
     * 
     * @hide
     */
    public static Uri SDG_PEOPLE_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "sdg_people");

    /**
     * Same as SDG_PEOPLE_CONTENT_URI 
     * except that we're doing it for talkgroups
     * 
     * @hide
     */
    public static Uri TALKGROUP_PEOPLE_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "talkgroup_people");

    /**
     * Same as TALKGROUP_PEOPLE_CONTENT_URI
     * except that we're doing it for message groups
     * 
     * @hide
     */
    public static Uri MSG_GROUP_PEOPLE_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "msg_group_people");

    /**
     * Access a viewvisually converting
     * {@link ContactsContract.MessageGroup} -> {@link ContactsContract.CommonDataKinds.StructuredName}
     * 
     * @hide
     */
    public static Uri DATA_VIEW_FOR_MSG_GROUP_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "data_view_for_msg_group");

    /**
     * @hide
     */
    public static Uri CONTACTS_WITH_PHONE_EMAIL_CONTENT_URI =
            Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, "contacts_with_phone_email");
    /** @hide */
    public static final class IdenIp implements BaseColumns, 
                IdenIpColumns {
            /**
             * Path segment for this table. The same "idenip" string ends both MIME types below.
             * IdenIp also inherits IdenIpColumns, whose IP_ADDR is "ip_address", the same value as
             * the outer IP_ADDRESS constant.
             */
            public static final String CONTENT_DIRECTORY = "idenip";

            /**
             * The vnd.android.cursor.dir prefix marks a result of many rows.
             * CONTENT_ITEM_TYPE_IDENIP below uses the vnd.android.cursor.item prefix for a single
             * row.
             */
            public static final String CONTENT_TYPE_IDENIP = "vnd.android.cursor.dir/idenip";

            public static final String CONTENT_ITEM_TYPE_IDENIP = "vnd.android.cursor.item/idenip";

            /**
         * The content:// style URL for this table.
         * @hide
         */
        public static Uri CONTENT_URI =
                Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, CONTENT_DIRECTORY);

            /**
         * The content:// style URL for retrieving the IP of a private number.
         * @hide
         */
        public static Uri CONTENT_RETRIEVE_IP_URI =
                Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, CONTENT_DIRECTORY + "/retrieve_ip");
            /**
             * This is strictly to support Ptt Query
             * 
             * @hide
             */
        public static Uri CONTENT_CONTACTS_WITH_IP_URI =
                Uri.withAppendedPath(ContactsContract.AUTHORITY_URI, CONTENT_DIRECTORY + "/contacts_with_ip");

    }

    /**
     * Table containing references to IP addresses for private numbers
     * @hide
     */
    public interface IdenIpColumns {
        /**
         * This private number associated with an IP
         * <P>Type: TEXT</P>
         */
        public static final String PRIVATE_NUMBER = "private_number";

        /**
         * The IP address for this private key is in the form
         * XXX.XXX.XXX.XXX
         * <P>Type: TEXT</P>
         */
        public static final String IP_ADDR = "ip_address";
    }

    /**
     * Beam interface
     * 
     * @hide
     */
    public static final class MyNABSyncInterface {
        /**
         * Checks the MyNAB sync account.
         * @hide
         */
        public static boolean checkMyNabSyncAccount(Context ctx, ContentResolver cr) {
            AccountManager accountManager = AccountManager.get(ctx);
            Account account = new Account(IdenMyNAB.MYNAB_SYNC_ACCOUNT, IdenMyNAB.MYNAB_ACCOUNT_TYPE);
            if (!hasAccount(accountManager, account)
                    && accountManager.addAccountExplicitly(account, null, null)) {
                ContentResolver.setIsSyncable(account, ContactsContract.AUTHORITY, 1);
            }
            return hasAccount(accountManager, account);
        }

        private static boolean hasAccount(AccountManager accountManager, Account account) {
            for (Account known : accountManager.getAccountsByType(account.type)) {
                if (known.equals(account)) {
                    return true;
                }
            }
            return false;
        }
    }
}
