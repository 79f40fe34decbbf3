package motorola.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.telecom.CallerInfo;

import java.util.ArrayList;

/**
 * Class to hold proprietary extensions to the android.provider.CallLog class
 * for use in the iDEN Phone application.
 *
 * @hide
 */
public class CallLogIdenExtensions {

    /**
     * iDEN-specific extensions to CallLog.Calls for use in communicating with the CallLog
     * content provider.
     *
     * @hide
     */
    public static class CallsIdenExtensions {
        /**
         * Convenience method to add a PTT group call to the content provider.
         */
        public static Uri addPTTGroupCall(CallerInfo callerInfo, Context context, String number, int presentation, int type, long date, int duration) {
            SDGNumberReComposer sdg = checkAndRecomposeSDGNumber(number);
            boolean isSdg = sdg.member_count > 1;
            ContentValues values = callValues(callerInfo, isSdg ? sdg.final_number_string : number,
                    presentation, type, date, duration, CATEGORY_DISPATCH);
            values.put(SUBTYPE, isSdg ? SUBTYPE_DISPATCH_SDG : SUBTYPE_DISPATCH_TALKGROUP);
            if (isSdg) {
                values.put(MEMBER_COUNT, sdg.member_count);
            }
            return insertCall(context, values);
        }

        /**
         * Convenience method to add a PTT group call to the content provider.
         */
        public static Uri addPTTGroupCall(CallerInfo callerInfo, Context context, String number, int presentation, long date, int duration) {
            return addPTTGroupCall(callerInfo, context, number, presentation, Calls.INCOMING_TYPE, date, duration);
        }

        /**
         * Convenience method to add a PTT call to the content provider.
         *
         * @param ci Caller info record for the call.
         * @param context Application context to use to store the value (via the content resolver)
         * @param number Phone number associated with PTT call.
         * @param presentation Presentation value to use.
         * @param callType The call type (see Calls.INCOMING_TYPE, etc.)
         * @param start Start time for the call.
         * @param duration Duration associated with the call.
         */
        public static Uri addPTTCall(CallerInfo ci, Context context, String number,
                int presentation, int callType, long start, int duration) {
            ContentValues values = callValues(ci, number, presentation, callType, start,
                    duration, CATEGORY_DISPATCH);
            values.put(SUBTYPE, SUBTYPE_DISPATCH_PRIVATE);
            return insertCall(context, values);
        }

        /**
         * Convenience method to add a PTX call to the content provider.
         *
         * @param ci Caller info record for the call.
         * @param context Application context to use to store the value (via the content resolver)
         * @param number Call identifier for the call.
         * @param presentation Presentation value to use.
         * @param callType The call type (see Calls.INCOMING_TYPE, etc.)
         * @param start Start time for the call.
         * @param duration Duration associated with the call.
         * @param subtype Subtype to associate with the call.  Valid values
         * SUBTYPE_PTX_CONTACT, SUBTYPE_PTX_MYINFO or SUBTYPE_PTX_CALENDAR
         * @param callerId CallerId to associate with the call.
         */
        public static Uri addPTXCall(CallerInfo ci, Context context, String number,
                int presentation, int callType, long start, int duration, String subtype,
                String callerId) {
            ContentValues values = ptxValues(ci, number, presentation, callType, start, duration, subtype);
            values.put(AUX_DATA, callerId);
            return insertCall(context, values);
        }

        /**
            * Convenience method to add a PTX call to the content provider.
            *
            * @param ci Caller info record for the call.
            * @param context Application context to use to store the value (via the content resolver)
            * @param number Call identifier for the call.
            * @param presentation Presentation value to use.
            * @param callType The call type (see Calls.INCOMING_TYPE, etc.)
            * @param start Start time for the call.
            * @param duration Duration associated with the call.
            * @param subtype Subtype to associate with the call.  Valid values
            * SUBTYPE_PTX_CONTACT or SUBTYPE_PTX_CALENDAR
            * @param longitude Longitude to associate with the call.
            * @param latitude Latitude to associate with the call.
            */
        public static Uri addPTXCall(CallerInfo ci, Context context, String number,
                int presentation, int callType, long start, int duration, String subtype,
                String longitude, String latitude) {
            ContentValues values = ptxValues(ci, number, presentation, callType, start, duration, subtype);
            values.put(AUX_DATA, longitude);
            values.put(AUX_DATA2, latitude);
            return insertCall(context, values);
        }

