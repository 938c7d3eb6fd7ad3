package app.content;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

/** Creator shared by several parcelable types; {@link #kind} selects which one is built. */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind)
        {
            case 26: return new Detail[size];
            case 25: return new Hint[size];
            case 24: return new Note[size];
            case 23: return new Section[size];
            case 22: return new Header[size];
            case 21: return new Bounds[size];
            case 20: return new Item[size];
            case 19: return new Contact[size];
            case 18: return new CatalogPayload[size];
            case 17: return new Offer[size];
            case 16: return new Pricing[size];
            case 15: return new Profile[size];
            case 14: return new Grouping[size];
            case 13: return new Link[size];
            case 12: return new FragmentHandle[size];
            case 11: return new Spec[size];
            case 10: return new Listing[size];
            case 9: return new Options[size];
            case 8: return new FirebaseSettings[size];
            case 7: return new CartPageSettings[size];
            case 6: return new Badge[size];
            case 5: return new Notice[size];
            case 4: return new Caption[size];
            case 3: return new TaggedCount[size];
            case 2: return new Details[size];
            case 1: return new GeoPoint[size];
            case 0: return new PlaceInfo[size];

            default: return new Address[size];
        }
    }

    @Override
    public final Object createFromParcel(Parcel accessor)
        {
            // offset: end position of the object; lear: header of the current field (tag in the low bits)
            int offset, lear;

            switch (kind)
            {
                case 26:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String ssid = null;
                    String password = null;
                    int encryptionType = 0;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': ssid = ParcelReader.readString (accessor, lear); break;
                            case '\2': password = ParcelReader.readString (accessor, lear); break;
                            case '\3': encryptionType = ParcelReader.readInt (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Detail(ssid, encryptionType, password);
                }

                case 25:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String title = null;
                    String url = null;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': title = ParcelReader.readString (accessor, lear); break;
                            case '\2': url = ParcelReader.readString (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Hint(title, url);
                }

                case 24:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String message = null;
                    String phoneNumber = null;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': message = ParcelReader.readString (accessor, lear); break;
                            case '\2': phoneNumber = ParcelReader.readString (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Note(message, phoneNumber);
                }

                case 23:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String number = null;
                    int type = 0;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': type = ParcelReader.readInt (accessor, lear); break;
                            case '\2': number = ParcelReader.readString (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Section(type, number);
                }

                case 22:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String formattedName = null;
                    String pronunciation = null;
                    String prefix = null;
                    String first = null;
                    String middle = null;
                    String last = null;
                    String suffix = null;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': formattedName = ParcelReader.readString (accessor, lear); break;
                            case '\2': pronunciation = ParcelReader.readString (accessor, lear); break;
                            case '\3': prefix = ParcelReader.readString (accessor, lear); break;
                            case '\4': first = ParcelReader.readString (accessor, lear); break;
                            case '\5': middle = ParcelReader.readString (accessor, lear); break;
                            case '\6': last = ParcelReader.readString (accessor, lear); break;
                            case '\7': suffix = ParcelReader.readString (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Header(formattedName, pronunciation, prefix, first, middle, last, suffix);
                }

                case 21:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    double lat = 0.0;
                    double lon = 0.0;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': lat = ParcelReader.readDouble (accessor, lear); break;
                            case '\2': lon = ParcelReader.readDouble (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Bounds(lat, lon);
                }

                case 20:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String address = null;
                    String body = null;
                    int type = 0;
                    String subject = null;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': type = ParcelReader.readInt (accessor, lear); break;
                            case '\2': address = ParcelReader.readString (accessor, lear); break;
                            case '\3': subject = ParcelReader.readString (accessor, lear); break;
                            case '\4': body = ParcelReader.readString (accessor, lear); break;
                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Item(address, type, subject, body);
                }

                case 19:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String documentType = null;
                    String firstName = null;
                    String middleName = null;
                    String lastName = null;
                    String gender = null;
                    String addressStreet = null;
                    String addressCity = null;
                    String addressState = null;
                    String addressZip = null;
                    String licenseNumber = null;
                    String issueDate = null;
                    String expiryDate = null;
                    String birthDate = null;
                    String issuingCountry = null;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': documentType = ParcelReader.readString (accessor, lear); break;
                            case '\2': firstName = ParcelReader.readString (accessor, lear); break;
                            case '\3': middleName = ParcelReader.readString (accessor, lear); break;
                            case '\4': lastName = ParcelReader.readString (accessor, lear); break;
                            case '\5': gender = ParcelReader.readString (accessor, lear); break;
                            case '\6': addressStreet = ParcelReader.readString (accessor, lear); break;
                            case '\7': addressCity = ParcelReader.readString (accessor, lear); break;
                            case '\b': addressState = ParcelReader.readString (accessor, lear); break;
                            case '\t': addressZip = ParcelReader.readString (accessor, lear); break;
                            case '\n': licenseNumber = ParcelReader.readString (accessor, lear); break;
                            case '\u000b': issueDate = ParcelReader.readString (accessor, lear); break;
                            case '\f': expiryDate = ParcelReader.readString (accessor, lear); break;
                            case '\r': birthDate = ParcelReader.readString (accessor, lear); break;
                            case '\u000e': issuingCountry = ParcelReader.readString (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Contact(documentType, firstName, middleName, lastName, gender, addressStreet, addressCity, addressState,
                            addressZip, licenseNumber, issueDate, expiryDate, birthDate, issuingCountry);
                }

                case 18:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    Header head = null;
                    String organization = null;
                    String title = null;
                    Section[] phones = null;
                    Item[] gallery = null;
                    String[] urls = null;
                    Link[] links = null;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': head = (Header) ParcelReader.readParcelable (accessor, lear, Header.CREATOR); break;
                            case '\2': organization = ParcelReader.readString (accessor, lear); break;
                            case '\3': title = ParcelReader.readString (accessor, lear); break;
                            case '\4': phones = (Section[]) ParcelReader.readTypedArray (accessor, lear, Section.CREATOR); break;
                            case '\5': gallery = (Item[]) ParcelReader.readTypedArray (accessor, lear, Item.CREATOR); break;
                            case '\6': urls = ParcelReader.readStringArray (accessor, lear); break;
                            case '\7': links = (Link[]) ParcelReader.readTypedArray (accessor, lear, Link.CREATOR); break;
                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }
                    ParcelReader.ensureAtEnd (accessor, offset);
                    return new CatalogPayload(head, organization, title, phones, gallery, urls, links);
                }

                case 17:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String summary = null;
                    String description = null;
                    String location = null;
                    String organizer = null;
                    String status = null;
                    Pricing start = null;
                    Pricing end = null;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': summary = ParcelReader.readString (accessor, lear); break;
                            case '\2': description = ParcelReader.readString (accessor, lear); break;
                            case '\3': location = ParcelReader.readString (accessor, lear); break;
                            case '\4': organizer = ParcelReader.readString (accessor, lear); break;
                            case '\5': status = ParcelReader.readString (accessor, lear); break;
                            case '\6': start = (Pricing) ParcelReader.readParcelable (accessor, lear, Pricing.CREATOR); break;
                            case '\7': end = (Pricing) ParcelReader.readParcelable (accessor, lear, Pricing.CREATOR); break;
                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Offer(summary, description, location, organizer, status, start, end);
                }

                case 16:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String rawValue = null;
                    int year = 0;
                    int month = 0;
                    int day = 0;
                    int hours = 0;
                    int minutes = 0;
                    int seconds = 0;
                    boolean utc = false;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': year = ParcelReader.readInt (accessor, lear); break;
                            case '\2': month = ParcelReader.readInt (accessor, lear); break;
                            case '\3': day = ParcelReader.readInt (accessor, lear); break;
                            case '\4': hours = ParcelReader.readInt (accessor, lear); break;
                            case '\5': minutes = ParcelReader.readInt (accessor, lear); break;
                            case '\6': seconds = ParcelReader.readInt (accessor, lear); break;
                            case '\7': utc = ParcelReader.readBoolean (accessor, lear); break;
                            case '\b': rawValue = ParcelReader.readString (accessor, lear); break;
                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Pricing(year, month, day, hours, minutes, seconds, utc, rawValue);
                }

                case 15:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String rawValue = null;
                    String displayValue = null;
                    byte[] glowy = null;
                    Point[] corners = null;
                    Item featured = null;
                    Section specs = null;
                    Note note = null;
                    Detail detail = null;
                    Hint hint = null;
                    Bounds bounds = null;
                    Offer cost = null;
                    CatalogPayload media = null;
                    Contact details = null;
                    int format = 0;
                    int valueType = 0;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': format = ParcelReader.readInt (accessor, lear); break;
                            case '\2': rawValue = ParcelReader.readString (accessor, lear); break;
                            case '\3': displayValue = ParcelReader.readString (accessor, lear); break;
                            case '\4': glowy = ParcelReader.readByteArray (accessor, lear); break;
                            case '\5': corners = (Point[]) ParcelReader.readTypedArray (accessor, lear, Point.CREATOR); break;
                            case '\6': valueType = ParcelReader.readInt (accessor, lear); break;
                            case '\7': featured = (Item) ParcelReader.readParcelable (accessor, lear, Item.CREATOR); break;
                            case '\b': specs = (Section) ParcelReader.readParcelable (accessor, lear, Section.CREATOR); break;
                            case '\t': note = (Note) ParcelReader.readParcelable (accessor, lear, Note.CREATOR); break;
                            case '\n': detail = (Detail) ParcelReader.readParcelable (accessor, lear, Detail.CREATOR); break;
                            case '\u000b': hint = (Hint) ParcelReader.readParcelable (accessor, lear, Hint.CREATOR); break;
                            case '\f': bounds = (Bounds) ParcelReader.readParcelable (accessor, lear, Bounds.CREATOR); break;
                            case '\r': cost = (Offer) ParcelReader.readParcelable (accessor, lear, Offer.CREATOR); break;
                            case '\u000e': media = (CatalogPayload) ParcelReader.readParcelable (accessor, lear, CatalogPayload.CREATOR); break;
                            case '\u000f': details = (Contact) ParcelReader.readParcelable (accessor, lear, Contact.CREATOR); break;
                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Profile(format, rawValue, displayValue, glowy, corners, valueType, featured, specs, note, detail, hint, bounds, cost, media, details);
                }

                case 14:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    Details details = null;
                    String organization = null;
                    String title = null;
                    TaggedCount[] counts = null;
                    PlaceInfo[] places = null;
                    String[] urls = null;
                    Options[] options = null;
                    while (accessor.dataPosition () < offset) {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': details = (Details) ParcelReader.readParcelable (accessor, lear, Details.CREATOR); break;
                            case '\3': organization = ParcelReader.readString (accessor, lear); break;
                            case '\4': title = ParcelReader.readString (accessor, lear); break;
                            case '\5': counts = (TaggedCount[]) ParcelReader.readTypedArray (accessor, lear, TaggedCount.CREATOR); break;
                            case '\6': places = (PlaceInfo[]) ParcelReader.readTypedArray (accessor, lear, PlaceInfo.CREATOR); break;
                            case '\7': urls = ParcelReader.readStringArray (accessor, lear); break;
                            case '\b': options = (Options[]) ParcelReader.readTypedArray (accessor, lear, Options.CREATOR); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    Grouping grouping = new Grouping();
                    grouping.name = details;
                    grouping.organization = organization;
                    grouping.title = title;
                    grouping.phones = counts;
                    grouping.emails = places;
                    grouping.urls = urls;
                    grouping.addresses = options;
                    return grouping;
                }

                case 13:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String[] addressLines = null;
                    int type = 0;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\1': type = ParcelReader.readInt (accessor, lear); break;
                            case '\2': addressLines = ParcelReader.readStringArray (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new Link(type, addressLines);
                }

                case 12:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String summary = null;
                    String description = null;
                    String location = null;
                    String organizer = null;
                    String status = null;
                    Spec start = null;
                    Spec end = null;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': summary = ParcelReader.readString (accessor, lear); break;
                            case '\3': description = ParcelReader.readString (accessor, lear); break;
                            case '\4': location = ParcelReader.readString (accessor, lear); break;
                            case '\5': organizer = ParcelReader.readString (accessor, lear); break;
                            case '\6': status = ParcelReader.readString (accessor, lear); break;
                            case '\7': start = (Spec) ParcelReader.readParcelable (accessor, lear, Spec.CREATOR); break;
                            case '\b': end = (Spec) ParcelReader.readParcelable (accessor, lear, Spec.CREATOR); break;
                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    FragmentHandle handle = new FragmentHandle();
                    handle.summary = summary;
                    handle.description = description;
                    handle.location = location;
                    handle.organizer = organizer;
                    handle.status = status;
                    handle.start = start;
                    handle.end = end;
                    return handle;
                }

                case 11:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String rawValue = null;
                    int year = 0;
                    int month = 0;
                    int day = 0;
                    int hours = 0;
                    int minutes = 0;
                    int seconds = 0;
                    boolean alright = false;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': year = ParcelReader.readInt (accessor, lear); break;
                            case '\3': month = ParcelReader.readInt (accessor, lear); break;
                            case '\4': day = ParcelReader.readInt (accessor, lear); break;
                            case '\5': hours = ParcelReader.readInt (accessor, lear); break;
                            case '\6': minutes = ParcelReader.readInt (accessor, lear); break;
                            case '\7': seconds = ParcelReader.readInt (accessor, lear); break;
                            case '\b': alright = ParcelReader.readBoolean (accessor, lear); break;
                            case '\t': rawValue = ParcelReader.readString (accessor, lear); break;
                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    Spec spec = new Spec();
                    spec.year = year;
                    spec.month = month;
                    spec.day = day;
                    spec.hours = hours;
                    spec.minutes = minutes;
                    spec.seconds = seconds;
                    spec.utc = alright;
                    spec.rawValue = rawValue;
                    return spec;
                }

                case 10:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    double score = 0.0;
                    int format = 0;
                    boolean alright = false;
                    String rawValue = null;
                    String displayValue = null;
                    Point[] a = null;
                    PlaceInfo places = null;
                    TaggedCount emblem = null;
                    Caption xCaption = null;
                    Badge badge = null;
                    byte[] glowy = null;
                    GeoPoint location = null;
                    Notice desc = null;
                    FragmentHandle detail = null;
                    Grouping grouping = null;
                    Address geography = null;
                    int valueType = 0;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': format = ParcelReader.readInt (accessor, lear); break;
                            case '\3': rawValue = ParcelReader.readString (accessor, lear); break;
                            case '\4': displayValue = ParcelReader.readString (accessor, lear); break;
                            case '\5': valueType = ParcelReader.readInt (accessor, lear); break;
                            case '\6': a = (Point[]) ParcelReader.readTypedArray (accessor, lear, Point.CREATOR); break;
                            case '\7': places = (PlaceInfo) ParcelReader.readParcelable (accessor, lear, PlaceInfo.CREATOR); break;
                            case '\b': emblem = (TaggedCount) ParcelReader.readParcelable (accessor, lear, TaggedCount.CREATOR); break;
                            case '\t': xCaption = (Caption) ParcelReader.readParcelable (accessor, lear, Caption.CREATOR); break;
                            case '\n': badge = (Badge) ParcelReader.readParcelable (accessor, lear, Badge.CREATOR); break;
                            case '\u000b': desc = (Notice) ParcelReader.readParcelable (accessor, lear, Notice.CREATOR); break;
                            case '\f': location = (GeoPoint) ParcelReader.readParcelable (accessor, lear, GeoPoint.CREATOR); break;
                            case '\r': detail = (FragmentHandle) ParcelReader.readParcelable (accessor, lear, FragmentHandle.CREATOR); break;
                            case '\u000e': grouping = (Grouping) ParcelReader.readParcelable (accessor, lear, Grouping.CREATOR); break;
                            case '\u000f': geography = (Address) ParcelReader.readParcelable (accessor, lear, Address.CREATOR); break;
                            case '\u0010': glowy = ParcelReader.readByteArray (accessor, lear); break;
                            case '\u0011': alright = ParcelReader.readBoolean (accessor, lear); break;
                            case '\u0012': score = ParcelReader.readDouble (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    Listing features = new Listing();
                    features.format = format;
                    features.rawValue = rawValue;
                    features.rawBytes = glowy;
                    features.displayValue = displayValue;
                    features.valueType = valueType;
                    features.cornerPoints = a;
                    features.recognized = alright;
                    features.score = score;
                    features.placeInfo = places;
                    features.taggedCount = emblem;
                    features.caption = xCaption;
                    features.badge = badge;
                    features.notice = desc;
                    features.geoPoint = location;
                    features.fragmentHandle = detail;
                    features.grouping = grouping;
                    features.address = geography;
                    return features;
                }

                case 9:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String[] addressLines = null;
                    int type = 0;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': type = ParcelReader.readInt (accessor, lear); break;
                            case '\3': addressLines = ParcelReader.readStringArray (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    Options options = new Options();
                    options.type = type;
                    options.addressLines = addressLines;
                    return options;
                }

                case 8:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    int width = 0;
                    int height = 0;
                    int id = 0;
                    int rotation = 0;
                    long timestamp = 0L;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': width = ParcelReader.readInt (accessor, lear); break;
                            case '\3': height = ParcelReader.readInt (accessor, lear); break;
                            case '\4': id = ParcelReader.readInt (accessor, lear); break;
                            case '\5': timestamp = ParcelReader.readLong (accessor, lear); break;
                            case '\6': rotation = ParcelReader.readInt (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    return new FirebaseSettings(width, height, id, rotation, timestamp);
                }

                case 7:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    int mode = 0;
                    boolean transmit = false;

                    while (accessor.dataPosition () < offset) {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': mode = ParcelReader.readInt (accessor, lear); break;
                            case '\3': transmit = ParcelReader.readBoolean (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    CartPageSettings settings = new CartPageSettings();
                    settings.mode = mode;
                    settings.enabled = transmit;
                    return settings;
                }

                case 6:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    int encryptionType = 0;
                    String ssid = null;
                    String password = null;

                    while (accessor.dataPosition () < offset) {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': ssid = ParcelReader.readString (accessor, lear); break;
                            case '\3': password = ParcelReader.readString (accessor, lear); break;
                            case '\4': encryptionType = ParcelReader.readInt (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    Badge badge = new Badge();
                    badge.ssid = ssid;
                    badge.password = password;
                    badge.encryptionType = encryptionType;
                    return badge;
                }

                case 5:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String title = null;
                    String url = null;
                    while (accessor.dataPosition () < offset) {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': title = ParcelReader.readString (accessor, lear); break;
                            case '\3': url = ParcelReader.readString (accessor, lear); break;
                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    Notice notice = new Notice();
                    notice.title = title;
                    notice.url = url;
                    return notice;
                }

                case 4:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String message = null;
                    String phoneNumber = null;

                    while (accessor.dataPosition () < offset) {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': message = ParcelReader.readString (accessor, lear); break;
                            case '\3': phoneNumber = ParcelReader.readString (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    Caption caption = new Caption();
                    caption.message = message;
                    caption.phoneNumber = phoneNumber;
                    return caption;
                }

                case 3:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String number = null;
                    int type = 0;

                    while (accessor.dataPosition () < offset) {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': type = ParcelReader.readInt (accessor, lear); break;
                            case '\3': number = ParcelReader.readString (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    TaggedCount count = new TaggedCount();
                    count.type = type;
                    count.number = number;
                    return count;
                }

                case 2:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String formattedName = null;
                    String pronunciation = null;
                    String prefix = null;
                    String first = null;
                    String middle = null;
                    String last = null;
                    String suffix = null;
                    while (accessor.dataPosition () < offset) {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': formattedName = ParcelReader.readString (accessor, lear); break;
                            case '\3': pronunciation = ParcelReader.readString (accessor, lear); break;
                            case '\4': prefix = ParcelReader.readString (accessor, lear); break;
                            case '\5': first = ParcelReader.readString (accessor, lear); break;
                            case '\6': middle = ParcelReader.readString (accessor, lear); break;
                            case '\7': last = ParcelReader.readString (accessor, lear); break;
                            case '\b': suffix = ParcelReader.readString (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    Details details = new Details();
                    details.formattedName = formattedName;
                    details.pronunciation = pronunciation;
                    details.prefix = prefix;
                    details.first = first;
                    details.middle = middle;
                    details.last = last;
                    details.suffix = suffix;
                    return details;
                }

                case 1:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    double lat = 0.0;
                    double lon = 0.0;

                    while (accessor.dataPosition () < offset) {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': lat = ParcelReader.readDouble (accessor, lear); break;
                            case '\3': lon = ParcelReader.readDouble (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    GeoPoint location = new GeoPoint();
                    location.latitude = lat;
                    location.longitude = lon;
                    return location;
                }

                case 0:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String address = null;
                    String body = null;
                    int type = 0;
                    String subject = null;

                    while (accessor.dataPosition () < offset) {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': type = ParcelReader.readInt (accessor, lear); break;
                            case '\3': address = ParcelReader.readString (accessor, lear); break;
                            case '\4': subject = ParcelReader.readString (accessor, lear); break;
                            case '\5': body = ParcelReader.readString (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    PlaceInfo items = new PlaceInfo();
                    items.type = type;
                    items.address = address;
                    items.subject = subject;
                    items.body = body;
                    return items;
                }

                default:
                {
                    offset = ParcelReader.validateHeader (accessor);
                    String documentType = null;
                    String firstName = null;
                    String middleName = null;
                    String lastName = null;
                    String gender = null;
                    String addressStreet = null;
                    String addressCity = null;
                    String addressState = null;
                    String addressZip = null;
                    String licenseNumber = null;
                    String issueDate = null;
                    String expiryDate = null;
                    String birthDate = null;
                    String issuingCountry = null;
                    while (accessor.dataPosition () < offset)
                    {
                        switch ((char) (lear = accessor.readInt ()))
                        {
                            case '\2': documentType = ParcelReader.readString (accessor, lear); break;
                            case '\3': firstName = ParcelReader.readString (accessor, lear); break;
                            case '\4': middleName = ParcelReader.readString (accessor, lear); break;
                            case '\5': lastName = ParcelReader.readString (accessor, lear); break;
                            case '\6': gender = ParcelReader.readString (accessor, lear); break;
                            case '\7': addressStreet = ParcelReader.readString (accessor, lear); break;
                            case '\b': addressCity = ParcelReader.readString (accessor, lear); break;
                            case '\t': addressState = ParcelReader.readString (accessor, lear); break;
                            case '\n': addressZip = ParcelReader.readString (accessor, lear); break;
                            case '\u000b': licenseNumber = ParcelReader.readString (accessor, lear); break;
                            case '\f': issueDate = ParcelReader.readString (accessor, lear); break;
                            case '\r': expiryDate = ParcelReader.readString (accessor, lear); break;
                            case '\u000e': birthDate = ParcelReader.readString (accessor, lear); break;
                            case '\u000f': issuingCountry = ParcelReader.readString (accessor, lear); break;

                            default: ParcelReader.skipField (accessor, lear);
                        }
                    }

                    ParcelReader.ensureAtEnd (accessor, offset);

                    Address geography = new Address();
                    geography.documentType = documentType;
                    geography.firstName = firstName;
                    geography.middleName = middleName;
                    geography.lastName = lastName;
                    geography.gender = gender;
                    geography.addressStreet = addressStreet;
                    geography.addressCity = addressCity;
                    geography.addressState = addressState;
                    geography.addressZip = addressZip;
                    geography.licenseNumber = licenseNumber;
                    geography.issueDate = issueDate;
                    geography.expiryDate = expiryDate;
                    geography.birthDate = birthDate;
                    geography.issuingCountry = issuingCountry;
                    return geography;
                }
            }
        }
}
