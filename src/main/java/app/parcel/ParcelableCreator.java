/*
 * Turns Android parcels into objects, and one kind of object into a parcel, with one creator class
 * that serves many types. The int given to the constructor picks the type, and both newArray and
 * createFromParcel switch on that same value, so each index has to name the same type in both
 * switches. Some cases read plain values in a fixed order. Most read a block marked by a header,
 * made of numbered fields, through ParcelReader. The static writeServiceRequest writes the field
 * layout that case 21 reads back. Apart from the final type, the class holds no state; each read
 * only moves the parcel's data position.
 */
package app.parcel;

import android.accounts.Account;
import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.material.datepicker.b_2;
import com.google.android.material.datepicker.d_2;
import com.google.android.material.datepicker.o_2;
import com.google.firebase.perf.metrics.Trace;

import app.bundle.BundleHolder;
import app.carrier.ParcelCarrier;
import app.client.AccountRequest;
import app.client.AccountResponse;
import app.client.CallRecord;
import app.client.CallRecordList;
import app.client.ConnectionConfig;
import app.client.ConnectionDetails;
import app.client.ServiceConfig;
import app.client.ServiceRequest;
import app.common.EventInfo;
import app.common.FeatureRecord;
import app.common.ResolutionInfo;
import app.content.ParcelReader;
import app.content.ParcelWriter;
import app.holder.ParcelHolder;
import app.result.CountInfo;
import app.result.IntentHolder;
import app.result.ToggleInfo;
import app.state.ParcelState;
import app.stream.StreamData;
import app.time.TimeRange;

import java.util.ArrayList;

/**
 * Implements the raw Parcelable.Creator, so both overrides return Object and a caller has to cast
 * the result to the type that matches this instance's index.
 */
public final class ParcelableCreator implements Parcelable.Creator {

    // Selects which parcelable type this creator builds.
    public final int type;

    /**
     * The constructor does not check the index; an out-of-range value is accepted silently and
     * leads to the default type.
     */
    public ParcelableCreator(int type) {
        this.type = type;
    }