        private static ContentValues ptxValues(CallerInfo ci, String number, int presentation,
                int callType, long start, int duration, String subtype) {
            ContentValues values = callValues(ci, number, presentation, callType, start, duration,
                    CATEGORY_PTX_ATTACHMENT);
            values.put(SUBTYPE, subtype);
            return values;
        }

        /** The columns that every call of the iDEN call log carries. */
        private static ContentValues callValues(CallerInfo ci, String number, int presentation,
                int callType, long start, int duration, int category) {
            ContentValues values = new ContentValues();
            values.put(Calls.NUMBER, number);
            values.put(Calls.NUMBER_PRESENTATION, presentation);
            values.put(Calls.TYPE, callType);
            values.put(Calls.DATE, start);
            values.put(Calls.DURATION, duration);
            values.put(Calls.NEW, 1);
            values.put(CATEGORY, category);
            if (ci != null) {
                values.put(Calls.CACHED_NAME, ci.getName());
                values.put(Calls.CACHED_NUMBER_TYPE, ci.numberType);
                values.put(Calls.CACHED_NUMBER_LABEL, ci.numberLabel);
            }
            return values;
        }

        private static Uri insertCall(Context context, ContentValues values) {
            return context.getContentResolver().insert(Calls.CONTENT_URI, values);
        }

             /**
             * The content:// style URL filter on all numbers.
             * @hide
             */
            public static Uri CONTENT_FILTER_CATEGORY_URI =
                    Uri.withAppendedPath(Calls.CONTENT_URI, "filter_category");

            /** @hide */
            public static final String FILTER_NUMBER_APPENDIX_STRING = "filter_number";

            /**
             * The content:// style URL selecting only sub-type calls with contacts data
             * @hide
             */
            public static Uri CALLS_WITH_CONTACTS_PRIMARY_INFO_URI =
                    Uri.withAppendedPath(Calls.CONTENT_URI, "calls_with_contacts_primary_info");

            /**
             * The content:// style URL selecting only PTT calls.
             * @hide
             */
            public static Uri PTT_CALLS_PRIVATE_AND_TALKGROUP_WITH_CONTACTS_INFO_URI =
                    Uri.withAppendedPath(Calls.CONTENT_URI, "ptt_calls_private_and_talkgroup_with_contacts_info");

            /**
             * The content:// style URL selecting only PTT calls.
             * @hide
             */
            public static Uri PTT_CALLS_WITH_CONTACTS_INFO_URI =
                    Uri.withAppendedPath(Calls.CONTENT_URI, "ptt_calls_with_contacts_info");

            /**
             * The MIME type providing a directory of calls.
             * @hide
             */
            public static final String CONTENT_DISPATCH_CALL_TYPE = 
                               "vnd.android.cursor.dir/dispatches-calls";

            /**
             * The MIME type providing a directory of calls.
             * @hide
             */
            public static final String CONTENT_PTX_CALL_TYPE = 
                               "vnd.android.cursor.dir/ptx-calls";

            /**
             * The MIME type providing a directory of calls.
             * @hide
             */
            public static final String CONTENT_DISPATCH_PRIVATE_TYPE =
                        "vnd.android.cursor.dir/dispatches-calls-private";

            /**
                 * The MIME type providing a directory of calls.
                 * @hide
                 */
            public static final String CONTENT_DISPATCH_ALERT_TYPE =
                        "vnd.android.cursor.dir/dispatches-calls-alert";

            /**
                 * The MIME type providing a directory of calls.
                 * @hide
                 */
            public static final String CONTENT_DISPATCH_TALKGROUP_TYPE =
                        "vnd.android.cursor.dir/dispatches-calls-talkgroup";

            /**
             * The MIME type providing a directory of calls.
             * @hide
             */
            public static final String CONTENT_DISPATCH_SDG_TYPE =
                        "vnd.android.cursor.dir/dispatches-calls-sdg";

            /**
             * The MIME type of a single call.
             * @hide
             */
            public static final String CONTENT_ITEM_DISPATCH_PRIVATE_TYPE =
                        "vnd.android.cursor.item/dispatches-calls-private";

