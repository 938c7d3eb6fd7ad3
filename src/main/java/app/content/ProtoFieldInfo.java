/*
 * Declares an abstract accessor for each protobuf field kind, from booleans, strings and packed
 * values to maps, oneofs, groups and extensions. It also declares the ExtensionRegistry in use and
 * two ways to derive another instance. Subclasses supply every accessor, and the class itself
 * keeps no state.
 */
package app.content;

import schema.ExtensionRegistry;
import schema.MessageField;
import schema.ScalarField;

public abstract class ProtoFieldInfo {
    public ProtoFieldInfo() {
    }

    /**
     * The accessors down to getUint32Field return ScalarField, and getGroupField is among them,
     * although getGroupListField returns MessageField.
     */
    public abstract ScalarField getBooleanField();

    public abstract ScalarField getBoolListField();

    public abstract ScalarField getBytesField();

    public abstract ScalarField getBytesListField();

    public abstract ScalarField getCountField();

    public abstract ScalarField getDoubleField();

    public abstract ScalarField getDoubleListField();

    public abstract ScalarField getEnumField();

    public abstract ScalarField getEnumListField();

    public abstract ExtensionRegistry getExtensionRegistry();

    public abstract ScalarField getFixedField();

    public abstract ScalarField getFloatField();

    public abstract ScalarField getFloatListField();

    public abstract ScalarField getGroupField();

    public abstract ScalarField getIntField();

    public abstract ScalarField getIntListField();

    public abstract ScalarField getLongField();

    public abstract ScalarField getLongListField();

    public abstract ScalarField getPackedField();

    public abstract ScalarField getSfixedField();

    public abstract ScalarField getSintField();

    public abstract ScalarField getStringField();

    public abstract ScalarField getStringListField();

    public abstract ScalarField getUint32Field();

    /**
     * From here on the accessors return MessageField, covering nested, repeated, map, oneof,
     * required, lazy, unknown-set and extension kinds.
     */
    public abstract MessageField getLazyField();

    public abstract MessageField getMapEntryField();

    public abstract MessageField getMapField();

    public abstract MessageField getMessageField();

    public abstract MessageField getMessageListField();

    public abstract MessageField getOneofField();

    public abstract MessageField getRepeatedMessageField();

    public abstract MessageField getRequiredField();

    public abstract MessageField getSubMessageField();

    public abstract MessageField getUnknownFieldSet();

    public abstract MessageField getGroupListField();

    public abstract MessageField getExtensionField();

    /**
     * Both derivation methods return the abstract type, so callers must not rely on a particular
     * subclass.
     */
    public abstract ProtoFieldInfo copyWithoutExtensions();

    public abstract ProtoFieldInfo withExtension(ExtensionRegistry extensionRegistry);

    /**
     * The int argument is unused, so this constructor behaves like the no-argument one.
     */
    public ProtoFieldInfo(int i) {
    }
}