    // Writes a service request as a header-prefixed list of numbered fields.
    public static void writeServiceRequest(ServiceRequest request, Parcel parcel, int flags) {
        // The position returned here must be passed to finishObjectHeader after the last field.
        // Every field write has to happen between those two calls, or the block's recorded extent
        // will not cover it.
        int headerStart = ParcelWriter.beginObjectHeader(parcel, 20293);
        // For int fields the header carries the field number and 4, the byte width of the int that
        // writeInt puts right after it. The reader in case 21 maps field 1 to kind, 2 to status1
        // and 3 to status2.
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(request.version);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(request.serviceId);
        ParcelWriter.writeHeader(parcel, 3, 4);
        parcel.writeInt(request.clientVersion);
        // Unlike the int fields, writeString takes the field number and writes its own header, so
        // no separate writeHeader call comes before it.
        ParcelWriter.writeString(parcel, 4, request.name);
        ParcelWriter.writeBinder(parcel, 5, request.binder);
        // The write flags are passed on to each element of the typed array, as they are to the
        // account parcelable in field 8.
        ParcelWriter.writeTypedArray(parcel, 6, request.scopes, flags);
        ParcelWriter.writeBundle(parcel, 7, request.extras);
        ParcelWriter.writeParcelable(parcel, 8, request.account, flags);
        // Field number 9 is used by neither this writer nor the case 21 reader. Fields 10 and 11
        // go to the reader's featA and featB, so these numbers must stay paired with those read
        // cases.
        ParcelWriter.writeTypedArray(parcel, 10, request.defaultFeatures, flags);
        ParcelWriter.writeTypedArray(parcel, 11, request.features, flags);
        ParcelWriter.writeHeader(parcel, 12, 4);
        // The boolean is written as an int, 1 or 0, under a 4-byte header, and the reader decodes
        // field 12 with readBoolean into hasId.
        parcel.writeInt(request.enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 13, 4);
        parcel.writeInt(request.value);
        // The int form of secure is computed before its header is written. Field 14 is read back
        // into the used flag of case 21.
        int secure = request.secure ? 1 : 0;
        ParcelWriter.writeHeader(parcel, 14, 4);
        parcel.writeInt(secure);
        ParcelWriter.writeString(parcel, 15, request.tag);
        // Closes the block begun at headerStart, so the reader's readObjectHeader can find where
        // this object ends.
        ParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    @Override
    public final Object[] newArray(int size) {
        // Picks the array element type with the same index as createFromParcel. When a type is
        // added, both switches need a matching case, or arrays and single objects for that index
        // will disagree.
        return switch (type) {
            case 0 -> new BasicInfo[size];
            case 1 -> new ArrayInfo[size];
            case 2 -> new ListInfo[size];
            case 3 -> new BundleHolder[size];
            case 4 -> new ParcelImpl[size];
            case 5 -> new GoogleSignInAccount[size];
            case 6 -> new ResolutionInfo[size];
            case 7 -> new FeatureRecord[size];
            case 8 -> new EventInfo[size];
            case 9 -> new Scope[size];
            case 10 -> new Status[size];
            case 11 -> new ParcelCarrier[size];
            case 12 -> new ParcelHolder[size];
            case 13 -> new Trace[size];
            case 14 -> new CallRecordList[size];
            case 15 -> new CallRecord[size];
            case 16 -> new AccountRequest[size];
            case 17 -> new AccountResponse[size];
            case 18 -> new ServiceConfig[size];
            case 19 -> new ConnectionDetails[size];
            case 20 -> new ConnectionConfig[size];
            case 21 -> new ServiceRequest[size];
            case 22 -> new StreamData[size];
            case 23 -> new ToggleInfo[size];
            case 24 -> new IntentHolder[size];
            case 25 -> new CountInfo[size];
            case 26 -> new TimeRange[size];
            case 27 -> new ParcelState[size];
            case 28 -> new b_2[size];
            // Any index without its own case, including negative ones, gives a d_2 array, the same
            // type that the default branch of createFromParcel builds.
            default -> new d_2[size];
        };
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        // Decodes one object from the parcel's current position and leaves the position after it.
        // Each case has to read exactly what was written for its type, or later reads from the
        // same parcel start at the wrong place.
        return switch (type) {
            case 0 -> {
                // Reads plain values with no header, so the three ints must come in exactly this
                // order; one missing or extra value shifts every field after it.
                BasicInfo infoInstance = new BasicInfo();
                infoInstance.id = in.readInt();
                infoInstance.name = in.readInt();
                // Only an exact 1 gives true; 0, 2 or -1 all give false.
                infoInstance.version = in.readInt() == 1;
                yield infoInstance;
            }
            case 1 -> {
                ArrayInfo arrayInfo = new ArrayInfo();
                arrayInfo.size = in.readInt();
                arrayInfo.offset = in.readInt();
                arrayInfo.enabled = in.readInt() == 1;
                // A count is stored before the array. Parcel.readIntArray then reads its own
                // length prefix and throws if that prefix differs from the array allocated here.
                int arrLen = in.readInt();
                // A count of zero or less skips both the allocation and the array read, so
                // contents stays as the new object holds it, and no array data is read from the
                // stream.
                if (arrLen > 0) {
                    arrayInfo.contents = new int[arrLen];
                    in.readIntArray(arrayInfo.contents);
                }
                yield arrayInfo;
            }
            case 2 -> {
                ListInfo listInfo = new ListInfo();
                listInfo.info = in.readInt();
                listInfo.block = in.readInt();
                int arrLen = in.readInt();
                // The raw count is kept in list even when it is zero or negative and no filter
                // array is allocated.
                listInfo.list = arrLen;
                if (arrLen > 0) {
                    listInfo.filter = new int[arrLen];
                    in.readIntArray(listInfo.filter);
                }
                // The same count-then-array pattern repeats for the second array, and its count is
                // kept in length.
                arrLen = in.readInt();
                listInfo.length = arrLen;
                if (arrLen > 0) {
                    listInfo.data = new int[arrLen];
                    in.readIntArray(listInfo.data);
                }
                // These three booleans follow the arrays in this fixed order, and each is true
                // only for an exact 1.
                listInfo.state = in.readInt() == 1;
                listInfo.status = in.readInt() == 1;
                listInfo.value = in.readInt() == 1;
                // The list elements are resolved with ArrayInfo's class loader, so element classes
                // have to be visible to that loader.
                listInfo.provider = in.readArrayList(ArrayInfo.class.getClassLoader());
                yield listInfo;
            }
            case 3 -> {
                // readObjectHeader returns the end position of this object's block. The loop below
                // then reads one field header after another until the data position reaches or
                // passes that end.
                int endPos = ParcelReader.readObjectHeader(in);
                Bundle fields = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    // The cast keeps only the low 16 bits of the field header, which hold the
                    // field number. For example, a header value of 0x00100002 becomes 2 and
                    // selects the bundle case.
                    switch ((char) read) {
                        case 2:
                            fields = ParcelReader.readBundle(in, read);
                            break;
                        default:
                            // Field numbers this case does not know are passed over by
                            // skipUnknownField, so newer writers can add fields without breaking
                            // this reader.
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                // Called with the block end after the loop stops, before the holder is built from
                // whatever fields were found.
                ParcelReader.ensureEnd(in, endPos);
                // If field 2 never appears, the holder is built with a null bundle.
                yield new BundleHolder(fields);
            }
            // ParcelImpl reads its own contents from the parcel through its constructor.
            case 4 -> new ParcelImpl(in);
            case 5 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                // Each local keeps its initial value when its field is absent. If a field number
                // appears twice, the later value replaces the earlier one.
                int version = 0;
                String token = null, sdkVersion = null, clientId = null, serverId = null;
                Uri uri = null;
                String name = null, data = null;
                long size = 0;
                String sortKey = null, requestKey = null;
                ArrayList<Scope> scopes = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            version = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            token = ParcelReader.readString(in, read);
                            break;
                        case 3:
                            sdkVersion = ParcelReader.readString(in, read);
                            break;
                        case 4:
                            clientId = ParcelReader.readString(in, read);
                            break;
                        case 5:
                            serverId = ParcelReader.readString(in, read);
                            break;
                        case 6:
                            uri = (Uri) ParcelReader.readParcelable(in, read, Uri.CREATOR);
                            break;
                        case 7:
                            name = ParcelReader.readString(in, read);
                            break;
                        // The char escapes stand for field numbers: '\b' is 8, '\t' is 9, '\n' is
                        // 10 and '\f' is 12.
                        case '\b':
                            size = ParcelReader.readLong(in, read);
                            break;
                        case '\t':
                            data = ParcelReader.readString(in, read);
                            break;
                        case '\n':
                            scopes = ParcelReader.readParcelableList(in, read, Scope.CREATOR);
                            break;
                        case 11:
                            sortKey = ParcelReader.readString(in, read);
                            break;
                        case '\f':
                            requestKey = ParcelReader.readString(in, read);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                // Arguments follow the constructor's order, not the field numbers. Field 9's data
                // goes after field 8's size, and scopes stays null if field 10 is absent.
                yield new GoogleSignInAccount(version, token, sdkVersion, clientId, serverId, uri, name, size, data, scopes, sortKey, requestKey);
            }
            case 6 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int apiVersion = 0, code = 0;
                PendingIntent intent = null;
                String msg = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            apiVersion = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            code = ParcelReader.readInt(in, read);
                            break;
                        case 3:
                            // The pending intent is rebuilt through PendingIntent.CREATOR inside
                            // the field's bounds.
                            intent = (PendingIntent) ParcelReader.readParcelable(in, read, PendingIntent.CREATOR);
                            break;
                        case 4:
                            msg = ParcelReader.readString(in, read);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                yield new ResolutionInfo(apiVersion, code, intent, msg);
            }
            case 7 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int version = 0;
                String name = null;
                // versionCode is -1 unless field 3 is present, so a record decoded without that
                // field can be told apart from one written with zero.
                long versionCode = -1L;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            name = ParcelReader.readString(in, read);
                            break;
                        case 2:
                            version = ParcelReader.readInt(in, read);
                            break;
                        case 3:
                            versionCode = ParcelReader.readLong(in, read);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                // The constructor takes version, versionCode and then name, while the stream
                // numbers name as field 1 and version as field 2.
                yield new FeatureRecord(version, versionCode, name);
            }
            case 8 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int status = 0, valueInt = 0;
                // The timestamp is -1 and the flag false when their fields are absent.
                long timestamp = -1L;
                String state = null;
                EventInfo nested = null;
                boolean flag = false;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            flag = ParcelReader.readBoolean(in, read);
                            break;
                        case 2:
                            state = ParcelReader.readString(in, read);
                            break;
                        case 3:
                            status = ParcelReader.readInt(in, read);
                            break;
                        case 4:
                            valueInt = ParcelReader.readInt(in, read);
                            break;
                        case 5:
                            timestamp = ParcelReader.readLong(in, read);
                            break;
                        case 6:
                            // The nested event is read through EventInfo.CREATOR, so it uses this
                            // same field layout inside its own block.
                            nested = (EventInfo) ParcelReader.readParcelable(in, read,
                                    EventInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                yield new EventInfo(flag, state, status, valueInt, timestamp, nested);
            }
            case 9 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int version = 0;
                String name = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            version = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            name = ParcelReader.readString(in, read);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                // Missing fields leave version at 0 and name at null.
                yield new Scope(version, name);
            }
            case 10 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int code = 0;
                String msg = null;
                PendingIntent intent = null;
                ResolutionInfo info = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            code = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            msg = ParcelReader.readString(in, read);
                            break;
                        case 3:
                            intent = (PendingIntent) ParcelReader.readParcelable(in, read, PendingIntent.CREATOR);
                            break;
                        case 4:
                            // Field 4 holds a complete ResolutionInfo in its own header-marked
                            // block, decoded through that type's CREATOR.
                            info = (ResolutionInfo) ParcelReader.readParcelable(in, read,
                                    ResolutionInfo.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                yield new Status(code, msg, intent, info);
            }
            case 11 -> {
                // Reads plain values in order: an int id, then a parcelable resolved with
                // ParcelCarrier's class loader.
                ParcelCarrier carrier = new ParcelCarrier();
                carrier.id = in.readInt();
                carrier.item = in.readParcelable(ParcelCarrier.class.getClassLoader());
                yield carrier;
            }
            case 12 -> new ParcelHolder(in);
            // Trace reads its own contents; the second argument is passed as false.
            case 13 -> new Trace(in, false);
            case 14 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int version = 0;
                ArrayList<CallRecord> infos = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            version = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            infos = ParcelReader.readParcelableList(in, read,
                                    CallRecord.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                // The constructor takes the list before the version, the reverse of the field
                // order; infos stays null if field 2 is absent.
                yield new CallRecordList(infos, version);
            }
            case 15 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                // src starts at -1 while the other ints start at 0, so a missing field 9 shows up
                // as -1.
                int version = 0, apiVersion = 0, featureId = 0, stateId = 0, src = -1;
                long size = 0, timestamp = 0;
                String idVal = null, nameVal = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            version = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            apiVersion = ParcelReader.readInt(in, read);
                            break;
                        case 3:
                            featureId = ParcelReader.readInt(in, read);
                            break;
                        case 4:
                            size = ParcelReader.readLong(in, read);
                            break;
                        case 5:
                            timestamp = ParcelReader.readLong(in, read);
                            break;
                        case 6:
                            idVal = ParcelReader.readString(in, read);
                            break;
                        case 7:
                            nameVal = ParcelReader.readString(in, read);
                            break;
                        // Field 8 fills stateId and field 9 fills src, the last two constructor
                        // arguments.
                        case '\b':
                            stateId = ParcelReader.readInt(in, read);
                            break;
                        case '\t':
                            src = ParcelReader.readInt(in, read);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                yield new CallRecord(version, apiVersion, featureId, size, timestamp, idVal,
                        nameVal, stateId, src);
            }
            case 16 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                // type2 holds field 3 and is separate from the instance's type field, which picks
                // the decoder.
                int version = 0, type2 = 0;
                Account account = null;
                GoogleSignInAccount signInAccount = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            version = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            account = (Account) ParcelReader.readParcelable(in, read, Account.CREATOR);
                            break;
                        case 3:
                            type2 = ParcelReader.readInt(in, read);
                            break;
                        case 4:
                            // The sign-in account is decoded through GoogleSignInAccount.CREATOR,
                            // the format that case 5 reads.
                            signInAccount = (GoogleSignInAccount) ParcelReader.readParcelable(in, read, GoogleSignInAccount.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                yield new AccountRequest(version, account, type2, signInAccount);
            }
            case 17 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int version = 0;
                IBinder binder = null;
                ResolutionInfo info = null;
                boolean flag = false, option = false;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            version = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            binder = ParcelReader.readBinder(in, read);
                            break;
                        case 3:
                            info = (ResolutionInfo) ParcelReader.readParcelable(in, read, ResolutionInfo.CREATOR);
                            break;
                        case 4:
                            // Field 4 goes to option and field 5 to flag, and the constructor
                            // receives them in that same order.
                            option = ParcelReader.readBoolean(in, read);
                            break;
                        case 5:
                            flag = ParcelReader.readBoolean(in, read);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                yield new AccountResponse(version, binder, info, option, flag);
            }
            case 18 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int version = 0, major = 0, minor = 0;
                boolean resolvable = false, essential = false;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            version = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            resolvable = ParcelReader.readBoolean(in, read);
                            break;
                        case 3:
                            essential = ParcelReader.readBoolean(in, read);
                            break;
                        case 4:
                            major = ParcelReader.readInt(in, read);
                            break;
                        case 5:
                            minor = ParcelReader.readInt(in, read);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                // The constructor takes major and minor before the two booleans, unlike the field
                // order, where the booleans are fields 2 and 3.
                yield new ServiceConfig(version, major, minor, resolvable, essential);
            }
            case 19 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int itemType = 0;
                Bundle data = null;
                ConnectionConfig details = null;
                FeatureRecord[] features = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            data = ParcelReader.readBundle(in, read);
                            break;
                        case 2:
                            features = (FeatureRecord[]) ParcelReader.readParcelableArray(in, read, FeatureRecord.CREATOR);
                            break;
                        case 3:
                            itemType = ParcelReader.readInt(in, read);
                            break;
                        case 4:
                            details = (ConnectionConfig) ParcelReader.readParcelable(in, read, ConnectionConfig.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                // Unlike the other header-marked cases, this one builds the object with a
                // no-argument constructor and assigns the four decoded values afterwards.
                ConnectionDetails connectionDetails = new ConnectionDetails();
                connectionDetails.data = data;
                connectionDetails.features = features;
                connectionDetails.itemType = itemType;
                connectionDetails.details = details;
                yield connectionDetails;
            }
            case 20 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int version = 0;
                boolean offlineMode = false, crossOrigin = false;
                int[] formats = null;
                int colorDepth = 0;
                int[] sampleSize = null;
                ServiceConfig info = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            info = (ServiceConfig) ParcelReader.readParcelable(in, read, ServiceConfig.CREATOR);
                            break;
                        case 2:
                            offlineMode = ParcelReader.readBoolean(in, read);
                            break;
                        case 3:
                            crossOrigin = ParcelReader.readBoolean(in, read);
                            break;
                        case 4:
                            // Here version holds the byte size of field 4's payload. It is not
                            // passed to the constructor; it only marks where the field ends.
                            version = ParcelReader.readSize(in, read);
                            int temp = in.dataPosition();
                            if (version != 0) {
                                formats = in.createIntArray();
                                // Moving to start plus size skips any bytes past the array itself.
                                // For example, a two-int array written by writeIntArray takes 12
                                // bytes, a 4-byte count and two 4-byte ints, so the position moves
                                // to temp + 12.
                                in.setDataPosition(temp + version);
                            } else {
                                // A zero-size field gives a null array, and no array read is
                                // attempted.
                                formats = null;
                            }
                            break;
                        case 5:
                            colorDepth = ParcelReader.readInt(in, read);
                            break;
                        case 6:
                            // The same size-then-array handling is applied to field 6, and temp is
                            // reused from field 4's branch in the same switch.
                            version = ParcelReader.readSize(in, read);
                            temp = in.dataPosition();
                            if (version != 0) {
                                sampleSize = in.createIntArray();
                                in.setDataPosition(temp + version);
                            } else {
                                sampleSize = null;
                            }
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                yield new ConnectionConfig(info, offlineMode, crossOrigin, formats, colorDepth, sampleSize);
            }
            case 21 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int kind = 0, status1 = 0, status2 = 0, sizeVal = 0;
                String key = null, msg = null;
                boolean hasId = false, used = false;
                IBinder binder = null;
                // scopes and the two feature arrays start from ServiceRequest's defaults, and the
                // bundle starts as a new empty one; each is replaced only when its field is
                // present.
                Scope[] scopes = ServiceRequest.DEFAULT_SCOPES;
                Bundle dataBundle = new Bundle();
                FeatureRecord[] featA = ServiceRequest.DEFAULT_FEATURES;
                // featB takes featA's value before the loop, which is DEFAULT_FEATURES. Reading
                // field 10 later changes only featA, so an absent field 11 still leaves featB at
                // the default.
                FeatureRecord[] featB = featA;
                Account acct = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            kind = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            status1 = ParcelReader.readInt(in, read);
                            break;
                        case 3:
                            status2 = ParcelReader.readInt(in, read);
                            break;
                        case 4:
                            msg = ParcelReader.readString(in, read);
                            break;
                        case 5:
                            binder = ParcelReader.readBinder(in, read);
                            break;
                        case 6:
                            scopes = (Scope[]) ParcelReader.readParcelableArray(in, read, Scope.CREATOR);
                            break;
                        case 7:
                            dataBundle = ParcelReader.readBundle(in, read);
                            break;
                        case '\b':
                            acct = (Account) ParcelReader.readParcelable(in, read, Account.CREATOR);
                            break;
                        case '\n':
                            featA = (FeatureRecord[]) ParcelReader.readParcelableArray(in, read, FeatureRecord.CREATOR);
                            break;
                        case 11:
                            featB = (FeatureRecord[]) ParcelReader.readParcelableArray(in, read, FeatureRecord.CREATOR);
                            break;
                        case '\f':
                            hasId = ParcelReader.readBoolean(in, read);
                            break;
                        case '\r':
                            // Field 13 was written as the request's int value and is decoded into
                            // sizeVal.
                            sizeVal = ParcelReader.readInt(in, read);
                            break;
                        case 14:
                            used = ParcelReader.readBoolean(in, read);
                            break;
                        case 15:
                            key = ParcelReader.readString(in, read);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                // Field 15 becomes key, the last argument, matching the tag that
                // writeServiceRequest writes last.
                yield new ServiceRequest(kind, status1, status2, msg, binder, scopes, dataBundle, acct, featA, featB, hasId, sizeVal, used, key);
            }
            // StreamData reads its own contents from the parcel through its constructor.
            case 22 -> new StreamData(in);
            case 23 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                boolean flag = false;
                int version = 0;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            flag = ParcelReader.readBoolean(in, read);
                            break;
                        case 2:
                            version = ParcelReader.readInt(in, read);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                // Absent fields give false and 0.
                yield new ToggleInfo(flag, version);
            }
            case 24 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                PendingIntent intent = null;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            intent = (PendingIntent) ParcelReader.readParcelable(in, read, PendingIntent.CREATOR);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                // The holder gets a null intent when field 1 is absent.
                yield new IntentHolder(intent);
            }
            case 25 -> {
                int endPos = ParcelReader.readObjectHeader(in);
                int code = 0;
                boolean active = false;
                while (in.dataPosition() < endPos) {
                    int read = in.readInt();
                    switch ((char) read) {
                        case 1:
                            code = ParcelReader.readInt(in, read);
                            break;
                        case 2:
                            active = ParcelReader.readBoolean(in, read);
                            break;
                        default:
                            ParcelReader.skipUnknownField(in, read);
                            break;
                    }
                }
                ParcelReader.ensureEnd(in, endPos);
                // Missing fields leave code at 0 and active at false.
                yield new CountInfo(code, active);
            }
            // Java evaluates arguments left to right, so the first long read becomes the first
            // constructor argument and the second long the second.
            case 26 -> new TimeRange(in.readLong(), in.readLong());
            case 27 -> {
                // The constructor consumes its own part of the parcel first. Only then is the
                // trailing id read, so swapping these two steps would read the id from the wrong
                // place.
                ParcelState carrier = new ParcelState(in);
                carrier.id = in.readInt();
                yield carrier;
            }
            case 28 -> {
                // Three o_2 values are read in a row with o_2's class loader, followed by one d_2
                // and an int.
                o_2 start = in.readParcelable(o_2.class.getClassLoader());
                o_2 end = in.readParcelable(o_2.class.getClassLoader());
                o_2 open = in.readParcelable(o_2.class.getClassLoader());
                d_2 limit = in.readParcelable(d_2.class.getClassLoader());
                int firstDay = in.readInt();
                // The stream order is start, end, open, limit, while the constructor takes limit
                // before open; changing either the reads or the argument list alone would swap
                // those two values.
                yield new b_2(start, end, limit, open, firstDay);
            }
            // Any type index without its own case builds a d_2 from one long read at the current
            // position.
            default -> new d_2(in.readLong());
        };
    }
}