        /**
             * The MIME type of a single call.
             * @hide
             */
        public static final String CONTENT_ITEM_DISPATCH_ALERT_TYPE =
                        "vnd.android.cursor.item/dispatch-calls-alert";

        /**
             * The MIME type of a single call.
             * @hide
             */
        public static final String CONTENT_ITEM_DISPATCH_TALKGROUP_TYPE =
                        "vnd.android.cursor.item/dispatch-calls-talkgroup";

        /**
         * The MIME type of a single call.
         * @hide
         */
        public static final String CONTENT_ITEM_DISPATCH_SDG_TYPE =
                        "vnd.android.cursor.item/dispatch-calls-sdg";

            /**
             * The iDEN-specific number property associated with the call.
             * <P>Type: TEXT</P>
             */
            public static final String IDENNUMBER = "idennumber";

            /**
             * The iDEN-specific call category.  Phone = 0, Dispatch = 1000.
             * <P>Type: INTEGER</P>
             * @hide
             */
            public static final String CATEGORY = "idencategory";

            /** The phone type calls category */
            public static final int CATEGORY_PHONE = 0;

            /** The dispatch type calls category */
            public static final int CATEGORY_DISPATCH = 1000;

            /**
             * Category value for PTX attachment calls, stored in the CATEGORY column beside
             * CATEGORY_PHONE (0) and CATEGORY_DISPATCH (1000). Each category value equals the base
             * of its subtype block, and this one equals SUBTYPE_PTX_ATTACHMENT_BASE.
             */
            public static final int CATEGORY_PTX_ATTACHMENT = 2000;

            /**
             * The Fetch Names Value
             * set by tracking code that the call is a member of.
             * <P>Type: TEXT</P>
             * @hide
             */
            public static final String DISPLAY_NUMBER = "displaynumber";

            /**
             * The iDEN-specific call subtype value.
             * <P>Type: INTEGER</P>
             * @hide
             */
            public static final String SUBTYPE = "idensubtype";

            /**
             * Equals SUBTYPE_PHONE_BASE, so a stored subtype of 0 reads the same whether it was
             * set as the default or as the bare phone base.
             */
            public static final int SUBTYPE_DEFAULT = 0;

            /** Base subtype values for each category */
            public static final int SUBTYPE_PHONE_BASE = 0;
            /**
             * Dispatch subtypes are this base ORed with a small offset. The low three bits of 1000
             * are clear, so offsets 1 to 7 add exactly: 1000 | 0x0002 = 1002. Bit 3 of 1000 is
             * set, so an offset of 8 would give 1000 | 0x0008 = 1000 and collide with the base.
             */
            public static final int SUBTYPE_DISPATCH_BASE = 1000;

            /**
             * Same value as CATEGORY_PTX_ATTACHMENT. The low four bits of 2000 are clear, so
             * offsets 1 to 15 add exactly: 2000 | 0x0007 = 2007. An offset of 16 would not, since
             * 2000 already has bit 4 set.
             */
            public static final int SUBTYPE_PTX_ATTACHMENT_BASE = 2000;

            /** Subtypes that can exist for a Dispatch call. */
            public static final int SUBTYPE_DISPATCH_PRIVATE = SUBTYPE_DISPATCH_BASE | 0x0001;
            /** @hide */
            public static final int SUBTYPE_DISPATCH_ALERT = SUBTYPE_DISPATCH_BASE | 0x0002;
            /** @hide */
            public static final int SUBTYPE_DISPATCH_TALKGROUP = SUBTYPE_DISPATCH_BASE | 0x0003;
            /** @hide */
            public static final int SUBTYPE_DISPATCH_SDG = SUBTYPE_DISPATCH_BASE | 0x0004;
            /** @hide */
            public static final int SUBTYPE_DISPATCH_MOTOTALK = SUBTYPE_DISPATCH_BASE | 0x0005;

                    /** Subtypes that exists for PTX Call type. */
            public static final int SUBTYPE_PTX_MYINFO = SUBTYPE_PTX_ATTACHMENT_BASE | 0x0001;
            /**
             * Resolves to 2002. The PTX subtypes run from 2001 (SUBTYPE_PTX_MYINFO) to 2007 with
             * no gaps.
             */
            public static final int SUBTYPE_PTX_CONTACT = SUBTYPE_PTX_ATTACHMENT_BASE | 0x0002;
            public static final int SUBTYPE_PTX_CALENDAR = SUBTYPE_PTX_ATTACHMENT_BASE | 0x0003;
            public static final int SUBTYPE_PTX_PTV = SUBTYPE_PTX_ATTACHMENT_BASE | 0x0004;
            public static final int SUBTYPE_PTX_IPVCARD = SUBTYPE_PTX_ATTACHMENT_BASE | 0x0005;
            public static final int SUBTYPE_PTX_LINK = SUBTYPE_PTX_ATTACHMENT_BASE | 0x0006;
            /**
             * Resolves to 2007, the highest PTX subtype; the next offset, 0x0008, would give 2008.
             */
            public static final int SUBTYPE_PTX_LOCATION = SUBTYPE_PTX_ATTACHMENT_BASE | 0x0007;

            /**
             * The iDEN-specific call aux call data for dispatch-type calls.
             * <P>Type: TEXT</P>
             * @hide
             */
            public static final String AUX_DATA = "auxdata";

            /**
             * The iDEN-specific call aux call data for user-entered grp call alias.
             * <P>Type: TEXT</P>
             * @hide
             */
            public static final String AUX_DATA2 = "auxdata2";

            /**
             * Provider column name. Code reaches the column through this literal, so the value
             * must match the stored schema exactly; renaming the constant is harmless, changing
             * its value is not.
             */
            public static final String AUX_SIZE = "auxsize";

            /**
             * The digit comes after "aux" here ("aux2size") but after "auxdata" in AUX_DATA2
             * ("auxdata2"), so take column names from these constants rather than building them by
             * pattern.
             */
            public static final String AUX2_SIZE = "aux2size";

        /**
         * The iDEN-specific member count for dispatch-type calls.
         * <P>Type: INTEGER</P>
         * @hide
         */
        public static final String MEMBER_COUNT = "membercount";

            /**
             * The optional IP address.
             * <P>Type: TEXT</P>
             * @hide
             */
        public static final String IPADDR = "ipaddress";

        /**
             * A simple case_class to hold the return for the SDGNumberReComposer
             *
             */
        public static final class SDGNumberReComposer {
            /**
             * Output field set by checkAndRecomposeSDGNumber. It is public and mutable and holds
             * null until assigned, so readers should check for null.
             */
            public String final_number_string;
            /**
             * Starts at 0 until assigned. MAX_SDG_MEMBER_COUNT (20) states how many numbers an
             * incoming SDG call supports; this class does not enforce that limit on the field.
             */
            public int member_count;
        }

        /** The maximum number of numbers supported in an incoming SDG call */
        public static final int MAX_SDG_MEMBER_COUNT = 20;

        /** Separates the private numbers of an SDG call in one number string. */
        private static final String SDG_NUMBER_SEPARATOR = ",";

        /**
         * Builds a single number string from the given array of numbers.
         * @param number_array 
         */
        public static final String getNumberString(String[] number_array) {
            StringBuilder numbers = new StringBuilder();
            if (number_array != null) {
                for (String number : number_array) {
                    if (number == null || number.isEmpty()) {
                        continue;
                    }
                    if (numbers.length() > 0) {
                        numbers.append(SDG_NUMBER_SEPARATOR);
                    }
                    numbers.append(number);
                }
            }
            return numbers.toString();
        }

        /**
         * Checks the given number string for SDG numbers and recomposes it.
         * @param number
         */
        public static final SDGNumberReComposer checkAndRecomposeSDGNumber(String number) {
            ArrayList<String> members = new ArrayList<String>();
            if (number != null) {
                for (String member : number.split(SDG_NUMBER_SEPARATOR)) {
                    member = member.trim();
                    if (!member.isEmpty() && members.size() < MAX_SDG_MEMBER_COUNT) {
                        members.add(member);
                    }
                }
            }
            SDGNumberReComposer result = new SDGNumberReComposer();
            result.final_number_string = getNumberString(members.toArray(new String[0]));
            result.member_count = members.size();
            return result;
        }
    }
}
